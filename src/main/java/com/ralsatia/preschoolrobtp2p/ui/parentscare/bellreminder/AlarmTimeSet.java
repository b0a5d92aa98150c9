/*
 * Screen for choosing which weekdays a reminder repeats on. It lists the labels from the
 * weekday_array resource, each with a tick mark, and preselects those found in the label text
 * stored in the PRClien singleton. Every tap flips one item's flag and at once calls getWeekDay.
 * That method rebuilds two comma-joined strings, two-letter day keys and display labels, and
 * writes them back to PRClien and to the current reminder item if one exists. Because the state is
 * saved on each tap, leaving the screen needs no extra step.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlarmTimeSet extends MvpAppCompatActivity {

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.horizontal)
    RecyclerView mRecycleView;


    private CommonAdapter<WeekItem> mCommonAdapter;

    /**
     * Items are built from the resource in test(). getWeekDay reads the selection from this list
     * by position.
     */
    List<WeekItem> mWeekItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_set_weekday);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        top_view.setTitle(getString(R.string.family_repeat_time_text));
        top_view.setBackIconEnable(this);
        initRecyleView();
    }


    /**
     * The adapter starts with an empty list and is filled by test() only after it is attached to
     * the RecyclerView.
     */
    public void initRecyleView() {

        mWeekItemList=new ArrayList<>();

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setHasFixedSize(true);
        mCommonAdapter = new CommonAdapter<WeekItem>(this, new ArrayList<WeekItem>(), R.layout.alarm_set_weekday_item) {
            @Override
            public void convert(CommonViewHolder holder, final WeekItem mItem) {
                if(!TextUtils.isEmpty(mItem.getmWeekday()))
                    holder.setText(R.id.weekday_tv, mItem.getmWeekday());

                // Visibility is set in both branches, so a recycled row never keeps a tick from
                // another item.
                if (mItem.isSelect)
                    holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.img_select).setVisibility(View.GONE);
            }
        };

        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<WeekItem>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable WeekItem mItem, int position) {

                // Toggles the flag on the adapter's item at the tapped position. It then
                // recomputes and saves the strings before the list is redrawn.
                if (mCommonAdapter.getDatas().get(position).isSelect) {
                    mCommonAdapter.getDatas().get(position).isSelect = false;


                } else {
                    mCommonAdapter.getDatas().get(position).isSelect = true;
                }
                getWeekDay();
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable WeekItem mItem, int position) {
                return false;
            }
        });
        mRecycleView.setAdapter(mCommonAdapter);
        test();

    }


    /**
     * Builds one WeekItem per resource label, in resource order. getWeekDay maps that same order
     * to day keys by index.
     */
    private void test() {
        String[] mWeekDayStr=getResources().getStringArray(R.array.weekday_array);


        if (mWeekItemList == null)
            mWeekItemList = new ArrayList<>();
        String selectedDays = PRClien.getInstance().getmWeekDay();
        if (mWeekDayStr != null && mWeekDayStr.length > 0) {

            for (int i=0;i<mWeekDayStr.length;i++) {
                WeekItem weekItem = new WeekItem();
                weekItem.setmWeekday(mWeekDayStr[i].toString());
                // A day starts ticked when the label text kept in PRClien contains its label. If
                // the stored text is null, every day starts unticked.
                if (selectedDays != null && selectedDays.contains(mWeekDayStr[i].toString())) {

                    weekItem.setSelect(true);
                } else {

                    weekItem.setSelect(false);
                }
                mWeekItemList.add(weekItem);

            }


        }

        mCommonAdapter.setList(mWeekItemList);


    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start/end and session resume/pause are paired across onResume and onPause, so the
        // Umeng analytics agent can time this screen.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Walks the list in order and maps positions 0..6 to SU, MO, TU, WE, TH, FR and SA. For each
     * ticked item it appends both the key and the item's label, each followed by a comma;
     * positions past 6 are ignored. For example, ticks at positions 1 and 3 give the keys
     * "MO,WE,", which the trailing-comma cut later turns into "MO,WE".
     */
    public void getWeekDay() {


        String weekdayKeys = "";
        String weekdayLabels = "";
        if (mWeekItemList != null && mWeekItemList.size() > 0) {

            for (int i = 0; i < mWeekItemList.size(); i++) {

                if (mWeekItemList.get(i).isSelect) {


                    switch (i) {
                        case 0:
                            weekdayKeys += "SU" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 1:
                            weekdayKeys += "MO" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 2:
                            weekdayKeys += "TU" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 3:
                            weekdayKeys += "WE" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 4:
                            weekdayKeys += "TH" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 5:
                            weekdayKeys += "FR" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        case 6:
                            weekdayKeys += "SA" + ",";
                            weekdayLabels += (mWeekItemList.get(i).getmWeekday()) + ",";
                            break;
                        default:

                            break;
                    }

                }


            }
        } else {
            // An empty or null list falls back to the never key and its localized label.
            weekdayKeys += "never" + ",";

            weekdayLabels += getString(R.string.family_repeat_time_never_text) + ",";

        }

        // If no day is ticked, the keys stay empty (length 0), so the never key and label are used
        // instead. The shortest real result, "SU,", has length 3 and passes.
        if (weekdayKeys == null || weekdayKeys.length() < 2) {
            weekdayKeys += "never" + ",";

            weekdayLabels += getString(R.string.family_repeat_time_never_text) + ",";

        }


        // Removes the single trailing comma left by every append, so "never," becomes "never".
        if (weekdayKeys != null && weekdayKeys.length() > 1) {

            weekdayKeys = weekdayKeys.substring(0, weekdayKeys.length() - 1);
        }
        if (weekdayLabels != null && weekdayLabels.length() > 1) {

            weekdayLabels=weekdayLabels.substring(0, weekdayLabels.length() - 1);
        }


        // The labels feed the display text and also test()'s preselection the next time the screen
        // opens. The keys go to PRClien and to the reminder item when one is present.
        PRClien.getInstance().setmWeekDay(weekdayLabels);//显示文案
        PRClien.getInstance().setmWeekDayStr(weekdayKeys);
        if (PRClien.getInstance().getmRembindThingItem() != null)
            PRClien.getInstance().getmRembindThingItem().setWeekday(weekdayKeys);

    }


    /**
     * The selection was already saved by each tap, so back just closes the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Row model holding one weekday label and whether it is ticked. The adapter and the click
     * handler read the flag directly.
     */
    class WeekItem {

        private boolean isSelect;  //是否选中

        private String mWeekday;

        public WeekItem() {

        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getmWeekday() {
            return mWeekday;
        }

        public void setmWeekday(String mWeekday) {
            this.mWeekday = mWeekday;
        }
    }

}
