/*
 * The calls a presenter makes on the book screen: a text message, a network or load failure, a
 * delete result, and three BookItem lists to display.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;

import java.util.List;

public interface BookView extends MvpView {
    void showMsg(String msg);

    void showMsgUnNetWork();

    void loadFail();

    void deletSuccess();

    void displayContent(List<BookItem> bookList);

    void displayHotBook(List<BookItem> contents);

    void displayTodayBook(List<BookItem> contents);

}
