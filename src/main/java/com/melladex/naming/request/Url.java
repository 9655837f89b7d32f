package com.melladex.naming.request;

/** The older generation's name for the live {@link pro.video.com.naming.request.Url}. */
public class Url extends pro.video.com.naming.request.Url {
}
