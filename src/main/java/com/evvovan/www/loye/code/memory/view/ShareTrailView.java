/*
 * Contract for the trail sharing screen. It supplies the content, the address and the selected
 * images, and receives the raw reply.
 */
package com.evvovan.www.loye.code.memory.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.utils.JsonModel;

import java.util.List;

public interface ShareTrailView extends CommonView {

    String getContent();

    String getAddress();

    List<String> getSelectImageList();

    void addShareTrailResult(JsonModel json);

}
