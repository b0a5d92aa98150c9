/*
 * Screen that only shows the become-trader layout; its click handler's switch has no cases, so no
 * click leads anywhere yet.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;
import android.view.View;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class BecomeTraderActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_become_trader);


    }

    @Override
    protected void initView() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
