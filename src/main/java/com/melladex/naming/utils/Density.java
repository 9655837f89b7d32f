package com.melladex.naming.utils;

/** The older generation's name for the live {@link pro.video.com.naming.utils.Density}. */
public class Density extends pro.video.com.naming.utils.Density {
}
