/*
 * Lets the user search education items by keyword and page through the results. The search button
 * or the keyboard's send/enter action hides the keyboard, stores the trimmed keyword and calls
 * onRefresh, which asks EducationListPresenter for page 1. Scrolling to the end calls onLoadMore
 * for mPageIndex. The presenter replies through addEducationListData, which replaces or appends
 * rows depending on mIsRefreshing and then advances the page counters. mIsRefreshing is set by
 * onRefresh and cleared after each reply, so it separates a fresh search's reply from a page
 * load's reply.
 */
package com.evvovan.www.loye.code.education.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.code.education.presenter.EducationListPresenter;
import com.evvovan.www.loye.code.education.view.EducationListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class EducationSearchActivity extends BaseActivity implements EducationListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.education_search_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.education_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;
    /**
     * mPageIndex is the next page to request, and mTotalPages comes from the latest reply. For
     * example, with a reply of 3 total pages, a fresh search leaves mPageIndex at 2, and loads of
     * pages 2 and 3 raise it to 4, which is past the end.
     */
    private int mPageIndex = 1;
    private int mTotalPages = 1;
    private boolean mIsRefreshing;
    /**
     * Stored separately from the text field, so a swipe refresh or load-more sends the last
     * searched keyword, not whatever is being typed.
     */
    private String mKeyword = "";
    private CommonBaseAdapter<EducationListBean> mAdapter;
    private EducationListPresenter mPresenter = new EducationListPresenter(this);

    @OnClick(R.id.search_bar_search)
    public void onClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // The keyword is captured only on an explicit search, here and in the editor action.
        mKeyword = getKeyword();
        onRefresh();
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_search);
        setTitleBar(R.string.title_search, true);
    }

    @Override
    protected void initView() {
        initEditText();
        initRecyclerView();
    }

    private void initEditText() {
        mEdtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or an enter key event. Returning false leaves the
                // event unconsumed, so the editor still handles it too.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = getKeyword();
                    onRefresh();
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new CommonBaseAdapter<EducationListBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, EducationListBean data) {
                // The distance view is hidden for every row. Prices are prefixed with "￥", the
                // market price with "门市价", and the sales count with "已售".
                holder.setImageWithGlide(getBaseContext(), R.id.item_education_list_image, data.getOriginal_img());
                holder.setText(R.id.item_education_list_shop_price, "￥" + data.getShop_price());
                holder.setText(R.id.item_education_list_market_price, "门市价￥" + data.getMarket_price());
                holder.setText(R.id.item_education_list_salesNum, "已售" + data.getSales_sum());
                holder.getView(R.id.item_education_list_distance).setVisibility(View.INVISIBLE);
                holder.setText(R.id.item_education_list_name, data.getGoods_name());
                holder.setText(R.id.tv_content, data.getGoods_remark());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_education_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<EducationListBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, EducationListBean data, int position) {
                // Opens the detail screen with the goods id as "id" and the store name as "title".
                startActivity(new Intent(EducationSearchActivity.this, EducationDetailActivity.class)
                        .putExtra("id", data.getGoods_id())
                        .putExtra("title", data.getStore_name()));
            }
        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Marks the next reply as a fresh search; page 1 is always requested, whatever mPageIndex
        // holds.
        mIsRefreshing = true;
        mPresenter.loadEducationListData(this, "", mKeyword, 1, "", 0, 0);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Nothing is requested when there is a single page, when the last page is passed, or while
        // a fresh search is pending. Before the first reply mTotalPages is 1, so load-more does
        // nothing until a search has answered.
        if (mTotalPages == 1 || mPageIndex > mTotalPages || mIsRefreshing)
            return;
        // The guard has already ensured the flag is false, so the reply takes the append branch.
        mIsRefreshing = false;
        mPresenter.loadEducationListData(this, "", mKeyword, mPageIndex, "", 0, 0);
    }


    @Override
    public void addEducationListData(JsonModel<EducationListBean> jsonModel) {
        if (mIsRefreshing) {
            // The page is reset before the increment below, so after a fresh search the next
            // load-more asks for page 2.
            mPageIndex = 1;
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                // A null or empty result clears earlier rows and shows the empty layout instead.
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data,
                        (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            // An empty page changes no rows, but the counters below still advance.
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                //Nothing to show
            } else {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
        }
        mIsRefreshing = false;
        // Total pages are re-read on every reply, so they follow the latest keyword.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        // Once past the last page the footer is removed, and onLoadMore's guard then blocks
        // further requests.
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
    }

    private String getKeyword() {
        // Trimmed, so a keyword of only spaces becomes empty.
        return mEdtKeyword.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        // The presenter drives the swipe spinner through this method and hideProgress.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EducationSearchActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationSearchActivity");
        MobclickAgent.onPause(this);

    }
}
