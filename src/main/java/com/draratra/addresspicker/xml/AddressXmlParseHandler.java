/*
 * Builds a three-level province, city and district tree while a SAX parser walks the address XML.
 * startElement is the only callback used, and it keeps the latest province and city as cursors, so
 * each city joins the last province opened and each district joins the last city opened. Read the
 * result through getDataList once parsing ends.
 */
package com.draratra.addresspicker.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/** Reads the address data: <province name> holding <city name> holding <district name>. */
public class AddressXmlParseHandler extends DefaultHandler {
    private final List<Province> provinces = new ArrayList<>();
    /**
     * These cursors are never reset by end tags, so nesting is inferred from element order alone.
     */
    private Province province;
    private City city;

    public static class Province {
        private final String name;
        private final List<City> cityList = new ArrayList<>();

        Province(String name) {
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

        City(String name) {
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

        County(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public List<Province> getDataList() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // This is null when the element has no name attribute, and the node is still created with
        // a null name.
        String name = attributes.getValue("name");
        switch (qName) {
            case "province":
                province = new Province(name);
                provinces.add(province);
                break;
            case "city":
                city = new City(name);
                // A city that comes before any province is created but attached nowhere.
                if (province != null) province.getCityList().add(city);
                break;
            case "district":
                // Districts are stored as County objects, and a district before any city is
                // dropped.
                if (city != null) city.getCountyList().add(new County(name));
                break;
            default:
                break;
        }
    }
}
