/*
 * Tells Moxy which presenter to create and inject into APPUpdateActivity: one LOCAL
 * DeviceUpdatePresenter field named deviceUpdatePresenter, with a null tag. providePresenter
 * builds a new instance, and bind stores it in the activity's public field.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class APPUpdateActivity$$PresentersBinder extends PresenterBinder<APPUpdateActivity> {
    @Override
    public List<PresenterField<APPUpdateActivity>> getPresenterFields() {
        ArrayList<PresenterField<APPUpdateActivity>> presenters = new ArrayList<>();

        presenters.add(new deviceUpdatePresenterBinder());

        return presenters;
    }


    public class deviceUpdatePresenterBinder extends PresenterField<APPUpdateActivity> {
        public deviceUpdatePresenterBinder() {
            super("deviceUpdatePresenter", PresenterType.LOCAL, null, DeviceUpdatePresenter.class);
        }

        @Override
        public void bind(APPUpdateActivity target, MvpPresenter presenter) {
            // Writes the field directly, so it must stay non-private. The cast holds because
            // providePresenter only ever returns a DeviceUpdatePresenter.
            target.deviceUpdatePresenter = (DeviceUpdatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(APPUpdateActivity delegated) {
            return new DeviceUpdatePresenter();
        }
    }

}
