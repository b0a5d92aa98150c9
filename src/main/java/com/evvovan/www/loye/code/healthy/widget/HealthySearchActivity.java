/*
 * Searches medical institutions by keyword and lists them page by page through
 * MedicalListPresenter, which reports back through the MedicalListView methods. A search click or
 * a pull refresh requests page 1 with mIsRefreshing set, while the adapter's loading footer
 * triggers onLoadMore for mPageIndex. addMedicalListData handles both cases: it replaces the list
 * after a refresh or appends otherwise, then stores the total page count and advances mPageIndex.
 * Tapping a row opens MedicalDetailActivity with the row's goods id and store name.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.healthy.bean.HealthyDetailBean;
import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.code.healthy.presenter.MedicalListPresenter;
import com.evvovan.www.loye.code.healthy.view.MedicalListView;
import com.evvovan.www.loye.utils.DistanceUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * 医疗机构搜索页面
 */

public class HealthySearchActivity extends BaseActivity implements MedicalListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.healthy_search_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.healthy_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;

    /**
     * mIsRefreshing tells addMedicalListData to replace rather than append, and it blocks
     * load-more while set.
     */
    private boolean mIsRefreshing, mIsPrepare, mHasLoadOnce;
    /**
     * After each response mPageIndex holds the next page to request, and mTotalPages holds the
     * last reported total.
     */
    private int mPageIndex = 1, mTotalPages = 1;
    /**
     * An empty keyword and order are sent until the first search.
     */
    private String mKeyword = "", mOrder = "";
    private CommonBaseAdapter<HealthyDetailBean> mAdapter;
    private MedicalListPresenter mPresenter = new MedicalListPresenter(this);

    @OnClick(R.id.search_bar_search)
    public void onClick() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // The keyword is read only on a button click, so a pull refresh reuses the last searched
        // keyword.
        mKeyword = getKeyword();
        onRefresh();
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_healthy_search);
        setTitleBar(R.string.title_search, true);
    }

    @Override
    protected void initView() {
        mEdtKeyword.setHint("请输入医疗机构名称");
        initRecyclerView();
        // initView sets mHasLoadOnce without starting a load; nothing is listed until a search or
        // pull refresh.
        mHasLoadOnce = true;
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<HealthyDetailBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, HealthyDetailBean data) {
                holder.setImageWithGlide(getBaseContext(), R.id.item_healthy_list_image, data.getOriginal_img());
                holder.setText(R.id.item_healthy_list_name, data.getStore_name());
                holder.setText(R.id.item_healthy_list_address, data.getCat_name());
                // DistanceUtils formats the raw distance for display.
                holder.setText(R.id.item_healthy_list_distance, DistanceUtils.getDistance(data.getDistance()));
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_medical_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<HealthyDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HealthyDetailBean data, int position) {
                // The detail page receives the goods id as "id" and the store name as "title".
                startActivity(new Intent(HealthySearchActivity.this, MedicalDetailActivity.class)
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
        mIsRefreshing = true;
        mRefresh.setRefreshing(true);
        // A refresh always asks for page 1; addMedicalListData then resets the page counter.
        mPresenter.loadMedicalListData(this, mOrder, mKeyword, 1, "", 0.0, 0.0);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        //有多页且未超出总页数时加载下一页
        if (mTotalPages != 1 && mPageIndex <= mTotalPages && !mIsRefreshing) {
            mIsRefreshing = false;
            mPresenter.loadMedicalListData(this, mOrder, mKeyword, mPageIndex, "", 0.0, 0.0);
        }
    }

    @Override
    public void addMedicalListData(JsonModel<HealthyListBean> jsonModel) {
        if (mIsRefreshing) {
            // Reset to 1 and incremented below, so the next load-more asks for page 2.
            mPageIndex = 1;
            if (jsonModel.getResult() == null || jsonModel.getResult().getGoods_list().size() == 0) {
                mAdapter.clearAllData();
                // An empty refresh clears old rows and shows the empty-data view.
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // The loading footer is installed again because an earlier search may have removed
                // it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getGoods_list());
            }
        } else if (jsonModel.getResult() != null && jsonModel.getResult().getGoods_list().size() != 0) {
            mAdapter.setLoadMoreData(jsonModel.getResult().getGoods_list());
        }
        mIsRefreshing = false;
        // Every response, whether refresh or append, overwrites the total page count.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        //当前页大于总页数，隐藏底部条
        if (mPageIndex > mTotalPages) {
            // Once every page is loaded, the loading footer is removed.
            mAdapter.removeFooterView();
        }
    }

    @Override
    public void showProgress() {
        // The presenter drives the spinner through showProgress and hideProgress.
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

    private String getKeyword() {
        // Surrounding whitespace is trimmed, so a blank entry searches with an empty keyword.
        return mEdtKeyword.getText().toString().trim();
    }
}
