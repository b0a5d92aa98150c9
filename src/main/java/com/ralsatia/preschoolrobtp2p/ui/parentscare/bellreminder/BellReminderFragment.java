/*
 * Builds a screen for setting a bell reminder: a horizontal, selectable list of family members, a
 * "select all" checkbox, a toggle between a typed title and a voice recording, and a
 * date/time/recurrence chooser. Views are inflated once, bound by ButterKnife, and then initView
 * wires the record button and list. Member selection lives in each item's isSelect flag, which
 * both item clicks and the checkbox change before redrawing the whole list. The chosen schedule
 * comes back through the SublimePicker callback and is written as text into the time label.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.RecordButton;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for the record button's finish and slide events and for the picker's
 * result and cancel callbacks.
 */
public class BellReminderFragment extends MvpAppCompatFragment implements RecordButton.OnFinishedRecordListener, RecordButton.OnSlideChangedListener, SublimePickerFragment.Callback {
    @BindView(R.id.reminder_family_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.reminder_family_select_cb)
    CheckBox mSelectCb;

    @BindView(R.id.reminder_title_et)
    EditText mReminderTitleEt;
    @BindView(R.id.reminder_record_btn)
    RecordButton mReminderRecordBtn;
    @BindView(R.id.reminder_time_tv)
    TextView mReminderTimeTv;


    /**
     * Holds the member list shown in mRecycleView; its getDatas() list is the selection state that
     * the click handlers read and change.
     */
    private CommonAdapter<FamilyInfo.FamilyMemberInfo> mCommonAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuses the view built earlier while the weak reference still holds it, so inflating,
        // binding and list setup run again only after that view has been collected.
        if (reference == null || reference.get() == null) {
            final View view = inflater.inflate(R.layout.fragment_bell_reminder, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    /**
     * Weak, so the fragment does not by itself keep its old view alive between onCreateView calls.
     */
    private WeakReference<View> reference;

    private void initView() {
        mReminderRecordBtn.setOnFinishedRecordListener(this);
        mReminderRecordBtn.setOnSlideChangedListener(this);
        //recycleView
        initRecycleView();
    }

    /**
     * Builds eight members with fixed names, none selected, and replaces the adapter's list with
     * them; it runs at the end of initRecycleView.
     */
    private void test() {
        List<FamilyInfo.FamilyMemberInfo> list = new ArrayList<>();
        FamilyInfo.FamilyMemberInfo info = new FamilyInfo.FamilyMemberInfo();
        info.user_name = "本人0";
        list.add(info);
        FamilyInfo.FamilyMemberInfo infos = new FamilyInfo.FamilyMemberInfo();
        infos.user_name = "本人1";
        list.add(infos);

        FamilyInfo.FamilyMemberInfo infoss = new FamilyInfo.FamilyMemberInfo();
        infoss.user_name = "本人2";
        list.add(infoss);
        FamilyInfo.FamilyMemberInfo infoSS = new FamilyInfo.FamilyMemberInfo();
        infoSS.user_name = "本人3";
        list.add(infoSS);

        FamilyInfo.FamilyMemberInfo infoSSS = new FamilyInfo.FamilyMemberInfo();
        infoSSS.user_name = "本人3";
        list.add(infoSSS);
        FamilyInfo.FamilyMemberInfo infoA = new FamilyInfo.FamilyMemberInfo();
        infoA.user_name = "本人3";
        list.add(infoA);

        FamilyInfo.FamilyMemberInfo infoB = new FamilyInfo.FamilyMemberInfo();
        infoB.user_name = "本人3";
        list.add(infoB);
        FamilyInfo.FamilyMemberInfo infoC = new FamilyInfo.FamilyMemberInfo();
        infoC.user_name = "本人3";
        list.add(infoC);

        mCommonAdapter.setList(list);

    }

    private void initRecycleView() {
        // Items sit in one horizontal row and scroll sideways.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With 7.5dp on each side of every item, two neighbours end up 15dp apart, and the
                // first and last keep 7.5dp to the edge.
                outRect.left = UIUtils.dip2px(7.5f);
                outRect.right = UIUtils.dip2px(7.5f);
            }
        });

