// Stand-in for AndroidPicker (City): a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties == null ? new ArrayList<County>() : counties;
    }
}
