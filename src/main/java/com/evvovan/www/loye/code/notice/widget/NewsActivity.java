/*
 * Menu screen that routes three taps: notices open NoticeActivity, advertisements open
 * AdvertiseListActivity, and customer service is handed to CustomerServiceUtils. It loads no data
 * of its own, so initView stays empty, and it reports page start and end to Umeng analytics around
 * resume and pause.
 */
package com.evvovan.www.loye.code.notice.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.utils.CustomerServiceUtils;
import com.umeng.analytics.MobclickAgent;

public class NewsActivity extends BaseActivity {
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news);
        setTitleBar(R.string.text_news, true);

    }

    @Override
    protected void initView() {

    }

    /**
     * A single handler for all three ids, bound through the OnClick annotation; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.news_notice, R.id.news_advertise, R.id.news_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_notice:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.news_advertise:
                startActivity(new Intent(this, AdvertiseListActivity.class));
                break;

            case R.id.news_customer_service:
                // Passes this activity as the context; what follows is up to CustomerServiceUtils.
                CustomerServiceUtils.getCustomerServiceInfo(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsActivity");
        MobclickAgent.onPause(this);
    }
}
