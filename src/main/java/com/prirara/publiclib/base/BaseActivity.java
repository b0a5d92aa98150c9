/*
 * Base activity that fixes the setup order. Subclasses supply the two abstract steps and call init
 * themselves.
 */
package com.prirara.publiclib.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/** Activity template: after setContentView a subclass calls init(), which runs initView() then initData(); replace() swaps the fragment of a container. */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The views are set up first so that initData can fill views that already exist. Nothing here
     * calls init automatically.
     */
    protected void init() {
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /** Shows the fragment in the container with this id, in place of the one there. */
    public void replace(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state is
        // saved; the change may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
