/*
 * Converts between JSON and beans through one shared Gson instance, reused because it can serve
 * many threads.
 */
package pro.video.com.naming.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> toArray(String json, Class<T> clazz) {
        // The parameterized List<T> type makes Gson build T elements. With a raw List it would
        // build map objects instead.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
