package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.JsonUtil}. */
public class JsonUtil extends pro.video.com.naming.utils.JsonUtil {
}
