/*
 * Shows one category of the user's orders as a paged, pull-to-refresh list and lets each order be
 * cancelled, paid, deleted, confirmed, tracked or rated. The order type comes in through the
 * fragment arguments and is sent with every list request. onRefresh and onLoadMore both call
 * getOrderListData, whose callback reaches addOrderListData; the mIsRefreshing flag tells that
 * method whether to replace the rows or append them. Page counters and a store-info map carry
 * state between responses. After a successful cancel, delete, confirm, payment or rating, the list
 * reloads from page one.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.comment.MineOrderCommentActivity;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.nanny.bean.ElseOrderGoodBean;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.code.nanny.bean.OrderListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.LogUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ConfirmDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.PayDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单列表，按类型加载
 */

@SuppressLint("ValidFragment")
public class MineOrderListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener{
    /**
     * Outer list adapter. It is created in initRecyclerView and then filled only by
     * addOrderListData.
     */
    private CommonBaseAdapter<OrderListBean> mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * True while the next response belongs to a pull-to-refresh and should replace the rows. False
     * when it is a load-more page and should be appended.
     */
    private boolean mIsRefreshing;
    /**
     * Next page number to request. It is 1 before any load and is incremented after every
     * successful response.
     */
    private int mPageIndex = 1;
    /**
     * Page count reported by the last successful response. A value of 1 makes onLoadMore do
     * nothing.
     */
    private int mTotalPages = 1;
    /**
     * Order category string. It is sent as the "type" request parameter and also checked against
     * "HAVEFINISHED" when a row is bound.
     */
    private String mType;
    /**
     * Set once the views are bound, so lazyLoad does not build the list before onCreateView has
     * run.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;
    /**
     * Store info keyed by store id, collected from the store_list of every successful response.
     * Entries are added with putAll, so a repeated id keeps the newest value, and the map is never
     * cleared on refresh.
     */
    private Map<Integer, StoreInfoBean> mMapStoreName = new HashMap<Integer, StoreInfoBean>();

    /**
     * Keeps the type in the arguments as well as the field. onCreateView reads it back from the
     * arguments, so it is still available when the framework recreates the fragment.
     */
    public MineOrderListFragment(String type) {
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Passes a null type, so both the field and the "type" argument start out null.
     */
    public MineOrderListFragment() {
        this(null);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The layout must contain the swipeRefreshLayout and
        // recyclerView ids that ButterKnife binds on the next line.
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview,null);
        ButterKnife.bind(this, view);
        // Reads the type back from the arguments. This requires setArguments to have been called,
        // which both constructors do.
        mType = getArguments().getString("type");
        mIsPrepare=true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Builds the list and fetches page one only when the inherited isVisible flag is true and
        // the views have been bound.
        if(isVisible&&mIsPrepare){
            initView();
        }

    }

    @Override
    protected void initView() {
        // The adapter must exist before onRefresh runs, because the response handler writes into
        // mAdapter.
        initRecyclerView();
        onRefresh();

    }

