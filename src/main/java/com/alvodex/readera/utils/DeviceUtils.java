/*
 * Builds device details for the app from stored and manifest data. getDeviceInfo reads a generated
 * id from SharedPreferencesUtil, creating and saving it on first use, and returns it as JSON;
 * getchannel reads CHANNEL from the application's meta-data. SharedPreferencesUtil.init must have
 * run before getDeviceInfo is called.
 */
package com.alvodex.readera.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class DeviceUtils {

    private static final String DEVICE_ID = "device_id";

    /** A JSON object with the device's "device_id", made once per install. */
    public static String getDeviceInfo(Context context) {
        String id = SharedPreferencesUtil.getInstance().getString(DEVICE_ID);
        // The stored id defaults to an empty string when absent, which triggers a new random UUID
        // that later calls reuse.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreferencesUtil.getInstance().putString(DEVICE_ID, id);
        }
        try {
            return new JSONObject().put(DEVICE_ID, id).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The distribution channel from the manifest's CHANNEL meta-data. */
    public static String getchannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }
}
