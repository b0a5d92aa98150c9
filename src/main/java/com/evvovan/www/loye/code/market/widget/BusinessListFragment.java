/*
 * Shows a searchable, paged list of stores. The first time the fragment is both visible and has
 * its views bound, it wires the search box, the list adapter and pull-to-refresh, then asks the
 * presenter for page 1 with the current keyword. The presenter answers through the view methods:
 * showProgress and hideProgress drive the refresh spinner, addBusinessListData replaces or appends
 * rows, and showLoadFail shows the error as a toast. mIsRefreshing records which kind of request
 * went out last, so the reply is handled as a replace or an append, and mPageIndex with
 * mTotalPages decides whether load-more asks for another page.
 */
package com.evvovan.www.loye.code.market.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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
import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.code.market.presenter.BusinessListPresenter;
import com.evvovan.www.loye.code.market.view.BusinessListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能描述：美商列表
 * 项目包名：com.evvovan.www.loye.code.market.widget
 */
public class BusinessListFragment extends LazyFragment implements BusinessListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.business_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.business_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;//美商名称
    /**
     * True when the last request was a page-1 refresh and false when it was a load-more;
     * addBusinessListData reads it to choose between replacing and appending the rows.
     */
    private boolean mIsRefreshing;
    /**
     * mIsPrepare is set once views are bound, and mHasLoadOnce stops lazyLoad from repeating the
     * setup for the same view.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;

    /**
     * Next page that load-more will request; a refresh reply resets it to 1, and each reply then
     * moves it one page past what was received.
     */
    private int mPageIndex = 1;//初始化第几页数据
    /**
     * Page count taken from the last reply; while it is 1, load-more does nothing.
     */
    private int mTotalPages = 1;//数据的总页数
    private CommonBaseAdapter<BusinessBean> mAdapter;
    /**
     * Sent with every request but changed only when a search is submitted, so paging continues the
     * last submitted search even if the box text was edited since.
     */
    private String mKeyword = "";
    private BusinessListPresenter mPresenter = new BusinessListPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_list, null);
        ButterKnife.bind(this, view);
        // Marks the views as bound and clears the once-flag so a recreated view repeats the setup,
        // then loads at once in case the fragment is already visible.
        mIsPrepare = true;
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @OnClick(R.id.search_bar_search)
    public void onClick() {
        // Hides the keyboard, takes the new keyword and starts a fresh page-1 load.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mKeyword = getKeyword();
        onRefresh();
    }

    @Override
    protected void lazyLoad() {
        // Loads only once per created view, and only when the fragment is visible and its views are bound.
        if (isVisible && mIsPrepare && !mHasLoadOnce) {
            initView();
        }
    }

    @Override
    protected void initView() {
        // The adapter must exist before onRefresh, because the reply writes into mAdapter.
        initEditText();
        initRecyclerView();
        onRefresh();
        mHasLoadOnce = true;
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<BusinessBean>(getActivity(), null, true) {

            @Override
            protected void convert(ViewHolder holder, BusinessBean data) {
                // Each row shows the store logo and name, plus text labels built from the
                // store_collect count.
                holder.setImageWithGlide(getActivity(),R.id.item_business_list_image, data.getStore_logo());
                holder.setText(R.id.item_business_list_name, data.getStore_name());
                holder.setText(R.id.item_business_list_popularNum, "人气"+data.getStore_collect());
                holder.setText(R.id.item_business_list_collectNum, "收藏"+data.getStore_collect());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_business_list;
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener<BusinessBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, BusinessBean data, int position) {
                Intent mIntent =new Intent();
                // The store id goes as a String extra named storeId, so id 7 is sent as "7".
                mIntent.putExtra("storeId",data.getStore_id()+"");
                mIntent.setClass(getActivity(), BusinessDetailActivity.class);
                getActivity().startActivity(mIntent);
            }
        });

        mAdapter.setLoadingView(R.layout.item_default_loading);
        // The adapter calls onLoadMore through this listener when the loading footer is reached.
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEditText() {
        mEdtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the keyboard's send action or on an Enter key event; event can be
                // null for plain editor actions, hence the null check. Returning false lets the
                // editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //关闭虚拟键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = getKeyword();
                    onRefresh();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, and the flag makes the reply replace the list instead
        // of being appended.
        mIsRefreshing = true;
        mPresenter.loadBusinessListData(getActivity(), mKeyword, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Paging stops when the last reply reported a single page, or when mPageIndex has passed
        // mTotalPages because every page has been received.
        if (mTotalPages == 1) {
            return;
        }
        if (mPageIndex > mTotalPages) {
            return;
        }
        // Marks the request as an append, so the reply is added below the existing rows.
        mIsRefreshing = false;
        mPresenter.loadBusinessListData(getActivity(), mKeyword, mPageIndex);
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
     * 刷新适配器数据
     * @param jsonModel
     */
    @Override
    public void addBusinessListData(JsonModel<BusinessBean> jsonModel) {
        // A reply that arrives after the fragment is detached is dropped, because there is no
        // activity to inflate views with.
        if (getActivity() == null) {
            return;
        }
        if (mIsRefreshing) {
            // A refresh reply restarts paging at 1. A missing or empty result clears the rows and
            // shows the empty-data layout; otherwise the loading footer is restored, since an
            // earlier last-page reply may have removed it, and the list is replaced.
            mPageIndex = 1;
            if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            // An empty load-more page adds no rows, but the paging counters still advance below.
            if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
        }

        // Example with total_page 3: the refresh reply leaves mPageIndex at 2, and load-more then
        // fetches pages 2 and 3, leaving it at 4. Because 4 > 3, the footer is removed and later
        // onLoadMore calls return early. With total_page 1, the footer goes after the first reply.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
    }

    @Override
    public String getKeyword() {
        // Surrounding spaces are trimmed, so "  abc " searches for "abc".
        return mEdtKeyword.getText().toString().trim();
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page analytics for this screen; onPause ends it.
        MobclickAgent.onPageStart("BusinessListFragment"); //统计页面

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BusinessListFragment");
    }
}
