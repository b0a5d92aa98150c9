/*
 * Routes taps on five menu buttons. One calls start on the SeldatraSdk singleton, two open
 * EducationLineActivity and EducationalDomicsActivity, and two only show a short toast. The layout
 * and title bar are set up in loadLayout, while initView and the onResume override add nothing
 * beyond the base class.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.seldatra.android.opensdk.lib.SeldatraSdk;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

/**
 * Entry menu of the education section. Each button opens a screen of this app or the Seldatra SDK.
 */
public class EducationLineMainActivity extends BaseActivity {

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_main);
        setTitleBar(R.string.text_educational_line,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

    }
    /**
     * All five ids share this one handler. A button whose id has no case below does nothing when
     * tapped.
     */
    @OnClick({R.id.btn_kdgs,R.id.btn_sergs,R.id.btn_ergdq,R.id.btn_sqgs,R.id.sleep_story})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.btn_kdgs:{
                // Hands off to the SeldatraSdk singleton rather than to an activity of this app.
                SeldatraSdk.INSTANCE.start();
                break;
           }
            case R.id.btn_sergs:{
                Intent intent = new Intent(this,EducationLineActivity.class);
                startActivity(intent);
                break;
            }
            // These two buttons open no screen. Each only shows a short toast with a fixed
            // message.
            case R.id.btn_ergdq:
                Toast.makeText(getApplicationContext(),"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_sqgs:
                Toast.makeText(getApplicationContext(),"敬请期待",Toast.LENGTH_SHORT).show();
                break;
            case R.id.sleep_story:{
                Intent intent = new Intent(this, EducationalDomicsActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
