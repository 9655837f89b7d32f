/*
 * Stand-in for OkGo 3.x's HttpParams (com.lzy.okgo.model): see com.lzy.okgo.OkGo.
 * A null value is left out; a key put again takes the new value.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }
}
