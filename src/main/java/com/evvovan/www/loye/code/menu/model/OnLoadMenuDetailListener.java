/*
 * Reports a detail request's outcome: the parsed article, or a failure message and exception.
 */
package com.evvovan.www.loye.code.menu.model;

import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;

public interface OnLoadMenuDetailListener {
    void onSuccess(MenuDetailBean menuDetailBean);

    void onFailure(String msg, Exception e);
}
