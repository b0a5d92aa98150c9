/*
 * Shows one type of order (the type string given at construction) as a paged, pull-to-refresh
 * list, and lets the user act on each order according to its status. Loading goes through
 * NannyOrderListPresenter, which calls back into addOrderListData; that method uses mIsRefreshing,
 * mPageIndex and mTotalPages to decide whether to replace or append rows and when to stop paging.
 * Each row holds a small non-scrolling inner list built by rebuildData from the order's first
 * goods item plus contact, address and amount. Cancel, delete and confirm-receipt post directly
 * over OkHttpUtils, while pay and rate open other activities; each path ends in onRefresh so the
 * list reloads from page 1 after a change.
 */
package com.evvovan.www.loye.code.nanny.widget;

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
import com.evvovan.www.loye.code.comment.CommentActivity;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.code.nanny.bean.OrderListBean;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.code.nanny.presenter.NannyOrderListPresenter;
import com.evvovan.www.loye.code.nanny.view.NannyOrderListView;
import com.evvovan.www.loye.code.pay.PayActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ConfirmDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lint's fragment check is suppressed because the class has a constructor with an argument; the
 * type is also put into the arguments bundle, and onCreateView reads it from there rather than
 * relying on the field.
 */
@SuppressLint("ValidFragment")
public class NannyOrderListFragment extends LazyFragment implements NannyOrderListView,SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Request code for the comment screen; the pay screen uses the literal 100 instead, and
     * onActivityResult refreshes for either one.
     */
    public static final int mCommentRequestCode = 4;
    private CommonBaseAdapter<OrderListBean> mAdapter;
    /**
     * Next page to request from the presenter; it is advanced after every response, including a
     * refresh.
     */
    private int mPageIndex = 1;
    /**
     * Page count reported by the last response; while it is 1, onLoadMore requests nothing.
     */
    private int mTotalPages = 1;
    /**
     * Tells addOrderListData whether the incoming page replaces the rows (refresh) or is appended
     * (load more).
     */
    private boolean mIsRefreshing;
    /**
     * Set only once the views are bound, so lazyLoad cannot touch mRefresh or mRecyclerView before
     * they exist.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;

    private NannyOrderListPresenter mPresenter;

    private String mFragmentType = "";

    /**
     * The presenter is created here, so every instance, including one built with the no-arg
     * constructor, has one before any load.
     */
    public NannyOrderListFragment(String fragmentType){
        mPresenter = new NannyOrderListPresenter(this);
        this.mFragmentType = fragmentType;
        Bundle args = new Bundle();
        args.putString("type", fragmentType);
        setArguments(args);
    }

    public NannyOrderListFragment(){
        this(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout params come from the container it
        // is later added to, not from the XML.
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this,view);
        // The type is taken from the arguments rather than the field, so the value stored in the
        // bundle is the one used for loading.
        mFragmentType = getArguments().getString("type");
        mIsPrepare = true;
        // Covers the case where the fragment is already visible when its view is created;
        // otherwise lazyLoad does nothing here.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both the inherited visibility flag and mIsPrepare must be true; if either is false,
        // nothing is built or loaded.
        if (!isVisible || !mIsPrepare ) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView(){
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The outer adapter starts with no data; rows arrive later through setNewData or
        // setLoadMoreData.
        mAdapter = new CommonBaseAdapter<OrderListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, final OrderListBean data) {
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_else_order_list_recyclerView);
                TextView mTvCancel = (TextView) holder.getView(R.id.item_else_order_cancel_order);
                TextView mTvDelete = (TextView) holder.getView(R.id.item_else_order_delete_order);
                TextView mTvToPay = (TextView) holder.getView(R.id.item_else_order_to_pay);
                TextView mTvConfirm = (TextView) holder.getView(R.id.item_else_order_confirm_receive);
                TextView mTvRate = (TextView) holder.getView(R.id.item_else_order_to_rate);

                // Vertical scrolling is turned off so the inner list is laid out inside the outer
                // row instead of scrolling on its own.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new inner adapter is built on every bind from this row's order, so a reused
                // row never shows the previous order's details.
                recyclerView.setAdapter(new CommonBaseAdapter<PlaceOrderBean>(getActivity(), rebuildData(data),false) {
                    @Override
                    protected void convert(ViewHolder holder, PlaceOrderBean data) {
                        holder.setText(R.id.item_place_order_specName, data.getSpecName());
                        holder.setText(R.id.item_place_order_show, data.getResult());
                        holder.getView(R.id.item_place_order_show).setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected int getItemLayoutId() {
                        return R.layout.item_place_order;
                    }
                });
                // Listeners are set again on each bind and capture this row's data, replacing
                // whatever a reused view held before.
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity()).builder();
                        dialog.setTopTitle("是否取消?");
                        dialog.show();
                        dialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                // The request is sent only after the user confirms in the dialog.
                                cancelOrder(data.getOrder_id());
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
                mTvToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent();
                        // The amount string is parsed to a double for the pay screen; the order
                        // sn, not the order id, is passed as the order reference.
                        mIntent.putExtra("totalPrice", Double.parseDouble(data.getTotal_amount()));
                        mIntent.putExtra("orderId", data.getMaster_order_sn());
                        mIntent.putExtra("fromOrderList", true);
                        mIntent.setClass(getActivity(), PayActivity.class);
                        // Request code 100 is matched in onActivityResult, where a RESULT_OK
                        // return triggers a refresh.
                        startActivityForResult(mIntent,100);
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
                mTvRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**跳转到评论页面*/
                        Intent mIntent = new Intent();
                        // Only the first goods item is sent to the comment screen, the same item
                        // rebuildData uses for the detail rows.
                        mIntent.putExtra("order_id", data.getGoods_list().get(0).getOrder_id());
                        mIntent.putExtra("goods_id", data.getGoods_list().get(0).getGoods_id());
                        mIntent.putExtra("spec_key_name",data.getGoods_list().get(0).getSpec_key_name());
                        mIntent.setClass(getActivity(), CommentActivity.class);
                        startActivityForResult(mIntent,mCommentRequestCode);
                    }
                });

                // All five actions are hidden first so the status switch only has to show the ones
                // it needs.
                mTvCancel.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvToPay.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);
                mTvRate.setVisibility(View.GONE);
                // A reused row gets the layout labels back before the status sets its own.
                mTvToPay.setText("去支付");
                mTvToPay.setEnabled(true);
                mTvRate.setText("评价");
                mTvRate.setEnabled(true);
                // An unrecognised status code leaves every action hidden. For example, WAITSEND
                // shows just the pay button, relabelled and disabled, while FINISH shows delete
                // plus a disabled rate button.
                switch (data.getOrder_status_code()){
                    case "WAITPAY":/**待支付*/
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvToPay.setVisibility(View.VISIBLE);
                        break;
                    case "WAITSEND":/**待发货*/
                        mTvToPay.setVisibility(View.VISIBLE);
                        mTvToPay.setText("待发货");
                        mTvToPay.setEnabled(false);
                        break;
                    case "CANCEL":/**已取消*/
                        mTvToPay.setVisibility(View.VISIBLE);
                        mTvToPay.setText("已取消");
                        mTvToPay.setEnabled(false);
                        break;
                    case "WAITRECEIVE":/**待收货*/
                        mTvConfirm.setVisibility(View.VISIBLE);
                        break;
                    case "WAITCCOMMENT":/**待评价*/
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvRate.setVisibility(View.VISIBLE);
                        break;
                    case "FINISH":/**已评价*/
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvRate.setVisibility(View.VISIBLE);
                        mTvRate.setText("已评价");
                        mTvRate.setEnabled(false);
                        break;
                }
            }
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_else_order_list;
            }
        };
        // A loading footer is shown while more pages may follow; addOrderListData removes it once
        // the last page has arrived.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1; mPageIndex is reset only when the response arrives.
        mIsRefreshing = true;
        mPresenter.loadOrderListData(getActivity(),mFragmentType,1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Loads only when there is more than one page and the next index is still in range. With 3
        // pages, after the refresh mPageIndex is 2, so pages 2 and 3 load, and then 4 > 3 stops
        // it.
        if (!(mTotalPages == 1) && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            mPresenter.loadOrderListData(getActivity(),mFragmentType,mPageIndex);
        }
    }

    @Override
    public void addOrderListData(JsonModel<OrderBean> jsonModel) {
        // A response that arrives after the fragment has left its activity is dropped.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                // An empty refresh clears the old rows and shows the empty-data view in the
                // RecyclerView's parent.
                if (jsonModel.getResult() == null || jsonModel.getResult().getLists().size() == 0){
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                }else {
                    // The loading footer is set again, since an earlier page may have removed it.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getLists());
                }
            } else {
                // An empty or missing page is ignored when appending, but the counters below still
                // move on.
                if (jsonModel.getResult() != null && jsonModel.getResult().getLists() != null && jsonModel.getResult().getLists().size() != 0) {
                    mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
                }
            }
            // The page count is updated from every response, then the index moves past the page
            // just handled; after a refresh, for example, 1 becomes 2.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            // Once the index passes the last page, the footer is removed so the loading row is no
            // longer shown.
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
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
        ToastUtils.showShort(getActivity(),errorStr);
    }

    /**
     * Builds the inner rows from the first goods item. A spec string such as "A:1 B:2" is split on
     * spaces and then on ':' into rows A→1 and B→2, a string without spaces gives one row, and the
     * service item, mobile, address and amount rows follow. It returns null when the goods list is
     * null or empty.
     */
    private List<PlaceOrderBean> rebuildData(OrderListBean orderListBean){
        List<PlaceOrderBean> orderDetailList = null;
        if (orderListBean.getGoods_list() != null && orderListBean.getGoods_list().size() != 0){
            orderDetailList = new ArrayList<>();
            if (!TextUtils.isEmpty(orderListBean.getGoods_list().get(0).getSpec_key_name())) {
                if (orderListBean.getGoods_list().get(0).getSpec_key_name().contains(" ")){
                    String[] splitSpace = orderListBean.getGoods_list().get(0).getSpec_key_name().split(" ");
                    for (int i = 0; i < splitSpace.length; i++) {
                        PlaceOrderBean placeOrder = new PlaceOrderBean();
                        placeOrder.setSpecName(splitSpace[i].split(":")[0]);
                        placeOrder.setResult(splitSpace[i].split(":")[1]);
                        orderDetailList.add(placeOrder);
                    }
                }else {
                    PlaceOrderBean placeOrder = new PlaceOrderBean();
                    placeOrder.setSpecName(orderListBean.getGoods_list().get(0).getSpec_key_name().split(":")[0]);
                    placeOrder.setResult(orderListBean.getGoods_list().get(0).getSpec_key_name().split(":")[1]);
                    orderDetailList.add(placeOrder);
                }
            }
            PlaceOrderBean project = new PlaceOrderBean();
            project.setSpecName("服务项目");
            project.setResult(orderListBean.getGoods_list().get(0).getCat_name());
            orderDetailList.add(project);

            PlaceOrderBean mobile = new PlaceOrderBean();
            mobile.setSpecName(getString(R.string.text_contact_mobile));
            mobile.setResult(orderListBean.getMobile());
            orderDetailList.add(mobile);

            PlaceOrderBean address = new PlaceOrderBean();
            address.setSpecName(getString(R.string.text_service_address));
            address.setResult(orderListBean.getAddress());
            orderDetailList.add(address);

            PlaceOrderBean price = new PlaceOrderBean();
            price.setSpecName("交易金额");
            // The amount is shown with the currency unit appended, so "30" appears as "30元".
            price.setResult(orderListBean.getTotal_amount() + "元");
            orderDetailList.add(price);

        }

        return orderDetailList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; a cancelled pay or comment screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case mCommentRequestCode:
                    onRefresh();
                    break;
                case 100:
                    onRefresh();
                    break;
            }
        }
    }

    /**确认收货*/
    private void confirmReceive(int orderId){
        // The loading dialog shown here is dismissed on every callback path, except when the
        // fragment has already left its activity, in which case the callback returns first.
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(),getString(R.string.no_network_str));
            }
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    // The body is parsed only when it is non-empty; its message is shown whatever
                    // the outcome, and only a success reloads the list.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),jsonModel.getMsg());
                    if (jsonModel.isSuccess()){
                        onRefresh();
                    }
                }else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),getString(R.string.failure_str));
                }
            }
        };
        // The order id is sent under the key "id" here, whereas delete and cancel send it as
        // "order_id".
        OkHttpUtils
                .post(getActivity())
                .addParams("id", "" + orderId)
                .url("http://shop.example//index.php/Mobile/Order/order_confirm")
                .build()
                .execute(mCallBack);

    }


    /**删除订单*/
    private void deleteOrder(int orderId){
        // The same flow as confirmReceive: dialog, POST, a toast with the server message, and a
        // refresh on success.
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(),getString(R.string.no_network_str));
            }
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                // An empty body counts as a failure and shows the generic failure text instead of
                // a server message.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),jsonModel.getMsg());
                    if (jsonModel.isSuccess()){
                        onRefresh();
                    }
                }else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),getString(R.string.failure_str));
                }
            }
        };
        // The order is identified by its numeric order id, not by the master order sn used for
        // payment.
        OkHttpUtils
                .post(getActivity())
                .addParams("order_id", "" + orderId)
                .url("http://shop.example//index.php/Mobile/Order/del_order")
                .build()
                .execute(mCallBack);
    }

    /**取消订单*/
    private void cancelOrder(int orderId){
        // Reached only from the cancel button, which is shown only for WAITPAY orders.
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(),getString(R.string.no_network_str));
            }
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),jsonModel.getMsg());
                    // A successful cancel reloads page 1, so the row comes back with its new
                    // status.
                    if (jsonModel.isSuccess()){
                        onRefresh();
                    }
                }else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(),getString(R.string.failure_str));
                }
            }
        };
        // Posts the order id under "order_id"; the result is handled by the callback above.
        OkHttpUtils
                .post(getActivity())
                .addParams("order_id", "" + orderId)
                .url("http://shop.example//index.php/Mobile/Order/cancel_order")
                .build()
                .execute(mCallBack);
    }

}
