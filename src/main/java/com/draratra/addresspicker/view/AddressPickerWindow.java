/*
 * Shows a three-column province, city and county picker in a PopupWindow that drops down below a
 * given view and slides in from above. The constructor inflates the layout, wires one adapter per
 * column, then loads the province list parsed from province_data.xml into the first column.
 * Clicking a province fills the city column from that province and empties the county column.
 * Clicking a city fills the county column and reports the province and city. Clicking a county
 * reports all three names and dismisses the window. The chosen names and the current city and
 * county lists are fields shared by the three click handlers.
 */
package com.draratra.addresspicker.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draratra.addresspicker.R;
import com.draratra.addresspicker.adapter.CityAdapter;
import com.draratra.addresspicker.adapter.CountyAdapter;
import com.draratra.addresspicker.adapter.ListViewBaseAdapter;
import com.draratra.addresspicker.adapter.ProvinceAdapter;
import com.draratra.addresspicker.util.AnimationUtil;
import com.draratra.addresspicker.xml.AddressXmlParseHandler;
import com.draratra.addresspicker.xml.XmlUtil;

import java.util.List;

/**
 * 功 能：省市区选择器弹框
 */
public class AddressPickerWindow {

    /**
     * The layout is inflated without a parent and serves both as the popup content and as the root
     * for looking up the three lists.
     */
    private View mRootView;
    private PopupWindow mPopupWindow;
    private Context mContext;
    public GetCityClickListener getCityClickListener;

    //省
    private List<AddressXmlParseHandler.Province> provinces;
    private ProvinceAdapter mProvinceAdapter;
    //市
    private List<AddressXmlParseHandler.City> cities;
    private CityAdapter mCityAdapter;
    //县
    private List<AddressXmlParseHandler.County> counties;
    private CountyAdapter mCountryAdapter;
    //选中的省、市、县名称
    private String province;
    private String city;
    private String country;

    /**
     * Builds a focusable popup that is full width and as tall as its content. initListView must
     * run before loadData, because loadData hands the parsed provinces to the province adapter
     * that initListView creates.
     */
    public AddressPickerWindow(Activity context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_main, null);
        mPopupWindow = new PopupWindow(mRootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set together with outside touchability. On older Android versions, a
        // PopupWindow without a background does not dismiss on outside touches or on the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        initListView();
        loadData();
    }

