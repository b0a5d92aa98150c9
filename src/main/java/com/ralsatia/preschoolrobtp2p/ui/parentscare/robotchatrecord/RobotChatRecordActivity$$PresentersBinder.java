/*
 * Supplies the MVP library with the presenter fields of RobotChatRecordActivity. There is one
 * entry, a local presenter with no tag, for the field mChatRecordPresenter. The library asks for a
 * new ChatRecordPresenter through providePresenter and then writes it into the activity through
 * bind.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RobotChatRecordActivity$$PresentersBinder extends PresenterBinder<RobotChatRecordActivity> {
    @Override
    public List<PresenterField<RobotChatRecordActivity>> getPresenterFields() {
        List<PresenterField<RobotChatRecordActivity>> presenters = new ArrayList<>();

        // Only one field is registered, so mChatRecordPresenter is the activity's single injected
        // presenter.
        presenters.add(new mChatRecordPresenterBinder());

        return presenters;
    }

    public class mChatRecordPresenterBinder extends PresenterField<RobotChatRecordActivity> {
        public mChatRecordPresenterBinder() {
            super("mChatRecordPresenter", PresenterType.LOCAL, null, ChatRecordPresenter.class);
        }

        @Override
        public void bind(RobotChatRecordActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a ChatRecordPresenter.
            target.mChatRecordPresenter = (ChatRecordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RobotChatRecordActivity delegated) {
            return new ChatRecordPresenter();
        }
    }

}
