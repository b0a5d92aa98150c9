/*
 * Shows a paged list of articles for one fixed classification id, loaded through
 * InformationPresenter, which calls back into the view methods here. Loading starts only when the
 * views are bound and the fragment is visible. Pull-to-refresh fetches page 1 and replaces the
 * list, and reaching the end fetches the next page and appends it. mIsRefreshing records which
 * kind of request is pending, so addInformationListData knows whether to replace or append.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.content.Intent;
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
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.code.healthy.presenter.InformationPresenter;
import com.evvovan.www.loye.code.healthy.view.InformationListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class HealthyInformationFragment extends LazyFragment implements InformationListView,SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {

    /**
     * mIsPrepare turns true once the views are bound, mHasLoadOnce once the first response
     * arrives, and mIsRefreshing while a page-1 request is pending.
     */
    private boolean mIsPrepare, mHasLoadOnce,mIsRefreshing;
    @BindView(R.id.information_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.information_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * mPageIndex is the next page a load-more request asks for, and mTotalPages is taken from each
     * response.
     */
    private int mClassifyId=34,mPageIndex=1,mTotalPages=1;
    /**
     * The presenter gets this fragment as its view and exists from construction, before any
     * request is made.
     */
    private InformationPresenter mPresenter=new InformationPresenter(this);
    private CommonBaseAdapter<ArticleDetailBean> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_healthy_information,null);
        ButterKnife.bind(this,view);
        mIsPrepare=true;
        // Also called here because the inherited isVisible flag may already be true before the
        // views exist.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // All three must hold: visible, views bound, and no response received yet.
        if(isVisible && mIsPrepare && !mHasLoadOnce){
            initView();
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        //加载数据
        onRefresh();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts with no data. Counts get an empty string appended so they reach setText
        // as text.
        mAdapter=new CommonBaseAdapter<ArticleDetailBean>(getActivity(),null,true) {
            @Override
            protected void convert(ViewHolder holder, ArticleDetailBean data) {
                holder.setText(R.id.item_circle_content,data.getDescription());
                holder.setImageWithGlide(getActivity(),R.id.item_circle_image,data.getThumb());
                holder.setText(R.id.item_circle_title,data.getTitle());
                holder.setText(R.id.item_circle_clickNum,data.getClick()+"");
                holder.setText(R.id.item_circle_commentNum,data.getComment()+"");
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_circle_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<ArticleDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ArticleDetailBean data, int position) {
                intentToDetail(data.getArticle_id(),data.getTitle());
            }
        });
        // Footer layout shown at the end of the list while more pages may follow.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, whatever mPageIndex is, and the flag tells the result
        // handler to replace the list.
        mIsRefreshing=true;
        mPresenter.loadInformationListData(getActivity(),mClassifyId,1);
    }
    @Override
    public void onLoadMore(boolean isReload) {
        // Does nothing when there is a single page or every page has been fetched.
        if(mTotalPages == 1 || mPageIndex > mTotalPages){return;}
        mIsRefreshing=false;
        mPresenter.loadInformationListData(getActivity(),mClassifyId,mPageIndex);
    }

    @Override
    public void addInformationListData(JsonModel<ArticleDetailBean> jsonModel) {
        // A response that arrives after the fragment has left its activity is dropped.
        if(getActivity()==null){return;}
        if(mIsRefreshing){
            // Resetting to 1 lets the increment below point load more at page 2.
            mPageIndex=1;
            // A missing or empty result clears the list and shows the empty-data layout instead.
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // The loading footer is set again because it may have been removed when an earlier
                // listing ran out of pages.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        }else {
            // Load-more results are appended only when they are non-empty.
            if(jsonModel.getResult()!=null){
                if(jsonModel.getResult().getList().size()!=0){
                    mAdapter.setLoadMoreData(jsonModel.getResult().getList());
                }
            }
        }
        // Example with total_page 3: the refresh leaves mPageIndex at 2, and loading page 2 makes
        // it 3. Loading page 3 makes it 4, which is greater than 3, so the footer is removed and
        // onLoadMore stops asking.
        mTotalPages=jsonModel.getTotal_page();
        ++mPageIndex;
        if(mPageIndex > mTotalPages){
            mAdapter.removeFooterView();
        }
        // Once set, this stops lazyLoad from building the list again.
        mHasLoadOnce = true;
    }

    @Override
    public void intentToDetail(int articleId,String title) {
        Intent mIntent=new Intent();
        mIntent.putExtra("id",articleId);
        mIntent.putExtra("title",title);
        mIntent.setClass(getActivity(),ParentingDetailActivity.class);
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
        ToastUtils.showShort(getActivity(),errorStr);
    }
}
