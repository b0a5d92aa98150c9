/*
 * Tells the MVP library how to supply SettingFragment.presenter. getPresenterFields lists a single
 * field. providePresenter creates a new SettingPresenter, and bind stores it into the fragment's
 * public field.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment$$PresentersBinder extends PresenterBinder<SettingFragment> {

    @Override
    public List<PresenterField<SettingFragment>> getPresenterFields() {
        List<PresenterField<SettingFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SettingFragment> {
        public presenterBinder() {
            // Describes the field: tag "presenter", LOCAL presenter type, no presenter id, class
            // SettingPresenter.
            super("presenter", PresenterType.LOCAL, null, SettingPresenter.class);
        }

        @Override
        public void bind(SettingFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a SettingPresenter.
            target.presenter = (SettingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingFragment delegated) {
            return new SettingPresenter();
        }
    }
}
