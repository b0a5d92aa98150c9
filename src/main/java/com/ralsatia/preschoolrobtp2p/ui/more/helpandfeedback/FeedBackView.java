package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import com.arellomobile.mvp.MvpView;

/**
 * Presenters call this through their view state, so calls are queued and replayed to views that
 * attach later.
 */
public interface FeedBackView extends MvpView {

    void showLoading();

    void hideLoading();

    /**
     * 返回到主界面
     */
    void navigateToHome();


    /**
     * 信息提示
     *
     * @param msg 信息字符串
     */
    void showMsg(String msg);

    /**
     * 信息提示
     *
     * @param msg 信息resId
     */
    void showMsg(int msg);
}
