package com.melladex.naming.utils;

/**
 * Cleans the characters of a word library.
 */
public class StringUtils {

    /** Keeps the first of each repeated character, e.g. "明明亮" gives "明亮". */
    public static String removeRepeat(String str) {
        StringBuilder sb = new StringBuilder();
        str.codePoints().distinct().forEach(sb::appendCodePoint);
        return sb.toString();
    }

    /** Keeps the Chinese characters only. */
    public static String removeNoChinese(String str) {
        return str.replaceAll("[^\\u4e00-\\u9fa5]", "");
    }
}
