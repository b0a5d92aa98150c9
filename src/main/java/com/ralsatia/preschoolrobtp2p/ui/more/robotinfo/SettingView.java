/*
 * Commands SettingPresenter sends to its screen: messages, loading dialog control, config display
 * and finishing.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import android.support.annotation.IdRes;

import com.arellomobile.mvp.MvpView;

public interface SettingView extends MvpView{
    void showMsg(@IdRes int msg);
    void showMsg(String msg);
    void showLoading();
    void hideLoading();
    void displayConfig(String config);
    void finish();
}
