/*
 * Shows one paginated article list for a category id and builds it lazily, once the fragment is
 * both created and visible. onRefresh asks ParentingListPresenter for page 1, and the adapter's
 * load-more callback asks for mPageIndex. Results come back in addParentingListData, which uses
 * mIsRefreshing to choose between replacing and appending rows. mPageIndex names the next page to
 * fetch and is bumped after each handled result; once it passes the server's total page count, the
 * loading footer is removed. Fragment id 3 uses a row layout with author details; other ids share
 * a plain article row.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.circle.bean.ParentingDetailBean;
import com.evvovan.www.loye.code.circle.presenter.ParentingListPresenter;
import com.evvovan.www.loye.code.circle.view.ParentingListView;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * 育儿-最热推荐/育儿知识/经验交流 的列表界面
 */
@SuppressLint("ValidFragment")
public class ParentingListFragment extends LazyFragment implements ParentingListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.circle_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.circle_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, so it stays null until the first lazy load runs.
     */
    private CommonBaseAdapter<ParentingDetailBean> mAdapter;
    /**
     * Next page to request: reset to 1 by a refresh result, then incremented after every handled
     * result.
     */
    private int mPageIndex = 1;
    /**
     * Total pages from the last reply; while it is 1, load-more requests are ignored.
     */
    private int mTotalPages = 1;
    /**
     * Set by onRefresh and cleared by onLoadMore, so addParentingListData knows whether to replace
     * or append rows.
     */
    private boolean mIsRefreshing;
    /**
     * Set only when a result is handled. It stops lazyLoad from rebuilding the list and gates the
     * activity's refresh of this tab.
     */
    private boolean mHasLoadOnce;
    /**
     * True once views are bound in onCreateView. lazyLoad needs it so it never touches unbound
     * views.
     */
    private boolean mIsPrepare;
    private int mClassifyId;
    private int mFragmentId;//1- 最热推荐  2-育儿知识  3-经验交流'
    private ParentingListPresenter mPresenter = new ParentingListPresenter(this);

    /**
     * The ids are also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor gets them back in onCreateView.
     */
    public ParentingListFragment(int classifyId, int fragmentId) {
        this.mClassifyId = classifyId;
        this.mFragmentId = fragmentId;
        Bundle args = new Bundle();
        args.putInt("classifyId", classifyId);
        args.putInt("fragmentId", fragmentId);
        setArguments(args);
    }

    public ParentingListFragment() {
        this(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_parenting_circle_list, null);
        ButterKnife.bind(this, view);
        mClassifyId = getArguments().getInt("classifyId");
        mFragmentId = getArguments().getInt("fragmentId");
        // Marks the views as ready before calling lazyLoad, which otherwise returns early.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is visible, its views are bound and no result has been
        // handled yet. Because mHasLoadOnce is set only in addParentingListData, a later call
        // after a failed first load runs initView again.
        if (!isVisible || !mIsPrepare || (mHasLoadOnce)) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The first load asks for page 1, for which the presenter shows the refresh spinner.
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<ParentingDetailBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, ParentingDetailBean data) {
                // Id 3 rows show avatar, nickname and relative publish time; other rows show the
                // description instead.
                if(mFragmentId == 3){
                    // Without a head picture, a fixed placeholder image is set as the background.
                    if (TextUtils.isEmpty(data.getHead_pic())){
                        holder.setBgRes(R.id.item_circle_headImage, R.mipmap.icon_mine_customer_service);
                    }else{
                        holder.setCircleImageWithGlide(getActivity(), R.id.item_circle_headImage, data.getHead_pic());
                    }
                    holder.setText(R.id.item_circle_nickName, data.getNickname());
                    holder.setText(R.id.item_circle_title, data.getTitle());
                    holder.setImageWithGlide(getActivity(), R.id.item_circle_image, data.getThumb());
                    holder.setText(R.id.item_circle_clickNum, ""+data.getClick());
                    holder.setText(R.id.item_circle_commentNum, ""+data.getComment());
                    String addTime= DateUtils.getDateCompareNow(data.getAdd_time());
                    // An empty relative time leaves the field blank instead of showing the prefix
                    // alone.
                    holder.setText(R.id.item_circle_publishTime,  TextUtils.isEmpty(addTime) ? "" : "发布于"+addTime);
                }else{
                    holder.setText(R.id.item_circle_content, data.getDescription());
                    holder.setImageWithGlide(getActivity(), R.id.item_circle_image, data.getThumb());
                    holder.setText(R.id.item_circle_title, data.getTitle());
                    holder.setText(R.id.item_circle_clickNum, ""+data.getClick());
                    holder.setText(R.id.item_circle_commentNum, ""+data.getComment());
                }
            }

            @Override
            protected int getItemLayoutId() {
                // Must agree with convert: id 3 rows bind views such as item_circle_nickName, and
                // other rows bind item_circle_content.
                return mFragmentId == 3 ? R.layout.item_circle_experience_list : R.layout.item_circle_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<ParentingDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParentingDetailBean data, int position) {
                intentToDetail(data.getArticle_id(), data.getTitle());
            }
        });
        // Loading view shown at the list's end while more pages may follow.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Always requests page 1. mPageIndex is reset only when the result arrives, not here.
        mPresenter.loadParentingListData(getActivity(), mClassifyId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        //只有一页或当前页数已超过总页数时不再加载
        if (mTotalPages == 1 || mPageIndex > mTotalPages)
            return;
        // Cleared so the result is appended. With 3 total pages and mPageIndex 2, page 2 is
        // requested, and the index becomes 3 when it returns.
        mIsRefreshing = false;
        mPresenter.loadParentingListData(getActivity(), mClassifyId, mPageIndex);
    }

    @Override
    public void addParentingListData(JsonModel<ParentingDetailBean> jsonModel) {
        // getActivity is null once the fragment is detached; a late result is then ignored, and no
        // counters change.
        if(getActivity() != null){
            if (mIsRefreshing) {
                // Reset before the increment below, so after a refresh the next load-more asks for
                // page 2.
                mPageIndex = 1;
                if (jsonModel.getResult().getList().size() == 0) {
                    mAdapter.clearAllData();
                    // An empty first page clears old rows and shows the empty layout. The layout
                    // is inflated against the list's parent for layout params but not attached to
                    // it.
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else{
                    // Restores the loading footer, which may have been removed when an earlier
                    // list reached its last page.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getList());
                }
            } else if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
            // The total comes from every result, so a refresh can change how many pages remain.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            // With 3 total pages, handling page 3 makes mPageIndex 4, so the footer goes and
            // onLoadMore stops requesting.
            if (mPageIndex > mTotalPages)
                mAdapter.removeFooterView();
            // After this, lazyLoad skips rebuilding the list, and the activity may refresh this
            // tab.
            mHasLoadOnce = true;
        }
    }

    @Override
    public void intentToDetail(int articleId, String title) {
        Intent mIntent = new Intent();
        mIntent.putExtra("id", articleId);
        mIntent.putExtra("title", title);
        mIntent.setClass(getActivity(), ParentingDetailActivity.class);
        startActivity(mIntent);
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

    /**
     * Lets the hosting activity skip refreshing a tab whose list and adapter were never built.
     */
    public boolean hasLoadOnce() {
        return mHasLoadOnce;
    }

}
