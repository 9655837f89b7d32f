package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.NetUtils}. */
public class NetUtils extends pro.video.com.naming.utils.NetUtils {
}
