/*
 * Shows a searchable, paged two-column grid of goods, with pull-to-refresh and load-more. Setup
 * runs from lazyLoad only after the view exists and the fragment is visible. It wires the search
 * box and the grid and then requests the first page. Refresh and load-more both ask the presenter
 * for a page with the current keyword. addGoodListData then uses mIsRefreshing to choose between
 * replacing and appending the list, and it updates mPageIndex and mTotalPages. These fields are
 * what the next load-more decision depends on.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.presenter.GoodListPresenter;
import com.evvovan.www.loye.code.market.view.GoodListView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class GoodListFragment extends LazyFragment implements GoodListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.good_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.good_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;

    /**
     * Created in the constructor with this fragment as its view, before any view is inflated.
     */
    private GoodListPresenter mPresenter;

    private CommonBaseAdapter<GoodBean> mAdapter;

    /**
     * Page that the next load-more requests; each result first resets it to 1 if it was a refresh,
     * then increments it, so after the first page it is 2.
     */
    private int mPageIndex = 1;

    /**
     * Copied from each result's total page count; while it is 1, load-more never sends a request.
     */
    private int mTotalPages = 1;
    /**
     * Set by onRefresh and cleared by onLoadMore; it tells addGoodListData whether the incoming
     * page replaces the list or is appended to it.
     */
    private boolean mIsRefreshing;
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;

    private int mScreenWidth = 0;

    /**
     * Sent with every request, including load-more, so later pages keep the last searched keyword;
     * it stays empty until a search runs.
     */
    private String mKeyword = "";

    /**
     * 10dp in pixels, used as the gap between columns and below each row.
     */
    private int mPadding;

    public GoodListFragment() {
        mPresenter = new GoodListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_list, null);
        ButterKnife.bind(this, view);
        // Marks the view ready and resets mHasLoadOnce, so a newly created view runs setup again.
        // The call covers the case where the fragment is already visible.
        mIsPrepare = true;
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @OnClick(R.id.search_bar_search)
    public void onClick() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mEdtKeyword.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        // The keyword is captured only on search, and onRefresh restarts from page 1 with it.
        mKeyword = getKeyword();
        onRefresh();
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadOnce is set at the end of initView, so this setup runs only once per created
        // view.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        // Converts 10dp to pixels for the current density; for example, density 3.0 gives 30.
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        initView();
    }

    @Override
    protected void initView() {
        initEditText();
        initRecyclerView();
        onRefresh();
        // Set after onRefresh, so the first request is sent before the fragment counts as loaded.
        mHasLoadOnce = true;
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Two columns; the image sizing and padding in convert assume this span count.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new CommonBaseAdapter<GoodBean>(getActivity(), null, true) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_list;
            }

            @Override
            protected void convert(ViewHolder holder, GoodBean data) {
                ImageView mImage = (ImageView) holder.getView(R.id.item_good_list_image);
                RelativeLayout.LayoutParams mImageParams = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
                // Makes each image a square half the screen wide; on a 1080-pixel-wide screen that
                // is 540 by 540.
                mImageParams.width = mScreenWidth / 2;
                mImageParams.height = mImageParams.width;
                mImage.setLayoutParams(mImageParams);
                // With one span per item, odd positions fall in the right column; only those get
                // left padding, which forms the gap between columns. Both columns get bottom
                // padding.
                if ((holder.getLayoutPosition() % 2) != 0)
                    holder.getConvertView().setPadding(mPadding, 0, 0, mPadding);
                else
                    holder.getConvertView().setPadding(0, 0, 0, mPadding);

                holder.setImageWithGlide(getActivity(), mImage, data.getOriginal_img());
                holder.setText(R.id.item_good_list_name, data.getGoods_name());
                holder.setText(R.id.item_good_list_price, data.getShop_price());
                // Shows the sales count followed by a fixed text suffix.
                holder.setText(R.id.item_good_list_salesNum, data.getSales_sum() + "人已付款");
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<GoodBean>() {

            @Override
            public void onItemClick(ViewHolder viewHolder, GoodBean data, int position) {
                // The goods id is passed to the detail screen as a String extra under the key
                // goodId.
                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("goodId", data.getGoods_id() + ""));
            }
        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEditText() {
        mEdtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key; the event is null when the editor
                // action comes with no key event. Returning false keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = getKeyword();
                    onRefresh();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Always asks for page 1; the result resets mPageIndex.
        mPresenter.loadGoodListData(getActivity(), mKeyword, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Stops when there is only one page or the next page is past the last one. With 3 pages,
        // after page 3 arrives mPageIndex is 4, so no further request is made.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        mIsRefreshing = false;
        mPresenter.loadGoodListData(getActivity(), mKeyword, mPageIndex);

    }

    @Override
    public void addGoodListData(JsonModel<GoodBean> jsonModel) {
        // A result that arrives after the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        if (mIsRefreshing) {
            mPageIndex = 1;
            // An empty first page clears the list and shows the empty-data layout, inflated
            // against the RecyclerView's parent.
            if (jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // Restores the loading footer, which an earlier last page may have removed.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else if (jsonModel.getResult() != null && jsonModel.getResult().getList().size() != 0) {
            mAdapter.setLoadMoreData(jsonModel.getResult().getList());
        }

        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        // With a total of 1, a refresh gives mPageIndex 2, which is greater than 1, so the footer
        // is removed at once. With 3 pages, it is removed after the third page arrives.
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }

    }

    @Override
    public String getKeyword() {
        // Trimmed, so input made only of spaces becomes an empty keyword.
        return mEdtKeyword.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        // The progress callbacks drive the pull-to-refresh spinner.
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
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same name for page
        // tracking.
        MobclickAgent.onPageStart("GoodListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodListFragment");
    }
}
