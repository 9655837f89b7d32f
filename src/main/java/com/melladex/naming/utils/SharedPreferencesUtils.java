package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.SharedPreferencesUtils}. */
public class SharedPreferencesUtils extends pro.video.com.naming.utils.SharedPreferencesUtils {
}
