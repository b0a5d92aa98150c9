/*
 * Shows a single credential image, whose address comes from the launching intent's "credential"
 * extra. It reports page start and end, plus resume and pause, to Umeng analytics.
 */
package com.evvovan.www.loye.code.market.widget;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.utils.LoadUtils;
import com.umeng.analytics.MobclickAgent;

public class BusinessCredentialActivity extends BaseActivity{

    @BindView(R.id.business_credential_image)
    ImageView mImgCredential;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_credential);
        setTitleBar(R.string.title_business_credential,true);
    }

    @Override
    protected void initView() {
        // If the extra is missing, this passes null straight to the Glide helper.
        LoadUtils.setImageWithGlide(this,mImgCredential,getIntent().getStringExtra("credential"));
    }

    @Override
    public void onResume(){
        super.onResume();
        // onPageStart and onPageEnd use the same page name string, so the two must stay identical
        // for the analytics to pair them.
        MobclickAgent.onPageStart("BusinessCredentialActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("BusinessCredentialActivity");
        MobclickAgent.onPause(this);
    }

}
