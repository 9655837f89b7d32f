package pro.video.com.naming.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: scales the activity's density so that the screen is 360dp wide on every device.
 */
public class Density {
    private static final float WIDTH_DP = 360f;

    public static void setDefault(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / WIDTH_DP;
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (160 * density);
    }
}
