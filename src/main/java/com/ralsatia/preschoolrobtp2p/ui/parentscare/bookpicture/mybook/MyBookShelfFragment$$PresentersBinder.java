/*
 * Tells the MVP library how to supply MyBookShelfFragment with its presenter. The fragment has a
 * single presenter field, mBookPresener, exposed through one PresenterField. The library asks that
 * field for a new BookPresenter and then hands the instance back through bind to store in the
 * fragment.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.mybook;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyBookShelfFragment$$PresentersBinder extends PresenterBinder<MyBookShelfFragment> {
    @Override
    public List<PresenterField<MyBookShelfFragment>> getPresenterFields() {
        List<PresenterField<MyBookShelfFragment>> presenters = new ArrayList<>();
        presenters.add(new mBookPresenerBinder());
        return presenters;
    }

    /**
     * Describes the mBookPresener field as a LOCAL presenter with a null tag, backed by
     * BookPresenter.
     */
    public class mBookPresenerBinder extends PresenterField<MyBookShelfFragment> {
        public mBookPresenerBinder() {
            super(
                "mBookPresener",
                PresenterType.LOCAL,
                null,
                BookPresenter.class);
        }

        @Override
        public void bind(MyBookShelfFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field only ever creates a
            // BookPresenter.
            target.mBookPresener = (BookPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyBookShelfFragment delegated) {
            // Each call builds a fresh presenter without reading anything from the fragment.
            return new BookPresenter();
        }
    }

}
