/*
 * Runs SplashActivity into MainActivity through the rule's server and checks the first-run privacy
 * guide and its sign-in prompt, the later-run path, the splash shown again after a minute away,
 * and the five bottom tabs. runSplash moves the looper clock in 500 ms steps until the splash
 * finishes and returns whatever it started. startMain builds MainActivity from that intent and
 * waits for the naming tab's button to appear and for every OkGo call to end. The fragment helper
 * finds a tab's fragment, so a test can check which tabs are visible.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.melladex.naming.R;
import com.melladex.naming.StandIn;
import com.melladex.naming.ui.fragment.MineFm;
import com.melladex.naming.ui.fragment.NameAutoFm;
import com.melladex.naming.ui.fragment.NameBreakFm;
import com.melladex.naming.ui.fragment.NameNormalFm;
import com.melladex.naming.ui.fragment.NameZDFm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import pro.video.com.naming.Constant;
import pro.video.com.naming.utils.SharedPreferencesUtils;

/** The start: SplashActivity into MainActivity, the splash after a long stay away, the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void signedOut() {
        // a fresh install: no user id left from another test
        Constant.setUserId("");
    }

    /** Lets the splash run (the start-up calls, the ad that is not served, its 2 s) until it closes. */
    public static Intent runSplash(SplashActivity splash) {
        // Each poll advances the clock half a second and then checks, so the splash's timed close
        // is reached in small steps.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        // Null when the splash started nothing, which the come-back test relies on.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** MainActivity, once the 起名 tab has heard from the server. */
    public static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StandIn.await(() -> main.findViewById(R.id.pay_btn).getVisibility() == View.VISIBLE);
        // the start's other replies (a refused user info toasts) land before a test goes on
        StandIn.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the work those replies queued, such as toasts, so they do not leak into the test's
        // own assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstRunAgreesToThePrivacyGuideAndOpensTheNamingTab() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("个人信息保护指引", ((TextView) guide.findViewById(R.id.txt_title)).getText().toString());
        // The start-up reply must have saved AuditConfig before the guide is agreed to.
        StandIn.await(() -> SharedPreferencesUtils.get(splash, "AuditConfig", null) != null);
        // Tapping the positive button agrees to the guide and lets the splash continue.
        guide.findViewById(R.id.btn_pos).performClick();

        Intent next = runSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = startMain(next);
        assertTrue(fragment(main, NameNormalFm.class).isVisible());
        // the first run also asks the user to sign in
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // Setting isfirst marks a later run, so no guide dialog opens.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "isfirst", "1");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity main = startMain(runSplash(splash));
        assertTrue(fragment(main, NameNormalFm.class).isVisible());
    }

    @Test
    @Config(instrumentedPackages = "com.brivaza.trans_ko")
    public void comingBackAfterAMinuteShowsTheSplashThatClosesBackOntoTheScreen() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "isfirst", "1");
        SplashActivity.first = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.await(() -> main.get().findViewById(R.id.pay_btn).getVisibility() == View.VISIBLE);
        // Stopping the screen, letting 61 s pass and bringing it back imitates a return after more
        // than a minute away.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        main.restart().start().resume();

        Intent back = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // The extra is false, so the splash is asked not to start MainActivity again.
        assertFalse(back.getBooleanExtra(SplashActivity.KEY_START_MAIN, true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        // The splash finishes without starting anything and closes back onto the screen it was
        // opened from.
        assertNull(runSplash(splash));
    }

    @Test
    public void eachBottomTextShowsItsTab() {
        SplashActivity.first = false;
        MainActivity main = startMain(new Intent());
        int[] tabs = {R.id.tv_name_normal, R.id.tv_name_break, R.id.tv_center, R.id.tv_name_special, R.id.tv_mine};
        Class<?>[] pages = {NameNormalFm.class, NameBreakFm.class, NameAutoFm.class, NameZDFm.class, MineFm.class};
        // Going from the last tab back to the first means every click moves visibility away from
        // the default tab.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < pages.length; j++) {
                // After each click only the clicked tab's page is visible; the message names the
                // page that failed.
                assertEquals(pages[j].getSimpleName(), i == j, fragment(main, pages[j]).isVisible());
            }
        }
    }

    static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Failing with the type's name gives a clearer message than a null fragment would.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
