/*
 * Static typed getters and committing setters over one private preferences file named "config",
 * fetched again on each call through AppContext.get(); lists are stored as JSON strings via Gson.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * App-wide settings in one SharedPreferences file of the Application (MuSeApplication).
 * Every getter returns the caller's default while the key was never written.
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        return AppContext.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    /**
     * commit writes synchronously and blocks the calling thread until the file is on disk, so any
     * later read sees the value.
     */
    public static void commitString(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }

    public static void commitBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).commit();
    }

    public static void commitInt(String key, int value) {
        getSp().edit().putInt(key, value).commit();
    }

    public static void commitLong(String key, long value) {
        getSp().edit().putLong(key, value).commit();
    }

    /**
     * 登录用户的id，未登录时为空串
     */
    public static String getUserId() {
        // Never null: writing null through commitString removes the key, which brings back the
        // empty default.
        return getString("userid", "");
    }

    /**
     * The list is stored as JSON; null when nothing was stored under the key.
     */
    public static <T> List<T> getDataList(String key, Class<T> cls) {
        String json = getSp().getString(key, null);
        if (json == null) {
            return null;
        }
        // TypeToken.getParameterized builds List<cls> at run time, so elements come back as cls
        // objects rather than Gson's untyped maps; an empty stored list returns an empty list, not
        // null.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> void commitDataList(String key, List<T> list) {
        getSp().edit().putString(key, new Gson().toJson(list)).commit();
    }
}
