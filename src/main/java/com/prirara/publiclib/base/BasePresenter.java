package com.prirara.publiclib.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

/** Moxy presenter the part's presenters extend. */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
}
