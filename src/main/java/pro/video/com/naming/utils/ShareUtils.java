package pro.video.com.naming.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pro.video.com.naming.NameApp;
import pro.video.com.naming.download.DownloadShow;

/**
 * Writes the picture to share into the app's files, where the FileProvider hands it out.
 */
public class ShareUtils {

    /** The JPEG file written, or null if it could not be written. */
    public static File saveSharePic(Bitmap bitmap) {
        File file = new File(DownloadShow.getDownloadPath(NameApp.getContext()), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