    /**
     * Registers this fragment as the refresh listener and as the load-more listener. It then
     * creates the outer adapter, whose convert binds one order row per OrderListBean.
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The null data argument starts the adapter with no rows. The true argument is the
        // adapter's own flag; addOrderListData later supplies the rows through setNewData and
        // setLoadMoreData.
        mAdapter = new CommonBaseAdapter<OrderListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, final OrderListBean data) {
                // For the "HAVEFINISHED" type, the store name comes straight from the row. Every
                // other type looks it up in mMapStoreName by store id.
                if (mType.equals("HAVEFINISHED")) {
                    holder.setText(R.id.good_now_buy_store_name, data.getStore_name());
                } else {
                    LogUtils.e("data.getStore_id()--" + data.getStore_id());
                    // The name and arrow are shown only when the id is positive, the map has an
                    // entry for it, and that entry's name is non-empty. Otherwise the name is
                    // blanked and the arrow is hidden. For example, a store id of 0 always takes
                    // the else branch.
                    if (data.getStore_id() > 0 && mMapStoreName.get(data.getStore_id()) != null && !TextUtils.isEmpty(mMapStoreName.get(data.getStore_id()).getStore_name())) {
                        holder.setText(R.id.good_now_buy_store_name, mMapStoreName.get(data.getStore_id()).getStore_name());
                        holder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                    } else {
                        holder.setText(R.id.good_now_buy_store_name, "");
                        holder.getView(R.id.iv_right).setVisibility(View.GONE);
                    }
                }
                holder.setText(R.id.good_now_buy_good_price, "￥" + data.getOrder_amount());
                holder.setText(R.id.good_now_buy_goodNum, "共" + data.getGoods_list().size() + "件商品");
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.good_now_buy_recyclerView);
                // Every bind gives the nested list a new layout manager and adapter built from
                // this order's goods.
                setChildAdapter(recyclerView, data.getGoods_list());
                TextView mTvCancel = (TextView) holder.getView(R.id.item_mine_order_cancel_order);
                TextView mTvDelete = (TextView) holder.getView(R.id.item_mine_order_delete_order);
                TextView mTvToPay = (TextView) holder.getView(R.id.item_mine_order_to_pay);
                TextView mTvLogistics = (TextView) holder.getView(R.id.item_mine_order_reading_logistics);
                TextView mTvConfirm = (TextView) holder.getView(R.id.item_mine_order_confirm_receive);
                TextView mTvRate = (TextView) holder.getView(R.id.item_mine_order_to_rate);
                // Click listeners are set again on every bind, so a recycled row acts on the order
                // it currently shows and not on the one it showed before.
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity()).builder();
                        dialog.setTopTitle("是否取消?");
                        dialog.show();
                        dialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                cancelOrder(data.getOrder_id());
                            }
                        });
                    }
                });
                mTvToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throws NumberFormatException if the order amount string does not parse
                        // as a double.
                        PayDialog dialog = new PayDialog(getActivity(), Double.parseDouble(data.getOrder_amount()), data.getOrder_sn(), true, false);
                        dialog.show();
                        // When the payment dialog reports that it has finished, the list reloads
                        // from page one so the order's new status is shown.
                        dialog.setFinshListener(new PayDialog.FinshListener() {
                            @Override
                            public void onFinsh() {
                                LogUtils.e("onRefresh");
                                onRefresh();
                            }
                        });
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity()).builder();
                        dialog.setTopTitle("是否删除?");
                        dialog.show();
                        dialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                deleteOrder(data.getOrder_id());
                            }
                        });
                    }
                });
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity()).builder();
                        dialog.setTopTitle("确认收货?");
                        dialog.show();
                        dialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                confirmReceive(data.getOrder_id());
                            }
                        });
                    }
                });
                mTvLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the shipping code and invoice number to the logistics screen as
                        // "shippingCode" and "invoiceNo".
                        startActivity(new Intent(getActivity(), MineLogisticsActivity.class).putExtra("shippingCode", data.getShipping_code()).putExtra("invoiceNo", data.getInvoice_no()));
                    }
                });
                mTvRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("data", data);
                        mIntent.setClass(getActivity(), MineOrderCommentActivity.class);
                        // Uses request code 4. onActivityResult does not check the code; it
                        // refreshes on any RESULT_OK.
                        startActivityForResult(mIntent, 4);
                    }
                });
                // All six action buttons are hidden first, so each status below shows only its own
                // set. A status that matches no case leaves every button hidden.
                mTvCancel.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvToPay.setVisibility(View.GONE);
                mTvLogistics.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);
                mTvRate.setVisibility(View.GONE);
                // A reused row gets the layout labels back before the status sets its own.
                mTvToPay.setText("去支付");
                mTvToPay.setEnabled(true);
                mTvRate.setText("评价");
                mTvRate.setEnabled(true);
                // The status code decides which buttons appear. "WAITSEND" and "CANCEL" reuse the
                // pay button as a disabled label, and "FINISH" turns the rate button into a
                // disabled label.
                switch (data.getOrder_status_code()) {
                    case "WAITPAY":
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvToPay.setVisibility(View.VISIBLE);
                        break;
                    case "WAITSEND":
                        mTvToPay.setVisibility(View.VISIBLE);
                        mTvToPay.setText("待发货");
                        mTvToPay.setEnabled(false);
                        break;
                    case "CANCEL":
                        mTvToPay.setVisibility(View.VISIBLE);
                        mTvToPay.setText("已取消");
                        mTvToPay.setEnabled(false);
                        break;
                    case "WAITRECEIVE":
                        mTvLogistics.setVisibility(View.VISIBLE);
                        mTvConfirm.setVisibility(View.VISIBLE);
                        break;
                    case "WAITCCOMMENT":
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvLogistics.setVisibility(View.VISIBLE);
                        mTvRate.setVisibility(View.VISIBLE);
                        break;
                    case "FINISH":
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvLogistics.setVisibility(View.VISIBLE);
                        mTvRate.setVisibility(View.VISIBLE);
                        mTvRate.setText("已评价");
                        mTvRate.setEnabled(false);
                        break;
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mine_order_list;
            }
        };

        // Sets the footer view that is shown while the next page loads.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Fills the nested goods list inside one order row. Each entry shows an image, name, spec,
     * price and quantity.
     */
    private void setChildAdapter(RecyclerView recyclerView, List<ElseOrderGoodBean> data) {
        // Turning off vertical scrolling lets the outer order list handle all scroll gestures.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The false argument is the adapter's own flag, passed differently from the true used by
        // the outer adapter.
        CommonBaseAdapter<ElseOrderGoodBean> childAdapter = new CommonBaseAdapter<ElseOrderGoodBean>(getActivity(), data, false) {
            @Override
            protected void convert(ViewHolder holder, ElseOrderGoodBean data) {
                holder.setImageWithGlide(getActivity(), R.id.ivGoods, data.getOriginal_img());
                holder.setText(R.id.tvItemChild, data.getGoods_name());
                holder.setText(R.id.tvGoodsParam, data.getSpec_key_name());
                holder.setText(R.id.tvPriceNew, "￥" + data.getGoods_price());
                holder.setText(R.id.tvNum, "x" + data.getGoods_num());

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mine_order_child;
            }
        };
        recyclerView.setAdapter(childAdapter);
    }

