package com.seltanix.weibu.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers for the reply strings of the Java request stacks.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * The value under key in a JSON object: strings, numbers and booleans as their text, objects
     * and arrays as JSON. Null when the text is no JSON object or has no such key.
     */
    public static String getGsonValueByKey(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null for null or malformed text.
     */
    public static <T> T parserGsonToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parserGsonToArray(String json, TypeToken<T> typeToken) {
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String parserObjectToGson(Object object) {
        return gson.toJson(object);
    }
}
