/*
 * Loads an address hierarchy from a JSON file in the app assets and reshapes it into
 * AdressPickerData for a picker. loadAdress wraps the path in a single-item Observable. It reads
 * and parses the file through getJson and Gson, then flattens provinces, cities and areas into
 * three parallel levels. The work runs on a new thread, and the result goes to the caller's
 * observer on the Android main thread.
 */
package com.alvodex.readera.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.alvodex.readera.bean.Adress;
import com.alvodex.readera.bean.AdressPickerData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AdressUtils {

    public static void loadAdress(final Context context, String filePath, Observer observer) {
        // Only one item is emitted, so the observer gets one onNext and then onCompleted. Any
        // exception thrown in either map goes to onError instead.
        Observable.from(new String[]{filePath})
                .map(new Func1<String, Adress>() {
                    @Override
                    public Adress call(String s) {
                        Gson gson = new Gson();
                        // If the asset cannot be read, getJson returns an empty string. Gson turns
                        // that into null, and the next map then fails, which sends the failure to
                        // the observer's onError.
                        return gson.fromJson(getJson(context, s), Adress.class);
                    }
                })
                .map(new Func1<Adress, AdressPickerData>() {
                    @Override
                    public AdressPickerData call(Adress adress) {
                        AdressPickerData adressPickerData = new AdressPickerData();
                        // The three add calls below run once per province, in province order. For
                        // example, province A with city X (areas a1, a2) and city Y (area b1)
                        // yields A, the city list [X, Y] and the area lists [[a1, a2], [b1]].
                        for (int i = 0; i < adress.getProvince().size(); i++) {
                            String pvData = adress.getProvince().get(i).getName();
                            ArrayList<String> cityList = new ArrayList<>();//该省的city列表
                            ArrayList<ArrayList<String>> country2 = new ArrayList<>();
                            for (int j = 0; j < adress.getProvince().get(i).getCity().size(); j++) {
                                ArrayList<String> country3 = new ArrayList<>();
                                String cityName = adress.getProvince().get(i).getCity().get(j).getName();
                                for (int k = 0; k < adress.getProvince().get(i).getCity().get(j).getArea().size(); k++) {
                                    String countryAreaName = adress.getProvince().get(i).getCity().get(j).getArea().get(k);
                                    country3.add(countryAreaName);
                                }
                                // The city name and its area list are added in the same iteration,
                                // so the j-th city lines up with the j-th area list.
                                cityList.add(cityName);
                                country2.add(country3);
                            }
                            adressPickerData.addCity(cityList);
                            adressPickerData.addProVince(pvData);
                            adressPickerData.addCountry(country2);
                        }
                        return adressPickerData;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the asset stream. Lines are joined without their line breaks,
        // which JSON parsing does not need.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error, whatever was read up to that point is returned, which may be an
            // empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
