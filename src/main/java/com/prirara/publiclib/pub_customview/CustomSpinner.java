package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.UIUtils;

/**
 * description: 自定义的Spinner, 能够自定义背景和显示效果
 *
 */

public class CustomSpinner extends LinearLayout implements AdapterView.OnItemClickListener{
        private TextView spinnerText;
    private PopupWindow popupWindow = null;

    private float height;
    private float width;
    private String[] datas;
    private boolean isShow;
    private Context mContext;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mView = layoutInflater.inflate(R.layout.view_spinner_view,
                this, true);

        spinnerText = (TextView) mView.findViewById(R.id.spinner_text);

        // These are read before the first layout pass, so both are 0 here.
        height = spinnerText.getHeight();
        width = spinnerText.getWidth();
    }

    /**
     * 设置spinner显示的内容. Sets the text to show in the spinner box. This will be the currently selected
     * value and should match one of the values passed to {@link #setItem(String[], int)}.
     *
     * @param text The text that should appear in the spinner text box. 
     */
    public void setText(String text) {
        spinnerText.setText(text);
    }

    /**获取spinner显示的内容. Returns the currently set text.
     *
     * @return The currently set text.
     */
    public String getText() {
        return spinnerText.getText().toString().trim();
    }

    /**
     * 设置spinner的内容. The items to show when the user activates the spinner. The array of items
     * will override any that have previously been passed.
     *
     * @param array The items to show.
     */
    public void setItem(String[] array, int defaultPostion) {
        // defaultPostion must be a valid index into array. The array is kept by reference and used
        // later by show, onItemClick and setitem.
        this.datas = array;
        //默认显示指定位置的内容
        setText(array[defaultPostion]);
    }

    /**
     * 设置是否可用
     * @param isEnabled
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        if (isEnabled) {
            spinnerText.setTextColor(getResources().getColor(R.color.public_color_white));
        } else {
            spinnerText.setTextColor(getResources().getColor(R.color.public_color_white_disable));
        }
    }

    /**
     * 显示Spinner的内容
     */
    public void show() {
        // Each call toggles the popup: the first opens it, the next closes it.
        if (isShow) {
            isShow = false;
            close();
        } else {
            isShow = true;
            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View contentView = layoutInflater.inflate(R.layout.list_popup_window, null, false);

            ListView listView = (ListView) contentView.findViewById(R.id.dropdown_listView);
            listView.setDivider(null);
            listView.setDividerHeight(0);

            // A new adapter and popup are built on every open from the current datas, so setItem
            // must have been called first.
            CustomSpinnerListAdapter listAdapter = new CustomSpinnerListAdapter(mContext, datas);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(this);
            System.out.println(listView.getCount());
            // 创建一个PopuWidow对象
            popupWindow = new PopupWindow(contentView, UIUtils.dip2px(65), UIUtils.dip2px(30) * listView.getCount());
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.public_color_transport_black)); // 设置背景图片，不能在布局中设置，要通过代码来设置
            popupWindow.setOutsideTouchable(true); // 触摸popuwindow外部，popuwindow消失。这个要求你的popuwindow要有背景图片才可以成功
            // 显示PopupWindow
            popupWindow.showAsDropDown(this, 0, -UIUtils.dip2px(32) * (listView.getCount() + 1));
        }
    }

    /**
     * 移除显示spinner的内容
     */
    public void close() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // isShow is cleared only when a popup existed; with no popup the flag is left as it
            // is.
            popupWindow = null;
            isShow = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly; the list adapter holds the same array.
        String text = datas[position];
        if (listener != null) {
            // The listener runs before the text changes and the popup closes, so getText() there
            // still returns the old value.
            listener.itenSelected(position, text);
        }

        spinnerText.setText(text);
        close();
    }

    /**
     * This only sets the shown text; no listener is called.
     */
    public void setitem(int i) {
        spinnerText.setText(datas[i]);
    }

    /**
     * Interface definition for a callback to be invoked when an item in this view has been selected.
     */
    public interface OnItemSelectedListener {
        /**
         * Callback method to be invoked when an item in this view has been selected.
         *
         * @param itemIndex  index of the selection.
         * @param itemObject object which has been selected.
         */
        void itenSelected(int itemIndex, String itemObject);
    }

    /**
     * Register a callback to be invoked when an item in this view has been selected.
     *
     * @param listener The callback that will run
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private OnItemSelectedListener listener;

    /**
     * 列表项的控件缓存
     */
    private static class ListItemView {                //自定义控件集合
        TextView tv;
    }

    //自定义Adapter
    class CustomSpinnerListAdapter extends BaseAdapter {
        Context mContext;
        String[] mData;

        LayoutInflater inflater = null;

        public CustomSpinnerListAdapter(Context ctx, String[] data) {
            mContext = ctx;
            mData = data;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * mData must be non-null; a null array passed to setItem fails here.
         */
        public int getCount() {
            return mData.length;
        }

        public Object getItem(int position) {
            // Rows read mData by index, so getItem is not used for display.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView;
            if (convertView == null) {
                // Inflated with no parent; the view is reused through the tag on later calls.
                convertView = inflater.inflate(R.layout.item_spinner, null);
                listItemView = new ListItemView();
                listItemView.tv = (TextView) convertView.findViewById(R.id.address_content);
                convertView.setTag(listItemView);                    //为了防止每次都重新new对象，我们用setTag放到View中缓存
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            listItemView.tv.setText(mData[position]);

            return convertView;
        }
    }

}
