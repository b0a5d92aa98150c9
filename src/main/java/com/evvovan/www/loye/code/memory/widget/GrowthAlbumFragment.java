/*
 * Shows the growth album list as a two-column grid that loads only on the first occasion the
 * fragment is both visible and has its views bound. A request from onRefresh or onLoadMore goes
 * through GrowthAlbumListPresenter, and the reply comes back in addGrowthAlbumListData. That
 * method fills mList and tracks paging in mPageIndex and mTotalPages. It uses mIsRefreshing to
 * decide whether the page replaces the list or is appended. Position 0 of mList holds a header
 * entry that opens NewAlbumActivity, and a RESULT_OK coming back from there triggers a fresh
 * refresh.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnMultiItemClickListeners;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.memory.adapter.AlbumAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.presenter.GrowthAlbumListPresenter;
import com.evvovan.www.loye.code.memory.view.GrowthAlbumListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GrowthAlbumFragment extends LazyFragment implements GrowthAlbumListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.growth_album_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;     //刷新控件
    @BindView(R.id.growth_album_recyclerView)
    RecyclerView mRecyclerView;         //列表
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_create_album)
    TextView tv_create_album;

    /**
     * Next page to request for load-more. A refresh that returns data resets it to 1, and every
     * handled response then increments it, so right after such a refresh it is 2.
     */
    private int mPageIndex = 1;          //当前是第几页
    /**
     * Page count reported by the last response. Its starting value of 1, together with the check
     * in onLoadMore, blocks load-more until a response reports more than one page.
     */
    private int mTotalPages = 1;         //若不是最大页让他一直添加加载事件
    private boolean mIsPrepare;          //是否准备就绪,防止在没有初始化的时候调用
    private boolean mHasLoadOnce;        //若类加载过则设为true，若类被重建后则mHasLoadOnce会被更新为false则在继续创建
    /**
     * Set just before each request so addGrowthAlbumListData knows whether to replace the list or
     * append to it. Only the mode of the most recent request is remembered.
     */
    private boolean mIsRefreshing;       //ture是刷新,false是加载更多
    private int requestCode = 1;             //新建相册跳转
    private AlbumAdapter mAdapter;
    /**
     * Handed to AlbumAdapter in initRecyclerView. The refresh path edits this list in place and
     * then calls notifyDataSetChanged.
     */
    private List<MemoryDetailBean> mList = new ArrayList<>();
    private GrowthAlbumListPresenter mPresenter = new GrowthAlbumListPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growth_album, null);
        ButterKnife.bind(this, view);
        // Marks the views as bound before lazyLoad runs, because lazyLoad refuses to touch the
        // views until this is true. If the fragment is not yet visible, nothing loads here.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            //判断条件为是否可见状态、是否初始化完毕、以及是否已经加载过一次
            return;
        }
        //加载数据
        initView();
    }

    @OnClick({R.id.tv_create_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_album:
                // The result comes back to this fragment's onActivityResult, which refreshes on
                // RESULT_OK.
                startActivityForResult(new Intent(getActivity(), NewAlbumActivity.class), requestCode);
                break;
        }
    }

    /**
     * The list stays invisible until a non-empty response makes mRefresh visible, so an empty
     * first result never shows it.
     */
    @Override
    protected void initView() {
        //数据加载前先隐藏列表
        mRefresh.setVisibility(View.INVISIBLE);
        //这里相册的头部出现一个新建相册的部分因为是recyclerview结构是多条目的 position0是头部 之后的数据才是相册内容
        mList.add(new MemoryDetailBean(1));
        //初始化列表
        initRecyclerView();
        //直接做出网络请求
        onRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置刷新
        mRefresh.setOnRefreshListener(this);
        //设置列表布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //设置适配器
        mAdapter = new AlbumAdapter(getActivity(), mList, true);
        //设置加载布局
        mAdapter.setLoadingView(R.layout.item_default_loading);
        //点击加载更多
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // viewType 1 is the header built from MemoryDetailBean(1). Any other type is an album
        // whose id is passed to PhotoWallActivity under the key "id".
        mAdapter.setOnMultiItemClickListener(new OnMultiItemClickListeners<MemoryDetailBean>() {
            @Override
            public void onItemClick(ViewHolder holder, MemoryDetailBean data, int position, int viewType) {
                //多布局, 根据不同的类型ViewType编写不同的逻辑
                switch (viewType) {
                    case 1:
                        startActivityForResult(new Intent(getActivity(), NewAlbumActivity.class), requestCode);
                        break;
                    default:
                        startActivity(new Intent(getActivity(), PhotoWallActivity.class).putExtra("id",data.getId())
                        );
                        break;
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        //设置刷新状态
        mIsRefreshing = true;
        // Always asks for page 1 whatever mPageIndex holds. The response handler then resets and
        // advances the counter.
        mPresenter.loadGrowthAlbumListData(getActivity(), 1);
    }

    /**
     * Example: after a refresh with total_page 3, mPageIndex is 2, so pages 2 and 3 load in turn;
     * after page 3 the index becomes 4 and the check fails. With total_page 1 nothing more is ever
     * requested. isReload is not used.
     */
    @Override
    public void onLoadMore(boolean isReload) {
        //判断是否还有下一页加载
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            //设置刷新状态为false
            mIsRefreshing = false;
            //加载数据
            mPresenter.loadGrowthAlbumListData(getActivity(), mPageIndex);
        }
    }

    /**
     * Does nothing once the fragment has no Activity, so a late response after detachment changes
     * neither views nor paging state.
     */
    @Override
    public void addGrowthAlbumListData(JsonModel<MemoryListBean> jsonModel) {
        //判断当前页面是否还存在
        if (getActivity() != null) {
            //判断是否有数据
            if (jsonModel.getResult().getLists() != null && jsonModel.getResult().getLists().size() != 0) {
                //显示列表
                mRefresh.setVisibility(View.VISIBLE);
                // A refresh rebuilds the list from scratch and re-adds the header so it stays at
                // position 0.
                if (mIsRefreshing) {
                    ll_empty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    //当前的页数
                    mPageIndex = 1;
                    // 对于刷新情况清除所有的数据
                    mList.clear();
                    mList.add(new MemoryDetailBean(1));
                    mList.addAll(jsonModel.getResult().getLists());
                    //刷新数据
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 对于加载更多
                    //判断是否有最新数据
                    if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
                        // Load-more pages are appended through the adapter rather than by editing
                        // mList here.
                        mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
                    }
                }
            } else if (mIsRefreshing == true) {
                ll_empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            //获取总页数
            mTotalPages = jsonModel.getTotal_page();
            //页数自增
            mPageIndex++;
            // Past the last page the loading footer is removed. For example, total_page 1 after a
            // refresh gives index 2, which is greater than 1.
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            // 设为true，下次切换回来时可以判断是否展示数据
            mHasLoadOnce = true;
        }
    }

    /**
     * 供activity调用
     */
    public boolean hasLoadOnce() {
        // Read by MemoryActivity to skip refreshing an album tab that has never loaded.
        return mHasLoadOnce;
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
     * Refreshes on any RESULT_OK, whatever the request code. The requestCode parameter shadows the
     * field of the same name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //RESULT_OK:是-1   RESULT_CANCELED:是0
        if (resultCode == Activity.RESULT_OK) {
            //跳转到新建相册后回调到这个类，所以直接刷新此界面
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one in onPause so the analytics start and end events pair
        // up.
        MobclickAgent.onPageStart("GrowthAlbumFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GrowthAlbumFragment");
    }
}
