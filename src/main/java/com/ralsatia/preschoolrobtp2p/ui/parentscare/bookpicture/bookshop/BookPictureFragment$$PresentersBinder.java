/*
 * Moxy binder for BookPictureFragment that declares a single presenter field, mBookPresener, of
 * type BookPresenter. The framework reads getPresenterFields, creates a presenter through
 * providePresenter when one is needed, and then calls bind to write it into the fragment's field,
 * which therefore cannot be private.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPresenter;

import java.util.ArrayList;
import java.util.List;

public class BookPictureFragment$$PresentersBinder extends PresenterBinder<BookPictureFragment> {
    public class mBookPresenerBinder extends PresenterField<BookPictureFragment> {
        public mBookPresenerBinder() {
            // Arguments are the target field name, LOCAL scope tying the presenter to this
            // fragment's own delegate, a null tag, and the presenter class.
            super("mBookPresener",
                PresenterType.LOCAL,
                null,
                BookPresenter.class);
        }

        @Override
        public void bind(BookPictureFragment target, MvpPresenter presenter) {
            target.mBookPresener = (BookPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BookPictureFragment delegated) {
            return new BookPresenter();
        }
    }
    @Override
    public List<PresenterField<BookPictureFragment>> getPresenterFields() {
        List<PresenterField<BookPictureFragment>> presenters = new ArrayList<>();
        presenters.add(new mBookPresenerBinder());
        return presenters;
    }
}
