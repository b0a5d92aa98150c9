/*
 * Lets the user rate and review each goods item of one order, then posts all the reviews in one
 * form request. The order arrives as a serializable intent extra in loadLayout, which must run
 * before initView builds the list from its goods. Each list row writes its star rating and text
 * straight back into the shared ElseOrderGoodBean objects. The title-bar click checks those same
 * objects and only then calls comment(), which turns them into remark[goodsId][field] parameters.
 * A successful reply sets RESULT_OK and closes the screen; any other outcome shows a toast and
 * keeps the screen open.
 */
package com.evvovan.www.loye.code.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.nanny.bean.ElseOrderGoodBean;
import com.evvovan.www.loye.code.nanny.bean.OrderListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

import okhttp3.Call;

/**
 * 评价订单
 */
public class MineOrderCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mine_order_comment_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.mine_order_comment_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Built over the order's own goods list, so edits made in a row land directly in the beans of
     * mOrderData.
     */
    private CommonBaseAdapter<ElseOrderGoodBean> mAdapter;
    /**
     * Order being reviewed; its goods beans are read both by the rows and by the submit request.
     */
    private OrderListBean mOrderData;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_order_comment);
        setTitleBar(R.string.title_comment, true);
        // Precondition: the extra under key "data" must hold an OrderListBean, because onClick,
        // initRecyclerView and comment() all read its goods list.
        mOrderData = (OrderListBean) getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.title_bar_comment)
    public void onClick() {
        // Stops at the first item with no rating, or else the first with no text, so only one
        // toast shows; a rank of 0 counts as unrated. With an empty goods list nothing is checked
        // and comment() runs directly.
        for (ElseOrderGoodBean beanData : mOrderData.getGoods_list()) {
            if (beanData.getRank() == 0) {
                ToastUtils.showShort(this, "尚未评分");
                return;
            } else if (TextUtils.isEmpty(beanData.getContent())) {
                ToastUtils.showShort(this, "尚未作出评价");
                return;
            }
        }
        comment();
    }

    @Override
    protected void initView() {
        //SwipeRefreshLayout
        mRefresh.setOnRefreshListener(this);
        // Shows the spinner while the list is built; initRecyclerView turns it off again and
        // disables pull-to-refresh, since the data already came with the intent.
        mRefresh.setRefreshing(true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<ElseOrderGoodBean>(this, mOrderData.getGoods_list(), false) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mine_order_comment_list;
            }

            @Override
            protected void convert(ViewHolder holder, final ElseOrderGoodBean data) {
                holder.setImageWithGlide(getBaseContext(), R.id.ivGoods, data.getOriginal_img());
                holder.setText(R.id.tvItemChild, data.getGoods_name());
                holder.setText(R.id.tvGoodsParam, data.getSpec_key_name());
                holder.setText(R.id.tvPriceNew, "￥" + data.getGoods_price());
                holder.setText(R.id.tvNum, "x" + data.getGoods_num());
                RatingBar ratingBar = holder.getView(R.id.item_mine_order_comment_ratingBar);
                ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float RatingCount) {
                        // The cast truncates the rating to whole stars, so a rating of 3.5 is
                        // stored as rank 3.
                        data.setRank((int) RatingCount);
                    }
                });
                EditText editText = holder.getView(R.id.item_mine_order_comment_editText);
                // Rows are recycled, so the watcher from the previous bind is kept as a view tag
                // and removed here. Without this, setText below and later typing would also write
                // into the bean of an earlier item.
                Object oldWatcher = editText.getTag(R.id.item_mine_order_comment_editText);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The old watcher is already detached and the new one not yet added, so restoring
                // this item's text does not write anything back.
                editText.setText(data.getContent());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field stores an empty string, which onClick then treats as
                        // no review.
                        data.setContent(TextUtils.isEmpty(s.toString()) ? "" : s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                // The tag is keyed by the EditText's own id so the next bind of this row can find
                // and remove this watcher.
                editText.setTag(R.id.item_mine_order_comment_editText, watcher);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setRefreshing(false);
        mRefresh.setEnabled(false);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Returns RESULT_OK so the calling screen can tell that the reviews were posted.
     */
    private void onSuccess(String successTips) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, successTips);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Leaves the activity open so the user can edit and submit again.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * 提交评论
     */
    private void comment() {
        // The dialog is closed by onSuccess or onFailure, whichever the callback reaches.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Only the success flag and the message of the reply are read.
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

        // Each goods item adds fields keyed by its goods id. For example, goods id 12 with rank 4
        // adds remark[12][rank]=4.
        PostFormBuilder builder = OkHttpUtils.post(this).addParams("order_id", "" + mOrderData.getOrder_id());
        for (ElseOrderGoodBean beanData : mOrderData.getGoods_list()) {
            // ids are passed as strings so MessageFormat does not insert digit grouping
            if (!TextUtils.isEmpty(beanData.getSpec_key_name())) {
                // The spec name is sent only when the item has one.
                builder.addParams(MessageFormat.format("remark[{0}][{1}]", String.valueOf(beanData.getGoods_id()), "spec_key_name"), beanData.getSpec_key_name());
            }
            builder.addParams(MessageFormat.format("remark[{0}][{1}]", String.valueOf(beanData.getGoods_id()), "rank"), "" + beanData.getRank());
            // onClick has already required non-empty content, so the value sent is the typed text.
            builder.addParams(MessageFormat.format("remark[{0}][{1}]", String.valueOf(beanData.getGoods_id()), "content"), "" + beanData.getContent());
        }
        builder.url("http://app.example//index.php/Mobile/Order/conmment_add").build().execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause for the same page name.
        MobclickAgent.onPageStart("MineOrderCommentActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineOrderCommentActivity");
        MobclickAgent.onPause(this);
    }
}
