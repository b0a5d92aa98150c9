/*
 * Shows the user's collected menu items as a paged pull-to-refresh list and opens the detail
 * screen when an item is tapped. Refresh and load-more both go through MenuListPresenter, which
 * answers on addMenuListData. mIsRefreshing is set just before each request, and that callback
 * reads it to decide whether to replace the rows or append to them. mPageIndex and mTotalPages
 * change only in addMenuListData and decide which page comes next and when paging stops. Between
 * onCreate and onDestroy the activity is subscribed on EventBus, so an item collected on the
 * detail screen shows up at the top without a reload.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.presenter.MenuListPresenter;
import com.evvovan.www.loye.code.menu.view.MenuListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuCollectActivity extends Activity implements MenuListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.nutrition_menu_collect_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nutrition_menu_collect_swipeRefreshLayout)
    SwipeRefreshLayout swipRefreshLayout;

    private CommonBaseAdapter<MenuDetailBean> mAdapter;
    /**
     * Next page to request; a refresh response resets it to 1, and every response then moves it
     * one past the page just delivered.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the last response; starting at 1 keeps onLoadMore idle until a first
     * response arrives.
     */
    private int mTotalPages =1;
    /**
     * True for a request from onRefresh and false for one from onLoadMore; addMenuListData reads
     * it to choose between replacing and appending.
     */
    private boolean mIsRefreshing;
    private boolean mHasLoadOnce;
    /**
     * Category id sent with every list request; setClassifyId changes it.
     */
    private int mClassifyId = 28;
    private boolean mIsPrepare;
    private List<SubCat> mClassifyList;
    private MenuListPresenter mPresenter = new MenuListPresenter(this);

    @OnClick({R.id.title_bar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_menu_collect);
        ButterKnife.bind(this);
        // Subscribing here lets onMessageEvent receive collected items; onDestroy removes the
        // subscription.
        EventBus.getDefault().register(this);
        init();
        // The first load runs after init, because its response writes into mAdapter.
        onRefresh();
    }

    private void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        swipRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; setNewData and setLoadMoreData fill the rows later.
        mAdapter = new CommonBaseAdapter<MenuDetailBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, MenuDetailBean data) {
                holder.setImageWithGlide(MenuCollectActivity.this, R.id.item_menu_image, data.getThumb());
                holder.setText(R.id.item_menu_name, data.getTitle());
                // Item content is HTML; converting it to a plain string keeps markup out of the
                // row text.
                holder.setText(R.id.item_menu_content, Html.fromHtml(data.getContent()).toString());
            }
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_menu_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MenuDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MenuDetailBean data, int position) {
                // The title becomes the detail screen's name extra.
                intentToDetail(data.getArticle_id(), data.getTitle());
            }

        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        // Load-more requests from the adapter are routed to onLoadMore.
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // A refresh always asks for page 1; addMenuListData then resets the index.
        mPresenter.loadMenuCollectListData(this, mClassifyId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Paging stops with a single page or once every page is fetched: with total_page 3,
        // responses move the index to 2, 3 and then 4, and at 4 no further request is sent.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        // Marks the request as an append before it is sent.
        mIsRefreshing = false;
        mPresenter.loadMenuCollectListData(this, mClassifyId, mPageIndex);
    }

    @Override
    public void addMenuListData(JsonModel<MenuDetailBean> jsonModel) {
        if (mIsRefreshing) {
            // A refresh restarts paging, so the increment below leaves the index at 2.
            mPageIndex = 1;
            // A null result or an empty list clears every row and shows the empty-data layout
            // instead.
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false));
            } else {
                // The loading footer is set again because an earlier last-page response may have
                // removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            // A null or empty page appends nothing, but the index below still advances.
            if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
        }
        // Taken from each response, so the paging limit follows the latest count from the server.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        // With total_page 1, a refresh leaves the index at 2 here, so the footer is dropped at
        // once.
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        mHasLoadOnce = true;
    }

    @Override
    public void intentToDetail(int articleId, String categoryName) {
        Intent mIntent = new Intent();
        // MenuDetailActivity.loadLayout reads back the keys name and id.
        mIntent.putExtra("name", categoryName);
        mIntent.putExtra("id", articleId);
        mIntent.setClass(this, MenuDetailActivity.class);
        startActivity(mIntent);
    }

    /**
     * Progress calls from the presenter drive the pull-to-refresh spinner.
     */
    @Override
    public void showProgress() {
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * Switching category reloads from page 1 and replaces the list.
     */
    public void setClassifyId(int classifyId) {
        mClassifyId = classifyId;
        onRefresh();
    }

    /**
     * Receives the bean MenuDetailActivity posts after a successful collect, delivered on the main
     * thread so the adapter can be changed; a null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuDetailBean menuDetailBean) {
        if (menuDetailBean != null) {
            mAdapter.setDataToFirst(menuDetailBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from holding on to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page-start and resume calls here pair with the page-end and pause calls in
        // onPause.
        MobclickAgent.onPageStart("MenuCollectActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MenuCollectActivity");
        MobclickAgent.onPause(this);
    }
}
