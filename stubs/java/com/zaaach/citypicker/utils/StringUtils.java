// Stand-in for the CityPicker library's StringUtils: turns a located city and district into the
// short place name a city list shows (a county by its own name, else the city without "市").
package com.zaaach.citypicker.utils;

public class StringUtils {
    public static String extractLocation(String city, String district) {
        if (district != null && district.endsWith("县") && district.length() > 1) {
            return district.substring(0, district.length() - 1);
        }
        if (city == null) {
            return "";
        }
        if (city.endsWith("市") && city.length() > 1) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }
}
