package com.draratra.addresspicker.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the address data (province_data.xml): province elements holding city elements holding
 * district elements, each named by its "name" attribute.
 */
public class AddressXmlParseHandler extends DefaultHandler {

    private final List<Province> mDataList = new ArrayList<>();
    private Province mProvince;
    private City mCity;

    public List<Province> getDataList() {
        return mDataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            mProvince = new Province(name);
            mDataList.add(mProvince);
        } else if ("city".equals(qName) && mProvince != null) {
            mCity = new City(name);
            mProvince.getCityList().add(mCity);
        } else if ("district".equals(qName) && mCity != null) {
            mCity.getCountyList().add(new County(name));
        }
    }

    public static class Province {
        private final String name;
        private final List<City> cityList = new ArrayList<>();

        public Province(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<City> getCityList() {
            return cityList;
        }
    }

    public static class City {
        private final String name;
        private final List<County> countyList = new ArrayList<>();

        public City(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<County> getCountyList() {
            return countyList;
        }
    }

    public static class County {
        private final String name;

        public County(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
