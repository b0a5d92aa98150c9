/*
 * Lets the user enter or edit a delivery address and submits it to the server. An AddressBean
 * passed as the "detailData" extra puts the screen in edit mode: init prefills the fields and ids
 * from it, and addAddress sends its id to the edit endpoint instead of the add endpoint. The
 * province, city and district ids come from an AddressPicker fed by a bundled JSON asset, and the
 * title bar's add button runs checkInput before addAddress. A successful reply returns RESULT_OK
 * and closes the screen; failures dismiss the loading dialog and show a toast.
 */
package com.evvovan.www.loye.code.mine.widget.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.mine.bean.AddressBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddAddressActivity extends BaseActivity {
    /**
     * This flag is only ever set from the edited bean's is_default, so in add mode it stays false
     * and is_default is always sent as "0".
     */
    private boolean mIsDefault;//默认地址

    @BindView(R.id.address_receive_name)
    EditText mEdtName;
    @BindView(R.id.address_receive_phone)
    EditText mEdtPhone;
    @BindView(R.id.address_receive_area)
    TextView mTvArea;
    @BindView(R.id.address_receive_detail_address)
    EditText mEdtDetailAddress;

    /**
     * These are the area ids sent with the request. The picker fills them, or in edit mode init
     * copies them from the bean's numeric ids through String.valueOf; in add mode they stay null
     * until something is picked.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountryId;
    /**
     * A non-null value selects edit mode everywhere: the prefill in init, the extra id parameter,
     * the edit URL and onEditSuccess.
     */
    private AddressBean mAddressBean;

    @OnClick({R.id.address_receive_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_receive_select_area://选择所在地区
                onAddress2Picker(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        setTitleBar(R.string.title_receive_address);
        //接受值
        if (getIntent().getExtras() != null) {
            // Missing extras or a missing "detailData" key leave mAddressBean null, which means
            // add mode.
            mAddressBean = (AddressBean) getIntent().getExtras().getSerializable("detailData");
        }
    }

    /**
     * This single-argument overload is used instead of BaseActivity's two-argument setTitleBar.
     * The return button finishes the activity, and the add button submits only after checkInput
     * passes.
     */
    private void setTitleBar(int title) {
        findViewById(R.id.title_bar_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_bar_toAdd_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    addAddress();
                }
            }
        });
        TextView mTvTitle = (TextView) findViewById(R.id.title_bar_title);
        mTvTitle.setText(getString(title));
    }

    @Override
    protected void initView() {
        init();
    }

    // 省市县数据选择器
    public void onAddress2Picker(View view) {
        try {
            ArrayList<Province> data = new ArrayList<Province>();
            String json = ConvertUtils.toString(getAssets().open("city2.json"));
            // Parses the bundled city2.json asset into Province objects with Gson; a missing
            // asset, malformed JSON or a null list at addAll throws, and the catch below handles
            // it.
            List<Province> list = new Gson().fromJson(json, new TypeToken<List<Province>>() {
            }.getType());
            data.addAll(list);

            AddressPicker picker = new AddressPicker(AddAddressActivity.this, data);
            picker.setShadowVisible(true);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // The ids are kept for the request while the names are only displayed, joined
                    // by single spaces; for example, names A, B and C show as "A B C".
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountryId = county.getAreaId();
                    mTvArea.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                }
            });
            picker.show();
        } catch (Exception e) {
            // Any failure is shown to the user as the full stack trace text in a toast.
            ToastUtils.showShort(this, LogUtils.toStackTraceString(e));
        }
    }

    /**
     * 添加或编辑地址
     */
    private void addAddress() {
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Only isSuccess and getMsg are read from the reply, so its result type plays
                    // no part.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                        // Both success paths set RESULT_OK and finish, so the caller cannot tell
                        // an add from an edit by the result code.
                        if (mAddressBean == null) {
                            onAddSuccess();
                        } else {
                            onEditSuccess();
                        }
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        PostFormBuilder builder = OkHttpUtils
                .post(this)
                .addParams("consignee", getName())
                .addParams("mobile", getPhone())
                .addParams("province", mProvinceId)
                .addParams("city", mCityId)
                .addParams("district", mCountryId)
                .addParams("address", getDetailAddress())
                .addParams("is_default", (mIsDefault ? 1 : 0) + "");
        // The id parameter is added only in edit mode, taken from the bean's address_id; the URL
        // below is chosen by the same null check.
        if (mAddressBean != null) {
            builder.addParams("id", mAddressBean.getAddress_id() + "");
        }
        builder
                .url(mAddressBean == null ?
                        "http://api.example//index.php/Mobile/User/add_address" :
                        "http://api.example//index.php/Mobile/User/edit_address")
                .build()
                .execute(mCallBack);
    }

    /**
     * 添加成功
     */
    private void onAddSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 编辑成功
     */
    private void onEditSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 失败
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * 获取所有输入
     */
    private String getName() {
        return mEdtName.getText().toString();
    }

    private String getPhone() {
        return mEdtPhone.getText().toString();
    }

    private String getArea() {
        return mTvArea.getText().toString();
    }

    private String getDetailAddress() {
        return mEdtDetailAddress.getText().toString();
    }

    /**
     * 验证输入
     */
    private boolean checkInput() {
        // The checks run in the order phone, name, area, detail address and stop at the first
        // failure. An invalid phone returns false without any toast from this method.
        if (CheckUtils.isMobile(this, getPhone())) {
            if (TextUtils.isEmpty(getName())) {
                ToastUtils.showShort(this, "请填写收货人姓名");
                return false;
            } else if (TextUtils.equals(getArea(), "所在地区")) {
                ToastUtils.showShort(this, "请选择所在地区");
                return false;
            } else if (TextUtils.isEmpty(getDetailAddress())) {
                ToastUtils.showShort(this, "请填写详细地址");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // This relies on loadLayout having already read mAddressBean. In add mode nothing is
        // prefilled, and mIsDefault and the ids keep their initial values.
        if (mAddressBean != null) {
            mProvinceId = String.valueOf(mAddressBean.getProvince());
            mCityId = String.valueOf(mAddressBean.getCity());
            mCountryId = String.valueOf(mAddressBean.getDistrict());
            mIsDefault = mAddressBean.getIs_default() == 1;

            mEdtName.setText(mAddressBean.getConsignee());
            mEdtPhone.setText(mAddressBean.getMobile());
            mTvArea.setText(mAddressBean.getProvince_name() + " "
                    + mAddressBean.getCity_name() + " "
                    + mAddressBean.getDistrict_name());
            mEdtDetailAddress.setText(mAddressBean.getAddress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that Umeng pairs the
        // start and end of this page.
        MobclickAgent.onPageStart("AddAddressActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddAddressActivity");
        MobclickAgent.onPause(this);
    }
}
