/*
 * Stores every setting as a string in one private preferences file named "naming". Lists are kept
 * as JSON arrays written by JsonUtil. getBeanByFastJsonArray reads them back, given the element
 * class.
 */
package pro.video.com.naming.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "naming";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static String get(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // right after a put already sees the value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** Stores a list as a JSON array. */
    public static void saveBeanByFastJson(Context context, String key, List<?> list) {
        // Serializes the list through JsonUtil and stores it under the key like any other string.
        put(context, key, JsonUtil.toJsonString(list));
    }

    public static <T> List<T> getBeanByFastJsonArray(Context context, String key, Class<T> clazz) {
        String json = get(context, key, null);
        // An absent key gives null rather than an empty list.
        return json == null ? null : JsonUtil.toArray(json, clazz);
    }
}
