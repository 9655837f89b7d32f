/*
 * Signs in by device, opens ShareActivity the way its caller would, and taps the share button
 * twice. The first tap happens while the com.tencent.mm package is absent and must only toast. The
 * second tap follows installing that package and must send an image to that package's timeline
 * screen. After the looper clock moves on, the test checks for a reward toast and for the server
 * user's event list holding the activity id.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.melladex.naming.R;
import com.melladex.naming.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pro.video.com.naming.Constant;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void sharesToWeChatMomentsAndReportsTheShare() {
        // Signing in first gives Constant.getUserId() a user on the rule's server, which the last
        // assertion reads back.
        SignInTest.signInByDevice();
        // as HuoDongActivity starts it for its share activity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("num", 2).putExtra("activityid", "3");
        // setup() takes the activity through create, start and resume, so the share button exists
        // before it is clicked.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        share.findViewById(R.id.share_btn).performClick();
        assertEquals("未安装微信,分享失败", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Only the shadow package manager learns of the package; idling the main looper lets
        // queued work settle before the second tap.
        shadowOf(share.getPackageManager()).installPackage(weChat);
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.share_btn).performClick();
        // Robolectric records the started intent instead of launching it, so its component and
        // extras can be inspected here.
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.melladex.naming.fileProvider", picture.getAuthority());

        // Moving the clock 15 s lets work that the share posted with a delay run; the await then
        // waits for its reply toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        StandIn.await(() -> "感谢您的支持,我们已为您解锁10次免费解名".equals(ShadowToast.getTextOfLatestToast()));
        // The id "3" is the activityid extra put on the intent, so this shows the share was
        // reported for that activity.
        assertTrue(standIn.server.users.user(Constant.getUserId()).events.contains("3"));
    }
}
