/*
 * Shows a full-width drop-down popup that lists the app's devices from MainApplication and lets
 * the user switch device or start adding one. The constructor inflates the layout, configures the
 * window and fills a RecyclerView once through initRecycleView. showPopupWindow then toggles the
 * popup open or closed below an anchor view. Each row compares its device id with the
 * application's current device to highlight it. A tap on another device hands that id to the
 * hosting MainActivity for loading, and every tap on a row or on the add entry dismisses the
 * window.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;

import java.util.ArrayList;

public class PopWindowDlg extends PopupWindow {
    private View conentView;
    private RecyclerView mRecycleView;
    private CommonAdapter<DeviceBean> mCommonAdapter;
    private MainActivity mainActivity;

    public PopWindowDlg(final Activity context) {
        super();
        // The constructor needs a MainActivity: the cast throws ClassCastException for any other
        // Activity, and the field is used later to start scanning, load device info and read
        // colours.
        mainActivity = (MainActivity) context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindowdlg_layout, null);
        // Alpha 235 of 255 keeps the content background slightly see-through; the inflated root
        // must have a background drawable, or getBackground returns null and this line throws.
        conentView.getBackground().setAlpha(235);
        context.getWindowManager().getDefaultDisplay().getHeight();
        // The window spans the full display width, while its height wraps the content.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();

        // Colour 0 is fully transparent, so this drawable enables the dismiss behaviour without
        // painting anything.
        ColorDrawable dw = new ColorDrawable(0);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        // The list is built after the content view is inflated, since initRecycleView looks its
        // RecyclerView up inside conentView.
        initRecycleView(context);

        // 获取View的单击事件
        conentView.findViewById(R.id.add_device_text).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mainActivity != null) {
                    mainActivity.startSimScanActivity();
                }
                // The current device is stored as the test bean before the window closes; this
                // runs even when mainActivity is null.
                MainApplication.getInstance().setmTestBean(MainApplication.getInstance().getmDeviceBean());
                dismiss();
            }
        });
    }

    /**
     * Builds a vertical list bound to the application's device list; if the layout has no
     * device_list_item view, nothing is set up and the popup shows only its other content.
     */
    private void initRecycleView(Context context) {
        mRecycleView = (RecyclerView) conentView.findViewById(R.id.device_list_item);
        if (mRecycleView != null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that changes to its items won't change its own size,
            // so it can skip relayout of the list itself.
            mRecycleView.setHasFixedSize(true);
            mCommonAdapter = new CommonAdapter<DeviceBean>(context, new ArrayList<DeviceBean>(), R.layout
                    .device_list_item) {
                @Override
                public void convert(CommonViewHolder holder, DeviceBean deviceBean) {

                    // Both branches set the text colour and the marker visibility, because holders
                    // are reused across rows and would otherwise keep the previous row's look.
                    if (deviceBean.getDeviceId().equals(MainApplication.getInstance().getmDeviceBean().getDeviceId())) {
                        holder.setTextColor(R.id.device_name, mainActivity.getApplicationContext().getResources()
                                .getColor(R.color.text_black_color));
                        // For the current device, the label prefers the device name, falls back to
                        // the type name, and appends the alias in brackets when it is non-null,
                        // e.g. name A and alias B give A(B); an empty alias gives A().
                        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
                            String str = deviceBean.getDeviceName();
                            // The alias comes from the application's current bean rather than the
                            // row's bean; both describe the same device because their ids matched.
                            if (MainApplication.getInstance().getmDeviceBean().getAlias_name() != null) {
                                str += "(" + MainApplication.getInstance().getmDeviceBean().getAlias_name() + ")";
                            }
                            holder.setText(R.id.device_name, str);


                        } else if (!TextUtils.isEmpty(deviceBean.getDeviceTypeName())) {
                            String str = deviceBean.getDeviceTypeName();
                            if (MainApplication.getInstance().getmDeviceBean().getAlias_name() != null) {
                                str += "(" + MainApplication.getInstance().getmDeviceBean().getAlias_name() + ")";
                            }
                            holder.setText(R.id.device_name, str);
                        }

                        holder.getView(R.id.is_current_device).setVisibility(View.VISIBLE);
                    } else {
                        holder.setTextColor(R.id.device_name, mainActivity.getApplicationContext().getResources()
                                .getColor(R.color.text_gray));
                        // Other devices show the name or, failing that, the type name, with no
                        // alias.
                        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
                            holder.setText(R.id.device_name, deviceBean.getDeviceName());
                        } else if (!TextUtils.isEmpty(deviceBean.getDeviceTypeName())) {
                            holder.setText(R.id.device_name, deviceBean.getDeviceTypeName());
                        }

                        holder.getView(R.id.is_current_device).setVisibility(View.GONE);
                    }
                }
            };

            // Tapping a different device shows the loading state and asks MainActivity to fetch
            // that device's info by id; tapping the current device, or a row with no bean or id,
            // only closes the popup.
            mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<DeviceBean>() {
                @Override
                public void onItemClick(View view, CommonViewHolder holder, @Nullable DeviceBean deviceBean, int
                        position) {
                    //过滤当前选中项操作
                    if (deviceBean != null && deviceBean.getDeviceId() != null && !deviceBean.getDeviceId()
                            .equals(MainApplication.getInstance().getmDeviceBean().getDeviceId())) {
                        if (mainActivity != null) {
                            mainActivity.showLoading();
                            mainActivity.getdeviceinfoRequest(deviceBean.getDeviceId());
                        }
                    }
                    dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable DeviceBean deviceBean,
                                               int position) {
                    // Returning false leaves long presses unhandled by this listener.
                    return false;
                }
            });
            mRecycleView.setAdapter(mCommonAdapter);
            // The device list is handed to the adapter only here, when the popup is built;
            // notifyDataSetChanged then draws the rows from it.
            mCommonAdapter.setList(MainApplication.getInstance().getmDeviceBeanList());
            mCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle, so a call while showing dismisses instead. The drop-down is offset
        // right by the anchor's layout width and 1px down, e.g. a 120px-wide anchor shifts the
        // window 120px right; a WRAP_CONTENT or MATCH_PARENT width is a small negative constant
        // and shifts it slightly left.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 1);
        } else {
            this.dismiss();
        }
    }
}
