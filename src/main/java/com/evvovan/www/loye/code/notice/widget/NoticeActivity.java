/*
 * Shows a paged, pull-to-refresh list of notices using NoticeListPresenter. A swipe refresh and
 * the adapter's load-more trigger both request a page, and the presenter answers through the
 * NoticeListView callbacks. In addNoticeListData, mIsRefreshing decides whether a page replaces or
 * extends the list, while mPageIndex and mTotalPages choose the next page and when the loading
 * footer is removed.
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
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.code.notice.presenter.NoticeListPresenter;
import com.evvovan.www.loye.code.notice.view.NoticeListView;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class NoticeActivity extends BaseActivity implements NoticeListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.notice_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.notice_refresh)
    MySwipeRefreshLayout mRefresh;

    private NoticeListPresenter mPresenter;
    private CommonBaseAdapter<NoticeBean> mAdapter;
    //当前页数
    private int mPageIndex = 1;
    //总页数
    private int mTotalPages = 1;
    //加载更多和刷新只能同时进行一个
    private boolean mIsRefreshing;
    /**
     * Sent unchanged as the type argument of every notice list request.
     */
    private int mType = 1;

    public NoticeActivity() {
        // The presenter is built in the constructor with this activity as its view, so it exists
        // before initView starts the first load.
        this.mPresenter = new NoticeListPresenter(this);
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice);
        setTitleBar(R.string.title_notice, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();
        // The first load goes through the refresh path, so its result replaces the list.
        onRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<NoticeBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, NoticeBean data) {

                // The send time is shown in a Chinese year-month-day form.
                holder.setText(R.id.item_notice_time, DateUtils.timeStampToString(data.getSend_time(), "yyyy年MM月dd日"));
                holder.setText(R.id.item_notice_title, data.getTitle());
                holder.setText(R.id.item_notice_content, data.getMessage());
                holder.setImageWithGlide(NoticeActivity.this.getBaseContext(), R.id.item_notice_image, data.getImage());

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_notice_list;
            }
        };

        // Footer row shown while more pages may follow; addNoticeListData removes it after the
        // last page.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void onRefresh() {
        // A refresh always asks for page 1 and marks the result as a replacement.
        mIsRefreshing = true;
        mPresenter.loadNoticeListData(this, mType, 1);

    }


    @Override
    public void onLoadMore(boolean isReload) {
        // Nothing is fetched when there is one page in total or the index has passed the last
        // page; with 2 total pages, after pages 1 and 2 mPageIndex is 3 and this returns.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        mPresenter.loadNoticeListData(this, mType, mPageIndex);
    }

    @Override
    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    /**
     * 设置数据
     */
    @Override
    public void addNoticeListData(JsonModel<NoticeBean> data) {
        if (mIsRefreshing) {
            mPageIndex = 1;
            // A null result or an empty message list on refresh clears the list and shows the
            // empty-data layout.
            if (data.getResult() == null || data.getResult().getMessages().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Reinstalls the loading footer, since reaching the last page earlier may have
                // removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(data.getResult().getMessages());
            }
        } else {
            // Append branch: a null or empty result adds no rows, but the counters below still
            // advance.
            if (data.getResult() != null && data.getResult().getMessages().size() != 0) {
                mAdapter.setLoadMoreData(data.getResult().getMessages());
            }
        }
        // Trace with total_page 2: refresh sets the index to 1 then 2; page 2 makes it 3, which
        // exceeds 2, so the footer is removed and further load-more calls return early.
        mTotalPages = data.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
    }

    @Override
    public void showLoadFail(String errorStr) {
        // Only a toast is shown; the paging fields stay as they were, so the next load more asks
        // for the same page.
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("NoticeActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoticeActivity");
        MobclickAgent.onPause(this);
    }
}
