/*
 * Shows one store's goods as a paged two-column grid, loaded lazily the first time the fragment is
 * both visible and has its views bound. onCreateView reads the store and scene ids from the
 * arguments and calls lazyLoad, which builds the list and triggers onRefresh, and the presenter
 * hands each page back through addBusinessHomeData. mIsRefreshing, mPageIndex and mTotalPages are
 * shared between the request methods and that callback: a refresh always asks for page 1 and
 * replaces the data, while a load-more asks for mPageIndex and appends. Each response also passes
 * the store's sub-categories and store info up to the host activity, which must be a
 * BusinessDetailActivity.
 */
package com.evvovan.www.loye.code.market.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.bean.BusinessHomeBean;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.presenter.BusinessHomePresenter;
import com.evvovan.www.loye.code.market.view.BusinessHomeView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 商家首页fragment
 */
@SuppressLint("ValidFragment")
public class BusinessGoodsFragment extends LazyFragment implements BusinessHomeView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CommonBaseAdapter<GoodBean> mAdapter;
    /**
     * Next page to request; a refresh response sets it back to 1, and every response then advances
     * it by one.
     */
    private int mPageIndex = 1;
    /**
     * Total page count taken from the last response; while it is 1, onLoadMore does nothing.
     */
    private int mTotalPages = 1;
    private String mStoreId;
    private int mSceneId;          //场景Id
    private int mClassifyId;        //分类Id
    private int mPadding;           //由dp转px的间距
    private int mScreenWidth = 0;      //屏幕的宽度
    private boolean mIsRefreshing; //判断当前是刷新还是加载更多
    private BusinessHomePresenter presenter = new BusinessHomePresenter(this);
    private boolean mHasLoadOnce;// 只加载一次
    private boolean mIsPrepare;// Fragment已经准备好

    public BusinessGoodsFragment() {
    }

    /**
     * Store and scene ids are kept in the arguments Bundle, so a fragment the system recreates
     * through the no-argument constructor still has them.
     */
    public BusinessGoodsFragment(String storeId, int sceneId) {
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putInt("sceneId", sceneId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // Requires the arguments set by the two-argument constructor; a missing key gives a null
        // store id or a scene id of 0.
        mStoreId = getArguments().getString("storeId");
        mSceneId = getArguments().getInt("sceneId");
        mIsPrepare = true;
        // Cleared so that each newly created view gets its own first load through lazyLoad.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    /**
     * 懒加载数据
     */
    @Override
    protected void lazyLoad() {
        // The load runs once per view. It needs the fragment visible and the views bound, and
        // mHasLoadOnce blocks any repeat.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        //======开始加载数据=====
        //获取由dp转px的间距
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        initView();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        initRecyclerView();
        // Requests page 1 at once so the grid is filled on first display.
        onRefresh();
        mHasLoadOnce = true;
        //======结束加载数据=====
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new CommonBaseAdapter<GoodBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, GoodBean data) {
                ImageView mImage = holder.getView(R.id.item_good_list_image);
                RelativeLayout.LayoutParams mImageParams = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
                // Each image is square and half the screen wide, one column of the two-span grid;
                // a 1080 px wide screen gives 540 x 540 px.
                mImageParams.width = mScreenWidth / 2;       //设置图片宽度
                mImageParams.height = mImageParams.width;   //设置图片高度
                mImage.setLayoutParams(mImageParams);
                //左右间距
                if (holder.getLayoutPosition() % 2 != 0)
                    holder.getConvertView().setPadding(mPadding, mPadding, 0, 0);
                else
                    holder.getConvertView().setPadding(0, mPadding, 0, 0);

                holder.setImageWithGlide(getActivity(), mImage, data.getOriginal_img());
                holder.setText(R.id.item_good_list_name, data.getGoods_name());
                holder.setText(R.id.item_good_list_price, "￥" + data.getShop_price());
                holder.setText(R.id.item_good_list_salesNum, "已售：" + data.getSales_sum() + "件");
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<GoodBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoodBean data, int position) {
                // The goods id is passed as a String extra under "goodId".
                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class)
                        .putExtra("goodId", data.getGoods_id() + ""));
            }
        });
        // Footer shown while the next page loads.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Tells addBusinessHomeData to replace the list instead of appending.
        mIsRefreshing = true;
        presenter.loadBusinessHomeData(getActivity(), getStoreId(), getSceneId(), getClassifyId(), 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Stops when only one page exists or the last page has been fetched; before the first
        // response mTotalPages is still 1, so no load-more request can go out ahead of the
        // refresh.
        if (mTotalPages == 1 || mPageIndex > mTotalPages)
            return;
        mIsRefreshing = false;
        presenter.loadBusinessHomeData(getActivity(), getStoreId(), getSceneId(), getClassifyId(), mPageIndex);
    }

    @Override
    public void addBusinessHomeData(JsonModel<BusinessHomeBean> jsonModel) {
        // Debug log of the sub-category count, 0 when the list is null.
        Log.e("==", jsonModel.getResult().getSub_cat()  == null ? 0+"" : jsonModel.getResult().getSub_cat().size() + "");
        ((BusinessDetailActivity) getActivity()).setClassifyList(jsonModel.getResult().getSub_cat());
        ((BusinessDetailActivity) getActivity()).setStoreInfo(jsonModel.getResult().getStoreInfo());
        if (mIsRefreshing) {
            mPageIndex = 1;
            // An empty refresh clears the old items and shows the empty-data layout inside the
            // RecyclerView's parent.
            if (jsonModel.getResult().getGoods_list().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Restores the loading footer before the new data, since reaching the last page of
                // an earlier list removes it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getGoods_list());
            }
        } else if (jsonModel.getResult() != null && jsonModel.getResult().getGoods_list().size() != 0) {
            mAdapter.setLoadMoreData(jsonModel.getResult().getGoods_list());
        }
        // With total_page 3: the refresh response sets mPageIndex to 2, load-more fetches page 2
        // and moves it to 3, then page 3 moves it to 4, which exceeds 3, so the footer is removed
        // and later onLoadMore calls return early.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
    }

    /**
     * Changing the category reloads from page 1 with the new id; the response replaces the list
     * because onRefresh sets mIsRefreshing.
     */
    public void setClassifyId(int classifyId) {
        this.mClassifyId = classifyId;
        onRefresh();
    }

    @Override
    public String getStoreId() {
        return this.mStoreId;
    }

    @Override
    public String getSceneId() {
        // The presenter receives ids as Strings; an unset scene or classify id is sent as "0".
        return String.valueOf(this.mSceneId);
    }

    @Override
    public String getClassifyId() {
        return String.valueOf(this.mClassifyId);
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
     * onPageStart 统计页面("BusinessGoodsFragment")，在Fragment中主动调用该方法
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessGoodsFragment");
    }

    /**
     * onPageEnd 结束统计页面("BusinessGoodsFragment")，在Fragment中主动调用该方法
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BusinessGoodsFragment");
    }
}
