/*
 * Drives the support-contact and feedback screens under Robolectric and checks what the user sees:
 * button texts, toasts, the clipboard, started intents and what standIn.server recorded. Each
 * later screen is built from the intent the earlier one started, so its extras carry over, or
 * fresh with setupActivity when nothing is handed on.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.melladex.naming.R;
import com.melladex.naming.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pro.video.com.naming.Constant;

/** Contact support (KeFuActivity) and feedback (QuestionFeedBackActivity, FeedBackSuccessActivity). */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void supportFromTheStartCopiesTheWeChatId() {
        // a fresh start: the app info not yet asked for
        Constant.isupdate = null;
        // Both values are cleared so MainActivity fetches the app info itself; a kefustr left over
        // from an earlier test, such as the QQ one below, would let the await pass before that
        // fetch.
        Constant.kefustr = null;
        MainActivity main = StartTest.startMain(new Intent());
        StandIn.await(() -> Constant.kefustr != null);
        main.findViewById(R.id.circle_button).performClick();
        // KeFuActivity is built from the intent MainActivity actually started, not from a fresh
        // one.
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView button = kefu.findViewById(R.id.btn_submit);
        assertEquals("客服微信:naming_kefu", button.getText().toString());

        // The click copies the whole text, label included, and then toasts.
        button.performClick();
        ClipboardManager clipboard = kefu.getSystemService(ClipboardManager.class);
        assertEquals("客服微信:naming_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服微信号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportOpensTheQQChat() {
        // A QQ support text: the assertion below expects the digits after the full-width colon,
        // 100000001, to become the uin in the chat link.
        Constant.kefustr = "客服QQ：100000001";
        KeFuActivity kefu = Robolectric.setupActivity(KeFuActivity.class);
        kefu.findViewById(R.id.btn_submit).performClick();
        // With no QQ package installed, the click only toasts.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering com.tencent.mobileqq with the shadow package manager makes QQ count as
        // installed for the second click.
        shadowOf(kefu.getPackageManager()).installPackage(qq);
        shadowOf(Looper.getMainLooper()).idle();
        kefu.findViewById(R.id.btn_submit).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1",
                shadowOf(kefu).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackIsSavedAndConfirmed() {
        QuestionFeedBackActivity screen = Robolectric.setupActivity(QuestionFeedBackActivity.class);
        ((TextView) screen.findViewById(R.id.ed_phone)).setText("13800138000");
        ((TextView) screen.findViewById(R.id.ed_content)).setText("希望多一些两字名");
        screen.findViewById(R.id.btn_submit).performClick();
        // Saving is asynchronous; the screen finishing marks its end, so the server's record is
        // read only after that.
        StandIn.await(screen::isFinishing);

        // Feedback is kept per user id; the first entry's content is the text typed above.
        assertEquals("希望多一些两字名", standIn.server.users.feedback(Constant.getUserId()).get(0).get("content"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedBackSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Its confirm button only has to close the success screen.
        FeedBackSuccessActivity done = Robolectric.buildActivity(FeedBackSuccessActivity.class, next).setup().get();
        done.findViewById(R.id.btn_sure).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void feedbackNeedsPhoneAndText() {
        QuestionFeedBackActivity screen = Robolectric.setupActivity(QuestionFeedBackActivity.class);
        // Both fields empty: the phone is checked first.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的电话号码", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.ed_phone)).setText("13800138000");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_submit).performClick();
        // Phone filled, content empty: this second toast replaces the first as the latest.
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
    }
}
