/*
 * Shows a paged list of comments for one goods id, with pull-to-refresh and load-more. onRefresh
 * asks for page 1 with mIsRefreshing set, and onLoadMore asks for mPageIndex with it cleared.
 * addCommentListData uses that flag to replace or append the rows, reads the total page count from
 * the reply, advances mPageIndex and removes the load-more footer once past the last page. Each
 * request shows the refresh spinner, and every callback path hides it again.
 */
package com.evvovan.www.loye.code.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.nanny.bean.CommentBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * 普通商品评论列表
 */
public class CommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * The next page load-more will request; after a refresh reply it is reset to 1 and then raised
     * to 2.
     */
    private int mPageIndex = 1;
    //总页数
    private int mTotalPages = 1;
    private int mGoodId;
    //注解
    @BindView(R.id.comment_list_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.comment_list_recyclerView)
    RecyclerView mRecyclerView;
    //刷新
    private boolean mIsRefreshing;
    //商品评论适配器
    private CommonBaseAdapter<CommentBean> mAdapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_list);
        setTitleBar(R.string.title_comment, true);
    }

    @Override
    protected void initView() {
        // Read before onRefresh runs, because onRefresh sends mGoodId right away; a missing extra
        // gives 0.
        mGoodId = getIntent().getIntExtra("goodId", 0);
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<CommentBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, CommentBean data) {
                holder.setCircleImageWithGlide(getBaseContext(), R.id.item_comment_image, data.getHead_pic());
                holder.setText(R.id.item_comment_name, data.getNickname());
                holder.setText(R.id.item_comment_time, DateUtils.getDateCompareNow(data.getAdd_time()));
                holder.setText(R.id.item_comment_comment, data.getContent());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_comment_list;
            }
        };
        // The footer shown while another page loads; scrolling to it calls onLoadMore.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Always asks for page 1, whatever mPageIndex holds.
        getCommentListData(mGoodId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Does nothing when there is only one page or all pages are loaded. Before the first reply
        // mTotalPages is still 1, so load-more cannot run ahead of the first refresh. For example,
        // with 3 pages and mPageIndex 4 it returns here.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        // Clearing the flag makes addCommentListData append the rows instead of replacing them.
        mIsRefreshing = false;
        getCommentListData(mGoodId, mPageIndex);
    }

    public void addCommentListData(JsonModel<CommentBean> jsonModel) {
        if (mIsRefreshing) {
            mPageIndex = 1;
            // A null or empty result clears every row and shows the empty-data view.
            if (jsonModel.getResult() == null || jsonModel.getResult().getCommentlist().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Puts the loading footer back, since an earlier refresh that reached the last
                // page may have removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getCommentlist());
            }
        } else {
            if (jsonModel.getResult() != null && jsonModel.getResult().getCommentlist().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getCommentlist());
            }
        }
        // Trace with total_page 3: the refresh moves mPageIndex from 1 to 2, each load-more adds
        // one, and loading page 3 makes it 4, which removes the footer.
        mTotalPages = jsonModel.getTotal_page();
        // Raised even when a load-more page comes back empty, so the same page is not asked for
        // again.
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();//移除加载更多布局
        }
    }

    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    private void getCommentListData(int goodId, int pageIndex) {
        showProgress();
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                showLoadFail(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<CommentBean> jsonModel = JsonModel.fromJson(response, CommentBean.class);
                    if (jsonModel.isSuccess()) {
                        hideProgress();
                        addCommentListData(jsonModel);
                    } else {
                        hideProgress();
                        showLoadFail(getString(R.string.failure_str));
                    }
                } else {
                    hideProgress();
                    showLoadFail(getString(R.string.failure_str));
                }
            }
        };
        // p is the page number and goods_id the item; commentType is always sent as "1".
        OkHttpUtils.post(this)
                .addParams("p", pageIndex + "")
                .addParams("goods_id", goodId + "")
                .addParams("commentType", "1")
                .url("http://loye.example//index.php/Mobile/Goods/ajaxComment")
                .build()
                .execute(mCallBack);
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause below so that each visit to this screen is counted
        // once.
        MobclickAgent.onPageStart("CommentListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentListActivity");
        MobclickAgent.onPause(this);
    }
}
