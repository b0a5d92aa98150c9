/*
 * Shows the current device's home screen: the baby's avatar and nickname, the child-lock,
 * LED-array and reminder icons, and buttons that open related screens. Each onStart, and each
 * swipe-to-refresh, calls initData, which starts three asynchronous reads: device detail,
 * child-lock state and LED state. Their callbacks write into the bound views. onStart also fetches
 * the alarm list to set the reminder icon. A lock or light tap sends a new state derived from the
 * icon's selected flag and shows the shared progress dialog. On success the state is read back
 * from the device, so the icon follows what the device reports rather than what was sent.
 */
package com.elreria.loye.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetDevChildrenLockHandler;
import com.telderia.cms.handler.CMSRequestGetDevLedArrayHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.AddDeviceActivity;
import com.elreria.loye.activity.BabyListActivity;
import com.elreria.loye.activity.FavoriteActivity;
import com.elreria.loye.activity.HistoryActivity;
import com.elreria.loye.activity.RemindActivity;
import com.elreria.loye.info.AlarmInfoData;
import com.elreria.loye.info.AlarmListData;
import com.elreria.loye.info.DeviceInfo;
import com.elreria.loye.info.MentalModelData;
import com.elreria.loye.other.GlideRoundTransform;
import com.elreria.loye.other.OperateUtil;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.ShutDownPopup;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝页
 */

public class BabyFragment extends BaseFragment {

