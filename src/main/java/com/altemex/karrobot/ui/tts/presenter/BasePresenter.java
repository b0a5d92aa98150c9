/*
 * Gives each presenter its own KarTtsManager built from the application's base context, so
 * MyApplication must exist first.
 */
package com.altemex.karrobot.ui.tts.presenter;

import com.evvovan.www.loye.MyApplication;
import com.altemex.unikar.karlibrary.network.KarTtsManager;

public class BasePresenter {
    protected KarTtsManager mKarTtsManager = new KarTtsManager(MyApplication.getInstance().getBaseContext());

    protected BasePresenter() {}
}
