/*
 * Looks up the platform's status_bar_height dimension by name, and returns 0 px when that resource
 * id is not found.
 */
package pro.video.com.naming.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DisplayUtils {

    /** 状态栏高度 in pixels */
    public static int getStatusHeight2(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
