/*
 * Reports a list request's outcome: the whole parsed JsonModel of MenuDetailBean, or a failure
 * message and exception.
 */
package com.evvovan.www.loye.code.menu.model;

import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadMenuListListener {
    void onSuccess(JsonModel<MenuDetailBean> menuListData);

    void onFailure(String msg, Exception e);
}
