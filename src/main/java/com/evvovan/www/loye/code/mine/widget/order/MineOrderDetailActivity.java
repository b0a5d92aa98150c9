/*
 * Shows the order detail layout with a page title of its own but no title bar call; initView does
 * nothing, so the screen shows only what the layout defines.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.os.Bundle;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单详情
 *
 */
public class MineOrderDetailActivity extends BaseActivity {

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_order_detail);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("MineOrderDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd("MineOrderDetailActivity");
        MobclickAgent.onPause(this);
    }
}
