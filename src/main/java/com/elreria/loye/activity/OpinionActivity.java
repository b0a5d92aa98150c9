/*
 * Shows a feedback form and sends the contact field and the suggestion text through
 * LoginManager.userFeedback. A success closes the screen after a toast; a failure shows a toast
 * and keeps the form open with the entered text.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minonix.basic.net.ResultListener;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.sdk.account.LoginManager;
import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CustomEditText;

public class OpinionActivity extends BaseActivity {

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_forum)
    TextView tvForum;
    @BindView(R.id.contact)
    CustomEditText contact;
    @BindView(R.id.suggest)
    EditText suggest;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_opinion);
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is not declared here, so it comes from BaseActivity; the title is set on
        // each start.
        toolbar_txt.setText("意见反馈");
    }

    /**
     * Only the submit button is bound, so the switch has a single case.
     */
    @OnClick({R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A new LoginManager is created for each submit. The contact field's getText()
                // result is passed as it is, while the suggestion is converted to a String.
                new LoginManager(this).userFeedback(contact.getText(), suggest.getText().toString(), new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        // Success shows a completed toast and finishes the activity.
                        mwToaster.show("已完成！");
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The error text from the service is appended to the failure message, and
                        // the form stays open for another try.
                        mwToaster.show("提交失败，" + errorMsg);
                    }
                });
                break;
        }
    }
}
