/*
 * Drives LoginActivity and RegisterActivity through the rule's server: phone plus SMS-code
 * sign-in, device sign-in gated by the agreement checkbox, the agreement link, phone binding with
 * its resend countdown, and refusal of empty input. typePhoneAndCode requests a code and reads it
 * back from the server before typing it. signInByDevice is static so other tests, such as the
 * share test, can start signed in. Each test waits on the activity finishing, then compares
 * Constant's phone or user id with the server's user records.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melladex.naming.R;
import com.melladex.naming.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import pro.video.com.naming.Constant;

/** Signing in (LoginActivity) and binding a phone (RegisterActivity). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The same number is typed, used to fetch the issued code and compared with the server's
     * stored phone, so these three must agree.
     */
    static final String PHONE = "13800138000";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Runs the tasks already queued on the main looper without moving its clock, so a toast from
     * one click is out of the way before the next.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast covers the edit fields too, since EditText extends TextView.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for the SMS code and types the code the stand-in sent. */
    void typePhoneAndCode(Activity screen) {
        type(screen, R.id.username_edittext_register, PHONE);
        // The phone has to be typed before this click, because the code is issued for that number.
        screen.findViewById(R.id.btn_speech).performClick();
        // Waiting for the success toast ensures the server has issued the code before issuedCode
        // is read.
        StandIn.await(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, standIn.server.users.issuedCode(PHONE));
    }

    /** Device sign-in, as a user who ticks the agreement and taps one-tap sign-in. */
    static void signInByDevice() {
        // The checkbox is ticked before the tap; deviceSignInNeedsTheAgreement shows an unticked
        // tap only toasts.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.register_checkBox)).setChecked(true);
        login.findViewById(R.id.yklogin_button).performClick();
        // The login screen finishing is taken as the sign-in being complete.
        StandIn.await(login::isFinishing);
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        typePhoneAndCode(login);
        ((CheckBox) login.findViewById(R.id.register_checkBox)).setChecked(true);
        // LoginActivity reuses the register_button id for its sign-in button, which is why
        // emptyPhoneOrCodeIsRefused can drive both screens.
        login.findViewById(R.id.register_button).performClick();
        StandIn.await(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, Constant.phone);
        // Checks that the server tied the phone to the user id the client now holds, not just that
        // the client stored it.
        assertEquals(PHONE, standIn.server.users.user(Constant.getUserId()).phone);
    }

    @Test
    public void deviceSignInNeedsTheAgreement() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.yklogin_button).performClick();
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());

        // Flushes the refused tap's work so the later toast and the finishing check belong to the
        // real sign-in.
        idle();
        signInByDevice();
        // The server's user for this device's UUID must be the one the client signed in as.
        assertEquals(standIn.server.users.byDevice(Constant.UUID).userId, Constant.getUserId());
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        TextView terms = login.findViewById(R.id.serviceTerm);
        Spanned text = (Spanned) terms.getText();
        // The second clickable span in the terms text is the one that opens the privacy agreement
        // page checked below.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(terms);

        Intent next = shadowOf(login).getNextStartedActivity();
        // The recorded intent is replayed into a real WebViewActivity so the URL it loads can be
        // read from the shadow WebView.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("file:///android_asset/privacy-agree.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void registerBindsThePhone() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        typePhoneAndCode(register);
        // no second code while the countdown runs: its button is off until the end
        TextView getCode = register.findViewById(R.id.btn_speech);
        // Right after a code is requested, the get-code button is disabled.
        assertFalse(getCode.isEnabled());
        // Sixty seconds of looper time run the countdown out, restoring the button's label and
        // enabling it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        register.findViewById(R.id.register_button).performClick();
        StandIn.await(register::isFinishing);

        assertEquals("注册成功已自动登录", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, Constant.phone);
        // Registering binds the phone to the user found by this device's UUID.
        assertEquals(PHONE, standIn.server.users.byDevice(Constant.UUID).phone);
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        // Both screens share these ids and check the phone before the code: an empty form toasts
        // about the phone, and a form with only the phone toasts about the code.
        for (Class<? extends Activity> screen : Arrays.asList(LoginActivity.class, RegisterActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            activity.findViewById(R.id.register_button).performClick();
            assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
            idle();
            type(activity, R.id.username_edittext_register, PHONE);
            activity.findViewById(R.id.register_button).performClick();
            assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
            // Flushing here keeps one screen's toast from being read while the next screen is
            // checked.
            idle();
        }
    }
}
