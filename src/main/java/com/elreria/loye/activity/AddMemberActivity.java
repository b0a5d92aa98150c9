/*
 * Lets the user either add a member by phone number and form of address, or, when started with a
 * "type" extra, only rename an existing shared member. The form of address can be typed or picked
 * from a dropdown built from the china array. complete() validates the input and calls the account
 * API. Both request callbacks post a Message to adduserHandler, which shows the outcome and closes
 * the page. After a rename, the device list is fetched again and passed to P2PService.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.ClearEditText;
import com.elreria.loye.custom_view.CommonPopupWindow;
import com.elreria.loye.service.P2PService;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//添加成员页面
public class AddMemberActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    //常用称呼列表
    String[] china = {"爷爷", "奶奶", "爸爸", "妈妈", "叔叔", "阿姨", "舅舅", "(其他)"};
    /**
     * Filled from china by initView in onCreate; the dropdown adapter reads both its items and its
     * size from here.
     */
    private List<String> mList;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Value of the "type" extra; any non-null value switches to rename-only mode, hiding mLl6 and
     * taking the setShareDevInfo branch in complete().
     */
    private String mType;
    /**
     * Id sent with the rename and compared with the logged-in account to decide whether the cached
     * current device model is updated too.
     */
    private String mShareuserid;
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.is_online_tv)
    TextView mIsOnlineTv;
    @BindView(R.id.phone_cet)
    ClearEditText mPhoneCet;
    @BindView(R.id.guangxi_cet)
    ClearEditText mGuangxiCet;
    @BindView(R.id.xiangxia_iv)
    ImageView mXiangxiaIv;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_6)
    LinearLayout mLl6;
    @BindView(R.id.dao_hang_tv)
    TextView mDaoHangTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.qiehuan_zhanhao_tv)
    TextView mQiehuanZhanhaoTv;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("填写信息");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_member_activity);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        if (mType != null) {
            mLl6.setVisibility(View.GONE);
        }
        mShareuserid = getIntent().getStringExtra("shareuserid");
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        for (int i = 0; i < china.length; i++) {
            mList.add(china[i]);
        }
    }

    @OnClick(R.id.complete_tv)
    public void complete() {
        // The nickname is required in both modes and is checked untrimmed here, so a value of only
        // spaces passes this check.
        if (mGuangxiCet.getText().toString().isEmpty()) {

            ToastUtil.showToast("请选择昵称");
        } else {
            if (mType != null) {//如果是添加进来的 修改宝宝信息只能打昵称

                // Sends the trimmed nickname for mShareuserid; any onResult call posts what = 10,
                // whatever resultCode holds.
                MWAccountAPI.getInstance().setShareDevInfo(mShareuserid, mGuangxiCet.getText().toString().trim(), "", new CMSRequestResultHandler() {
                    @Override
                    public void onResult(int resultCode) {
                        // Keeps the locally saved current device model in step with the server
                        // when the renamed user is the logged-in account.
                        if (mShareuserid.equals(MWAccessConfig.getAccount())) {
                            MWDevModel mwDevModel = MWAccessConfig.getCurMWDevModel();
                            mwDevModel.setThmName(mGuangxiCet.getText().toString().trim());
                            MWAccessConfig.saveCurMWDevModel(mwDevModel);
                        }
                        Message msg = new Message();
                        msg.what = 10;
                        adduserHandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int resultCode, String message) {
                        Message msg = new Message();
                        msg.what = resultCode;
                        msg.obj = message;
                        adduserHandler.sendMessage(msg);
                    }
                });
            } else {
                if (mPhoneCet.getText().toString().isEmpty()) {//手机号为空
                    ToastUtil.showToast("请输入手机号");
                } else {
                    MWAccountAPI.getInstance().shareAddUser(mPhoneCet.getText().toString(), "", mGuangxiCet.getText().toString(), new CMSRequestShareAddUserHandler() {
                        @Override
                        public void onResult(int resultCode, String somone) {

                            adduserHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onError(int resultCode, String message) {
                            Message msg = new Message();
                            msg.what = resultCode;
                            msg.obj = message;
                            adduserHandler.sendMessage(msg);
                        }
                    });
                }
            }

        }
    }

    @OnClick(R.id.xiangxia_iv)
    public void xiangxia() {
        showConpleteDialog();
    }


    /**
     * Built with no Looper, so it runs on the thread that created the activity; the API callbacks
     * post here so toasts and finish() run there. Case 0 means added and 10 means renamed; any
     * other what is shown as a failure, e.g. what = -2 with obj "timeout" shows
     * "保存成员失败,timeout(-2)". Returning false lets the Handler's own handleMessage run too.
     */
    Handler adduserHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast("添加成员成功");
                    AddMemberActivity.this.finish();
                    break;
                case 10:
                    ToastUtil.showToast("更改成员称呼成功");
                    // finish() follows at once, so the list arrives while this page is closing;
                    // the callback uses the activity only as a Context to start P2PService.
                    getbabylist();
                    AddMemberActivity.this.finish();
                    break;
                default:
                    ToastUtil.showToast("保存成员失败," + msg.obj + "(" + msg.what + ")");
                    break;
            }
            return false;
        }
    });

    /**
     * Fetches all devices and hands the list to P2PService as a Serializable extra under
     * "dataList". The service is started only when a current device model is saved, and errors are
     * ignored.
     */
    private void getbabylist() {
        MWDeviceAPI.getInstance().getDevListMinonix(new CMSRequestGetDevListHandler() {
            @Override
            public void onSuccess(int resoult, ArrayList<MWDevModel> arrayList) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataList", arrayList);
                // Logs the size followed by a literal "6", e.g. 3 devices logs "36".
                MyLog.e(arrayList.size() + "6");
                if (MWAccessConfig.getCurMWDevModel() != null) {
                    Intent intentService = new Intent(AddMemberActivity.this, P2PService.class);
                    intentService.putExtras(bundle);
                    startService(intentService);
                }

            }

            @Override
            public void onError(int error, String msg) {

            }
        });


    }

    /**
     * Builds a new popup on each call and replaces mCommonPopupWindow, which the item clicks
     * check. It is as wide as the nickname field, and touching outside closes it.
     */
    public void showConpleteDialog() {
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)

                .setView(R.layout.add_member_item)
                .setWidthAndHeight(mGuangxiCet.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        //弹出的Y轴偏移量
        int yOff = 0;

        // Anchored at mLl1 with no x or y offset; 80 is passed as the alignment argument.
        mCommonPopupWindow.showAsDropDown(
                mLl1,//对它进行定位
                0,  //X轴偏移量
                yOff
                , 80//对齐方式
        );


    }

    /**
     * ViewInterface callback, registered through setViewOnclickListener(this) in
     * showConpleteDialog; only the add_member_item layout is handled.
     */
    @Override
    public void getChildView(View view, int layoutResId) {

        switch (layoutResId) {
            case R.layout.add_member_item:
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.memer_layout, mList) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final String item) {
                        // Only the last position is shown without a "- " prefix, e.g. with eight
                        // entries positions 0 to 6 show "- 爷爷" and so on while position 7 shows
                        // "(其他)".
                        if (helper.getAdapterPosition() == mList.size() - 1) {
                            helper.setText(R.id.member_name_tv, item);
                        } else {
                            helper.setText(R.id.member_name_tv, "- " + item);
                        }

                        helper.getView(R.id.member_name_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A pick takes effect only while the popup is showing; it closes
                                // the popup and puts the plain item text, without the prefix, into
                                // the nickname field.
                                if (mCommonPopupWindow != null && mCommonPopupWindow.isShowing()) {
                                    mCommonPopupWindow.dismiss();
                                    mGuangxiCet.setText(item);
                                }

                            }
                        });
                    }
                };
                recyclerView.setAdapter(baseQuickAdapter);
                break;
        }
    }

}
