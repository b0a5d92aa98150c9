/*
 * Supplies the MVP library with the single presenter field of ScanCodeActivity. It declares the
 * field, creates a new BookByCodePresenter whenever the library asks for one, and writes that
 * presenter into the activity's getPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ScanCodeActivity$$PresentersBinder extends PresenterBinder<ScanCodeActivity> {
    @Override
    public List<PresenterField<ScanCodeActivity>> getPresenterFields() {
        List<PresenterField<ScanCodeActivity>> presenters = new ArrayList<PresenterField<ScanCodeActivity>>();
        presenters.add(new getPresenterBinder());
        return presenters;
    }

    public class getPresenterBinder extends PresenterField<ScanCodeActivity> {
        public getPresenterBinder() {
            // The tag names the field to fill and the class tells the library which presenter to
            // build; the type is LOCAL and no presenter id is given.
            super("getPresenter", PresenterType.LOCAL, null, BookByCodePresenter.class);

        }

        @Override
        public void bind(ScanCodeActivity target, MvpPresenter presenter) {
            // Writes straight into the package-private field, which is why this binder has to sit
            // in the activity's package.
            target.getPresenter = (BookByCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScanCodeActivity delegated) {
            return new BookByCodePresenter();
        }
    }
}