    public void setListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    private View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * 初始化 省、市、县三个列表
     */
    private void initListView() {

        //初始化 省的列表
        ListView mListProvince = (ListView) findViewById(R.id.main_list_province);
        mProvinceAdapter = new ProvinceAdapter(mContext,R.layout.layout_item_address);
        // 通过布局文件的 TextView 的id,来设置。 多预留几个 ID ,以便功能扩展
        mProvinceAdapter.setChildViewIds(R.id.layout_item_tv_address);
        // 加入 Adapter 监听，以便控制多个列表。例如，更新 市、县的数据，并且清空它们的点击状态
        mProvinceAdapter.setOnItemClickListener(new ListViewBaseAdapter.OnItemClickListener<AddressXmlParseHandler.Province>() {
            @Override
            public void onItemClick(int position, AddressXmlParseHandler.Province data) {
                // 记录选中位置
                mProvinceAdapter.setSelectPosition(position);
                // 刷新列表
                mProvinceAdapter.notifyDataSetChanged();

                // 点击省之后， 更新市的数据，并清空选中状态
                mCityAdapter.setData(data.getCityList());
                mCityAdapter.notifyDataSetChanged();
                mCityAdapter.setSelectPosition(-1);

                // 点击省之后，清空县的数据，并清空选中状态
                mCountryAdapter.setData(null);
                // Passing null empties the county column, because getCount treats a null list as
                // zero rows.
                mCountryAdapter.setSelectPosition(-1);
                mCountryAdapter.notifyDataSetChanged();

                province = provinces.get(position).getName();
                // Kept so the city click handler can look up the city name by position.
                cities = data.getCityList();

            }
        });
        mListProvince.setAdapter(mProvinceAdapter);

        // 二、 初始化 市的列表
        ListView mListCity = (ListView) findViewById(R.id.main_list_city);
        mCityAdapter = new CityAdapter(mContext, R.layout.layout_item_address);
        // 通过布局文件的 TextView 的 id , 来设置
        mCityAdapter.setChildViewIds(R.id.layout_item_tv_address);
        // 加入 Adapter的监听， 以便控制多个列表，例如，更新县的数据， 并且清空它的点击状态
        mCityAdapter.setOnItemClickListener(new ListViewBaseAdapter.OnItemClickListener<AddressXmlParseHandler.City>() {

            @Override
            public void onItemClick(int position, AddressXmlParseHandler.City data) {
                mCityAdapter.setSelectPosition(position);
                mCityAdapter.notifyDataSetChanged();
                // 点击市后，更新县的数据。并且清除选中县的点击状态
                mCountryAdapter.setData(data.getCountyList());
                mCountryAdapter.notifyDataSetChanged();
                mCountryAdapter.setSelectPosition(-1);
                // 点击市之后，省不用更新
                city = cities.get(position).getName();
                // Kept so the county click handler can look up the county name by position.
                counties=data.getCountyList();

                if (null != getCityClickListener) {
                    // Reports a partial choice with a null county, so listeners hear about each
                    // city pick before any county is chosen.
                    getCityClickListener.getCity(province,city,null);
                }
            }
        });
        mListCity.setAdapter(mCityAdapter);

        // 三、 初始化 县的列表
        ListView mListCountry = (ListView) findViewById(R.id.main_list_country);
        mCountryAdapter = new CountyAdapter(mContext, R.layout.layout_item_address);

        // 通过布局文件的 TextView 的 id ,来设置。多预留几个 ID , 以便功能扩展
        mCountryAdapter.setChildViewIds(R.id.layout_item_tv_address);

        // 加入 Adapter 的监听，回调选中结果并收起弹框
        mCountryAdapter.setOnItemClickListener(new ListViewBaseAdapter.OnItemClickListener<AddressXmlParseHandler.County>() {

            @Override
            public void onItemClick(int position, AddressXmlParseHandler.County data) {
                mCountryAdapter.setSelectPosition(position);
                mCountryAdapter.notifyDataSetChanged();
                // 点击县之后 ，省、市 不用更新
                country = counties.get(position).getName();
                //点击之后，回调
                if (null != getCityClickListener) {
                    // province and city hold the names from the last province and city clicks. The
                    // county list is only filled after a city click, so both have been set by the
                    // time a county is clicked.
                    getCityClickListener.getCity(province,city,country);
                }
                //点击之后，收起PopupWindow
                mPopupWindow.dismiss();
            }
        });
        mListCountry.setAdapter(mCountryAdapter);
    }

    /**
     * 加载数据，从 XML 文件中获取省市县数据。
     */
    private void loadData() {
        // 1 . 解析XML数据
        AddressXmlParseHandler handler = new AddressXmlParseHandler();
        // Parses province_data.xml through the handler. The handler then holds the province list,
        // in which each province carries its cities and each city carries its counties.
        XmlUtil.getInstance(mContext).parseXml("province_data.xml", handler);
        provinces = handler.getDataList();

        // 2. 设置到 Adapter , 绑定数据
        mProvinceAdapter.setData(handler.getDataList());
        // Needed so the province ListView redraws with the parsed rows after setData.
        mProvinceAdapter.notifyDataSetChanged();
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view, 0, 0);

        // 1. 测量View的高度
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // A size of 0 with UNSPECIFIED lets the root view take its natural height even before
        // layout. For example, 600 pixels of content gives an offset of -600 passed to the
        // animation.
        mRootView.measure(spec, spec);
        // 这里就可以拿到了
        int height = mRootView.getMeasuredHeight();
        // 动画 fromYDelta : 从上方滑入
        Animation animation = AnimationUtil.createInAnimation(mContext, -height);

        // 2 . 开始动画
        mPopupWindow.getContentView().startAnimation(animation);
    }

    /**
     * Called with the province and city after a city click, with the county set to null. After a
     * county click it is called with all three names.
     */
    public interface GetCityClickListener {
        void getCity(String province,String city,String country);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null stops the
     * reports, since both call sites check for null.
     */
    public void setGetCityClickListener(GetCityClickListener getCityClickListener) {
        this.getCityClickListener = getCityClickListener;
    }
}
