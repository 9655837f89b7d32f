package com.melladex.naming.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brivaza.trans_ko.manager.ActivityLifecycleManager;

import pro.video.com.naming.Constant;
import pro.video.com.naming.NameApp;
import pro.video.com.naming.utils.DeviceUtils;

/**
 * The Application: holds the global context, fills the app's own facts into Constant and has the
 * splash shown again after a long stay in the background.
 */
public class BaseApp extends Application {
    /** The older generation's globals: where the live code sets one in Constant, it sets this too. */
    public static String userid, PackName, wechatAppid, online, UUID, qrcodecontent;
    /** The surname, gender and birth date of the older generation's naming form. */
    public static String surname, gender, BirthdayStr;

    @Override
    public void onCreate() {
        super.onCreate();
        NameApp.init(getApplicationContext());
        PackName = Constant.PackName = getPackageName();
        Constant.AppName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Constant.VersionName = info.versionName;
            Constant.VersionCode = String.valueOf(info.versionCode);
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Constant.ParamId = app.metaData == null ? null : app.metaData.getString("CHANNEL");
            Constant.MainId = Constant.ParamId;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        UUID = Constant.UUID = DeviceUtils.getUniquePseudoID();
        userid = Constant.getUserId();
        wechatAppid = Constant.getWechatAppid();
        online = Constant.getOnline();
        registerActivityLifecycleCallbacks(new ActivityLifecycleManager());
    }

    /** Runs the task on the main thread after the delay. */
    public static void postDelay(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void showToast(String text, boolean longb) {
        Toast.makeText(NameApp.getContext(), text, longb ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
