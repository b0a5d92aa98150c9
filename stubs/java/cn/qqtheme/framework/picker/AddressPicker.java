// Stand-in for AndroidPicker (AddressPicker): a dialog with three wheels (province, its cities, the
// city's counties) that reports the chosen three on confirm.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean shadowVisible = true;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an AlertDialog of three Android NumberPicker wheels, whereas AndroidPicker's
     * AddressPicker draws its own wheel views in a popup; the linked wheels and the confirm
     * callback are kept, the look is not.
     */
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        countyWheel = wheel(row);
        fill(provinceWheel, provinces);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityWheel.setValue(0);
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyWheel.setValue(0);
                fillCounties();
            }
        });
        fillCities();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        pick();
                    }
                })
                .create();
        dialog.show();
        if (!shadowVisible && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0f);
        }
    }

    private void pick() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(provinceWheel.getValue());
        List<City> cities = province.getCities();
        City city = cities.isEmpty() ? new City() : cities.get(cityWheel.getValue());
        List<County> counties = city.getCounties();
        County county = counties.isEmpty() ? new County() : counties.get(countyWheel.getValue());
        listener.onAddressPicked(province, city, county);
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillCities() {
        List<City> cities = provinces.isEmpty() ? new ArrayList<City>()
                : provinces.get(provinceWheel.getValue()).getCities();
        fill(cityWheel, cities);
        fillCounties();
    }

    private void fillCounties() {
        List<City> cities = provinces.isEmpty() ? new ArrayList<City>()
                : provinces.get(provinceWheel.getValue()).getCities();
        List<County> counties = cities.isEmpty() ? new ArrayList<County>()
                : cities.get(cityWheel.getValue()).getCounties();
        fill(countyWheel, counties);
    }

    private static void fill(NumberPicker wheel, List<? extends Area> areas) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        int value = Math.min(wheel.getValue(), names.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
