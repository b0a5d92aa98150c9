/*
 * Shows one type of education order as a paged, pull-to-refresh list and lets the user act on each
 * order. The type string given at construction is sent with a page number to the presenter, which
 * answers through addOrderListData. onRefresh asks for page 1 and onLoadMore asks for mPageIndex,
 * and the shared mIsRefreshing flag tells that answer whether to replace or append rows. Each row
 * shows a nested, non-scrolling detail list built by rebuildData and only the action buttons its
 * status allows. Cancel, delete and confirm-receipt post straight to the server and reload the
 * list on success, while pay and rate open another screen and reload when it returns RESULT_OK.
 */
package com.evvovan.www.loye.code.education.widget;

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
import com.evvovan.www.loye.code.education.presenter.EducationOrderListPresenter;
import com.evvovan.www.loye.code.education.view.EducationOrderListView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.code.nanny.bean.OrderListBean;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.code.pay.PayActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ConfirmDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The lint warning is suppressed because the only constructor takes the order type as an argument.
 */
@SuppressLint("ValidFragment")
public class EducationOrderListFragment extends LazyFragment implements EducationOrderListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * mIsRefreshing is set by whichever of onRefresh or onLoadMore ran last, and it decides how
     * addOrderListData treats the next response. mIsPrepare becomes true once the views are bound,
     * so lazyLoad does nothing before that.
     */
    private boolean mIsPrepare, mHasLoadOnce, mIsRefreshing;
    /**
     * mPageIndex is the next page to request and mTotalPages comes from the last response.
     * Starting both at 1 keeps onLoadMore idle until a response reports more than one page.
     */
    private int mPageIndex = 1, mTotalPages = 1;
    /**
     * Order type sent with every list request. Only the constructor sets it.
     */
    private String mFragmentType = "";
    /**
     * The presenter holds this fragment as its view and reports back through addOrderListData,
     * showProgress, hideProgress and showLoadFail.
     */
    private EducationOrderListPresenter mPresenter = new EducationOrderListPresenter(this);
    private CommonBaseAdapter<OrderListBean> mAdapter;

    public EducationOrderListFragment(String type) {
        mFragmentType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // The views are marked as bound before lazyLoad runs, so its check can pass on this first
        // call.
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is visible (a flag kept by LazyFragment) and its views
        // exist. If either is false, nothing is built here.
        if (!isVisible || !mIsPrepare) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Each call builds a new adapter and then requests page 1.
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The outer adapter starts with no data, and convert binds one OrderListBean per row.
        mAdapter = new CommonBaseAdapter<OrderListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, final OrderListBean data) {
                // The captured data is final, so every listener created below acts on this row's
                // order.
                RecyclerView recyclerView = holder.getView(R.id.item_else_order_list_recyclerView);
                final TextView mTvCancel = holder.getView(R.id.item_else_order_cancel_order);
                final TextView mTvDelete = holder.getView(R.id.item_else_order_delete_order);
                final TextView mTvToPay = holder.getView(R.id.item_else_order_to_pay);
                final TextView mTvConfirm = holder.getView(R.id.item_else_order_confirm_receive);
                final TextView mTvRate = holder.getView(R.id.item_else_order_to_rate);
                // The inner list cannot scroll, so it lays out all detail rows inside the outer
                // row and vertical drags go to the outer list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new inner adapter is made on every bind. rebuildData passes null when the
                // order has no goods.
                recyclerView.setAdapter(new CommonBaseAdapter<PlaceOrderBean>(getActivity(), rebuildData(data), false) {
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
                // Cancel, delete and confirm each ask first in a ConfirmDialog and send the
                // request only when the user confirms, using this row's order_id.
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
                        // The amount string is parsed to a double for the pay screen. The master
                        // order number, not order_id, is passed as orderId. Request code 100 makes
                        // onActivityResult reload the list.
                        mIntent.putExtra("totalPrice", Double.parseDouble(data.getTotal_amount()));
                        mIntent.putExtra("orderId", data.getMaster_order_sn());
                        mIntent.putExtra("fromOrderList", true);
                        mIntent.setClass(getActivity(), PayActivity.class);
                        startActivityForResult(mIntent, 100);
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
                        Intent mIntent = new Intent();
                        // The comment screen gets its values from the first entry of goods_list
                        // only. Request code 4 reloads the list on return.
                        mIntent.putExtra("order_id", data.getGoods_list().get(0).getOrder_id());
                        mIntent.putExtra("goods_id", data.getGoods_list().get(0).getGoods_id());
                        mIntent.putExtra("spec_key_name", data.getGoods_list().get(0).getSpec_key_name());
                        mIntent.setClass(getActivity(), CommentActivity.class);
                        startActivityForResult(mIntent, 4);
                    }
                });
                // All five buttons are hidden first because rows are reused. Each status case
                // below shows only the buttons it needs, and a status that matches no case leaves
                // all of them hidden.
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
                switch (data.getOrder_status_code()) {
                    // Awaiting payment: cancel and pay are both usable.
                    case "WAITPAY":
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvToPay.setVisibility(View.VISIBLE);
                        break;
                    // For WAITSEND and CANCEL, the pay button is reused as a disabled status label
                    // with its text replaced.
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
                        mTvConfirm.setVisibility(View.VISIBLE);
                        break;
                    // WAITCCOMMENT and FINISH both allow delete. Only WAITCCOMMENT leaves rating
                    // usable, while FINISH turns the rate button into a disabled label.
                    case "WAITCCOMMENT":
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvRate.setVisibility(View.VISIBLE);
                        break;
                    case "FINISH":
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
        // The adapter calls onLoadMore through this listener, and item_default_loading is the
        // footer shown while a page loads.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // The next response is marked as a first page, so addOrderListData replaces rows rather
        // than appending them. mPageIndex is reset there, not here.
        mIsRefreshing = true;
        mPresenter.loadOrderListData(getActivity(), mFragmentType, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Stops when the last response reported a single page or when every page has already been
        // fetched.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
            return;
        }
        // Cleared so that the coming response is appended.
        mIsRefreshing = false;
        mPresenter.loadOrderListData(getActivity(), mFragmentType, mPageIndex);
    }

    @Override
    public void addOrderListData(JsonModel<OrderBean> jsonModel) {
        // Responses that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) {
            return;
        }
        if (mIsRefreshing) {
            // Reset so that the increment below leaves mPageIndex at 2 after a refresh.
            mPageIndex = 1;
            // A missing result object counts as an empty first page, as in the load-more branch.
            if (jsonModel.getResult() == null || jsonModel.getResult().getLists().size() == 0) {
                // Old rows are cleared and the empty-data layout is shown, inflated against the
                // RecyclerView's parent without being attached.
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
            } else {
                // The loading footer is set again before new data, because an earlier last page
                // may have removed it below.
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getLists());
            }
        } else {
            // An empty or missing later page adds no rows, but mPageIndex still advances below.
            if (jsonModel.getResult() == null || jsonModel.getResult().getLists().size() == 0) {
            } else {
                mAdapter.setLoadMoreData(jsonModel.getResult().getLists());
            }
        }
        // Trace with total_page 3: a refresh leaves the index at 2, and the next two load-mores
        // fetch pages 2 and 3. After page 3 the index is 4, which exceeds 3, so the footer is
        // removed and onLoadMore returns early from then on.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        mHasLoadOnce = true;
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
     * Turns the order's first goods entry and its buyer fields into label and value rows for the
     * inner list. Returns null when goods_list is null or empty.
     */
    private List<PlaceOrderBean> rebuildData(OrderListBean data) {
        List<PlaceOrderBean> orderDetailList = new ArrayList<>();
        if (data.getGoods_list() == null || data.getGoods_list().size() == 0) {
            orderDetailList = null;
        } else {
            PlaceOrderBean name = new PlaceOrderBean();
            // Rows come in this order: course name, category, the spec pairs, student name,
            // contact mobile, and amount with a currency suffix.
            name.setSpecName("课程名称");
            name.setResult(data.getGoods_list().get(0).getGoods_name());
            orderDetailList.add(name);
            PlaceOrderBean classify = new PlaceOrderBean();
            classify.setSpecName("课程分类");
            classify.setResult(data.getGoods_list().get(0).getCat_name());
            orderDetailList.add(classify);
            // spec_key_name holds space-separated name:value pairs, and each pair becomes one row.
            // For example, "a:1 b:2" gives rows a/1 and b/2, while "a:1" with no space takes the
            // single-pair branch. An empty value adds no spec rows.
            if (!TextUtils.isEmpty(data.getGoods_list().get(0).getSpec_key_name())) {
                if (data.getGoods_list().get(0).getSpec_key_name().contains(" ")) {
                    String[] splitSpace = data.getGoods_list().get(0).getSpec_key_name().split(" ");
                    for (int i = 0; i < splitSpace.length; i++) {
                        PlaceOrderBean placeOrder = new PlaceOrderBean();
                        placeOrder.setSpecName(splitSpace[i].split(":")[0]);
                        placeOrder.setResult(splitSpace[i].split(":")[1]);
                        orderDetailList.add(placeOrder);
                    }
                } else {
                    PlaceOrderBean placeOrder = new PlaceOrderBean();
                    placeOrder.setSpecName(data.getGoods_list().get(0).getSpec_key_name().split(":")[0]);
                    placeOrder.setResult(data.getGoods_list().get(0).getSpec_key_name().split(":")[1]);
                    orderDetailList.add(placeOrder);
                }
            }
            PlaceOrderBean consignee = new PlaceOrderBean();
            consignee.setSpecName(getString(R.string.text_student_name));
            consignee.setResult(data.getConsignee());
            orderDetailList.add(consignee);
            PlaceOrderBean mobile = new PlaceOrderBean();
            mobile.setSpecName(getString(R.string.text_contact_mobile));
            mobile.setResult(data.getMobile());
            orderDetailList.add(mobile);
            PlaceOrderBean price = new PlaceOrderBean();
            price.setSpecName("交易金额");
            price.setResult(data.getTotal_amount() + "元");
            orderDetailList.add(price);
        }
        return orderDetailList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay screen (100) and the comment screen (4) both trigger a full reload from page 1
        // when they finish with RESULT_OK. Other results and request codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    onRefresh();
                    break;
                case 4:
                    onRefresh();
                    break;
            }
        }
    }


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
                // The loading dialog is dismissed on every path below. The server message is shown
                // whether or not the call succeeded, and only a successful call reloads the list.
                if (!TextUtils.isEmpty(response)) {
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
        // The confirmation sends the order id under the key id, while delete and cancel send it as
        // order_id.
        OkHttpUtils.post(getActivity())
                .addParams("id", orderId + "")
                .url("http://api.example//index.php/Mobile/Order/order_confirm")
                .build()
                .execute(mCallBack);
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int orderId) {
        // Follows the same flow as confirmReceive (show dialog, post, toast, reload on success)
        // and differs only in endpoint and parameter key.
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
                    // The body is parsed into a JsonModel only for its message and success flag.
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
        OkHttpUtils.post(getActivity())
                .addParams("order_id", orderId + "")
                .url("http://api.example//index.php/Mobile/Order/del_order")
                .build()
                .execute(mCallBack);
    }

    /**
     * Sent only after the user confirms the dialog on a WAITPAY row. Success reloads from page 1,
     * so the row shows its new status.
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
        OkHttpUtils.post(getActivity())
                .addParams("order_id", orderId + "")
                .url("http://api.example//index.php/Mobile/Order/cancel_order")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported to the analytics agent under the class name, paired
        // across resume and pause.
        MobclickAgent.onPageStart("EducationOrderListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationOrderListFragment");
    }
}
