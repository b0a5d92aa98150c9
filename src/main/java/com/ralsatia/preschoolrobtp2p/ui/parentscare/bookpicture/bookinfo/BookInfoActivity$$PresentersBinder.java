/*
 * Describes BookInfoActivity's one injected presenter to the MVP framework. getPresenterFields
 * returns a single field descriptor. Its providePresenter builds a new BookInfoPresenter, and its
 * bind stores that presenter in the activity's getPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BookInfoActivity$$PresentersBinder extends PresenterBinder<BookInfoActivity> {
    @Override
    public List<PresenterField<BookInfoActivity>> getPresenterFields() {
        List<PresenterField<BookInfoActivity>> presenters = new ArrayList<>();
        presenters.add(new getPresenterBinder());
        return presenters;
    }

    public class getPresenterBinder extends PresenterField<BookInfoActivity> {
        public getPresenterBinder() {
            // The framework uses the field name, the LOCAL scope, the null id and the
            // BookInfoPresenter class to find or create this view's presenter.
            super("getPresenter", PresenterType.LOCAL, null, BookInfoPresenter.class);
        }

        @Override
        public void bind(BookInfoActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which
            // always builds a BookInfoPresenter.
            target.getPresenter = (BookInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BookInfoActivity delegated) {
            return new BookInfoPresenter();
        }
    }
}
