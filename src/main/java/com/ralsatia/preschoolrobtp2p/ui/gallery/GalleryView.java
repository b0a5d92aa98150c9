/*
 * Contract for a view that displays string content, shows messages and toggles a loading
 * indicator.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface GalleryView extends MvpView {
    void displayContent(List<String> content);

    void showMsg(String msg);

    void showLoading();

    void hideLoading();
}
