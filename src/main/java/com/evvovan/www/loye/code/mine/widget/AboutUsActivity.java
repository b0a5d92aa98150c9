/*
 * Shows a fixed screen: loadLayout sets the layout and its titled bar.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

/**
 * Static screen: about us text under the title bar.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        setTitleBar(R.string.title_about_us, true);
    }

    /**
     * Left empty because the layout holds all the content, so there is nothing to find or load.
     */
    @Override
    protected void initView() {

    }
}
