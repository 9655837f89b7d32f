package pro.video.com.naming.utils;

import pro.video.com.naming.NameApp;

/**
 * The app's settings through one instance; they live in SharedPreferencesUtils' file.
 */
public class SPUtils {
    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        SharedPreferencesUtils.put(NameApp.getContext(), key, value);
    }
}
