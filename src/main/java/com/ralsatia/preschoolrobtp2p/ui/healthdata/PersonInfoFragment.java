/*
 * Shows one family member's health readings in a two-column grid, with the member's name in a
 * header text view. newInstance passes an Intent's extras straight through as arguments, and
 * initView reads the "memberInfo" and "data" entries from them. It then builds the list with a
 * name row placed first and gives it to the adapter. The inflated view is held in a weak
 * reference, so a later onCreateView call returns the cached view, skipping inflation and binding,
 * while that view is still alive.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoFragment extends BaseFragment {

    @BindView(R.id.layout_window1)
    TextView mHealthContent;

    /**
     * Value text colours cycle by adapter position, so position 5 uses colors[5 % 4], which is
     * colors[1].
     */
    private static int[] colors = {R.color.home_health_yellow, R.color.home_health_green,
            R.color.home_health_blue, R.color.home_health_red};

    @BindView(R.id.horizontal)
    RecyclerView recyclerView;
    private CommonAdapter<DeviceDataInfo.DataBody> adapter;
    private WeakReference<View> reference;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, ButterKnife binding and initView run together only when there is no live
        // cached view, so the adapter is created once per inflated view.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_person_info, container, false);
            ButterKnife.bind(this, view);

            initView();

            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setHasFixedSize(true);
        adapter = new CommonAdapter<DeviceDataInfo.DataBody>(getContext(), new ArrayList<>(), R.layout.item_health_data) {
            @Override
            public void convert(CommonViewHolder holder, DeviceDataInfo.DataBody model) {
                // With two grid columns, even positions sit in the left column and get 5dp right
                // padding. Odd positions get 5dp left padding, which puts a 10dp gap between the
                // columns; for example, position 3 is in the right column.
                int position = holder.getAdapterPosition();
                if (position%2 == 0) { //左边的距离偏右
                    holder.getConvertView().setPadding(0,0, UIUtils.dip2px(5),0);
                } else {
                    holder.getConvertView().setPadding(UIUtils.dip2px(5),0, 0,0);
                }
                holder.setText(R.id.data_name, model.name);
                holder.setText(R.id.data_value, model.value);
                holder.setTextColorRes(R.id.data_value, colors[position % colors.length]);
            }
        };
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without arguments, the grid stays empty and the header text is left as the layout
        // defines it.
        if (bundle != null) {
            FamilyInfo.FamilyMemberInfo memberInfo = (FamilyInfo.FamilyMemberInfo) bundle.getSerializable("memberInfo");
            DeviceDataInfo deviceData = (DeviceDataInfo) bundle.getSerializable("data");
            // Falls back to an empty string when there is no member or the name is empty.
            mHealthContent.setText(memberInfo != null && !TextUtils.isEmpty(memberInfo.user_name) ? memberInfo.user_name : "");

            List<DeviceDataInfo.DataBody> list = new ArrayList<>();
            // Missing readings leave a list holding only the name row added below.
            if (deviceData != null && deviceData.data != null)
                list.addAll(deviceData.data);

            DeviceDataInfo.DataBody dataBody = new DeviceDataInfo.DataBody();
            dataBody.name = getResources().getString(R.string.home_health_value_member);
            dataBody.value = memberInfo != null ? memberInfo.user_name : "";
            // Inserting at index 0 puts the name row in the top-left cell and gives it colour
            // index 0; the readings shift to start at position 1.
            list.add(0, dataBody);
            adapter.setList(list);
        }
    }


    /**
     * The extras are used as-is, so an Intent without extras gives null arguments and initView
     * then fills nothing.
     */
    public static PersonInfoFragment newInstance(Intent intent) {
        Bundle bundle = intent.getExtras();
        PersonInfoFragment infoFragment = new PersonInfoFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }
}