        mCommonAdapter = new CommonAdapter<FamilyInfo.FamilyMemberInfo>(getContext(), new ArrayList<FamilyInfo.FamilyMemberInfo>(), R.layout.home_dealth_device) {
            @Override
            public void convert(CommonViewHolder holder, FamilyInfo.FamilyMemberInfo info) {
                // Falls back to the phone number when the member has no name.
                holder.setText(R.id.device_name_tv, TextUtils.isEmpty(info.user_name) ? info.user_mobile_phone : info.user_name);
                if (info.isSelect) {
                    holder.setImageResource(R.id.family_icon_bg, R.drawable.reminder_family_icon_press);
                } else {
                    holder.setImageResource(R.id.family_icon_bg, R.drawable.reminder_family_icon_normal);

                }

            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                // Flips the clicked member's selection, then redraws every row, not only the
                // clicked one.
                boolean state = mCommonAdapter.getDatas().get(position).isSelect;
                mCommonAdapter.getDatas().get(position).isSelect = !state;
                mCommonAdapter.notifyDataSetChanged();

                // Sets the checkbox only when every member is selected; the list is not empty here
                // because an item was clicked. For example, with three members where two are
                // selected, flag turns false at the unselected one and stays false.
                boolean flag = mCommonAdapter.getDatas().get(0).isSelect;
                for (FamilyInfo.FamilyMemberInfo info : mCommonAdapter.getDatas()) {
                    flag = flag && info.isSelect ? true : false;
                }
                if (flag) {
                    mSelectCb.setChecked(true);
                } else {
                    mSelectCb.setChecked(false);
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
        test();
    }

    @OnClick({R.id.reminder_family_select_cb, R.id.reminder_time_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reminder_family_select_cb:
                // CompoundButton toggles its checked state before the click listener runs, so
                // isChecked() already holds the new value to copy onto every member.
                for (int j = 0; j < mCommonAdapter.getDatas().size(); j++) {
                    mCommonAdapter.getDatas().get(j).isSelect = mSelectCb.isChecked();
                }
                mCommonAdapter.notifyDataSetChanged();
                break;
            case R.id.reminder_time_rl:
                showTimePicker();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.reminder_type_iv)
    public void onCheckedChanged(boolean check) {
        // Checked shows the record button for a voice reminder; unchecked shows the title field
        // for a typed one.
        if (check) {
            mReminderTitleEt.setVisibility(View.GONE);
            mReminderRecordBtn.setVisibility(View.VISIBLE);
        } else {
            mReminderTitleEt.setVisibility(View.VISIBLE);
            mReminderRecordBtn.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFinishedRecord(String audioPath) {
        // Shows the path of the finished recording as a short toast.
        Toast.makeText(getContext(), audioPath, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void slideChanged(String changed) {
        // Shows the text the record button reports while the finger slides.
        mReminderRecordBtn.setText(changed);
    }

    @Override
    public void onCancelled() {

    }

    /**
     * A single date prints as year-month-day, a range as two locale-formatted dates joined by "-";
     * the time, recurrence option and rule follow in every case.
     */
    @Override
    public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                        int hourOfDay, int minute,
                                        SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                        String recurrenceRule) {
        StringBuilder sb = new StringBuilder();
        if (selectedDate.getType() == SelectedDate.Type.SINGLE) {
            sb.append(String.valueOf(selectedDate.getStartDate().get(Calendar.YEAR)))
                    .append("-")
                    // Calendar.MONTH is zero-based
                    .append(String.valueOf(selectedDate.getStartDate().get(Calendar.MONTH) + 1))
                    .append("-")
                    .append(String.valueOf(selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH)));
        } else if (selectedDate.getType() == SelectedDate.Type.RANGE) {
            sb.append(DateFormat.getDateInstance().format(selectedDate.getStartDate().getTime()))
                    .append("-")
                    .append(DateFormat.getDateInstance().format(selectedDate.getEndDate().getTime()));
        }
        sb.append("   ");
        // Hour and minute are not zero-padded, so 9 and 5 print as "9:5".
        sb.append(String.valueOf(hourOfDay))
                .append(":")
                .append(String.valueOf(minute))
                .append(" ")
                .append(recurrenceOption)
                .append(" ")
                .append(recurrenceRule);
        mReminderTimeTv.setText(sb.toString());
    }

    private void showTimePicker() {
        // The picker reports back through this fragment's onDateTimeRecurrenceSet or onCancelled.
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(this);
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();
        if (!optionsPair.first) { // If options are not valid
            Toast.makeText(getContext(), "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // Options reach the picker as a parcelable in its fragment arguments.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Shown through the host activity's fragment manager, so getActivity() must not be null
        // here.
        pickerFrag.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Turns on the date, time and recurrence pickers, opens on the date picker and allows a date
     * range.
     */
    private Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_RECURRENCE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        // The first value tells whether any picker flag was set.
        return new Pair<>(displayOptions == 0 ? false : true, options);
    }
}
