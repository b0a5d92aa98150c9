/*
 * Shows a paged, pull-to-refresh list of nanny service items for one classify id and an optional
 * location. The first load is lazy: it happens once the fragment is visible and its views are
 * bound. Results from NannyListPresenter arrive in addNoticeListData, where mIsRefreshing decides
 * between replacing the list and appending a page. mPageIndex is the next page to fetch and
 * mTotalPages comes from each response; together they stop load-more and remove the footer. The
 * very first refresh goes through the host NannyShareActivity instead, and tapping a row opens
 * NannyDetailActivity.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.code.nanny.bean.NannyListBean;
import com.evvovan.www.loye.code.nanny.presenter.NannyListPresenter;
import com.evvovan.www.loye.code.nanny.view.NannyListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Constructor values are plain fields rather than a Bundle, so an instance built with the empty
 * constructor starts with classify id 0, page 1 and no location.
 */
@SuppressLint("ValidFragment")
public class NannyListFragment extends LazyFragment implements NannyListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.nanny_list_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.nanny_list_recyclerView)
    RecyclerView mRecyclerView;

    private Activity mActivity;
    private CommonBaseAdapter<NannyListBean> mAdapter;
    /**
     * Both start at 1. mPageIndex is the next page to request and mTotalPages is the page count
     * from the latest response.
     */
    private int mPageIndex = 1, mTotalPages = 1;
    /**
     * mIsRefreshing picks replace or append in addNoticeListData. mHasLoadOnce is set only after
     * the first response, and mIsPrepare only once the views are bound.
     */
    private boolean mIsRefreshing, mHasLoadOnce, mIsPrepare;
    private NannyListPresenter mPresenter = new NannyListPresenter(this);
    private int mClassifyId;
    /**
     * The last non-null location handed to loadNannyList, kept for later loads.
     */
    private MyLocation mLocation;

    public NannyListFragment() {
    }

    public NannyListFragment(int classifyId, int pageIndex, MyLocation mLocation) {
        this.mClassifyId = classifyId;
        this.mPageIndex = pageIndex;
        this.mLocation = mLocation;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanny_list, null);
        ButterKnife.bind(this, view);
        // Marking the views ready before calling lazyLoad lets a fragment that is already visible
        // load at once. Otherwise the load waits for a later lazyLoad call.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Until the first response sets mHasLoadOnce, each qualifying lazyLoad call runs initView
        // again, which rebuilds the adapter and refreshes.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Rows come later from setNewData and setLoadMoreData,
        // and reaching the loading footer calls onLoadMore.
        mAdapter = new CommonBaseAdapter<NannyListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, NannyListBean data) {
                holder.setImageWithGlide(getActivity(), R.id.item_nanny_list_image, data.getOriginal_img());
                holder.setText(R.id.item_nanny_list_title, data.getGoods_name());
                // Html.fromHtml is skipped when the content is null or empty.
                if (!TextUtils.isEmpty(data.getGoods_content())) {
                    holder.setText(R.id.item_nanny_list_content, Html.fromHtml(data.getGoods_content()).toString());
                }
                holder.setText(R.id.item_nanny_list_price, "￥" + data.getShop_price() + "元");
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_nanny_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<NannyListBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, NannyListBean data, int position) {
                intentToDetail(data.getGoods_id(), data.getGoods_name());
            }
        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Switching category reloads from page 1 through onRefresh. Before the first response,
     * onRefresh goes to the host's task instead.
     */
    public void setClassifyId(int classifyId) {
        this.mClassifyId = classifyId;
        onRefresh();
    }

    /**
     * Treated as a refresh, so the response replaces the list and resets mPageIndex to 1. The
     * pageIndex argument only chooses which page the request asks for.
     */
    public void RefreshByLocation(int classifyId, int pageIndex, MyLocation mLocation) {
        this.mPageIndex = pageIndex;
        mIsRefreshing = true;
        loadNannyList(classifyId, pageIndex, mLocation);
    }

    public void FirstRefresh(int classifyId, MyLocation mLocation) {
        mIsRefreshing = true;
        loadNannyList(classifyId, 1, mLocation);
    }

    /**
     * A non-null location replaces the stored one, and null keeps the previous one. With no
     * location at all, the request sends an empty city and 0.0 for both coordinates.
     */
    private void loadNannyList(int classifyId, int pageIndex, MyLocation location) {
        if (location != null) {
            this.mLocation = location;
        }
        mPresenter.loadNannyListData(getActivity(), classifyId, pageIndex, mLocation == null ? "" : mLocation.getLocationCity(),
                mLocation == null ? 0.0 : mLocation.getLongitude(), mLocation == null ? 0.0 : mLocation.getLatitude());
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // After the first response, a refresh loads page 1 using the app-wide
        // MyApplication.mLocation. Before it, the host activity runs its location and contacts
        // task, so the host must be a NannyShareActivity or the cast throws.
        if (mHasLoadOnce) {
            loadNannyList(mClassifyId, 1, MyApplication.mLocation);
        } else {
            ((NannyShareActivity) getActivity()).locationAndContactsTask();
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Examples: with a total of 1, load-more never requests anything. With a total of 3 and
        // mPageIndex at 4, every page has already been loaded.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        loadNannyList(mClassifyId, mPageIndex, MyApplication.mLocation);
    }

    @Override
    public void addNoticeListData(JsonModel<NannyListBean> jsonModel) {
        // A response that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        if (jsonModel.getResult().getCateArr() != null) {
            ((NannyShareActivity) getActivity()).setClassifyList(jsonModel.getResult().getCateArr());
        }
        // On refresh the list is replaced. An empty page clears the rows and shows the empty-data
        // view, while a non-empty page restores the loading footer before setting the new data.
        if (mIsRefreshing) {
            mPageIndex = 1;
            if (jsonModel.getResult().getGoods_list().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data,
                        (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getGoods_list());
            }
        } else {
            // A load-more response appends only when it actually contains goods.
            if (jsonModel.getResult() != null && jsonModel.getResult().getGoods_list().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getGoods_list());
            }
        }
        // Example with total_page 3: a refresh sets mPageIndex to 1 and then 2, page 2 moves it to
        // 3, and page 3 moves it to 4, which is above 3, so the footer is removed. With total_page
        // 1, the footer goes after the first page.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        // From here on, lazyLoad stops reinitialising and onRefresh loads directly.
        mHasLoadOnce = true;
    }

    @Override
    public void intentToDetail(int id, String title) {
        // The keys "id" and "title" match the ones NannyDetailActivity reads in loadLayout.
        startActivity(new Intent(getActivity(), NannyDetailActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
        );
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
        // Load failures are shown only as a short toast; the list keeps whatever it already
        // showed.
        ToastUtils.showShort(getActivity(), errorStr);
    }
}
