/*
 * Holds one Context in a static instance; getContext throws NullPointerException if init has not
 * run first.
 */
package pro.video.com.naming;

import android.content.Context;

public class NameApp {

    Context context = null;
    private static NameApp app;

    public NameApp(Context context) {
        super();
        this.context = context;
    }

    public static NameApp init(Context context){
        app = new NameApp(context);
        return app;
    }

    public static Context getContext() {
        return app.context;
    }
}
