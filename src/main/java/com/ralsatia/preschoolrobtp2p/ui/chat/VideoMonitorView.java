/*
 * Lists the operations a presenter may request on the monitor screen: call control, messages,
 * capture, loading and surface layout. Extending MvpView lets a state class queue and replay them.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface VideoMonitorView extends MvpView {
    void startCall(int tpye);

    void saveLastPicture();

    void showMsg(String msg);
    void showMsg(@StringRes int id);
    void videoCall();
    void answerCall();
    void callEnd();
    void videoRefuse();
    void captureImage();
    void recordVideo();
    void showLoading();
    void hideLoading();
    void fullLanSurfaceView();
    void fullVerticalSurfaceView();
    void restoreLanSurfaceView();
}
