/*
 * Tells Moxy how to supply SystemSettingActivity's presenter. getPresenterFields lists one field
 * entry; its providePresenter creates an SSettingPresenter, and its bind writes that presenter
 * into the activity's sSettingPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingActivity$$PresentersBinder extends PresenterBinder<SystemSettingActivity> {
	public SystemSettingActivity$$PresentersBinder() {
	}

	public List<PresenterField<SystemSettingActivity>> getPresenterFields() {
		ArrayList presenters = new ArrayList();
		presenters.add(new SystemSettingActivity$$PresentersBinder.sSettingPresenterBinder());
		return presenters;
	}

	public class sSettingPresenterBinder extends PresenterField<SystemSettingActivity> {
		public sSettingPresenterBinder() {
			// LOCAL with a null tag gives each activity delegate its own presenter instead of one
			// shared by tag.
			super("sSettingPresenter", PresenterType.LOCAL, (String)null, SSettingPresenter.class);
		}

		public void bind(SystemSettingActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter always returns an SSettingPresenter.
			target.sSettingPresenter = (SSettingPresenter)presenter;
		}

		public MvpPresenter<?> providePresenter(SystemSettingActivity delegated) {
			return new SSettingPresenter();
		}
	}
}
