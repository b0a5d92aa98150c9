/*
 * Calls the presenter makes into the settings screen; SettingFragment posts displayConfig and
 * hideLoading onto the UI thread.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import android.support.annotation.IdRes;

import com.arellomobile.mvp.MvpView;

public interface SettingView extends MvpView {

    void showMsg(String msg);

    void showMsg(@IdRes int id);

    void showLoading();

    void hideLoading();

    void displayConfig(String config);

    void finish();
}
