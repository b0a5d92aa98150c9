/*
 * Tells the MVP library how to fill the activity's presenter field. getPresenterFields lists one
 * field descriptor. Its providePresenter builds a new PCenterPresenter, and its bind casts the
 * presenter the library supplies and stores it in the activity's pCenterPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterActivity$$PresentersBinder extends PresenterBinder<PersonalCenterActivity> {

    @Override
    public List<PresenterField<PersonalCenterActivity>> getPresenterFields() {
        return new ArrayList<PresenterField<PersonalCenterActivity>>() {{ 
            add(new pCenterPresenterBinder());
        }};
    }

    /**
     * Describes the one injected field. Because bind writes pCenterPresenter directly, that field
     * must stay accessible and typed PCenterPresenter, or the assignment in bind no longer holds.
     */
    public class pCenterPresenterBinder extends PresenterField<PersonalCenterActivity> {
        public pCenterPresenterBinder() {
            super("pCenterPresenter", PresenterType.LOCAL, null, PCenterPresenter.class);
        }

        @Override
        public void bind(PersonalCenterActivity target, MvpPresenter presenter) {
            target.pCenterPresenter = (PCenterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PersonalCenterActivity delegated) {
            return new PCenterPresenter();
        }
    }
}
