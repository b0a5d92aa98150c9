/*
 * Lets the user rate and review one purchased item. loadLayout reads the order id, goods id and
 * optional spec name from the intent, and the rating bar listener keeps the current whole-star
 * rank. The submit button checks the rank, then the text, and only then runs comment(), which
 * posts form fields keyed by goods id. On success the server's message is shown and the screen
 * closes with RESULT_OK; on failure the message is shown and the screen stays open. Page visits
 * are reported to MobclickAgent in onResume and onPause.
 */
package com.evvovan.www.loye.code.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

import okhttp3.Call;

/**
 * 评价
 */
public class CommentActivity extends BaseActivity {
    //订单Id
    private int mOrderId;
    //商品Id
    private int mGoodId;
    //规格参数值
    private String mSpecKeyName = "";
    //评分
    private int mRank = 0;
    @BindView(R.id.other_comment_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.other_comment_editText)
    EditText mEdtContent;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        setTitleBar(R.string.title_comment, true);
        // A missing extra defaults to 0.
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mGoodId = getIntent().getIntExtra("goods_id", 0);
        // May be null; comment() checks it with TextUtils.isEmpty, which treats null as empty, so
        // the field is then left out.
        mSpecKeyName = getIntent().getStringExtra("spec_key_name");
    }

    @OnClick(R.id.other_comment_btn)
    public void onClick() {
        // A rank of 0 means no rating has been given yet, which is the state before the first
        // rating change.
        if (mRank == 0) {
            ToastUtils.showShort(this, "尚未评分");
        } else {
            if (TextUtils.isEmpty(getContent())) {
                ToastUtils.showShort(this, "尚未作出评价");
            } else {
                comment();
            }
        }
    }

    @Override
    protected void initView() {
        initRatingBar();
    }

    public String getContent() {
        return mEdtContent.getText().toString();
    }

    private void initRatingBar() {
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops the fraction: 3.5 becomes 3, and 0.5 becomes 0, which the submit
                // check treats as no rating.
                mRank = (int) RatingCount;
            }
        });
    }

    //请求成功回调
    private void onSuccess(String successTips) {
        // onSuccess and onFailure both dismiss the dialog shown at the start of comment().
        LoadingDialog.dimiss();
        ToastUtils.showShort(CommentActivity.this, successTips);
        setResult(RESULT_OK);
        finish();
    }

    //请求失败回调
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(CommentActivity.this, errorStr);
    }

    private void comment() {
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Only isSuccess and getMsg are read, and the server's message is shown on
                    // both success and failure.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel.getMsg());
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        // order_id is sent as plain text, and every review field is nested under the goods id; for
        // example, goods id 12 gives "remark[12][rank]".
        PostFormBuilder builder = OkHttpUtils.post(this)
                .addParams("order_id", mOrderId + "");
        if (!TextUtils.isEmpty(mSpecKeyName)) {
            //有特殊规格值参数则添加进去
            builder.addParams(MessageFormat.format("remark[{0}][{1}]", mGoodId, "spec_key_name"), mSpecKeyName);
        }
        builder.addParams(MessageFormat.format("remark[{0}][{1}]", mGoodId, "rank"), "" + mRank);
        builder.addParams(MessageFormat.format("remark[{0}][{1}]", mGoodId, "content"), "" + getContent());
        builder.url("http://loye.example//index.php/Mobile/Order/conmment_add")
                .build()
                .execute(mCallBack);
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause below so that each visit to this screen is counted
        // once.
        MobclickAgent.onPageStart("CommentActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentActivity");
        MobclickAgent.onPause(this);
    }
}
