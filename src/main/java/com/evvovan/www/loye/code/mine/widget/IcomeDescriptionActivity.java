/*
 * Static screen that shows the income description layout under a title bar with the
 * income-description title.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class IcomeDescriptionActivity extends BaseActivity {



    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_description);
        setTitleBar(R.string.title_income_description,true);

    }

    @Override
    protected void initView() {

    }
}
