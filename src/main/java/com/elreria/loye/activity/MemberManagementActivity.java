/*
 * Shows the member management layout, binds its annotated views with ButterKnife after
 * setContentView, and sets the toolbar title each time the activity starts.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;

public class MemberManagementActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_member_managment);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("成员管理");

    }

}
