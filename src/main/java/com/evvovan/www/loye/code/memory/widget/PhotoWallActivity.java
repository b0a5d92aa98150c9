/*
 * Shows a paged list of entries for one album, whose id comes from the launching intent's "id"
 * extra. Pull-to-refresh and the first display request page 1, and reaching the end requests
 * mPageIndex through the load-more listener. The presenter delivers each page to
 * addGrowthSpotListData, which uses mIsRefreshing to choose between replacing and appending. It
 * then advances the page counter and drops the footer after the last page.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.memory.adapter.PhotoWallAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.presenter.GrowthSpotListPresenter;
import com.evvovan.www.loye.code.memory.view.GrowthSpotListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class PhotoWallActivity extends BaseActivity implements GrowthSpotListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.photo_wall_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.photo_wall_recyclerView)
    RecyclerView mRecyclerView;

    private PhotoWallAdapter mAdapter;
    /**
     * The next page to request, which becomes 2 once a refresh is delivered.
     */
    private int mPageIndex = 1;
    /**
     * The total page count from the last response; while it is 1, load-more does nothing.
     */
    private int mTotalPages = 1;
    /**
     * Set before each request so the response handler knows whether it answers a refresh or a
     * load-more.
     */
    private boolean mIsRefreshing;
    private boolean mHasLoadOnce;

    private int mAlbumId; //相册Id
    private GrowthSpotListPresenter mPresenter = new GrowthSpotListPresenter(
            this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_wall);
        setTitleBar(R.string.title_photo_wall, true);
        // Without the extra the album id is 0.
        mAlbumId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PhotoWallAdapter(PhotoWallActivity.this, null, true);
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        mPresenter.loadGrowSpotListData(PhotoWallActivity.this, mAlbumId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Requests only while pages remain and the total is not 1, so a single-page album never
        // loads more.
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            mPresenter.loadGrowSpotListData(this, mAlbumId, mPageIndex);
        }
    }

    @Override
    public void addGrowthSpotListData(JsonModel<MemoryListBean> jsonModel) {
        if (mIsRefreshing) {  //刷新
            mPageIndex = 1;
            if (jsonModel.getResult().getLists().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(
                        PhotoWallActivity.this,
                        R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // The loading footer is set again on each non-empty refresh, because reaching the
                // last page earlier may have removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getLists());
            }
        } else {  //加载更多
            if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
            }
        }
        mTotalPages = jsonModel.getTotal_page();
        // Example: a refresh reporting total_page 3 leaves mPageIndex at 2. Load-more then fetches
        // page 2 (index becomes 3) and page 3 (index becomes 4), and since 4 > 3 the footer is
        // removed.
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        mHasLoadOnce = true;
    }

    @Override
    public void showProgress() {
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
        MobclickAgent.onPageStart("PhotoWallActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PhotoWallActivity");
        MobclickAgent.onPause(this);
    }
}
