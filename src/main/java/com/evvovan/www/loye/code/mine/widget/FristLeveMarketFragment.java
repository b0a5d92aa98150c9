/*
 * Shows a paged list of market users in a pull-to-refresh RecyclerView, fetched by POST.
 * onCreateView binds the views and calls lazyLoad, which runs initView once the fragment is
 * visible; initView builds the adapter and starts onRefresh. Both onRefresh and onLoadMore go
 * through loadMarket. The shared fields mIsRefreshing, mPageIndex and mTotalPages decide whether a
 * reply replaces or extends the list, and when the loading footer is removed. A successful reply
 * is also passed to the host activity's header when that host is a MySupperMarketActivity.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;
import com.evvovan.www.loye.code.discovery.presenter.DiscoveryArticleListPresenter;
import com.evvovan.www.loye.code.discovery.view.ArticleListView;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.code.mine.bean.MarketData;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;

public class FristLeveMarketFragment extends LazyFragment implements ArticleListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set true only after ButterKnife has bound the views, so lazyLoad never reaches the views
     * before they exist.
     */
    private boolean mIsPrepare;
    /**
     * Set true only after a successful reply has been applied while attached; a failed request
     * leaves it false, so the lazyLoad guard still lets a load through.
     */
    private boolean mHasLoadOnce;
    private int mClassifyId = 36;
    private DiscoveryArticleListPresenter mPresenter;
    private CommonBaseAdapter<MarketData.ResultBean.UserListBean> mAdapter;
    /**
     * Next page to request; after each successful reply it is one past the page just shown.
     */
    private int mPageIndex = 1;
    /**
     * Total page count from the last reply. Its starting value of 1 makes onLoadMore do nothing
     * until a reply reports more pages.
     */
    private int mTotalPages = 1;
    /**
     * True for a page-1 reload, which replaces the list; false for an appended page. Only
     * onRefresh sets it and only onLoadMore clears it.
     */
    private boolean mIsRefreshing;

    public FristLeveMarketFragment() {
        // The presenter gets this fragment as its ArticleListView, which is why the
        // addArticleListData and intentToDetail callbacks below exist.
        mPresenter = new DiscoveryArticleListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        // Reset because a newly created view starts empty, even if an earlier view of this
        // fragment had already loaded.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is visible, its views are bound and nothing has loaded into
        // this view yet.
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
        mAdapter = new CommonBaseAdapter<MarketData.ResultBean.UserListBean>(getActivity(), null, true) {


            @Override
            protected void convert(ViewHolder holder, MarketData.ResultBean.UserListBean data) {
                holder.setText(R.id.item_circle_title, data.getNickname());
                // Glide loads the avatar only when a URL is present.
                if (data.getHead_pic() != null) {
                    holder.setImageWithGlide(getActivity(), R.id.item_circle_image, data.getHead_pic());
                }
                // Taken together, the two tests label a user "店主" only when the trimmed state
                // equals "1"; any other state is labelled "VIP".
                if (data.getUser_state().trim() != "1" && !data.getUser_state().trim().equals("1")) {
                    holder.setText(R.id.item_circle_content, "VIP");
                } else {
                    holder.setText(R.id.item_circle_content, "店主");
                }

            }


            @Override
            protected int getItemLayoutId() {
                return R.layout.item_suppermarket_list;
            }


        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MarketData.ResultBean.UserListBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MarketData.ResultBean.UserListBean data, int position) {

            }
        });
        // The loading footer is shown under the list, and this fragment is registered to supply
        // the next page through onLoadMore.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {

        mIsRefreshing = true;
        // A refresh always asks for page 1, whatever page the list had reached.
        loadMarket(1);
    }

    private void loadMarket(int page) {
        // Sends the current user's id, level "0" and the page number as "p".
        OkHttpUtils.post(getContext())
                .addParams("user_id", "" + MyApplication.mUserBean.getUser_id())
                .addParams("level", "0")
                .addParams("p", page + "")
                .url("http://shop.example//index.php/Mobile/User/my_mart")


                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("Service", "loadMarketFirst onerror " + e.getMessage());
                // Stops the pull-to-refresh spinner; the toast is shown only while an activity is
                // still attached, because getString needs one.
                hideProgress();
                if (getActivity() != null) {
                    Toast.makeText(FristLeveMarketFragment.this.getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("Service", "loadMarketFirst onnext " + response);
                // Called before parsing, so the spinner stops on every reply path, including empty
                // bodies and failure statuses.
                hideProgress();

                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    MarketData data = gson.fromJson(response, MarketData.class);
                    // Only status 1 counts as success. Any other status, or an empty body, shows
                    // the failure toast while the fragment is attached.
                    if (data != null && data.getStatus() == 1) {

                        // Every adapter and paging update is skipped once the fragment is
                        // detached, so a late reply changes no state.
                        if (getActivity() != null) {

                            if (getActivity() instanceof MySupperMarketActivity) {
                                ((MySupperMarketActivity) getActivity()).setHeader(data);
                            }

                            if (mIsRefreshing) {
                                // A refresh restarts the counting at page 1 before the increment
                                // below.
                                mPageIndex = 1;
                                if (data.getResult() != null && data.getResult().getUser_list() != null && !data.getResult().getUser_list().isEmpty()) {
                                    // Puts the loading footer back in case an earlier pass removed
                                    // it on the last page; the new list then replaces the old
                                    // data.
                                    mAdapter.setLoadingView(R.layout.item_default_loading);
                                    List<MarketData.ResultBean.UserListBean> list = data.getResult().getUser_list();
                                    for (int i = 0; i < list.size(); i++) {
                                        ArticleDetailBean bean = new ArticleDetailBean();
                                    }
                                    mAdapter.setNewData(list);
                                } else {
                                    // An empty first page clears the old rows and shows the
                                    // empty-data layout, inflated against the RecyclerView's
                                    // parent without being attached to it.
                                    mAdapter.clearAllData();
                                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                                }
                            } else if (data.getResult() != null && data.getResult().getUser_list() != null) {
                                // An appended page adds its rows. If the list is null nothing is
                                // added, but the page counter below still advances.
                                mAdapter.setLoadMoreData(data.getResult().getUser_list());
                            }

                            // Example with total_page 3: a refresh leaves mPageIndex at 2, loading
                            // page 2 makes it 3, and loading page 3 makes it 4, which is greater
                            // than 3, so the footer is removed. With total_page 1 the footer goes
                            // right after the refresh.
                            mTotalPages = data.getTotal_page();
                            mPageIndex++;
                            if (mPageIndex > mTotalPages) {
                                mAdapter.removeFooterView();
                            }
                            mHasLoadOnce = true;
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(FristLeveMarketFragment.this.getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(FristLeveMarketFragment.this.getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onLoadMore(boolean isReload) {
        // Stops the request when the server reported one page, or when the last page has already
        // been loaded.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        // Cleared so the reply is appended as a further page, not a refresh.
        mIsRefreshing = false;
        loadMarket(mPageIndex);
    }


    @Override
    public void addArticleListData(JsonModel<ArticleDetailBean> jsonModel) {
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                if (jsonModel.getResult().getList().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                }

            } else {
                if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                } else {
                }
            }
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }

    }


    @Override
    public void intentToDetail(int articleId, String title) {
        // Opens the detail screen, passing the article id and title as the "id" and "title"
        // extras.
        Intent mIntent = new Intent();
        mIntent.putExtra("id", articleId);
        mIntent.putExtra("title", title);
        mIntent.setClass(getActivity(), ParentingDetailActivity.class);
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


    @Override
    public void onResume() {
        super.onResume();
        // The page name is started in onResume and ended in onPause, so each visible stretch of
        // the fragment is timed as one page view.
        MobclickAgent.onPageStart("DiscoveryArticleListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoveryArticleListFragment");
    }


}
