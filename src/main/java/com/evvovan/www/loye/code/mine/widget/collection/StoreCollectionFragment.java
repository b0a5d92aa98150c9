/*
 * Shows the user's collected stores in a paged, pull-to-refresh list where each row can be opened
 * or removed. Once the view is bound and the fragment is visible, lazyLoad builds the RecyclerView
 * and starts a page-1 refresh. Swipe refresh and the adapter's load-more callback both call
 * getStoreCollectList, and a successful response reaches addStoreCollectListData through
 * onSuccess. That method replaces or appends rows depending on mIsRefreshing, then stores the
 * total page count and advances mPageIndex, which later load-more calls check. Deleting posts the
 * store id and drops the row only when the server reports success.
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
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.market.widget.BusinessDetailActivity;
import com.evvovan.www.loye.code.mine.bean.StoreListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

public class StoreCollectionFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener  {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    //制定Adapter
    private CommonBaseAdapter<StoreInfoBean> mAdapter;

    /**
     * Next page to request. It is reset to 1 on a refresh and incremented after each successful
     * response, so after page 1 loads it holds 2.
     */
    private int mPageIndex = 1;
    /**
     * Page count taken from the latest response; while it stays 1, onLoadMore does nothing.
     */
    private int mTotalPages = 1;

    //准备完成，加载完成，正在刷新
    private boolean mIsPrepare, mHasLoadOnce, mIsRefreshing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // Marking the fragment prepared before calling lazyLoad lets the first load run right away
        // if the inherited isVisible flag is already set.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadOnce is set only after a successful response, so until then every visible,
        // prepared call rebuilds the adapter and requests page 1 again.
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
        //给RecyclerView设置LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //调用CommonBaseAdapter的构造方法
        mAdapter = new CommonBaseAdapter<StoreInfoBean>(getActivity(),null,true) {
            @Override
            protected void convert(final ViewHolder holder, final StoreInfoBean data) {
                holder.setText(R.id.item_mine_collection_name,data.getStore_name());
                holder.setImageWithGlide(getActivity(),R.id.item_mine_collection_image,data.getStore_logo());
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_mine_collection_delete);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time with getAdapterPosition rather than
                        // at bind time, so it still matches the row after earlier rows have been
                        // removed.
                        deleteCollectStore(holder.getAdapterPosition(),data.getStore_id());
                    }
                });
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mine_collection_list;
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener<StoreInfoBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, StoreInfoBean data, int position) {
                Intent mIntent = new Intent();
                // The store id is sent to the detail screen as a string extra under "storeId".
                mIntent.putExtra("storeId",data.getStore_id()+"");
                mIntent.setClass(getActivity(),BusinessDetailActivity.class);
                getActivity().startActivity(mIntent);
            }
        });

        // The same loading layout is set again in addStoreCollectListData after each non-empty
        // refresh.
        mAdapter.setLoadingView(
                R.layout.item_default_loading);
        //设置加载更多回调
        mAdapter.setOnLoadMoreListener(this);
        //给RecyclerView设置Adapter
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // This flag tells addStoreCollectListData to replace the list instead of appending to it.
        mIsRefreshing = true;
        getStoreCollectList(1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        //当前列表所有数据为一页时不加载更多
        if (mTotalPages != 1) {
            // A fetch is skipped while the pull-to-refresh spinner shows, so a page request cannot
            // overlap a page-1 reload; once mPageIndex exceeds mTotalPages, every page has been
            // loaded.
            if (mPageIndex <= mTotalPages && !mRefresh.isRefreshing()) {
                // Clearing the flag makes the response append rows instead of replacing them.
                mIsRefreshing = false;
                getStoreCollectList(mPageIndex);
            }
        }
    }

    private void addStoreCollectListData(JsonModel<StoreListBean> jsonModel){
        // The response can arrive after the fragment has detached, and the inflation and toasts
        // below need an activity.
        if (getActivity() == null){
            return;
        }
        if (mIsRefreshing) {
            // On a refresh, an empty list clears the rows and shows the empty-state layout;
            // otherwise the new page replaces all data.
            mPageIndex = 1;
            if (jsonModel.getResult().getLists().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getLists());
            }
        } else if (jsonModel.getResult() != null && jsonModel.getResult().getLists().size() != 0) {
            mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
        }

        // Example: a refresh with total_page 3 resets the index to 1 and ends at 2. Load-more then
        // fetches page 2 (index becomes 3) and page 3 (index becomes 4). Since 4 > 3, the footer
        // is removed and onLoadMore stops. With total_page 1, the index is already 2 after the
        // refresh.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        // This is set after any successful response, so later lazyLoad calls no longer rebuild the
        // list.
        mHasLoadOnce = true;
    }

    private void onSuccess(JsonModel<StoreListBean> jsonModel) {
        // The spinner is stopped before the data is applied, whether the response came from a
        // refresh or from load-more.
        mRefresh.setRefreshing(false);
        addStoreCollectListData(jsonModel);
    }

    private void onFailure(String errorStr){
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(getActivity(),errorStr);
    }

    private void getStoreCollectList(final int pageIndex){
        // Only a page-1 request shows the spinner, and that same spinner blocks onLoadMore until
        // the refresh finishes.
        if(pageIndex == 1){
            mRefresh.setRefreshing(true);
        }
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null){
                    return;
                }
                // Network errors show the no-network string, while empty or unsuccessful responses
                // below show the generic failure string.
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if(!TextUtils.isEmpty(response)){
                    // Only a parsed response that reports success is passed on; anything else
                    // leaves the list unchanged apart from stopping the spinner.
                    JsonModel<StoreListBean> jsonModel = JsonModel.fromJson(response,StoreListBean.class);
                    if(jsonModel.isSuccess()){
                        onSuccess(jsonModel);
                    }else {
                        onFailure(getString(R.string.failure_str));
                    }
                }else{
                    onFailure(getString(R.string.failure_str));
                }
            }
        };

        // The request posts fixed module and collect_type values plus the page number as "p".
        OkHttpUtils
                .post(getActivity())
                .addParams("module", "1")
                .addParams("collect_type","2")
                .addParams("p", pageIndex + "")
                .url("http://app.example//index.php/Mobile/User/goods_collect")
                .build()
                .execute(mCallBack);
    }

    /**
     * The position is the adapter position captured when the delete button was clicked.
     */
    private void deleteCollectStore(final int position, int storeId){
        // The dialog is dismissed in every callback path below.
        LoadingDialog.show(getActivity());

        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(),getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if(!TextUtils.isEmpty(response)){
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if(jsonModel.isSuccess()){
                        // The row is removed only on success, and the server's message is shown as
                        // a toast in either case.
                        mAdapter.remove(position);
                    }
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),jsonModel.getMsg());

                }else{
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),getString(R.string.failure_str));
                }
            }
        };

        // The request posts the store id with a fixed type of "1".
        OkHttpUtils
                .post(getActivity())
                .addParams("store_id", storeId + "")
                .addParams("type", "1")
                .url("http://app.example//index.php/Mobile/Store/collect_store")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: it starts in onResume and ends in onPause under the same page
        // name.
        MobclickAgent.onPageStart("StoreCollectionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoreCollectionFragment");
    }
}
