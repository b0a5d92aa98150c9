/*
 * Binds a list of PlaceOrderBean rows into one shared row layout, choosing one of four binders
 * from each bean's data type. Each binder reveals the widget its row needs (a choice label, a text
 * input or a read-only text) and shows the bean's current result. The result field is the shared
 * state: choice taps, text edits and picked date-times write back into it. Because every row uses
 * the same layout and rows are recycled, the binders keep default input settings, the placeholder
 * label and the active TextWatcher in view tags, and restore or replace them on each bind.
 */
package com.evvovan.www.loye.code.nanny.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.MultiBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.view.RecyclerViewDialog;

import java.util.Calendar;
import java.util.List;

public class PlaceOrderAdapter extends MultiBaseAdapter<PlaceOrderBean> {

    private Context mContext;
    /**
     * View type constants. getViewType returns the bean's dataType unchanged, so every bean must
     * carry one of these four values or convert throws IllegalArgumentException.
     */
    public static final int ITEM_CHOICE = 1;
    public static final int ITEM_INPUT = 2;
    public static final int ITEM_SHOW = 3;
    public static final int ITEM_DATE = 4;


    /**
     * The context is reused for dialogs, for string lookup and, in the date binder, as an
     * Activity, so it must be an Activity or that cast throws ClassCastException.
     */
    public PlaceOrderAdapter(Context context, List<PlaceOrderBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, PlaceOrderBean data, int viewType) {

        // Sends each row to its binder by the type getViewType returned, which is the bean's
        // dataType.
        switch (viewType) {
            case ITEM_CHOICE:
                setChoice(holder, data);
                break;
            case ITEM_INPUT:
                setInput(holder, data);
                break;
            case ITEM_SHOW:
                setShow(holder, data);
                break;
            case ITEM_DATE:
                setDateSelect(holder, data);
                break;
            default:
                throw new IllegalArgumentException("列表类型错误");
        }
    }

