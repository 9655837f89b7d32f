package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.DisplayUtils}. */
public class DisplayUtils extends pro.video.com.naming.utils.DisplayUtils {
}
