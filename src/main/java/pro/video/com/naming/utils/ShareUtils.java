package pro.video.com.naming.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pro.video.com.naming.NameApp;

/**
 * 分享图片
 */
public class ShareUtils {

    /** Writes the picture as a PNG into the app's cache (shared through the FileProvider); null if it fails. */
    public static File saveSharePic(Bitmap bitmap) {
        File file = new File(NameApp.getContext().getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
