/*
 * A single eager instance holds both collections, and every method is synchronized on it.
 * activityStack keeps strong references in the order of addActivity, while memory holds weak
 * references that finalize prunes.
 */
package pro.video.com.naming;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity管理: the stack of open activities, and a weak list of the activities created, kept
 * until the garbage collector reclaims them.
 */
public class BaseAM {
    private static final BaseAM instance = new BaseAM();
    private final Stack<Activity> activityStack = new Stack<>();
    private final List<WeakReference<Activity>> memory = new ArrayList<>();

    public static BaseAM getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void addMemory(Activity activity) {
        memory.add(new WeakReference<>(activity));
    }

    /** 结束Activity&从堆栈中移除 */
    public synchronized void finalize(Activity activity) {
        activityStack.remove(activity);
        // Walks backwards so that removing an entry does not shift the ones not yet visited. It
        // drops references to this activity and any the collector has already cleared.
        for (int i = memory.size() - 1; i >= 0; i--) {
            Activity a = memory.get(i).get();
            if (a == null || a == activity) {
                memory.remove(i);
            }
        }
    }

    public synchronized void finishActivity(Activity activity) {
        // finish() is called only for an activity that was on the stack and is not already
        // finishing.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
