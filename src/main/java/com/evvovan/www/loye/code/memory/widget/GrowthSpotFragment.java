/*
 * Shows the growth photo feed as a vertical list that loads on the first occasion the fragment is
 * both visible and has its views bound. onRefresh and onLoadMore ask GrowthSpotListPresenter for a
 * page, and the reply lands in addGrowthSpotListData. There, mIsRefreshing decides whether
 * PhotoWallAdapter gets a new data set or an appended page. Paging state lives in mPageIndex and
 * mTotalPages, and the loading footer is dropped once the last page has been handled.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.memory.adapter.PhotoWallAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.presenter.GrowthSpotListPresenter;
import com.evvovan.www.loye.code.memory.view.GrowthSpotListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 成长照片fragment
 */

public class GrowthSpotFragment extends LazyFragment implements GrowthSpotListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.growth_spot_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;     //刷新控件
    @BindView(R.id.growth_spot_recyclerView)
    RecyclerView mRecyclerView;         //列表

    /**
     * Next page for load-more. Every refresh response resets it to 1 before the shared increment,
     * so it is 2 afterwards.
     */
    private int mPageIndex = 1;          //当前是第几页
    private int mTotalPages = 1;         //若不是最大页让他一直添加加载事件
    private boolean mIsPrepare;          //是否准备就绪,防止在没有初始化的时候调用
    private boolean mHasLoadOnce;        //若类加载过则设为true，若类被重建后则mHasLoadOnce会被更新为false则在继续创建
    private boolean mIsRefreshing;       //ture是刷新,false是加载更多

    private PhotoWallAdapter mAdapter;
    private GrowthSpotListPresenter mPresenter = new GrowthSpotListPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growth_spot, null);
        ButterKnife.bind(this, view);
        // Must be set before lazyLoad, which does nothing until the views are bound.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            //判断条件为是否可见状态、是否初始化完毕、以及是否已经加载过一次
            return;
        }
        //加载数据
        initView();
    }

    /**
     * The adapter starts with no data; the first list arrives through the refresh response.
     */
    @Override
    protected void initView() {
        //初始化列表
        initRecyclerView();
        //直接做出网络请求
        onRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置刷新
        mRefresh.setOnRefreshListener(this);
        //设置列表布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        mAdapter = new PhotoWallAdapter(getActivity(), null, true);
        //设置加载布局
        mAdapter.setLoadingView(R.layout.item_default_loading);
        //点击加载更多
        mAdapter.setOnLoadMoreListener(this);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        //设置刷新状态
        mIsRefreshing = true;
        // The second argument is 0 here and in onLoadMore alike; only the page number differs.
        mPresenter.loadGrowSpotListData(getActivity(), 0, 1);
    }

    /**
     * Requests nothing while mTotalPages is 1, so load-more does nothing before any response or
     * when there is a single page. With total_page 2, only page 2 is fetched, after which the
     * index reaches 3.
     */
    @Override
    public void onLoadMore(boolean isReload) {
        //判断是否还有下一页加载
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            //设置刷新状态为false
            mIsRefreshing = false;
            //加载数据
            mPresenter.loadGrowSpotListData(getActivity(), 0, mPageIndex);
        }
    }

    /**
     * Skipped once the fragment has no Activity, so no view or counter is touched after
     * detachment.
     */
    @Override
    public void addGrowthSpotListData(JsonModel<MemoryListBean> jsonModel) {
        //判断当前页面是否还存在
        if (getActivity() != null) {
            // The page index resets on every refresh, whether the result is empty or not.
            if (mIsRefreshing) {
                mPageIndex = 1;
                // 对于刷新情况清除所有的数据
                if (jsonModel.getResult().getLists().size() == 0) {
                    //清空数据
                    mAdapter.clearAllData();
                    //设置空数据view
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    //设置加载view
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    //设置新数据
                    mAdapter.setNewData(jsonModel.getResult().getLists());
                }
            } else {
                // 对于加载更多
                if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
                    // An empty load-more page adds nothing but still advances the paging below.
                    mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
                }
            }
            //获取总页数
            mTotalPages = jsonModel.getTotal_page();
            //页数自增
            mPageIndex++;
            // Removing the footer past the last page ends further load-more prompts. A non-empty
            // refresh sets the loading view again.
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            // 设为true，下次切换回来时可以判断是否展示数据
            mHasLoadOnce = true;
        }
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
        ToastUtils.showShort(getActivity(), errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one in onPause so the analytics events pair up.
        MobclickAgent.onPageStart("GrowthSpotFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GrowthSpotFragment");
    }
}