    @Override
    public void onRefresh() {
        // Always asks for page one. The flag tells addOrderListData to reset the counters and
        // replace the rows.
        mIsRefreshing = true;
        getOrderListData(mType, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Nothing is requested when the last response reported one page, or when the next index is
        // already past the total. For example, with a total of 3, pages 2 and 3 are fetched, and
        // then mPageIndex is 4 and the calls stop.
        if (mTotalPages != 1) {
            if (mPageIndex <= mTotalPages) {
                mIsRefreshing = false;
                getOrderListData(mType, mPageIndex);
            }
        }
    }

    /**
     * Merges a successful response into the list. It updates the store map, replaces or appends
     * rows according to mIsRefreshing, and then moves the page counters forward.
     */
    private void addOrderListData(JsonModel<OrderBean> jsonModel) {
        // Skipped when the fragment has no activity, because the empty view needs getActivity().
        if (getActivity() != null) {
            // Store info is merged before any row is set, so the rows bound from this response can
            // already find their store names.
            if (jsonModel.getResult() != null && jsonModel.getResult().getStore_list() != null) {
                mMapStoreName.putAll(jsonModel.getResult().getStore_list());
            }
            // A refresh resets mPageIndex to 1 here. The increment further down makes the next
            // load-more request page 2.
            if (mIsRefreshing) {
                mPageIndex = 1;
                // A missing result or an empty list clears the old rows and shows the empty-data
                // layout in their place.
                if (jsonModel.getResult() == null || jsonModel.getResult().getLists().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // Restores the loading view before replacing the data.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getLists());
                }
            } else {
                // A load-more page whose list is empty or missing adds no rows, but the counters
                // below still advance.
                if (jsonModel.getResult() != null) {
                    if (jsonModel.getResult().getLists().size() != 0) {
                        mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
                    }
                }
            }
            // Taken from the response on both refresh and load-more, so the total can change
            // between pages.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            // Once the next index passes the total, the footer is removed. For example, a total of
            // 1 after a refresh gives mPageIndex 2, which is greater than 1, so the footer goes at
            // once.
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
    }

    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }

    /**
     * Stops the refresh spinner before merging, including for load-more responses.
     */
    private void onSuccess(JsonModel<OrderBean> jsonModel) {
        hideProgress();
        addOrderListData(jsonModel);
    }

    /**
     * Clears the spinner and shows the error as a short toast.
     */
    private void onFailure(String errorStr) {
        hideProgress();
        showLoadFail(errorStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK, whatever its request code, reloads the list from page one.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Posts the type, a fixed module of "0" and the page number to the order list endpoint. It
     * then routes the outcome to onSuccess or onFailure.
     */
    private void getOrderListData(String type, int pageIndex) {
        // The spinner is shown only for page one. Load-more pages rely on the adapter's footer
        // instead.
        if (pageIndex == 1) {
            showProgress();
        }
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns without touching the UI if the fragment is no longer attached, because
                // getString and the toast need the activity.
                if (getActivity() == null) {
                    return;
                }
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                // An empty body counts as a failure with the generic message. A non-empty body is
                // parsed, and its success flag picks the branch.
                if (!TextUtils.isEmpty(response)) {
                    @SuppressWarnings("unchecked")
                    JsonModel<OrderBean> jsonModel = JsonModel.fromJson(response, OrderBean.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel);
                    } else {
                        // Shows the server's message when the response parses but reports failure.
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils
                .post(getActivity())
                .addParams("type", type)
                .addParams("module", "0")
                .addParams("p", "" + pageIndex)
                .url("http://api.example//index.php/Mobile/Order/order_list")
                .build()
                .execute(mCallBack);
    }

    /**
     * Marks an order as received. It shows a blocking loading dialog, sends the id as "id", and
     * reloads the list when the server reports success.
     */
    private void confirmReceive(int orderId) {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    @SuppressWarnings("unchecked")
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    if (jsonModel.isSuccess()) {
                        onRefresh();
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        // The order id is sent as "id" here, while delete and cancel send it as "order_id".
        OkHttpUtils
                .post(getActivity())
                .addParams("id", "" + orderId)
                .url("http://api.example//index.php/Mobile/Order/order_confirm")
                .build()
                .execute(mCallBack);
    }

    /**
     * Deletes an order. It shows a loading dialog, dismisses it when the server answers, toasts
     * the message and reloads page one on success.
     */
    private void deleteOrder(int orderId) {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    @SuppressWarnings("unchecked")
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    if (jsonModel.isSuccess()) {
                        onRefresh();
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        // The id is sent as "order_id" to the delete endpoint.
        OkHttpUtils
                .post(getActivity())
                .addParams("order_id", "" + orderId)
                .url("http://api.example//index.php/Mobile/Order/del_order")
                .build()
                .execute(mCallBack);
    }

    /**
     * Cancels an unpaid order. It follows the same show, post, dismiss, toast and refresh steps as
     * deleteOrder, but posts to the cancel endpoint.
     */
    private void cancelOrder(int orderId) {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    @SuppressWarnings("unchecked")
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    if (jsonModel.isSuccess()) {
                        onRefresh();
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        // The id is sent as "order_id" to the cancel endpoint.
        OkHttpUtils
                .post(getActivity())
                .addParams("order_id", "" + orderId)
                .url("http://api.example//index.php/Mobile/Order/cancel_order")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking under a fixed name, which onPause ends with the same name.
        MobclickAgent.onPageStart("MineOrderListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineOrderListFragment");
    }
}
