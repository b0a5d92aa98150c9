/*
 * Shows one month of a calendar grid. The constructor asks SpecialCalendar for the cells of the
 * month offset by jumpMonth from the given year and zero-based month. getView binds each DateBean
 * to a recycled item view showing the day number, lunar text and a marker dot, coloured by whether
 * the date is in the shown month, is the selected index or is today. setColorDataPosition and
 * setDateList change that state and redraw the grid through notifyDataSetChanged.
 */
package com.prirara.publiclib.pub_customview.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 日历 gridview 中的每一个item显示的textview
 */
public class CalendarAdapter extends BaseAdapter {

    private Context context;
    private static final String TAG = "CalendarAdapter";
    /**
     * Replaced in the constructor, so the grid size is whatever SpecialCalendar returns, which can
     * be fewer than CALENDAR_ITEM_SIZE cells.
     */
    private DateBean[] dateBeans = new DateBean[SpecialCalendar.CALENDAR_ITEM_SIZE];//日历
    /**
     * Captured lazily in getView as the first current-month cell that gets bound, so it stays null
     * until the grid has drawn at least one such cell.
     */
    private DateBean firstDateBean;//第一个本月的日期
    private int firstDatePosition;//第一个本月的日期的坐标

    private SpecialCalendar specialCalendar = new SpecialCalendar();

    private Resources res = null;

    /**
     * -1 means no cell is selected; the value is compared with grid positions, not with day
     * numbers.
     */
    private int colorDataPosition = -1; //被选中的日期索引，进行风格改变

    /**
     * month_c is zero-based like Calendar.MONTH; for example month_c 11 with jumpMonth 1 shows
     * month 0 of the following year.
     */
    public CalendarAdapter(Context context, int jumpMonth, int year_c, int month_c) {
        this.context = context;
        res = context.getResources();
        dateBeans = specialCalendar.getDateByYearMonth(year_c, month_c, jumpMonth);
    }

    @Override
    public int getCount() {
        // Always a multiple of 7 up to 42, because SpecialCalendar stops after the last row that
        // holds days of the shown month.
        return dateBeans.length;
    }

    @Override
    public Object getItem(int position) {
        return dateBeans[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public DateBean getFirstDateBean() {
        return firstDateBean;
    }

    public int getFirstDatePosition() {
        return firstDatePosition;
    }

    boolean hasValued = false;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The holder stored as the tag lets a recycled view skip the findViewById lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DateBean dateBean = dateBeans[position];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateBean.getDate());
        viewHolder.txDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        viewHolder.txlunarDay.setText(dateBean.getLunarDay());
//        所在月份不为0，显示灰色
        if (dateBean.getMonthType() == 0) {
            // Only the first bound current-month cell is recorded, and later binds leave it
            // unchanged.
            if (firstDateBean == null) {
                firstDateBean = dateBean;
                firstDatePosition = position;
            }
            viewHolder.txDate.setTextColor(res.getColor(R.color.public_color_black_text));
            viewHolder.txlunarDay.setTextColor(res.getColor(R.color.public_color_black_text));
        } else {
            viewHolder.txDate.setTextColor(res.getColor(R.color.public_color_gray_text));
            viewHolder.txlunarDay.setTextColor(res.getColor(R.color.public_color_black_text));
        }
//        当前选中日期改变背景和日期颜色
        if (firstDateBean != null && colorDataPosition == position) {
            viewHolder.layout.setBackgroundResource(R.drawable.calendar_item_bg);
            viewHolder.txDate.setTextColor(res.getColor(R.color.public_color_white));
            viewHolder.txlunarDay.setTextColor(res.getColor(R.color.public_color_white));
        } else {
            // Reset first because a recycled view may still carry the selected or today
            // background; the today background then replaces this transparent one.
            viewHolder.layout.setBackgroundColor(res.getColor(android.R.color.transparent));
            //判断是不是今天
            if (dateBean.isCurrentDay()) {
                viewHolder.layout.setBackgroundResource(R.drawable.calendar_item_today_bg);
            }
        }
//        判断tag
        if (dateBean.getTag()) {
            viewHolder.imvPoint.setImageResource(R.drawable.calendar_item_point);
        } else {
            viewHolder.imvPoint.setImageResource(R.drawable.ic_transparent);
        }
        return convertView;
    }

    /**
     * 设置被选中的日期索引
     */
    public void setColorDataPosition(int position) {
        // Passing -1 clears the selection.
        this.colorDataPosition = position;
        notifyDataSetChanged();// 实时更新
    }

    /**
     * 设置标记列表
     */
    public void setDateList(List<String> dateList) {
        // Each date is formatted as yyyy-MM-dd, so entries in dateList match only when they use
        // that exact zero-padded pattern; a null list throws NullPointerException at contains.
        for (DateBean dateBean : dateBeans) {
            SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
            df.applyPattern("yyyy-MM-dd");
            String dataTime = df.format(dateBean.getDate());
            if (dateList.contains(dataTime)) {
                dateBean.setTag(true);
            } else {
                dateBean.setTag(false);
            }
        }
        notifyDataSetChanged();// 实时更新
    }

    public int getColorDataPosition() {
        return colorDataPosition;
    }

    /**
     * Caches the four child views of one item layout so getView can bind without searching the
     * view tree again.
     */
    class ViewHolder {

        View mView;
        LinearLayout layout;
        TextView txDate, txlunarDay;
        ImageView imvPoint;

        public ViewHolder(View itemView) {// 保存日期
            this.mView = itemView;
            txDate = (TextView) itemView.findViewById(R.id.tx_date);
            txlunarDay = (TextView) itemView.findViewById(R.id.tx_lunarday);
            imvPoint = (ImageView) itemView.findViewById(R.id.imv_point);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_date);
        }

    }
}
