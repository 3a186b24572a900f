/*
 * Models the province.json asset as a three-level tree read through getters only. Each
 * ProvinceBean holds a name and its CityBean list, and each CityBean holds a name and a list of
 * plain area-name strings.
 */
package com.alvodex.readera.bean;

import java.util.List;

/**
 * The province.json asset: {"province":[{"name":..,"city":[{"name":..,"area":[..]}]}]}.
 */
public class Adress {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() { return province; }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() { return name; }

        public List<CityBean> getCity() { return city; }
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() { return name; }

        public List<String> getArea() { return area; }
    }
}
