/*
 * Lets the presenter show a message as text or as a string resource.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import com.arellomobile.mvp.MvpView;

public interface SSettingView extends MvpView {
    void showMsg(String msg);

    void showMsg(int msg);
}
