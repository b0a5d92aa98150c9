package com.prirara.publiclib.base;

import android.support.v7.app.AppCompatActivity;

/** Activity template: after setContentView a subclass calls init(), which runs initView() then initData(). */
public abstract class BaseActivity extends AppCompatActivity {

    protected void init() {
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
