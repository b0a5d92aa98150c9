/*
 * Shows the health page for the device held by MainActivity: a horizontal strip of sub-devices on
 * top and a tabbed pager with one page per family member below. Loading runs as a chain of
 * presenter round trips. initView asks for sub-devices, disPlaySubDevice selects the first one and
 * asks for its data, disPlayDeviceData stores that data and asks for family members, and
 * disPlayFamily builds one tab and one PersonInfoFragment per member, each given the stored data.
 * Each callback posts its widget updates through runOnUiThread, so they run on the main thread
 * whichever thread delivers the reply.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.adapter.HealthDataAdapter;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.SubDeviceList;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.PagerSlidingTabStrip;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HealthDataFragment extends MvpAppCompatFragment implements HealthView {


    /**
     * Tag
     */
    private static final String TAG = "HealthDataFragment";

    @BindView(R.id.dialog)
    RecyclerView mDeviceRecycle;
    @BindView(R.id.listview_all_city)
    ViewPager mViewPager;
    @BindView(R.id.lvChooseMusicList)
    PagerSlidingTabStrip mSlideTab;
    /**
     * Holds the inflated root weakly, so a later onCreateView returns the same view, with its
     * bindings and adapters, while it is still reachable. Once the view is collected, a new one is
     * inflated and wired again.
     */
    private WeakReference<View> reference;
    @BindView(R.id.title_template)
    CommonDefaultView defaultView;
    /**
     * Backs the sub-device strip; each item's isSelect flag drives the highlight ring drawn in
     * convert.
     */
    private CommonAdapter<SubDeviceList.DeviceList> mCommonAdapter;

    @InjectPresenter
    public HealthPresenter healthPresenter;
    private HealthDataAdapter healthDataAdapter;
    /**
     * Set in onAttach from MainActivity; its id goes with the sub-device and device-data requests,
     * so it must be non-null before initView runs.
     */
    private DeviceBean deviceBean;
    /**
     * Latest device data, written by disPlayDeviceData and handed to every member page built in
     * disPlayFamily; it is null until the first reply arrives.
     */
    private DeviceDataInfo dataInfo;
    /**
     * Replaced with a new list on every family reply.
     */
    private List<Fragment> fragmentList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        deviceBean = ((MainActivity) context).getDeviceBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated and initialised only when there is no cached view or the cached
        // one has been collected, so initView and its first request run once per inflated view.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_healthdata, container, false);
            initView(view);
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }


    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Fallback for when the MVP library has not injected a presenter, so the calls below never
        // dereference a null field.
        if (healthPresenter == null) {
            healthPresenter = new HealthPresenter();
        }

        mDeviceRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDeviceRecycle.setHasFixedSize(true);
        // Adds 15dp on both sides of every item, so neighbouring items sit 30dp apart and the
        // first and last items keep 15dp from the edges.
        mDeviceRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = UIUtils.dip2px(15);
                outRect.right = UIUtils.dip2px(15);
            }
        });

        mCommonAdapter = new CommonAdapter<SubDeviceList.DeviceList>(getContext(), new ArrayList<SubDeviceList.DeviceList>(), R.layout.home_dealth_device) {
            @Override
            public void convert(CommonViewHolder holder, SubDeviceList.DeviceList deviceList) {
                // Falls back to the device type name when the device has no name of its own,
                // whether null or empty.
                holder.setText(R.id.device_name_tv, TextUtils.isEmpty(deviceList.device_name) ? deviceList.device_type_name : deviceList.device_name);
                ImageUtils.getInstance().display(deviceList.picture, holder.<CircleImageView>getView(R.id.item_head_iv));

                // The selected item gets a 5dp ring in the health card colour. Others get a
                // transparent colour and zero width, and this reset is needed because recycled
                // holders may still carry a previous ring.
                if (deviceList.isSelect) {
                    CircleImageView circleImageView = holder.getView(R.id.item_head_iv);
                    circleImageView.setBorderColor(ContextCompat.getColor(HealthDataFragment.this.getContext(), R.color.home_health_card_bg));
                    circleImageView.setBorderWidth(UIUtils.dip2px(5));
                } else {
                    CircleImageView circleImageView = holder.getView(R.id.item_head_iv);
                    circleImageView.setBorderColor(ContextCompat.getColor(HealthDataFragment.this.getContext(), R.color.public_color_transparent));
                    circleImageView.setBorderWidth(0);
                }
            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<SubDeviceList.DeviceList>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable SubDeviceList.DeviceList deviceList, int position) {
                // Clears every flag and then sets the tapped one, so a single item stays
                // highlighted. This only redraws the strip and sends no new data request.
                for (SubDeviceList.DeviceList deviceList1 : mCommonAdapter.getDatas()) {
                    deviceList1.isSelect = false;
                }
                mCommonAdapter.getDatas().get(position).isSelect = true;

                mCommonAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable SubDeviceList.DeviceList deviceList, int position) {
                return false;
            }
        });
        mDeviceRecycle.setAdapter(mCommonAdapter);


        // Uses the activity's fragment manager, so member pages are managed at activity level
        // rather than as children of this fragment.
        healthDataAdapter = new HealthDataAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(healthDataAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Converts 4dp to pixels using the screen density and truncates the result, so at density
        // 2.0 the pages sit 8px apart.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        mViewPager.setCurrentItem(1);


        // Starts the load chain; deviceBean must already have been set by onAttach.
        getPresenter().getSubDevice(deviceBean.getDeviceId());

        // Retry from the default view reruns the whole chain, starting again from the sub-device
        // request.
        defaultView.refresh(new CommonDefaultView.CustomClickListener(defaultView) {
            @Override
            public void customClick() {
                getPresenter().getSubDevice(deviceBean.getDeviceId());
            }
        });
    }


    public HealthPresenter getPresenter() {
        return healthPresenter;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToastInThread(getActivity(), msg);
    }

    @Override
    public void loadFail() {
        defaultView.loadFail();
    }

    @Override
    public void disPlayFamily(final FamilyInfo familyInfo) {
        // An empty or missing member list leaves the existing tabs and pages as they were.
        if (familyInfo.family_list == null || familyInfo.family_list.size() == 0) {
            return;
        }

        // The fragment may be detached when the reply arrives; without an activity there is no UI
        // thread to post to.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                defaultView.loadingSuccess();

                List<String> titles = new ArrayList<>();
                for (FamilyInfo.FamilyMemberInfo familyMemberInfo : familyInfo.family_list) {
                    titles.add(familyMemberInfo.user_name);
                }
                healthDataAdapter.setTitles(titles);

                // Reassigns the adapter so the pager reloads with the new titles before the tab
                // strip reads them.
                mViewPager.setAdapter(healthDataAdapter);

                mSlideTab.setViewPager(mViewPager);
                mSlideTab.setOnTabReselectedListener(new PagerSlidingTabStrip.OnTabReselectedListener() {
                    @Override
                    public void onTabReselected(int position) {
                        Toast.makeText(getContext(), "Tab reselected: " + position, Toast.LENGTH_SHORT).show();
                    }
                });


                // Builds the pages from the members and whatever dataInfo holds at this moment;
                // they reach the adapter only after the tab strip is set up.
                getFragmentList(familyInfo, dataInfo);

                healthDataAdapter.setFragments(fragmentList);

            }
        });
    }

    @Override
    public void disPlaySubDevice(final List<SubDeviceList.DeviceList> subList) {
        // An empty list means no device-data request, so the chain stops here and the family tabs
        // are never loaded.
        if (subList == null || subList.size() == 0) {
            return;
        }
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the first device as selected to match the data request below, which also
                // uses subList.get(0).
                subList.get(0).isSelect = true;
                mCommonAdapter.setList(subList);
            }
        });


        // Issued directly rather than inside the posted runnable, so the request can go out before
        // the strip has been updated.
        getPresenter().getDeviceData(subList.get(0), deviceBean.getDeviceId());
    }

    @Override
    public void disPlayDeviceData(final DeviceDataInfo deviceDataInfo) {

        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                defaultView.loadingSuccess();
                // dataInfo is written inside the posted runnable, so disPlayFamily reads whatever
                // value it holds when its own runnable runs.
                dataInfo = deviceDataInfo;
            }
        });

        // A family request follows every device-data reply, so the member pages are rebuilt each
        // time device data arrives.
        getPresenter().getFamilyMember();

    }


    /**
     * Builds one PersonInfoFragment per member, passing that member under the key memberInfo and
     * the shared device data under the key data, both wrapped in an Intent for
     * PersonInfoFragment.newInstance.
     */
    private void getFragmentList(FamilyInfo familyInfo, DeviceDataInfo deviceDataInfo) {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < familyInfo.family_list.size(); i++) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("memberInfo", familyInfo.family_list.get(i));
            bundle.putSerializable("data", deviceDataInfo);
            intent.putExtras(bundle);
            fragmentList.add(PersonInfoFragment.newInstance(intent));
        }
    }

}
