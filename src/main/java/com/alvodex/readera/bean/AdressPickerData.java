/*
 * Flattens an address tree into three parallel lists for a picker.
 */
package com.alvodex.readera.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel lists for a three-level picker: province i, its cities [i][j] and their areas [i][j][k].
 */
public class AdressPickerData {

    private List<String> province = new ArrayList<>();
    private List<List<String>> city = new ArrayList<>();
    /**
     * Index i of all three lists must mean the same province, so each add method is called once
     * per province.
     */
    private List<List<List<String>>> country = new ArrayList<>();

    public void addProVince(String name) { province.add(name); }

    public void addCity(ArrayList<String> cities) { city.add(cities); }

    /**
     * Copies only the outer list; the inner area lists stay shared with the caller.
     */
    public void addCountry(ArrayList<ArrayList<String>> areas) { country.add(new ArrayList<List<String>>(areas)); }

    public List<String> getProvince() { return province; }

    public List<List<String>> getCity() { return city; }

    public List<List<List<String>>> getCountry() { return country; }
}
