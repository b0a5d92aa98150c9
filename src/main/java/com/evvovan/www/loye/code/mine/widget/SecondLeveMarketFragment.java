/*
 * Lists the members that the my_mart endpoint returns for this user with level 1, in a
 * pull-to-refresh RecyclerView loaded page by page. Loading waits until the view is bound and the
 * fragment is visible; then onRefresh fetches page 1, and onLoadMore fetches the next page while
 * mPageIndex does not exceed mTotalPages. One response handler serves both paths: mIsRefreshing
 * decides whether the page replaces the list and updates the host's header, or is added to the
 * end. The ArticleListView callbacks update the same paging fields.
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

public class SecondLeveMarketFragment extends LazyFragment implements ArticleListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int mClassifyId = 36;
    /**
     * The presenter is given this fragment as its ArticleListView.
     */
    private DiscoveryArticleListPresenter mPresenter = new DiscoveryArticleListPresenter(this);
    // 加载本页数据
    private int mPageIndex = 1;
    // 加载总页数
    private int mTotalPages = 1;
    // 是否刷新
    private boolean mIsRefreshing;

    private CommonBaseAdapter<MarketData.ResultBean.UserListBean> mAdapter;

    /**
     * mIsPrepare becomes true once views are bound. mHasLoadOnce becomes true after the first
     * successful page, which stops lazyLoad from loading again.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the view is not attached here; the fragment system attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // Reset on every onCreateView, so a recreated view loads its data again.
        mIsPrepare = true;
        mHasLoadOnce = false;
        // Loads right away only if isVisible is already true; otherwise lazyLoad returns early.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads once per view: the fragment must be visible, its views must be bound, and nothing
        // may have loaded into this view yet.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        // mHasLoadOnce is set only after a successful response, so if the first load fails, a
        // later lazyLoad call can try again.
        initView();
    }
    @Override
    protected void initView() {
        // 初始化recyclerView
        initRecyclerView();
        // 获取数据
        onRefresh();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData or setLoadMoreData.
        mAdapter = new CommonBaseAdapter<MarketData.ResultBean.UserListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, MarketData.ResultBean.UserListBean data) {
                holder.setText(R.id.item_circle_title, data.getNickname());
                // The avatar is loaded only when a URL is present.
                if (data.getHead_pic()!=null)
                holder.setImageWithGlide(getActivity(), R.id.item_circle_image, data.getHead_pic());
                // A trimmed state of "1" labels the row as shop owner ("店主"); any other value
                // labels it VIP.
                if(data.getUser_state().trim()=="1"||data.getUser_state().trim().equals("1")){
                    holder.setText(R.id.item_circle_content,"店主");
                }else{
                    holder.setText(R.id.item_circle_content,"VIP");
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
        // The loading footer, together with the load-more listener, is what triggers onLoadMore.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Set before the request so the response replaces the list instead of adding to it.
        mIsRefreshing = true;
        loadMarket(1);
    }

    private void loadMarket(int page) {
        // Sends the user id, level 1 and the page as "p". mUserBean must be non-null here.
        OkHttpUtils.post(getContext())
                .addParams("user_id",MyApplication.mUserBean.getUser_id()+"")
                .addParams("level","1")
                .addParams("p", page + "")
                .url("http://app.example//index.php/Mobile/User/my_mart").build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Service", "loadMarketFirst onerror "+e.getMessage());
                        // The refresh spinner stops on both the error path and the response path.
                        hideProgress();
                        // Skipped once the fragment is detached, since getString and the toast
                        // need a context.
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("Service", "loadMarketFirst onnext "+response);
                        hideProgress();
                        if(!TextUtils.isEmpty(response)){
                            Gson gson = new Gson();
                            MarketData data  = gson.fromJson(response,MarketData.class);
                            // Only a status of 1 is used as a page; any other status, or a null
                            // parse result, gives the failure toast.
                            if(data!=null&&data.getStatus()==1){
                                if (getActivity() != null) {   // 是否刷新
                                    if (mIsRefreshing) {
                                        // The header is updated only on a refresh, and only when
                                        // the host is a MySupperMarketActivity.
                                        if(getActivity() instanceof MySupperMarketActivity){
                                            ((MySupperMarketActivity)getActivity()).setHeader(data);
                                        }
                                        // 设为1
                                        mPageIndex = 1;
                                        // null检查
                                        if (data.getResult() != null
                                                && data.getResult().getUser_list()!= null && !data.getResult().getUser_list().isEmpty()) {
                                            // 延迟加载
                                            mAdapter.setLoadingView(R.layout.item_default_loading);
                                            // 加载列表
                                            List<MarketData.ResultBean.UserListBean> beans = data.getResult().getUser_list();
                                            for (int i = 0; i < beans.size(); i++) {
                                                ArticleDetailBean detailBean=new ArticleDetailBean();
                                            }
                                            mAdapter.setNewData(beans);
                                        } else {
                                            // An empty or missing first page clears the list and
                                            // shows the empty-data layout.
                                            mAdapter.clearAllData();
                                            //  设置空数据布局
                                            mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data,
                                                    (ViewGroup) mRecyclerView.getParent(), false));
                                        }
                                    } else if (data.getResult() != null && data.getResult().getUser_list() != null) {
                                        // A load-more page with a null list adds nothing, but the
                                        // paging counters below still advance.
                                        mAdapter.setLoadMoreData(data.getResult().getUser_list());
                                    }
                                    // 总页数
                                    mTotalPages = data.getTotal_page();
                                    // 自增
                                    mPageIndex++;
                                    // 和总页数比较
                                    if (mPageIndex > mTotalPages) {
                                        // 移除加载布局
                                        mAdapter.removeFooterView();
                                    }
                                    // Example: after a refresh, mPageIndex is reset to 1 and then
                                    // raised to 2. With total_page 1, 2 > 1 and the footer is
                                    // removed. With total_page 3, pages 2 and 3 follow, and then
                                    // index 4 > 3 removes the footer.
                                    mHasLoadOnce = true;
                                }
                            }else if (getActivity() != null) {
                                Toast.makeText(getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                            }
                        }else if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.failure_str), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(boolean isReload) {
        // Before the first response, or when there is only one page, mTotalPages is 1 and
        // load-more does nothing.
        if (mTotalPages != 1) {
            // 加载下页
            if (mPageIndex <= mTotalPages) {
                // Tells the response handler to append the result as a further page.
                mIsRefreshing = false;
                // Requests the page that mPageIndex points to; the response handler advances
                // mPageIndex.
                loadMarket(mPageIndex);
            }
        }
    }


    /**
     * Applies loadMarket's paging rules to a presenter result. On a refresh, an empty list clears
     * the adapter and shows the empty layout; in every case the total is stored and the index
     * advanced.
     */
    @Override
    public void addArticleListData(JsonModel<ArticleDetailBean> jsonModel) {
        if (getActivity() != null) {   // 是否刷新
            if (mIsRefreshing) {
                // 设为1
                mPageIndex = 1;
                // null检查
                if (jsonModel.getResult().getList().size() == 0) {
                    mAdapter.clearAllData();
                    //  设置空数据布局
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data
                            , (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // 延迟加载
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                }
            } else {
                if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                } else {
                }
            }
            // 总页数
            mTotalPages = jsonModel.getTotal_page();
            // 自增
            mPageIndex++;
            // 和总页数比较
            if (mPageIndex > mTotalPages) {
                // 移除加载布局
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
    }

    @Override
    public void intentToDetail(int articleId, String title) {
        // Opens ParentingDetailActivity with extras "id" and "title".
        Intent mIntent = new Intent();
        mIntent.putExtra("id", articleId);
        mIntent.putExtra("title", title);
        mIntent.setClass(getActivity(), ParentingDetailActivity.class);
        startActivity(mIntent);
    }


    @Override
    public void showProgress() {
        // Both progress callbacks just drive the swipe layout's spinner.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // 弹窗提示
        ToastUtils.showShort(getActivity(), errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause.
        MobclickAgent.onPageStart("DiscoveryArticleListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoveryArticleListFragment");
    }
}
