package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import com.arellomobile.mvp.MvpView;

/**
 * 个人信息界面的 view
 */
interface PCenterView extends MvpView {
    // 显示 Msg
    void showMsg(String msg);

    /**
     * 展示手机号
     * @param phoneNum 手机号
     */
    void showPhoneNum(String phoneNum);

    /**
     * 展示姓名
     * @param name 姓名
     */
    void showName(String name);

    /**
     * 显示昵称
     *
     * @param nickName 昵称
     */
    void showNickName(String nickName);

    /**
     * 刷新头像
     * @param headPicUrl 头像路径
     */
    void refreshHeadPic(String headPicUrl);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 停止加载
     */
    void stopLoading();

    /**
     * 显示 Msg
     * @param resid msg 的资源ID
     */
    void showMsg(int resid);

    /**
     * 结束界面
     */
    void finishSelf();

    /**
     * 登出
     */
    void finishSelfLogout();

    /**
     * token 过期
     */
    void tokenInvalid();
}
