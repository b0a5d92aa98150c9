/*
 * Shows the withdrawals record layout under the billing-details title; initView binds nothing, so
 * the screen stays static.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class WithdrawalsRecordActivity extends BaseActivity{
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawals_record);
        setTitleBar(R.string.title_billing_details, true);
    }

    @Override
    protected void initView() {

    }
}
