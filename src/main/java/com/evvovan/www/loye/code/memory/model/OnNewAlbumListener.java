/*
 * Receives the result of newAlbum: the created album's parsed bean, or a message with an exception
 * that may be null.
 */
package com.evvovan.www.loye.code.memory.model;

import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;

public interface OnNewAlbumListener {
    void onSuccess(MemoryDetailBean result);

    void onFailure(String msg, Exception e);
}
