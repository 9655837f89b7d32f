/*
 * Walks the app's start under Robolectric and prints what the screens show. SplashActivity is set
 * up first. On a first run, its privacy guide is printed, and the test waits for the AuditConfig
 * setting before clicking agree. StartTest.runSplash then yields the next Intent, and
 * StartTest.startMain opens MainActivity from it. Finally the test prints MainActivity's visible
 * texts and names any activity started on top of it.
 */
package com.melladex.naming;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melladex.naming.ui.activity.MainActivity;
import com.melladex.naming.ui.activity.SplashActivity;
import com.melladex.naming.ui.activity.StartTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pro.video.com.naming.utils.SharedPreferencesUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app as Android would run it, under Robolectric: the naming server's stand-in,
 * then SplashActivity (a first run: its privacy guide is agreed to) into MainActivity, and what the
 * screens show. Run by `mvn -q test-compile exec:exec@start` (README); surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Lets the class run as a plain program. It prints each failure's stack trace and exits 0 only
     * when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("naming server stand-in at " + standIn.server.baseUrl());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        // The guide only appears on a first run, so it is printed and accepted only when it is
        // showing.
        if (guide != null && guide.isShowing()) {
            print("SplashActivity: the privacy guide", guide.getWindow().getDecorView());
            // The click waits until AuditConfig has been stored; until then the check fails, and
            // await idles the main looper and retries for up to ten seconds.
            StandIn.await(() -> SharedPreferencesUtils.get(splash, "AuditConfig", null) != null);
            guide.findViewById(R.id.btn_pos).performClick();
            System.out.println("(同意接受 clicked)");
        }
        // StartTest.runSplash returns the Intent the splash would start next; startMain opens
        // MainActivity from it.
        Intent next = StartTest.runSplash(splash);
        MainActivity main = StartTest.startMain(next);
        print("MainActivity", main.getWindow().getDecorView());
        // A first run may start another activity over MainActivity; its short class name is
        // printed, and nothing is printed otherwise.
        Intent login = shadowOf(main).getNextStartedActivity();
        if (login != null) {
            System.out.println("== and on top of it, on a first run: " + login.getComponent().getShortClassName());
        }
    }

    /** The texts of the visible views, one a line. */
    static void print(String title, View root) {
        System.out.println("== " + title);
        dump(root);
    }

    /**
     * Walks the view tree depth-first and prints one line per visible TextView. Buttons and
     * EditTexts print too, since they are TextViews.
     */
    private static void dump(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": (" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