    @BindView(R.id.baby_icon)
    ImageView babyIcon;
    @BindView(R.id.baby_name)
    TextView babyName;
    @BindView(R.id.baby_recycler_view)
    RecyclerView babyRecyclerView;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.summary_icon1)
    ImageView summaryIcon1;
    @BindView(R.id.summary_num1)
    TextView summaryNum1;
    @BindView(R.id.summary_name1)
    TextView summaryName1;
    @BindView(R.id.summary_icon2)
    ImageView summaryIcon2;
    @BindView(R.id.summary_num2)
    TextView summaryNum2;
    @BindView(R.id.summary_name2)
    TextView summaryName2;
    @BindView(R.id.summary_icon3)
    ImageView summaryIcon3;
    @BindView(R.id.summary_num3)
    TextView summaryNum3;
    @BindView(R.id.summary_name3)
    TextView summaryName3;
    @BindView(R.id.iv_child_lock)
    ImageView ivChildLock;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    Unbinder unbinder;
    /**
     * onDestroyView drops this handler's pending messages and then sets the field to null, so it
     * cannot be used once the view is gone.
     */
    private Handler handler = new Handler();
    /**
     * Filled by getBabyList from the device-list response. getMcidsBeanByRoovSN iterates it, so it
     * has to be set before that lookup runs.
     */
    private List<DeviceInfo.McidsBean> mtList;
    /**
     * Created in onActivityCreated. getBabyData and getBabyList call it, so neither can run before
     * that point.
     */
    private DeviceManager mDeviceManager;
    /**
     * One dialog shared by the lock and light toggles. OperateUtil shows it when a request starts,
     * and the request callbacks dismiss it on the main thread.
     */
    private ProgressDialog progressDialog;

    /**
     * Dispatches taps by view id. Each case either opens another screen or starts a device
     * request. The lock and light cases do their own bound-device and online checks before sending
     * anything.
     */
    @OnClick({R.id.baby_name, R.id.summary_name1, R.id.summary_name2,
            R.id.iv_child_lock, R.id.iv_light, R.id.iv_alarm, R.id.iv_power})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.baby_name:
                Intent intentBabyListActivity = new Intent(getActivity(), BabyListActivity.class);
                getActivity().startActivity(intentBabyListActivity);
                break;

            case R.id.summary_name1:
                Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                startActivity(intent);
                break;

            case R.id.summary_name2:
                HistoryActivity.launch(getActivity());
                break;

            case R.id.iv_child_lock:
                setChildLock();
                break;

            case R.id.iv_light:
                setDevLEDArray();
                break;

            case R.id.iv_alarm:
                Intent intent1 = new Intent(getActivity(), RemindActivity.class);
                startActivity(intent1);
                break;

            case R.id.iv_power:
                // A new popup is built on every tap of the power icon.
                ShutDownPopup mShutDownPopup = new ShutDownPopup(getActivity());
                mShutDownPopup.showPopupWindow();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        View view = View.inflate(getActivity(), R.layout.fragment_baby, null);
        // The annotated view fields are usable from here until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and device manager are created here, once the activity is attached. onStart
        // runs after this, so initData finds mDeviceManager already set.
        babyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressDialog = new ProgressDialog(getContext());
        mDeviceManager = new DeviceManager(getActivity());
        initListener();
    }

    private void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops as soon as the requests are sent, not when their results
                // arrive, because initData only starts asynchronous calls.
                initData();
                swipeLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen reloads on every start, so returning from another screen refreshes the header
        // and the toggle icons.
        initData();
        // A separate DeviceManager instance is used for the alarm request instead of
        // mDeviceManager.
        DeviceManager deviceManager = new DeviceManager(getActivity());
        deviceManager.getAlarmList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                String data = resultSupport.getModel("data").toString();
                ArrayList<AlarmInfoData> datas = new ArrayList<>();
                AlarmListData detail = gson.fromJson(data, AlarmListData
                        .class);

                datas = detail.getAlarms();

                //判断是否有打开的提醒
                boolean remindStartFlag = false;
                // The icon ends up selected only when no alarm has status 1. For example, statuses
                // [0,0] give selected=true, and [0,1] gives selected=false. An empty list also
                // leaves the flag false, so the icon is selected.
                if (datas.size() > 0) {
                    for (AlarmInfoData info : datas) {
                        if (info.getStatus() == 1) {
                            remindStartFlag = true;
                            break;
                        }
                    }
                }

                // Checked after parsing so that a response arriving after onDestroyView, once
                // ButterKnife has cleared the field, does not touch the view.
                if (ivAlarm == null) {
                    return;
                }
                if (remindStartFlag) {
                    //有
                    ivAlarm.setSelected(false);

                } else {
                    //没有
                    ivAlarm.setSelected(true);

                }
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.d("获取提醒失败error = " + error + ",msg=" + msg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. Callbacks still in flight rely on their own null
        // checks afterwards.
        unbinder.unbind();
        // Passing a null token removes every pending callback and message for this handler.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Starts three independent requests with no ordering between them. Each callback updates only
     * its own views.
     */
    public void initData() {
        getBabyData();
        getChildLock();
        getDevLEDArray();

    }

    /**
     * 获取宝宝列表信息
     */
    private void getBabyList() {


        // Requests the device list, then picks the entry whose mcid matches the current device's
        // SN and shows that entry's growplan avatar and nickname. If the user has no bound device,
        // it opens the add-device screen. If the login was taken over elsewhere, it opens the
        // login screen. Both redirects finish the host activity.
        mDeviceManager.getDeviceList(true, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                String data = resultSupport.getModel("data").toString();
                DeviceInfo listData = gson.fromJson(data, DeviceInfo.class);
                mtList = listData.getMcids();
                DeviceInfo.McidsBean mMcidsBean;
                if (mtList != null && mtList.size() > 0) {
                    // This lookup runs only for a non-empty list. It returns null when no entry
                    // matches, and in that case the header is left unchanged.
                    mMcidsBean = getMcidsBeanByRoovSN(MWAccessConfig.getCurMWDevModel().getThrDevSN());
                    if (mMcidsBean != null) {
                        String img = mMcidsBean.getDetail().getGrowplan().getImg();
                        String nickName = mMcidsBean.getDetail().getGrowplan().getNickname();
                        // The image is center-cropped first and then passed to GlideRoundTransform
                        // with the argument 100.
                        Glide.with(getActivity()).load(img).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 100)).into(babyIcon);
                        babyName.setText(nickName);
                    }
                }
            }

            @Override
            public void onError(int error, String msg) {

                MyLog.e("获取宝宝信息失败！error=" + error + ",msg=" + msg);

                if (error == ErrorCodeManager.CODE_USER_NOT_BIND_WITH_MC) {
                    //未增加设备，跳转到增加设备页面
                    Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    // Finishing the host activity after redirecting means the back button does not
                    // return to this screen.
                    getActivity().finish();

                } else if (error == ErrorCodeManager.CODE_TOKEN_IS_HAS_OTHERS_LOGIN) {
                    //账号在其他地方被登录,跳转到登陆页面
                    mwToaster.show("账号在其他地方被登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * 获取宝宝信息
     */
    public void getBabyData() {
        // With no current device model, no request is made and the header keeps its previous
        // content.
        if (MWAccessConfig.getCurMWDevModel() == null) {
            return;
        }

        mDeviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                MyLog.i("获取宝宝信息=" + resultSupport.getData());

                Gson gson = GsonUtils.getGson();
                String data = resultSupport.getModel("data").toString();
                MentalModelData mentalBean = gson.fromJson(data, MentalModelData.class);
                MentalModelData.GrowplanBean growplanBean = mentalBean.getGrowplan();

                // Checked after parsing but before any view is used, so a response that arrives
                // after detach or unbind is dropped.
                if (getActivity() == null || babyName == null) {
                    return;
                }
                // A null nickname is treated as an incomplete profile. The avatar is loaded only
                // when a nickname exists; otherwise the name view shows a prompt to fill in the
                // baby's details.
                if (growplanBean.getNickname() != null) {
                    String img = growplanBean.getImg();
                    String nickName = growplanBean.getNickname();
                    Glide.with(getActivity()).load(img).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 100)).into(babyIcon);
                    babyName.setText(nickName);
                } else {
                    babyName.setText("点击完善宝宝信息");
                }

            }

            @Override
            public void onError(int code, String message) {
                if (code == ErrorCodeManager.CODE_TOKEN_IS_HAS_OTHERS_LOGIN) {
                    //账号在其他地方被登录,跳转到登陆页面
                    mwToaster.show("账号在其他地方被登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    MyLog.e(code + "获取宝宝信息失败," + message);
                }
            }
        });

    }

    /**
     * 设置童锁
     */
    private void setChildLock() {

        // Both checks run before the dialog is shown, so a missing or offline device only produces
        // a toast.
        if (MWAccessConfig.getCurMWDevModel() == null) {
            mwToaster.show("请绑定设备");
            return;
        }

        // Only the value 1 counts as online. Any other value is rejected.
        if (MWAccessConfig.getCurMWDevModel().getOnline() != 1) {
            mwToaster.show("设备不在线");
            return;
        }

        OperateUtil.createLoadingDialog(progressDialog, getContext(), "正在加载...");
        int clockstat = 0;
        // The value sent is the inverse of the icon: selected sends 0 and unselected sends 1. The
        // icon is not changed here. It updates only when getChildLock reads the device again after
        // a success.
        if (ivChildLock.isSelected()) {
            clockstat = 0;
        } else {
            clockstat = 1;
        }

        // Both callback paths post to the UI thread before touching the dialog or showing a toast.
        // If the fragment is already detached they return early without dismissing anything.
        MWDeviceAPI.getInstance().SetDevChildrenLock(clockstat, new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A result of 0 means success. The lock state is then fetched again rather
                        // than assumed from the value sent.
                        if (result == 0) {
                            getChildLock();
                            MyLog.d("设置童锁成功");
                        } else {
                            MyLog.e("设置童锁失败，result=" + result);
                            mwToaster.show("设置童锁失败，result=" + result);
                        }
                    }
                });
            }

            @Override
            public void onError(final int error, final String msg) {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        MyLog.e("设置童锁失败，错误码=" + error + ",msg=" + msg);
                        mwToaster.show("设置童锁失败，" + msg);
                    }
                });

            }
        });

    }

    /**
     * 获取当前童锁状态
     */
    private void getChildLock() {
        MWDeviceAPI.getInstance().GetDevChildrenLock(new CMSRequestGetDevChildrenLockHandler() {
            @Override
            public void onSuccess(final int result, final int LockState) {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            MyLog.i("获取童锁成功，result=" + result + ",LockState=" + LockState);
                            // This code already runs on the UI thread, so the inner runOnUiThread
                            // executes its runnable immediately.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ivChildLock == null) {
                                        return;
                                    }
                                    // A LockState of 0 clears the selection and any other value
                                    // selects the icon. For example, 1 makes the icon selected,
                                    // and the next tap then sends 0.
                                    if (LockState == 0) {
                                        ivChildLock.setSelected(false);
                                    } else {
                                        ivChildLock.setSelected(true);
                                    }
                                }
                            });

                        } else {
                            MyLog.e("获取童锁失败，result=" + result);
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("获取童锁失败，error=" + error + "msg=" + msg);
            }
        });
    }

    /**
     * 设置灯阵表情
     */
    private void setDevLEDArray() {

        // These are the same bound-device and online checks as in setChildLock, done before the
        // dialog is shown.
        if (MWAccessConfig.getCurMWDevModel() == null) {
            mwToaster.show("请绑定设备");
            return;
        }
        if (MWAccessConfig.getCurMWDevModel().getOnline() != 1) {
            mwToaster.show("设备不在线");
            return;
        }

        OperateUtil.createLoadingDialog(progressDialog, getContext(), "正在加载...");
        int LedArrayState = 0;

        //当前状态为待机0,修改灯阵表情要设置为1
        if (ivLight.isSelected()) {
            // This mapping is the reverse of the lock's: selected sends 1 and unselected sends 0.
            // getDevLEDArray selects the icon when the device reports 0, so a tap on a selected
            // icon asks for 1, and a tap on an unselected one asks for 0.
            LedArrayState = 1;
        } else {
            LedArrayState = 0;
        }
        MyLog.i("设置灯阵表情,LedArrayState=" + LedArrayState);
        MWDeviceAPI.getInstance().SetDevLedArray(LedArrayState, new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    MyLog.i("设置灯阵表情成功");
                    // The read-back starts from the callback's thread. getDevLEDArray posts its
                    // own view update to the main looper.
                    getDevLEDArray();
                } else {
                    MyLog.e("设置灯阵表情失败,result=" + result);
                }

                // The dialog is dismissed through a main-looper handler after both success and
                // failure results.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("设置灯阵表情失败,error=" + error + ",msg=" + msg);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取设备灯阵表情信息
     */

    private void getDevLEDArray() {
        MWDeviceAPI.getInstance().GetDevLedArray(new CMSRequestGetDevLedArrayHandler() {
            @Override
            public void onSuccess(int result, final int LedArrayState) {
                if (result == 0) {
                    MyLog.i("获取灯阵表情成功：LedArrayState=" + LedArrayState);

                    // ivLight is tested before the update is posted, and the posted runnable then
                    // uses it.
                    if (ivLight != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // A device state of 0 shows the icon selected; any other value
                                // shows it unselected. For example, 0 gives selected and 2 gives
                                // unselected.
                                if (LedArrayState == 0) {
                                    ivLight.setSelected(true);
                                } else {
                                    ivLight.setSelected(false);
                                }
                            }
                        });
                    }


                } else {
                    MyLog.e("获取灯阵表情失败：result=" + result + ",LedArrayState=" + LedArrayState);
                }
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("获取表情失败：error=" + error + ",msg=" + msg);
            }
        });
    }


    /**
     * 根据RoovSN在宝宝列表中查找对应宝宝信息
     */

    public DeviceInfo.McidsBean getMcidsBeanByRoovSN(String RoovSN) {
        // Linear search that returns the first entry whose mcid equals RoovSN, or null if none
        // matches. It calls equals on each entry's mcid, and it needs mtList to have been set by
        // getBabyList.
        DeviceInfo.McidsBean mBabyInfoData = null;
        for (DeviceInfo.McidsBean mBabyInfo : mtList) {
            if (mBabyInfo.getMcid().equals(RoovSN)) {
                mBabyInfoData = mBabyInfo;
                break;
            }
        }
        return mBabyInfoData;
    }

}
