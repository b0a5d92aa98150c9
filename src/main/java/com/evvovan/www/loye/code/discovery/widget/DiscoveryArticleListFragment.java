/*
 * Shows a paged, pull-to-refresh list of articles of one classify id and opens a detail screen on
 * tap. Loading starts lazily, once the view exists and the fragment is visible. onRefresh asks the
 * presenter for page 1 and onLoadMore asks for mPageIndex. The presenter answers through
 * addArticleListData, which uses mIsRefreshing to choose between replacing and appending rows. It
 * then advances mPageIndex and stores mTotalPages, so the next load-more call knows whether
 * another page exists.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.evvovan.www.loye.code.discovery.presenter.DiscoveryArticleListPresenter;
import com.evvovan.www.loye.code.discovery.view.ArticleListView;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class DiscoveryArticleListFragment extends LazyFragment implements ArticleListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    private DiscoveryArticleListPresenter mPresenter;
    /**
     * Next page to request; it is reset to 1 by every refreshed response and incremented after
     * every delivered response.
     */
    private int mPageIndex = 1;
    /**
     * Page count reported by the last response; load more stops when it is 1 or already passed.
     */
    private int mTotalPages = 1;
    private int mClassifyId = 36;
    private boolean mIsPrepare;
    /**
     * Set by onRefresh and cleared by onLoadMore, so addArticleListData knows whether the incoming
     * page replaces the list or extends it.
     */
    private boolean mIsRefreshing;
    /**
     * Becomes true only once data arrives, so until then another lazyLoad call rebuilds the list
     * and requests again.
     */
    private boolean mHasLoadOnce;
    private CommonBaseAdapter<ArticleDetailBean> mAdapter;

    public DiscoveryArticleListFragment() {
        mPresenter = new DiscoveryArticleListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // onCreateView calls this itself, so a fragment that is already visible when its view is
        // made loads at once.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        /**
         * 初始化界面
         */
        initView();
    }
    /**
     * 查询列表的view
     */
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    /**
     * 设置每个item的位置样式
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<ArticleDetailBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, ArticleDetailBean data) {
                holder.setText(R.id.item_circle_content, data.getDescription());
                holder.setImageWithGlide(getActivity(), R.id.item_circle_image, data.getThumb());
                holder.setText(R.id.item_circle_title, data.getTitle());
                Log.d("devlog", "convert: data.getTitle()" + data.getTitle());
                holder.setText(R.id.item_circle_clickNum, "" + data.getClick());
                Log.d("devlog", "convert: data.getTitle()" + data.getClick());
                holder.setText(R.id.item_circle_commentNum, "" + data.getComment());
                Log.d("devlog", "convert: data.getTitle()" + data.getClick());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_circle_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<ArticleDetailBean>() {

            @Override
            public void onItemClick(ViewHolder viewHolder, ArticleDetailBean data, int position) {
                intentToDetail(data.getArticle_id(), data.getTitle());
            }
        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Requests page 1 on every call; the response resets mPageIndex and replaces the rows.
        mPresenter.loadArticleListData(getActivity(), mClassifyId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        /**
         * 如果总页数是1，或者查询的页数大于了总页数都不会执行加载更多
         */
        if (mTotalPages == 1
                || this.mPageIndex > this.mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        mPresenter.loadArticleListData(getActivity(), mClassifyId, mPageIndex);
    }

    @Override
    public void addArticleListData(JsonModel<ArticleDetailBean> data) {
        // A response that arrives after the fragment has left its activity is dropped, since the
        // empty view and the adapter both need that activity.
        if (getActivity() == null) {
            return;
        }
        if (mIsRefreshing) {
            // Set to 1 here so the increment below makes page 2 the next load-more request.
            mPageIndex = 1;
            /**
             * 如果返回的result 为空，那就提示空数据
             */
            if (data.getResult() == null || data.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Sets the loading view again, because removeFooterView below may have taken it
                // away on an earlier last page.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(data.getResult().getList());
            }
            /**
             * 返回result不为空，那就设置成loadMoreData
             */
        } else {
            // An empty or missing load-more page adds no rows, but mPageIndex still advances
            // below.
            if (data.getResult() != null) {
                if (data.getResult().getList().size() != 0) {
                    mAdapter.setLoadMoreData(data.getResult().getList());
                }
            }
        }
        // Runs for both refresh and load more. Once the incremented index passes the new total,
        // the footer is removed and onLoadMore returns early.
        this.mTotalPages = data.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        mHasLoadOnce = true;
    }
    /**
     * 跳转至文章详情页面
     * @param id
     * @param title
     */
    @Override
    public void intentToDetail(int id, String title) {
        Intent mIntent = new Intent();
        mIntent.putExtra("id", id);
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
    public void showLoadFail(String message) {
        // A failure never reaches addArticleListData and leaves mPageIndex unchanged, so the next
        // load more retries the same page.
        ToastUtils.showShort(getActivity(), message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd pair up around each resume and pause, so analytics records the
        // time spent on this page.
        MobclickAgent.onPageStart("DiscoveryArticleListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoveryArticleListFragment");
    }
}
