/*
 * Shows the user's collected goods as a paged, pull-to-refresh list inside a lazily loaded
 * fragment. The first load waits until the view is bound and the fragment is visible. After that,
 * a swipe reloads page 1, and reaching the footer asks for the next page. Both paths go through
 * getGoodCollectList, and addGoodCollectListData uses mIsRefreshing to decide whether to replace
 * or append rows, then advances mPageIndex and drops the footer once it passes mTotalPages.
 */
package com.evvovan.www.loye.code.mine.widget.collection;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.mine.bean.GoodCollectionListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * 收藏的商品列表
 */
public class GoodCollectionFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private CommonBaseAdapter<GoodBean> mAdapter;
    /**
     * Set once the view is inflated and bound; lazyLoad checks it so that views are never touched
     * before they exist.
     */
    private boolean mIsPrepare;
    /**
     * Set after the first successful reply, so later lazyLoad calls do not rebuild the list.
     */
    private boolean mHasLoadOnce;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Next page to request, counting from 1; it resets to 1 on a refresh and goes up after every
     * successful reply.
     */
    private int mPageIndex = 1;
    /**
     * Page count reported by the server; it stays 1 until the first reply, which keeps onLoadMore
     * idle.
     */
    private int mTotalPages = 1;
    /**
     * True for a page-1 reload, which replaces rows, and false for a load-more, which appends
     * them; it is read when the reply arrives.
     */
    private boolean mIsRefreshing;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // The view is marked ready before lazyLoad, which runs initView only if the fragment is
        // also visible; otherwise initView waits for a later lazyLoad call.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && mIsPrepare && !mHasLoadOnce) {
            initView();
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<GoodBean>(getActivity(), null, true) {
            @Override
            protected void convert(final ViewHolder holder, final GoodBean data) {
                holder.setText(R.id.item_mine_collection_name, data.getGoods_name());
                holder.setImageWithGlide(getActivity(), R.id.item_mine_collection_image, data.getOriginal_img());
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_mine_collection_delete);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, so a row
                        // that has moved after earlier deletions still removes the right index.
                        deleteCollectGood(holder.getAdapterPosition(), data.getGoods_id());
                    }
                });
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mine_collection_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<GoodBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoodBean data, int position) {
                // The detail screen receives the goods id as a string extra named "goodId".
                getActivity().startActivity(new Intent(getActivity(),GoodDetailActivity.class).putExtra("goodId",""+data.getGoods_id()));
            }
        });
        // The footer shows this loading row while further pages may exist.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        getGoodCollectList(1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // While the count is still the default single page, nothing more is fetched. Otherwise a
        // request is skipped once every page is in (for example, mPageIndex 4 with 3 pages) or
        // while a pull-to-refresh is running, so the two loads do not overlap.
        if (mTotalPages != 1) {
            if (mPageIndex > mTotalPages || mRefresh.isRefreshing()) {
                return;
            }
            mIsRefreshing = false;
            getGoodCollectList(mPageIndex);
        }
    }

    private void addGoodCollectListData(JsonModel<GoodCollectionListBean> jsonModel) {
        // Skips the update when the fragment has been detached by the time the reply arrives.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                // An empty first page clears the old rows and shows the empty-data view, inflated
                // against the list's parent.
                if (jsonModel.getResult().getLists().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // Restores the loading footer, which may have been removed when the previous
                    // data ran out of pages.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getLists());
                }
            } else if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
            }
            // Example: a refresh reply with total_page 3 leaves mPageIndex at 2. Two load-mores
            // bring it to 4, which exceeds 3, so the footer is removed and onLoadMore stops
            // asking.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
    }

    private void onSuccess(JsonModel<GoodCollectionListBean> jsonModel) {
        mRefresh.setRefreshing(false);
        addGoodCollectListData(jsonModel);
    }

    private void onFailure(String errorStr) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(getActivity(), errorStr);
    }

    private void getGoodCollectList(int pageIndex) {
        // Only page-1 loads show the swipe spinner; load-more relies on the footer's loading row.
        if (pageIndex == 1) {
            mRefresh.setRefreshing(true);
        }
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply that arrives after detach must not call getString or show a toast.
                if (getActivity() == null) {
                    return;
                }
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<GoodCollectionListBean> jsonModel = JsonModel.fromJson(response, GoodCollectionListBean.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel);
                    } else {
                        // A non-success reply shows the generic failure text, not the server's
                        // msg.
                        onFailure(getString(R.string.failure_str));
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(getActivity())
                .addParams("module", "1")
                .addParams("collect_type", "1")
                .addParams("p", "" + pageIndex)
                .url("http://shop.example//index.php/Mobile/User/goods_collect")
                .build()
                .execute(mCallBack);
    }

    private void deleteCollectGood(final int position, int goodId) {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Only the status and msg of this reply are used, so the result type is left
                    // generic.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        // The row is removed only after the server confirms; the server's msg is
                        // shown either way.
                        mAdapter.remove(position);
                    }
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(getActivity())
                .addParams("goods_id", "" + goodId)
                .addParams("type", "1")
                .url("http://shop.example//index.php/Mobile/Goods/collect_goods")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the page view; it is matched by onPageEnd in onPause under the same
        // name.
        MobclickAgent.onPageStart("GoodCollectionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodCollectionFragment");
    }
}
