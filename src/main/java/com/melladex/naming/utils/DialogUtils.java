package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.DialogUtils}. */
public class DialogUtils extends pro.video.com.naming.utils.DialogUtils {
}
