/*
 * Shows a paged list of posts, each row with avatar, name, text, address, relative time and a
 * three-column image grid whose taps open ImageEnlargeActivity at that image. onCreateView binds
 * the views and sets mIsPrepare. lazyLoad proceeds only when the views are bound, isVisible is set
 * and no response has arrived yet; it then measures the margin and screen width, builds the list
 * and requests page 1. mIsRefreshing tells addSportTrailListData whether a response replaces or
 * appends, while mPageIndex and mTotalPages decide whether load-more requests another page. The
 * add button opens ShareTrailActivity, and an OK result reloads from page 1.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.presenter.SportTrailListPresenter;
import com.evvovan.www.loye.code.memory.view.SportTrailListView;
import com.evvovan.www.loye.function.imageZoom.ImageEnlargeActivity;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：运动轨迹
 */

public class SportTrailFragment extends LazyFragment implements SportTrailListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sport_trail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.sport_trail_recyclerView)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter mAdapter;
    private int mScreenWidth;
    private int mMargin;
    /**
     * Next page to request. A refresh response resets it to 1 and then advances it to 2.
     */
    private int mPageIndex = 1;
    /**
     * Starts at 1, which disables load-more until a response reports more pages.
     */
    private int mTotalPages = 1;
    /**
     * Set after the first response and checked by lazyLoad, so the list is not rebuilt on later
     * calls.
     */
    private boolean mHasLoadOnce;
    private boolean mIsPrepare;
    /**
     * True for page-1 requests and false for load-more; it is read when the response arrives.
     */
    private boolean mIsRefreshing;
    private int mTrailRequestCode = 1;
    private List<MemoryDetailBean> mList = new ArrayList<>();
    private SportTrailListPresenter mPresenter = new SportTrailListPresenter(this);

    @OnClick(R.id.sport_trail_add)
    public void onClick() {
        // Started from the fragment so that this fragment's onActivityResult receives the result.
        startActivityForResult(new Intent(getActivity(), ShareTrailActivity.class), mTrailRequestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_trail, null);
        ButterKnife.bind(this, view);
        // Marks the bound views as ready. lazyLoad still returns early unless isVisible is also
        // true.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        // Converts 10 dp to pixels; at density 3.0 this is 30 px, which is used for the image
        // grid's width and spacing.
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics());
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    /**
     * 初始化RecyclerView视图
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; rows arrive through setNewData and setLoadMoreData.
        mAdapter = new CommonBaseAdapter<MemoryDetailBean>(getActivity(), null, false) {

            @Override
            protected void convert(ViewHolder holder, final MemoryDetailBean data) {
                holder.setCircleImageWithGlide(getActivity(), R.id.item_sport_trail_headImg, data.getHead_pic());
                holder.setText(R.id.item_sport_trail_nickName, data.getNickname());
                holder.setText(R.id.item_sport_trail_content, data.getContent());
                holder.setText(R.id.item_sport_trail_address, data.getAddress());
                holder.setText(R.id.item_sport_trail_time, DateUtils.getDateCompareNow(data.getAdd_time()));
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_sport_trail_recyclerView);
                // Each bind creates a fresh layout manager and inner adapter for that row's
                // images.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                CommonBaseAdapter<String> adapter = new CommonBaseAdapter<String>(getActivity(), data.getImage(), false) {
                    @Override
                    protected void convert(ViewHolder holder, String data) {
                        LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.item_growth_album_list_linear);
                        ImageView mImageView = (ImageView) holder.getView(R.id.item_growth_album_list_image);
                        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                        // Three square cells share the screen width minus three margins. On a 1080
                        // px screen with a 30 px margin, each cell is (1080 - 90) / 3 = 330 px.
                        imageParams.width = (mScreenWidth - (mMargin * 3)) / 3;
                        imageParams.height = imageParams.width;
                        mImageView.setLayoutParams(imageParams);
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
                        // Only odd positions (1, 3, 5, and so on) are given a right margin; for
                        // other positions the params stay as read from the view.
                        if (holder.getAdapterPosition() % 2 != 0)
                            param.rightMargin = mMargin;
                        mLinearLayout.setLayoutParams(param);
                        holder.setImageWithGlide(getActivity(), mImageView, data);
                        // The shared album item layout has a title and a count that this list does
                        // not use.
                        holder.getView(R.id.item_growth_album_list_title).setVisibility(View.GONE);
                        holder.getView(R.id.item_growth_album_list_num).setVisibility(View.GONE);
                    }

                    @Override
                    protected int getItemLayoutId() {
                        return R.layout.item_growth_album_list;
                    }
                };
                adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(ViewHolder viewHolder, String imageUrl, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The cast requires getImage to return an ArrayList, otherwise it throws
                        // ClassCastException. The viewer receives the whole row's images plus the
                        // tapped index.
                        intent.putStringArrayListExtra("imageList", (ArrayList<String>) data.getImage());
                        intent.setClass(getActivity(), ImageEnlargeActivity.class);
                        SportTrailFragment.this.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_sport_trail_list;
            }
        };
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Always requests page 1. Setting the flag makes the response replace the list instead of
        // appending to it.
        mPresenter.loadSportTrailListData(getActivity(), 1);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(boolean isReload) {
        // A single reported page means there is nothing more to load, so no request is made.
        if (mTotalPages == 1)
            return;

        // Requests the page that mPageIndex points at while it is within range. Clearing the flag
        // makes the response append.
        if (mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            mPresenter.loadSportTrailListData(getActivity(), mPageIndex);
        }
    }

    @Override
    public void addSportTrailListData(JsonModel<MemoryListBean> jsonModel) {
        // A response that arrives after the fragment has lost its activity is dropped, and paging
        // state is left unchanged.
        if (getActivity() == null)
            return;
        if (mIsRefreshing) {
            mPageIndex = 1;
            // A missing result is treated like an empty list, as in the append branch.
            if (jsonModel.getResult() == null || jsonModel.getResult().getLists().size() == 0) {
                //清空数据
                mAdapter.clearAllData();
                // An empty or missing page-1 result clears the list and shows the empty layout
                // inside the RecyclerView's parent.
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Re-applies the loading footer, which an earlier last-page response may have
                // removed.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getLists());
            }
        } else if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
            // During load-more, a null or empty page leaves the list as it is but still advances
            // the counters below.
            mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
        }
        // Paging trace with total_page 3: a refresh leaves mPageIndex at 2, load-more fetches page
        // 2 and leaves 3, then fetches page 3 and leaves 4. Since 4 > 3 the footer is removed and
        // onLoadMore stops requesting. With total_page 1 the footer is removed right after the
        // refresh.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        // From this point on, lazyLoad returns early.
        mHasLoadOnce = true;
    }

    @Override
    public void showProgress() {
        // Progress is shown with the pull-to-refresh spinner rather than a dialog.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads page 1, whatever the request code. ShareTrailActivity returns OK
        // from addShareTrailResult.
        if (resultCode == Activity.RESULT_OK)
            onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SportTrailFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SportTrailFragment");
    }
}
