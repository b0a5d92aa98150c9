/*
 * Contract for the new album screen. It supplies the entered title, the description and the
 * selected images, offers a checkParam hook, and receives the created album.
 */
package com.evvovan.www.loye.code.memory.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;

import java.util.List;

public interface NewAlbumView extends CommonView {

    boolean checkParam();

    String getInputTitle();

    String getInputDescribe();

    List<String> getSelectImageList();

    void addNewAlbumResult(MemoryDetailBean json);

}
