/*
 * Tells the library how to create and attach the fragment's single presenter. getPresenterFields
 * lists one field binder. The library calls its providePresenter to build a new AlbumListPresenter
 * with LOCAL scope and no tag, then calls bind to store it in the fragment's public presenter
 * field.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AlbumListsFragment$$PresentersBinder extends PresenterBinder<AlbumListsFragment>
{
    /**
     * Binder for presenter 'presenter' declared in 'com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist.AlbumListsFragment'.
     */
    public class presenterBinder extends PresenterField<AlbumListsFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, AlbumListPresenter.class);
        }

        @Override
        public void bind(AlbumListsFragment target, MvpPresenter presenter) {
            // The cast matches the class given to the super constructor and the instance that
            // providePresenter builds.
            target.presenter = (AlbumListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlbumListsFragment delegated) {
            return new AlbumListPresenter();
        }
    }

    @Override
    public List<PresenterField<AlbumListsFragment>> getPresenterFields() {
        List<PresenterField<AlbumListsFragment>> presenters = new ArrayList<PresenterField<AlbumListsFragment>>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
