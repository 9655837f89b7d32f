/*
 * Holds small device helpers. md5 hashes text to hex, getUniquePseudoID builds a repeatable UUID
 * from the Build fields, and isInstalled asks the PackageManager whether a package exists.
 */
package pro.video.com.naming.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** md5 of the text, 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so %02x always gives two
                // digits: 0x0a prints as 0a, and byte -1 as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device id made from the build's fields, the same on each start of one device. */
    public static String getUniquePseudoID() {
        // The leading "35" makes every + a string append rather than an addition, so each length
        // mod 10 adds one digit: a 5-letter BRAND adds "5", and the result is "35" plus seven
        // digits.
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.HARDWARE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        // Each int hashCode is widened to long for one half of the UUID, so the id changes only
        // when these Build fields change.
        return new java.util.UUID(devId.hashCode(), (Build.FINGERPRINT + Build.HOST).hashCode()).toString();
    }

    public static boolean isInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks for no extra package details; a missing package shows up only as
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
