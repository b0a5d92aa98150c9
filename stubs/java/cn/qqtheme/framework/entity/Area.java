// Stand-in for AndroidPicker (cn.qqtheme.framework.entity): what every place of the address data has.
// The address data (JSON read with Gson) uses the field names areaId, areaName, cities, counties.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
