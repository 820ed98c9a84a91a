package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept as JSON in a SharedPreferences file of their own (one file per name given). Elements
 * come back as Gson reads them untyped: objects as maps, numbers as doubles.
 */
public class ListDataSave {
    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Replaces the list stored under tag; an empty list clears it.
     */
    public <T> void setDataList(String tag, List<T> dataList) {
        preferences.edit().putString(tag, new Gson().toJson(dataList)).commit();
    }

    /**
     * The stored list, or a new empty list when nothing was stored.
     */
    public <T> List<T> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
