/*
 * Tells the MVP library about the single presenter field of BookHistoryActivity.
 * getPresenterFields returns one mBookPresenerBinder, which names the field mBookPresener, marks
 * it LOCAL and gives the presenter class. The library then asks this binder to create the
 * presenter and to store it in the activity.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryActivity$$PresentersBinder extends PresenterBinder<BookHistoryActivity> {

    @Override
    public List<PresenterField<BookHistoryActivity>> getPresenterFields() {
        // The list is sized for its one entry.
        List<PresenterField<BookHistoryActivity>> presenters = new ArrayList<PresenterField<BookHistoryActivity>>(1);
        presenters.add(new mBookPresenerBinder());
        return presenters;
    }


    public class mBookPresenerBinder extends PresenterField<BookHistoryActivity> {
        public mBookPresenerBinder() {
            super("mBookPresener", PresenterType.LOCAL, null, BookHistoryPresenter.class);
        }

        @Override
        public void bind(BookHistoryActivity target, MvpPresenter presenter) {
            // Casts the presenter handed in by the library and stores it in the activity's field,
            // so that field has to be visible from this class.
            target.mBookPresener = (BookHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BookHistoryActivity delegated) {
            // Each call builds a new presenter with no arguments; the activity passed in is not
            // used.
            return new BookHistoryPresenter();
        }
    }

}
