/*
 * Runs a category-scoped product search and shows the results as a paged list of GoodBean rows.
 * Tapping a category tab sets mModule and highlights that tab. The search button or the keyboard
 * action then hides the keyboard, reads the keyword and calls onRefresh. onRefresh copies the
 * category into mSearchModule and asks HomeSearchPresenter for page 1. The presenter answers
 * through addHomeSearchData, which replaces or appends rows depending on mIsRefreshing and then
 * advances the page counters. Scrolling to the end calls onLoadMore for further pages, and tapping
 * a row opens the detail screen that matches mSearchModule.
 */
package com.evvovan.www.loye.code.home.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.education.widget.EducationDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.MedicalDetailActivity;
import com.evvovan.www.loye.code.home.presenter.HomeSearchPresenter;
import com.evvovan.www.loye.code.home.view.HomeSearchView;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements HomeSearchView so the presenter can deliver results, errors and progress, and is also
 * the refresh and load-more listener for its own list.
 */
public class HomeSearchActivity extends BaseActivity implements HomeSearchView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;
    @BindView(R.id.home_search_market)
    TextView mTvMarket;
    @BindView(R.id.home_search_nanny)
    TextView mTvNanny;
    @BindView(R.id.home_search_education)
    TextView mTvEducation;
    @BindView(R.id.home_search_healthy)
    TextView mTvHealthy;
    @BindView(R.id.home_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_search_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    private CommonBaseAdapter<GoodBean> mAdapter;
    /**
     * Next page for load-more to request; it is set to 2 after each page-1 response and rises by
     * one per response.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the last response; the starting value of 1 makes onLoadMore do nothing
     * before any search.
     */
    private int mTotalPages = 1;
    private int mModule; // 1商城 2教育 3家政 4医疗
    /**
     * Category copied in onRefresh; paging and row taps use it, so choosing another tab after a
     * search changes nothing until the next search.
     */
    private int mSearchModule;
    /**
     * Trimmed keyword of the last search, reused by every load-more request.
     */
    private String mKeyword = "";
    /**
     * True for a page-1 request and false for load-more; addHomeSearchData reads it to decide
     * whether to replace or append rows.
     */
    private boolean mIsRefreshing;
    /**
     * Launch extra; the value 2 preselects the market category in initView.
     */
    private int type;

    private HomeSearchPresenter mPresenter = new HomeSearchPresenter(this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_search);
        setTitleBar(R.string.title_home_search, true);
    }

    @OnClick({R.id.search_bar_search, R.id.home_search_market, R.id.home_search_nanny, R.id.home_search_education, R.id.home_search_healthy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_bar_search: // 搜索
                // Zero means no tab has been chosen and none was preselected, so the search is
                // refused with a prompt to choose a category.
                if (mModule == 0) {
                    ToastUtils.showShort(getBaseContext(), "请先选择类别");
                    return;
                }

                // Hides the soft keyboard, then takes the keyword as it is now and starts a page-1
                // search.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mKeyword = getKeyword();
                onRefresh();
                break;
            case R.id.home_search_market: // 商城
                mModule = 1;
                setBg(mTvMarket);
                break;
            case R.id.home_search_nanny: // 家政
                mModule = 3;
                setBg(mTvNanny);
                break;
            case R.id.home_search_education: // 教育
                mModule = 2;
                setBg(mTvEducation);
                break;
            case R.id.home_search_healthy: // 医疗
                mModule = 4;
                setBg(mTvHealthy);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected background and gray text, then highlights only the
     * given tab, so one tab at a time looks selected.
     */
    private void setBg(TextView textView) {
        mTvMarket.setBackgroundResource(R.drawable.confirm_order_recyclerview);
        mTvNanny.setBackgroundResource(R.drawable.confirm_order_recyclerview);
        mTvEducation.setBackgroundResource(R.drawable.confirm_order_recyclerview);
        mTvHealthy.setBackgroundResource(R.drawable.confirm_order_recyclerview);
        mTvMarket.setTextColor(getResources().getColor(R.color.dark_gray));
        mTvNanny.setTextColor(getResources().getColor(R.color.dark_gray));
        mTvEducation.setTextColor(getResources().getColor(R.color.dark_gray));
        mTvHealthy.setTextColor(getResources().getColor(R.color.dark_gray));
        textView.setBackgroundResource(R.drawable.btn_login_shape);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    private void initEditText() {
        mEdtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action or on an Enter key event. The event can be
                // null for IME actions, and because && binds tighter than ||, the null test guards
                // only the key-code read.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (mModule == 0) {
                        ToastUtils.showShort(getBaseContext(), "请先选择类别");
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(HomeSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = getKeyword();
                    onRefresh();
                    // Returns false even after a search, so the action is not reported as
                    // consumed.
                    return false;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the image loaded with Glide, the goods name, and the shop price with a
        // yuan sign in front, so a price of 12.5 appears as ￥12.5.
        mAdapter = new CommonBaseAdapter<GoodBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, GoodBean data) {
                holder.setImageWithGlide(getBaseContext(), R.id.item_home_search_list_image, data.getOriginal_img());
                holder.setText(R.id.item_home_search_list_name, data.getGoods_name());
                holder.setText(R.id.item_home_search_list_price, "￥" + data.getShop_price());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_home_search_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<GoodBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoodBean data, int position) {
                // The detail screen is chosen from the category of the last search. The extras differ per
                // target: market sends the id as a String under "goodId"; the others send the raw
                // id under "id" plus a title.
                switch (mSearchModule) {
                    case 1: // 商城
                        startActivity(new Intent(HomeSearchActivity.this, GoodDetailActivity.class)
                                .putExtra("goodId", data.getGoods_id() + ""));
                        break;
                    case 2: // 教育
                        startActivity(new Intent(HomeSearchActivity.this, EducationDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getStore_name()));
                        break;
                    case 3: // 家政
                        startActivity(new Intent(HomeSearchActivity.this, NannyDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getGoods_name()));
                        break;
                    case 4: // 医疗
                        startActivity(new Intent(HomeSearchActivity.this, MedicalDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getStore_name()));
                        break;
                }
            }
        });
        // The loading layout and this activity as load-more listener are registered before the
        // adapter is attached to the list.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            mModule = 1;
            setBg(mTvMarket);
        }
        // Disables the pull gesture, so a search starts only from the button or the keyboard;
        // showProgress and hideProgress still drive the spinner.
        mRefresh.setEnabled(false);
        initEditText();
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Marks the coming response as a replacement and fixes the category for later pages and
        // taps; the page argument here is always 1.
        mIsRefreshing = true;
        mSearchModule = mModule;
        mPresenter.loadHomeSearchData(this, mModule, mKeyword, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Stops when there is only one page (also the state before any search) or when the last
        // page has already been loaded.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        // Sends the saved category and keyword rather than the current tab, so every page belongs
        // to the same search.
        mPresenter.loadHomeSearchData(this, mSearchModule, mKeyword, mPageIndex);
    }

    @Override
    public void addHomeSearchData(JsonModel<GoodBean> jsonModel) {
        // Refresh path: replaces the rows, or on zero rows clears them and shows the empty-data
        // view inflated against the RecyclerView's parent.
        if (mIsRefreshing) {
            mPageIndex = 1;
            if (jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Puts the loading view back, since removeFooterView may have dropped it when an
                // earlier search ran out of pages.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            // The load-more path appends only when a result is present and its list is non-empty.
            if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
                mAdapter.setLoadMoreData(jsonModel.getResult().getList());
            }
        }
        // Refresh sets the index to 1, then 2. With total_page 3, load-more fetches page 2 (index
        // becomes 3), then page 3 (index 4 > 3), and then the footer is removed and onLoadMore
        // returns early. With total_page 1, the footer goes after the first response.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }

    }

    @Override
    public String getKeyword() {
        // Trimmed field text; an empty keyword is passed on as is.
        return mEdtKeyword.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        // Progress callback that shows the swipe layout's spinner; hideProgress clears it.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // Shows the given error text as a short toast and leaves the list unchanged.
        ToastUtils.showShort(HomeSearchActivity.this, errorStr);
    }

    @Override
    public void onResume() {
        // Umeng page tracking: onPageStart and onResume here pair with onPageEnd and onPause in
        // onPause under the same page name.
        super.onResume();
        MobclickAgent.onPageStart("HomeSearchActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeSearchActivity");
        //友盟统计结束
        MobclickAgent.onPause(this);
    }
}
