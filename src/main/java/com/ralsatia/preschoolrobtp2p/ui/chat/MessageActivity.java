/*
 * Shows the leave-message layout with a top bar whose left button goes back. The top bar is bound
 * in initView, so setTitle works only after that binding has happened.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.background_style_ripple)
    ImmersionTopView topView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        init();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The left button behaves like the system back action.
        topView.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Writes to the top bar, not the activity's window title; topView is null until initView has
     * run.
     */
    public void setTitle(String str) {
        topView.setTitle(str);
    }
}
