/*
 * One fragment class serves two paged lists, chosen by mFragmentId: 0 loads the menu list and any
 * other value loads the user's collection, each with its own title. Loading is lazy: the first
 * fetch runs only once the view exists, the page is visible and nothing has loaded yet. Requests
 * go through MenuListPresenter and come back on addMenuListData. That method hands subcategories
 * to the host NutritionMenuActivity and keeps the paging state the same way MenuCollectActivity
 * does. In collection mode the fragment also subscribes on EventBus for items collected on the
 * detail screen.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.presenter.MenuListPresenter;
import com.evvovan.www.loye.code.menu.view.MenuListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning about the constructor with an argument; onCreate restores the id
 * that constructor sets.
 */
@SuppressLint("ValidFragment")
public class MenuListFragment extends LazyFragment implements MenuListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.menu_classify_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.menu_classify_recyclerView)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter<MenuDetailBean> mAdapter;
    private int mPageIndex = 1;
    private int mTotalPages =1;
    private boolean mIsRefreshing;
    private boolean mHasLoadOnce;
    private int mClassifyId = 28;
    /**
     * Set once the view is bound; lazyLoad waits for it before touching any view.
     */
    private boolean mIsPrepare;

    private MenuListPresenter mPresenter = new MenuListPresenter(this);
    /**
     * 0 selects the menu list; any other value selects the collection list.
     */
    private int mFragmentId;

    public MenuListFragment() {
    }

    public MenuListFragment(int fragmentId) {
        mFragmentId = fragmentId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Android recreates fragments through the empty constructor, which leaves the id at 0,
            // so the saved value is restored; the current value is the fallback.
            mFragmentId = savedInstanceState.getInt("fragmentId", mFragmentId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragmentId", mFragmentId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters of the layout are not applied.
        View view = inflater.inflate(R.layout.fragment_menu_classify, null);
        ButterKnife.bind(this, view);
        // The title follows the mode: 0 gets the menu title and any other value the collection
        // title.
        setTitle(mFragmentId == 0 ? R.string.title_nutrition_menu : R.string.title_my_collect, view);
        mIsPrepare = true;
        // Covers the case where the page is already visible when its view is created.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Skips until the page is visible and the view is ready, and also after the first
        // response, since only addMenuListData sets mHasLoadOnce.
        if(!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        } else {
            initView();
        }
    }

    @Override
    protected void initView() {
        // Only the collect list listens for collect events, registering once; onDestroy
        // unregisters it.
        if (mFragmentId == 1 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter has to exist before onRefresh, whose response writes into it.
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<MenuDetailBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, MenuDetailBean data) {
                holder.setImageWithGlide(getActivity(), R.id.item_menu_image, data.getThumb());
                holder.setText(R.id.item_menu_name, data.getTitle());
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
        // Always page 1; the mode picks the menu request or the collection request.
        if (mFragmentId == 0) {
            mPresenter.loadMenuListData(getActivity(), mClassifyId, 1);
        } else {
            mPresenter.loadMenuCollectListData(getActivity(), mClassifyId, 1);
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // With total_page 4, the response for page 4 moves the index to 5, and this call then
        // returns without sending a request.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        if (mFragmentId == 0) {
            mPresenter.loadMenuListData(getActivity(), mClassifyId, mPageIndex);
        } else {
            mPresenter.loadMenuCollectListData(getActivity(), mClassifyId, mPageIndex);
        }

    }

    @Override
    public void addMenuListData(JsonModel<MenuDetailBean> jsonModel) {
        // A response that arrives after the fragment has left its activity is dropped before any
        // view or cast is used.
        if (getActivity() == null) {
            return;
        }
        // Subcategories, when present, go to the host, which must be a NutritionMenuActivity or
        // the cast fails.
        if (jsonModel.getResult() != null && jsonModel.getResult().getArticle_child_cat() != null) {
            ((NutritionMenuActivity)getActivity()).setClassifyList(jsonModel.getResult().getArticle_child_cat());
        }

        if (mIsRefreshing) {
            // A refresh resets paging; the increment below makes the next load-more ask for page
            // 2.
            mPageIndex = 1;
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // The loading footer is set again because an earlier last-page response may have
                // removed it.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            // A null or empty page appends nothing, but the index still advances.
            if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
        }
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        // Once the index passes total_page the footer goes and onLoadMore stops sending requests.
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        // From here on lazyLoad does nothing, so coming back to the page keeps the list.
        mHasLoadOnce = true;
    }

    @Override
    public void intentToDetail(int articleId, String categoryName) {
        Intent mIntent = new Intent();
        // MenuDetailActivity.loadLayout reads these keys.
        mIntent.putExtra("name", categoryName);
        mIntent.putExtra("id", articleId);
        mIntent.setClass(getActivity(), MenuDetailActivity.class);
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
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }

    /**
     * Changing category reloads from page 1 in whichever mode is active.
     */
    public void setClassifyId(int classifyId) {
        mClassifyId = classifyId;
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only collection mode registers in initView, so only collection mode unregisters here.
        if (mFragmentId == 1) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Puts an item collected on the detail screen at the top of the list; it is delivered on the
     * main thread and a null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuDetailBean menuDetailBean) {
        if (menuDetailBean != null) {
            mAdapter.setDataToFirst(menuDetailBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the analytics page start is reported here, paired with the page end in onPause.
        MobclickAgent.onPageStart("MenuListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MenuListFragment");
    }
}