    /**
     * All four view types inflate the same layout; the binders differ only in which child view
     * they make visible.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_place_order;
    }

    @Override
    protected int getViewType(int position, PlaceOrderBean data) {

        return data.getDataType();
    }

    /**
     * Finds the label by comparing each spec item's id, in string form, with the bean's result.
     * For example, if the result is "3" and one item has item_id 3, that item's text is shown.
     * With duplicate ids the last match wins. A null spec list or no match leaves the label null,
     * so the placeholder is shown.
     */
    private void setChoice(ViewHolder holder, final PlaceOrderBean data) {

        holder.setText(R.id.item_place_order_specName, data.getSpecName());

        final TextView mTvChoice = holder.getView(R.id.item_place_order_choice);

        mTvChoice.setVisibility(View.VISIBLE);
        CharSequence label = null;
        if (data.getSpecList() != null) {
            for (int i = 0; i < data.getSpecList().size(); i++) {
                // Concatenating with "" turns the int id into the same string form that
                // afterSelect stores, so a saved choice is found again on the next bind.
                if (TextUtils.equals("" + data.getSpecList().get(i).getItem_id(), data.getResult())) {
                    label = data.getSpecList().get(i).getItem();
                }
            }
        }
        bindChoiceLabel(mTvChoice, label);

        // A new listener is set on each bind, so the click always refers to the bean now bound to
        // this recycled view.
        mTvChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RecyclerViewDialog mDialog = new RecyclerViewDialog(mContext, data.getSpecList())
                        .builder();
                mDialog.setOnBackListener(new RecyclerViewDialog.onBackListener() {
                    @Override
                    public void afterSelect(int position) {
                        // The id is stored as a string, matching the comparison in setChoice; the
                        // label is updated at once, without waiting for a rebind.
                        data.setResult("" + data.getSpecList().get(position).getItem_id());
                        mTvChoice.setText(data.getSpecList().get(position).getItem());
                    }
                });
                mDialog.show();
            }
        });
    }

    /**
     * Shows an editable field whose text is kept in the bean's result. The contact mobile row gets
     * a phone keyboard and a length limit; all other rows get the field's original settings back.
     */
    private void setInput(final ViewHolder holder, final PlaceOrderBean data) {

        holder.setText(R.id.item_place_order_specName, data.getSpecName());
        EditText mEdtInput = holder.getView(R.id.item_place_order_input);

        mEdtInput.setHint("请输入" + data.getSpecName());
        mEdtInput.setVisibility(View.VISIBLE);

        // On the first bind of this view, saves its original input type and filters. Later binds
        // keep that first snapshot, so phone settings put on by a mobile row are never saved as
        // defaults.
        if (mEdtInput.getTag(R.id.item_place_order_specName) == null) {
            mEdtInput.setTag(R.id.item_place_order_specName, new Object[]{mEdtInput.getInputType(), mEdtInput.getFilters()});
        }
        Object[] defaults = (Object[]) mEdtInput.getTag(R.id.item_place_order_specName);
        // The mobile row is found by comparing its spec name with a string resource; it gets the
        // phone input class and an 11-character LengthFilter. Other rows restore the saved
        // defaults, so a recycled view does not keep the phone settings.
        if (TextUtils.equals(data.getSpecName(), mContext.getString(R.string.text_contact_mobile))) {
            mEdtInput.setInputType(InputType.TYPE_CLASS_PHONE);
            mEdtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mEdtInput.setInputType((Integer) defaults[0]);
            mEdtInput.setFilters((InputFilter[]) defaults[1]);
        }

        // The previous watcher must be removed before setText. Otherwise setText would fire it and
        // write this row's text into the bean that was bound before.
        Object oldWatcher = mEdtInput.getTag(R.id.item_place_order_input);
        if (oldWatcher instanceof TextWatcher) {
            mEdtInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        mEdtInput.setText(data.getResult());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the bean at once, so the bean always holds the current
                // text without a separate save step.
                data.setResult(s.toString());
            }
        };
        mEdtInput.addTextChangedListener(watcher);
        // Keeps the watcher in a tag so the next bind of this view can remove it.
        mEdtInput.setTag(R.id.item_place_order_input, watcher);
    }

    /**
     * On its first call for a view, saves the layout's initial text as the placeholder. Later
     * calls show the label, or the saved placeholder when the label is null or empty, so a
     * recycled view does not keep the previous row's value.
     */
    private void bindChoiceLabel(TextView view, CharSequence label) {
        if (view.getTag(R.id.item_place_order_choice) == null) {
            view.setTag(R.id.item_place_order_choice, view.getText().toString());
        }
        view.setText(TextUtils.isEmpty(label) ? (String) view.getTag(R.id.item_place_order_choice) : label);
    }

    /**
     * Shows read-only text: the first spec item's text when the spec list has entries, otherwise
     * the bean's result.
     */
    private void setShow(ViewHolder holder, PlaceOrderBean data) {

        holder.setText(R.id.item_place_order_specName, data.getSpecName());
        if (data.getSpecList() != null && data.getSpecList().size() != 0) {
            holder.setText(R.id.item_place_order_show, data.getSpecList().get(0).getItem());
        } else {
            holder.setText(R.id.item_place_order_show, data.getResult());
        }
        holder.getView(R.id.item_place_order_show).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the stored date-time result, or the placeholder when none is set, and opens a
     * date-time picker on tap.
     */
    private void setDateSelect(ViewHolder holder, final PlaceOrderBean data) {

        holder.setText(R.id.item_place_order_specName, data.getSpecName());

        final TextView mTvChoice = holder.getView(R.id.item_place_order_choice);

        mTvChoice.setVisibility(View.VISIBLE);
        bindChoiceLabel(mTvChoice, data.getResult());

        mTvChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The allowed dates run from today to the same day one year later. Calendar.MONTH
                // counts from zero, so 1 is added: for a day in March, MONTH is 2 and the picker
                // gets 3.
                Calendar selectedDate = Calendar.getInstance();
                DateTimePicker picker = new DateTimePicker((Activity) mContext, DateTimePicker.HOUR_24);
                picker.setDateRangeStart(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));//开始日期限制
                picker.setDateRangeEnd(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));//结束日期限制
                picker.setTimeRangeStart(9, 0);//上午9点开始
                picker.setTimeRangeEnd(20, 30);//晚上8：30结束
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                        // The picker's strings are joined as year-month-day hour:minute with no
                        // reformatting; this same text is shown and stored as the result.
                        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        mTvChoice.setText(time);
                        data.setResult(time);
                    }
                });
                picker.show();
            }
        });
    }
}
