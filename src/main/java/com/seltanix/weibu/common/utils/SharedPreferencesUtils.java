package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

/**
 * Keeps whole objects (the signed-in user, the server config ...) as JSON, one entry per class,
 * keyed by the class name, so loadObjectData(X.class) returns the last X saved.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "object_data";
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SharedPreferencesUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the Application's file; the file itself is shared by every wrapper.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    /**
     * A null object is not stored.
     */
    public void saveObjectData(Object object) {
        if (object == null) {
            return;
        }
        sp.edit().putString(object.getClass().getName(), gson.toJson(object)).commit();
        // The signed-in user's name goes out in the partner and call signals (preference "nickname").
        if (object instanceof UserInfoBean) {
            PreferenceUtil.commitString("nickname", ((UserInfoBean) object).getNickname());
        }
        // The config's H5 pages (invite, zqbd) are read on their own as a UrlBean.
        if (object instanceof ConfigBean) {
            saveObjectData(((ConfigBean) object).getH5Url());
        }
    }

    /**
     * null when nothing of this class was saved.
     */
    public <T> T loadObjectData(Class<T> cls) {
        String json = sp.getString(cls.getName(), null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    public void deleteAppointObjectData(Class<?> cls) {
        sp.edit().remove(cls.getName()).commit();
    }

    public void deleteAllData() {
        sp.edit().clear().commit();
    }

    public void saveBooleanData(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * false while the key was never saved.
     */
    public boolean loadBooleanData(String key) {
        return sp.getBoolean(key, false);
    }
}
