/*
 * Shows a paged, pull-to-refresh list of advertisements. A swipe refresh and the adapter's
 * load-more trigger both ask AdvertiseListPresenter for a page, and the presenter answers through
 * the AdvertiseListView callbacks. The activity keeps the paging state itself: mIsRefreshing tells
 * addAdvertiseListData whether the arriving page replaces the list or is appended, while
 * mPageIndex and mTotalPages decide which page to fetch next and when to drop the loading footer.
 * initView uses the bound views, and its first refresh starts the whole data flow.
 */
package com.evvovan.www.loye.code.notice.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.code.notice.presenter.AdvertiseListPresenter;
import com.evvovan.www.loye.code.notice.view.AdvertiseListView;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class AdvertiseListActivity extends BaseActivity implements AdvertiseListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.advertise_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.advertise_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Next page to request on load more; addAdvertiseListData resets it to 1 on refresh and then
     * increments it, so right after a refresh it is 2.
     */
    private int mPageIndex = 1;
    /**
     * Created in initRecyclerView with no initial data; pages from the presenter reach it through
     * setNewData or setLoadMoreData.
     */
    private CommonBaseAdapter<AdvertiseBean> mAdapter;
    //加载更多时，需要知道总页数
    private int mTotalPages = 1;
    //加载更多和刷新只能同时有一个进行
    private boolean mIsRefreshing;
    private AdvertiseListPresenter mPresenter;
    //默认2表示获取活动列表
    private int mType = 2;

    /**
     * The presenter is built in the constructor with this activity as its view, so it exists
     * before any lifecycle callback can trigger a load.
     */
    public AdvertiseListActivity() {
        this.mPresenter = new AdvertiseListPresenter(this);
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advertise_list);
        setTitleBar(R.string.title_advertise, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();
        // Starts the first load through the same path as a swipe refresh, so mIsRefreshing is
        // already true when the first result arrives.
        onRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<AdvertiseBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, AdvertiseBean data) {
                holder.setImageWithGlide(AdvertiseListActivity.this.getBaseContext(), R.id.item_advertise_image, data.getImage());
                holder.setText(R.id.item_advertise_title, data.getTitle());
                holder.setText(R.id.item_advertise_content, data.getMessage());
                holder.setText(R.id.item_advertise_time, DateUtils.timeStampToString(data.getSend_time(), "yyyy-MM-dd"));

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_advertise_list;
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener<AdvertiseBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, AdvertiseBean data, int position) {
            }
        });
        // Footer row shown while more pages may follow; addAdvertiseListData removes it once the
        // last page is in.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        // The adapter calls onLoadMore when the list needs its next page.
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh() {
        // A refresh always requests page 1 and marks the coming result as a replacement rather
        // than an append.
        mIsRefreshing = true;
        mPresenter.loadAdvertiseListData(this, mType, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Nothing is fetched when the server reported one page or the index has passed the last
        // page; with 3 total pages, after pages 1 to 3 mPageIndex is 4 and this returns. Since
        // mTotalPages starts at 1, load more also does nothing before the first result arrives.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        mPresenter.loadAdvertiseListData(this, mType, mPageIndex);

    }

    @Override
    public void addAdvertiseListData(JsonModel<AdvertiseBean> data) {
        if (mIsRefreshing) {
            mPageIndex = 1;
            // Refresh branch: an empty first page clears the adapter and shows the empty-data
            // layout; otherwise the list contents are replaced.
            if (data.getResult().getMessages().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {

                // Reinstalls the loading footer, since reaching the last page earlier may have
                // removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(data.getResult().getMessages());
            }
        } else {
            // Append branch: a null or empty result adds no rows, but the paging counters below
            // still advance.
            if (data.getResult() != null && data.getResult().getMessages().size() != 0) {
                mAdapter.setLoadMoreData(data.getResult().getMessages());
            }
        }
        // Trace with total_page 3: refresh sets the index to 1 then 2; page 2 makes it 3; page 3
        // makes it 4, which exceeds 3, so the footer is removed. With total_page 1 the footer goes
        // right after the refresh.
        mTotalPages = data.getTotal_page();
        mPageIndex++;

        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
    }

    @Override
    public void showProgress() {
        // Drives the swipe layout's spinner, so loads started in code show the same indicator as a
        // pull.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // Only a toast is shown; the paging fields stay as they were, so the next load more asks
        // for the same mPageIndex.
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("AdvertiseListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AdvertiseListActivity");
        MobclickAgent.onPause(this);
    }
}
