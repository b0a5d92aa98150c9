/*
 * Moxy view contract driven by BookHistoryPresenter. Its calls are wrapped, queued and replayed by
 * BookHistoryView$$State.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import com.arellomobile.mvp.MvpView;

/** Reading history screen: counts, and the history/record lists kept in PRClien. */
public interface BookHistoryView extends MvpView {
    void showMsg(String msg);

    /**
     * Takes a string resource id, such as R.string.no_network.
     */
    void showMsg(int msg);

    void loadFail();

    void refreshList(String bookCount, String acount, String time);
}
