/*
 * Tells the MVP library how to fill PlayerFragment.presenter. getPresenterFields returns one field
 * descriptor, which names the field, marks it LOCAL with no tag, creates the presenter and assigns
 * it to the fragment.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment$$PresentersBinder extends PresenterBinder<PlayerFragment> {
    @Override
    public List<PresenterField<PlayerFragment>> getPresenterFields() {
        List<PresenterField<PlayerFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PlayerFragment$$PresentersBinder.presenterBinder());

        return presenters;
    }

    /**
     * Bind presenter com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerPresenter presenter
     */
    public class presenterBinder extends PresenterField<PlayerFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, PlayerPresenter.class);
        }

        @Override
        public void bind(PlayerFragment target, MvpPresenter presenter) {
            target.presenter = (PlayerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlayerFragment delegated) {
            // A new PlayerPresenter is built with no arguments each time the library asks for one;
            // the fragment passed in is not used.
            return new PlayerPresenter();
        }
    }
}
