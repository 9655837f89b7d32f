/*
 * Watches activity lifecycle callbacks to detect when the app as a whole leaves and returns to the
 * foreground. When the started-activity count reaches zero, the app is marked as backgrounded and
 * the time is recorded; the next activity start checks that mark and may show SplashActivity
 * again. Destroying every activity clears the mark.
 */
package com.brivaza.trans_ko.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.melladex.naming.ui.activity.SplashActivity

class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * Set by leaveApp; cleared after a return is handled or when no created activities remain.
     */
    var isRunInBackground: Boolean = false

    var createCount: Int = 0

    var startCount: Int = 0

    // Time at which the app last went to the background
    var backgroundTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createCount++
    }

    override fun onActivityStarted(activity: Activity) {
        startCount++
        if (isRunInBackground) {
            back2App(activity)
            isRunInBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startCount--
        if (startCount <= 0) {
            // Clamped at zero so an unmatched stop cannot drive the count negative.
            startCount = 0
            leaveApp(activity)
        }

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * 回到前台
     */
    private fun back2App(activity: Activity) {
        // A returning SplashActivity is left alone, so no second splash is stacked on it.
        if (activity is SplashActivity) {
            return
        }
        val now = System.currentTimeMillis()
        // The splash reopens only after more than one minute away: 61,000 ms away reopens it,
        // while exactly 60,000 ms does not.
        if (now - backgroundTime > 60 * 1000) {
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra(SplashActivity.KEY_START_MAIN, false)
            activity.startActivity(intent)
        }
    }

    /**
     * 应用进入后台
     */
    private fun leaveApp(activity: Activity) {
        isRunInBackground = true
        backgroundTime = System.currentTimeMillis()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        createCount--
        if (createCount <= 0) {
            createCount = 0
            // Once every activity is destroyed, the next start is not treated as a return from the
            // background.
            isRunInBackground = false
        }

    }

}
