/*
 * Calls the presenter makes on the book screen: loading toggles, a book-details signal, a
 * read-count result, and messages given as text or as a resource id.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import com.arellomobile.mvp.MvpView;

public interface BookInfoView extends MvpView {
    void showLoading();

    void hideLoading();

    //获取有声书信息
    void getBookInfo();

    //增加阅读总数
    void addBookReadCount(boolean isok);


    void showMsg(String msg);

    void showMsg(int msg);
}
