package com.evvovan.www.loye.code.login.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.login.bean.UserBean;

/**
 * mvp 的 view 层 activity fragment  展示view 跟用户交互 没有任何业务逻辑 View interface
 * 简单的View界面刷新操作
 */

public interface LoginView extends CommonView {

    /**
     * 获取用户输入的用户名
     *
     * @return
     */
    String getUsername();

    /**
     * 获取用户输入的密码
     *
     * @return
     */
    String getPassword();

    /**
     * 增加登录数据
     *
     * @param userBean
     */
    void addLoginData(UserBean userBean);

    /**
     * 检查用户输入的用户名和密码是否合法
     * @param username
     * @param password
     * @return
     */
    boolean checkInput(String username, String password);

}
