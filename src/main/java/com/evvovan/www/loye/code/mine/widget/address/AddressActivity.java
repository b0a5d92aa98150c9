/*
 * Shows the user's delivery addresses in a pull-to-refresh list where they can add, edit, delete
 * or set a default address. After the server confirms a change, the screen either reloads the
 * whole list through onRefresh and getAddressList, or patches the adapter in place by removing a
 * row or flipping the default flags. When launched with the boolean extra "return", the screen
 * also works as a picker: tapping a row returns that AddressBean and closes. Leaving with an empty
 * list sets result code TO_ADD_ADDRESS, so the caller can tell that no address exists.
 */
package com.evvovan.www.loye.code.mine.widget.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.mine.adapter.AddressAdapter;
import com.evvovan.www.loye.code.mine.bean.AddressBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ConfirmDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * 收货地址
 */
public class AddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for the add screen; it is also reused as the result code sent back when the
     * screen closes with no addresses.
     */
    public static final int TO_ADD_ADDRESS = 1;//添加收货地址
    public static final int TO_EDIT_ADDRESS = 2;//编辑收货地址
    @BindView(R.id.address_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.address_recyclerView)
    RecyclerView mRecyclerView;
    private AddressAdapter mAdapter;
    /**
     * True in picker mode; it is read in loadLayout, which must run before initRecyclerView so
     * that the row-click listener is attached only in that mode.
     */
    private boolean mIsReturn;
    /**
     * Row index last handed to the edit screen; it starts at -1 before any edit is opened.
     */
    private int mEditPosition = -1;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        setTitleBar(R.string.title_receive_address);
        // Guarded so that a missing intent leaves picker mode off.
        if (getIntent() != null) {
            mIsReturn = getIntent().getBooleanExtra("return", false);
        }
    }

    private void setTitleBar(int titleResId) {
        // Mirrors the hardware back handling in onKeyDown: an empty list reports TO_ADD_ADDRESS
        // before finishing. It reads mAdapter, so it depends on initRecyclerView having already
        // run.
        findViewById(R.id.title_bar_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getAllData().size() == 0) {
                    setResult(TO_ADD_ADDRESS);
                }
                finish();
            }
        });
        findViewById(R.id.title_bar_toAdd_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RESULT_OK answer from the add screen is caught in onActivityResult, which
                // reloads the list.
                startActivityForResult(new Intent(AddressActivity.this, AddAddressActivity.class), TO_ADD_ADDRESS);
            }
        });
        TextView mTvTitle = (TextView) findViewById(R.id.title_bar_title);
        mTvTitle.setText(getString(titleResId));
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The first load starts right away, and its spinner is shown through onRefresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here because onRefresh is also called from code, not only by
        // a swipe; onSuccess and onFailure switch it off.
        mRefresh.setRefreshing(true);
        getAddressList();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through setNewData in onSuccess.
        mAdapter = new AddressAdapter(this, null, false);
        mAdapter.setOnAddressClickListener(new AddressAdapter.OnAddressClickListener() {
            @Override
            public void toSetDefaultAddress(final int position, int addressId) {
                setDefaultAddress(position, addressId);
            }

            @Override
            public void goToEditAddress(int position, AddressBean addressBean) {
                mEditPosition = position;
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                // The edit screen receives the whole bean, so AddressBean has to stay
                // Serializable.
                mBundle.putSerializable("detailData", addressBean);
                mIntent.putExtras(mBundle);
                mIntent.setClass(AddressActivity.this, AddAddressActivity.class);
                startActivityForResult(mIntent, TO_EDIT_ADDRESS);
            }

            @Override
            public void toDeleteAddress(final int position, final int addressId) {
                // Deletion runs only from the dialog's confirm callback; dismissing the dialog
                // leaves the address untouched.
                ConfirmDialog confirmDialog = new ConfirmDialog(AddressActivity.this).builder();
                confirmDialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                    @Override
                    public void confirm() {
                        deleteAddress(position, addressId);
                    }
                });
                confirmDialog.setTopTitle("确定删除地址?");
                confirmDialog.show();
            }
        });
        if (mIsReturn) {
            mAdapter.setOnItemClickListener(new OnItemClickListener<AddressBean>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, AddressBean data, int position) {
                    // The chosen bean travels back under the key "address", and RESULT_OK tells
                    // the caller that a pick was made.
                    setResult(RESULT_OK, new Intent().putExtra("address", data));
                    finish();
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onSuccess(JsonModel<AddressBean> jsonModel) {
        mRefresh.setRefreshing(false);
        // Replaces every row with the server's list rather than merging it.
        mAdapter.setNewData(jsonModel.getResult().getLists());
    }

    private void onFailure(String errorStr) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorStr);
    }

    private void setDefaultSuccess(int position) {
        // Keeps the single-default rule locally: the tapped row gets is_default 1 and every other
        // row gets 0. For example, tapping position 2 of 4 rows yields 0,0,1,0. The whole list is
        // redrawn because the old default row changes too.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (i == position) {
                mAdapter.getAllData().get(i).setIs_default(1);
            } else {
                mAdapter.getAllData().get(i).setIs_default(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here (the method returns true) so that the empty-list result is set
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAdapter.getAllData().size() == 0) {
                setResult(TO_ADD_ADDRESS);
            }
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, so a cancelled add or edit leaves the list as it was; both cases
        // fetch the full list instead of patching one row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TO_ADD_ADDRESS:
                    onRefresh();
                    break;
                case TO_EDIT_ADDRESS:
                    onRefresh();
                    break;
            }
        }
    }

    private void getAddressList() {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body counts as failure with the generic message; a non-success reply
                // shows the server's own msg.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddressBean> jsonModel = JsonModel.fromJson(response, AddressBean.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel);
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(this)
                .url("http://shop.example//index.php/Mobile/User/address_list")
                .build()
                .execute(mCallBack);
    }


    private void deleteAddress(final int position, int addressId) {
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddressBean> jsonModel = JsonModel.fromJson(response, AddressBean.class);
                    // The row is removed by the position captured when delete was tapped, and only
                    // after the server reports success; the server's msg is shown either way.
                    if (jsonModel.isSuccess()) {
                        mAdapter.remove(position);
                    }
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(this)
                .addParams("id", "" + addressId)
                .url("http://shop.example//index.php/Mobile/User/del_address")
                .build()
                .execute(mCallBack);
    }

    private void setDefaultAddress(final int position, int addressId) {
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddressBean> jsonModel = JsonModel.fromJson(response, AddressBean.class);
                    // Local default flags change only after the server accepts the change, so a
                    // failed call leaves the displayed default as it was.
                    if (jsonModel.isSuccess()) {
                        setDefaultSuccess(position);
                    }
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(this)
                .addParams("id", "" + addressId)
                .url("http://shop.example//index.php/Mobile/User/set_default")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics are paired: this start is matched by the end in onPause under the same
        // page name.
        MobclickAgent.onPageStart("AddressActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddressActivity");
        MobclickAgent.onPause(this);
    }
}
