/*
 * Shows resource modules in a vertical list with pull-to-refresh and opens other screens when
 * items are tapped. On start, on refresh and when unhidden, initData fetches the device list. If
 * the current device's serial matches a listed mcid, it also loads growth-plan details into the
 * adapter. After any successful device-list result it fetches the category modules and hands them
 * to the adapter. The module lists are static, so every instance of this fragment shares them, and
 * onDestroyView empties them. The adapter can post message 0 through mHandler to make MainActivity
 * refresh its header.
 */
package com.elreria.loye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.AddDeviceActivity;
import com.elreria.loye.activity.CateResourceListActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.activity.MentalModelActivity;
import com.elreria.loye.activity.ResourceListActivity;
import com.elreria.loye.activity.ResourcesActivity;
import com.elreria.loye.activity.SearchActivity;
import com.elreria.loye.adapter.ContentCloudFragmentAdapter;
import com.elreria.loye.info.DeviceInfo;
import com.elreria.loye.info.MentalModelData;
import com.elreria.loye.info.ModuleDetail;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.video.AutoSwipeRefreshLayout;
import com.elreria.loye.video.dyuVedioManager;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class ContentCloudFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only by the Log.e call in initData's error path; other messages go through MyLog.
     */
    private final String TAG = "Joshua>>CloudFragment";
    /**
     * ButterKnife sets this in onCreateView and sets it back to null in onDestroyView through the
     * unbinder.
     */
    @BindView(R.id.fragment_recycle_view)
    RecyclerView rl_recycler;
    private ContentCloudFragmentAdapter adapter;
    /**
     * This is the same list object the adapter receives in initRecycleView, so clearing it in
     * onDestroyView also empties the list the adapter was built with.
     */
    private static List<ModuleDetail.ModulesInfo> modules = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> bannerData = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> classData = new ArrayList<>();
    @BindView(R.id.home_SwipeRefresh)
    AutoSwipeRefreshLayout srl_renovate;
    private LinearLayoutManager layoutManager;
    /**
     * Created in onCreateView, so initData, getBabyData and getDeviceData must not run before the
     * view exists, or they dereference null.
     */
    private DeviceManager mDeviceManager;
    private ResourceManager mResourceManager;

    /**
     * Must run after ButterKnife.bind, because it dereferences both bound views. The adapter gets
     * mHandler so it can post message 0 back to this fragment.
     */
    private void initRecycleView() {
        srl_renovate.setOnRefreshListener(this);
        srl_renovate.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.orange_ff6c00));
        adapter = new ContentCloudFragmentAdapter(mHandler, modules);
        adapter.setmOnItemClickListener(OnItemClickListenerss);
        layoutManager = new LinearLayoutManager(this.getContext());
        rl_recycler.setAdapter(adapter);
        rl_recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycler.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment. Any what
     * value other than 0 is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    settingBabyInfo();
                    break;
            }
        }
    };

    /**
     * Receives the adapter's tap callbacks; each one starts an activity and passes ids as intent
     * extras.
     */
    private ContentCloudFragmentAdapter.MOnItemClickListener OnItemClickListenerss = new ContentCloudFragmentAdapter.MOnItemClickListener() {
        @Override
        public void onClickOne(View v, ModuleDetail.ModulesInfo bean, int postion) {
            List<ModuleDetail.ModulesInfo.CategoriesInfo> categories = bean.getCategories();
            // The category at postion decides the target. For example, act "cate" opens
            // CateResourceListActivity and any other act opens ResourceListActivity. Both get the
            // same extras: cid, name, an empty src, page 1 and img. getAct() must not be null,
            // because equals is called on it.
            if (categories.get(postion).getAct().equals("cate")) {
                Intent intent = new Intent(getContext(), CateResourceListActivity.class);
                intent.putExtra("cid", categories.get(postion).getId());
                intent.putExtra("name", categories.get(postion).getTitle());
                intent.putExtra("src", "");
                intent.putExtra("page", 1);
                intent.putExtra("img", categories.get(postion).getImg());
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ResourceListActivity.class);
                intent.putExtra("cid", categories.get(postion).getId());
                intent.putExtra("name", categories.get(postion).getTitle());
                intent.putExtra("src", "");
                intent.putExtra("page", 1);
                intent.putExtra("img", categories.get(postion).getImg());
                getActivity().startActivity(intent);
            }
        }

        // The module's own id goes under the key "ID"; onClickMentalModel uses the same key for a
        // different activity.
        @Override
        public void onClickTitle(View v, ModuleDetail.ModulesInfo bean) {
            int id = bean.getId();
            Intent intent = new Intent(ContentCloudFragment.this.getContext(), ResourcesActivity.class);
            intent.putExtra("ID", id);
            getContext().startActivity(intent);
        }

        @Override
        public void onClickMentalModel(View v, ModuleDetail.ModulesInfo bean) {
            Intent intent = new Intent(getContext(), MentalModelActivity.class);
            int id = bean.getId();
            intent.putExtra("ID", id);
            startActivity(intent);
        }

        @Override
        public void onClickSearch(View v, ModuleDetail.ModulesInfo bean) {
            SearchActivity.launch(getActivity());
        }
    };
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initRecycleView, which uses the bound views. The managers are
        // created here because the data-loading methods need them.
        View view = View.inflate(getActivity(), R.layout.fragment_homepage_centers, null);
        unbinder = ButterKnife.bind(this, view);
        mDeviceManager = new DeviceManager(getActivity());
        mResourceManager = new ResourceManager(getActivity());
        initRecycleView();
        return view;
    }

    /**
     * 运行流程: (1)onAttach() -> (2)onCreate() -> (3)onCreateView() -> (4)onActivityCreated() -> (5)onStart() -> (6)onResume()
     * <p>
     * 如果是两个fragment互相跳转：（1）上一个fragment调用onDestroy() -> （2）当前fragment的流程
     * <p>
     * onActivityCreated(@Nullable Bundle savedInstanceState) 执行这个方法的时候，
     * 并不意味着fragment已经显示在前台，这个方法仅表示 创建这个fragment所在activity的方法「onCreate()」执行完了。
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLog.i("onActivityCreated");
    }

    /**
     * Runs on every start, so coming back from an activity opened by a tap reloads the device list
     * and the modules.
     */
    @Override
    public void onStart() {
        super.onStart();
        MyLog.i("onActivityCreated");
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * unbind() nulls rl_recycler and srl_renovate. The static lists are emptied so the next
     * instance starts with no modules.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        modules.clear();
        bannerData.clear();
        classData.clear();
    }

    /**
     * Does nothing except log an error when no current device model is set. Otherwise the
     * device-list callback leads to getBabyData and getDeviceData.
     */
    public void initData() {
        if (MWAccessConfig.getCurMWDevModel() != null) {
            mDeviceManager.getDeviceList(true, new ResultListener() {
                @Override
                @RequiresApi(api = 3)
                public void onSuccess(ResultSupport resultSupport) {
                    Gson gson = GsonUtils.getGson();
                    // Only the "data" model is parsed, through its toString JSON, into DeviceInfo;
                    // getMcids() must not be null for the size check below.
                    DeviceInfo listData = gson.fromJson(resultSupport.getModel("data").toString(), DeviceInfo.class);
                    List<DeviceInfo.McidsBean> masters = listData.getMcids();
                    MyLog.d("获取ROOBO 设备列表，resultSupport=" + resultSupport.getModel("data").toString());

                    if (masters.size() > 0) {
                        String currentdevsn = MWAccessConfig.getCurMWDevModel().getThrDevSN();


                        // Growth-plan data is fetched only when the current serial equals some
                        // entry's mcid. For example, serial "A" with mcids [A, B] matches A, so
                        // getBabyData runs; with [B] it does not.
                        if (GetCurrentDevbean(currentdevsn, masters, false) != null) {
                            getBabyData();
                        }
                    } else {
                        // An empty device list clears the stored master id and the shared device
                        // list in dyuVedioManager.
                        SharedPreferencesUtil.setMasterId("");//删除主机
                        //清空设备列表
                        if (dyuVedioManager.MastersDevList != null) {
                            dyuVedioManager.MastersDevList.clear();
                        }
                    }
                    // Sits outside the if/else, so the modules load whether or not a device
                    // matched or any device exists.
                    getDeviceData();

                }

                // Only two codes lead to navigation. An unbound user goes to AddDeviceActivity and
                // a login elsewhere goes to LoginActivity, both with go=1, and the host activity
                // is finished. Any other code is only logged.
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "code = " + code + "；message = " + message);
                    if (code == ErrorCodeManager.CODE_USER_NOT_BIND_WITH_MC) {
                        Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                        intent.putExtra("go", 1);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (code == ErrorCodeManager.CODE_TOKEN_IS_HAS_OTHERS_LOGIN) {
                        mwToaster.show("账号在其他地方被登录");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("go", 1);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        } else {
            MyLog.e("未选中设备");
        }
    }

    //设置Head Info
    public void settingBabyInfo() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.settingBabyInfo();
    }

    //获取宝宝信息
    public void getBabyData() {
        mDeviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                String json = resultSupport.getModel("data").toString();
                // A missing growplan leaves the adapter's previous bean in place rather than
                // clearing it.
                MentalModelData mentalBean = gson.fromJson(json, MentalModelData.class);
                MentalModelData.GrowplanBean growplan = mentalBean.getGrowplan();
                if (growplan != null) {
                    adapter.setBean(growplan);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Same login-elsewhere handling as initData. Other errors are only logged and the
                // adapter keeps its old data.
                if (code == ErrorCodeManager.CODE_TOKEN_IS_HAS_OTHERS_LOGIN) {
                    mwToaster.show("账号在其他地方被登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    MyLog.e("error" + code + "获取宝宝信息失败," + message);
                }
            }
        });
    }

    //获取资源模块
    public void getDeviceData() {
        // Module data is applied only when the result is 0 and the message is exactly "success";
        // any other successful response changes nothing.
        mResourceManager.getCategoryList(0, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                MyLog.d("获取设备资源信息 resultSupport = " + gson.toJson(resultSupport));
                if (resultSupport.getResult() == 0 && resultSupport.getMsg().equals("success")) {
                    ModuleDetail datail = gson.fromJson(resultSupport.getModel("data").toString(), ModuleDetail.class);
                    List<ModuleDetail.ModulesInfo> list = datail.getModules();
                    // A null or empty list ends load-more. setNewData then runs only for a
                    // non-null list, so an empty list replaces the content while a null list keeps
                    // the old modules.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd();
                    }
                    if (adapter != null && list != null) {
                        adapter.setNewData(list);
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                MyLog.e("code = " + code + "；message = " + message);
                if (code == ErrorCodeManager.CODE_TOKEN_IS_HAS_OTHERS_LOGIN) {
                    mwToaster.show("账号在其他地方被登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("go", 1);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // On any error other than login-elsewhere, the refresh indicator is stopped.
                    if (srl_renovate != null) {
                        srl_renovate.setRefreshing(false);
                    }
                    if (srl_renovate != null && srl_renovate.isRefreshing()) {
                        srl_renovate.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Without isOnline, this returns the last entry whose mcid equals the given one. With
     * isOnline, mcid is ignored and the last online entry is returned. It returns null when masters is
     * null or nothing matches. Each entry's mcid must be non-null.
     */
    private DeviceInfo.McidsBean GetCurrentDevbean(String mcid, List<DeviceInfo.McidsBean> masters, boolean isOnline) {
        DeviceInfo.McidsBean master = null;
        if (masters != null) {
            if (!isOnline) {
                for (DeviceInfo.McidsBean bb : masters) {
                    if (bb.getMcid().equals(mcid)) {
                        master = bb;
                    }
                }
            } else {
                for (DeviceInfo.McidsBean bb : masters) {
                    if (bb.isOnline()) {
                        master = bb;
                    }
                }
            }
        }
        return master;
    }

    /**
     * The indicator is turned off right after initData returns, whatever the outcome of the
     * requests.
     */
    @Override
    public void onRefresh() {
        initData();
        srl_renovate.setRefreshing(false);
    }
    /**
     * 重新显示时刷新数据
     * @param hidden 是否被隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers a reload; hiding the fragment does nothing.
        if (!hidden) {
            initData();
        }
    }
}
