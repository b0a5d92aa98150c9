/*
 * Calls the presenter makes on the scan-code screen; BookByCodeView$$State records each of them
 * and replays them to views.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode;

import com.arellomobile.mvp.MvpView;

/** Scan-code screen: the book found by its code is added to the shelf. */
public interface BookByCodeView extends MvpView {
    void showLoading();

    void hideLoading();

    void addBookShelf();

    void navigateToHome();

    void showMsg(String msg);

    void showMsg(int resId);
}
