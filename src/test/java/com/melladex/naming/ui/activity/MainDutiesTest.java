/*
 * Tests what MainActivity does on its own at start, and the 我的 tab. The NamingServer's data is set
 * before the activity starts, so sign-in, the notice and the update check meet it. settle waits
 * out every OkGo request before the asserts. shown and text read dialogs back by type and view id.
 * tapRow opens a row of MineFm's RecyclerView and returns the Intent that row started.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.melladex.naming.R;
import com.melladex.naming.StandIn;
import com.melladex.naming.ui.fragment.MineFm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import pro.video.com.naming.Constant;
import pro.video.com.naming.download.DownloadDialog;
import pro.video.com.naming.download.DownloadShow;
import pro.video.com.naming.utils.InfoDialog;

/** MainActivity's own duties at start and the 我的 tab (MineFm). */
@RunWith(RobolectricTestRunner.class)
public class MainDutiesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Static app state carries over between tests in one JVM, so each test resets it here. That
     * makes MainActivity act as on a later run with nobody signed in.
     */
    @Before
    public void laterRunSignedOut() {
        Constant.setUserId("");
        Constant.setOnline("");
        Constant.isupdate = null;
        SplashActivity.first = false;
    }

    /** Waits until every request the app sent has been answered and handled. */
    static void settle() {
        // OkGo sends its requests through this OkHttp dispatcher, so an empty running queue and an
        // empty waiting queue mean every request has been answered.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        StandIn.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Idles once more so that callbacks posted to the main thread after the last answer also
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects, in the order shown, the dialogs of one type that ShadowDialog recorded as shown.
     */
    static <T extends Dialog> List<T> shown(Class<T> type) {
        List<T> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                dialogs.add(type.cast(dialog));
            }
        }
        return dialogs;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startSignsInShowsTheNoticeOnceAndInstallsTheNewerVersion() throws Exception {
        // Adds a notice with id 7 and a newer server version before MainActivity starts, so the
        // start sees both.
        standIn.server.app.notices.add(Map.<String, Object>of("id", "7", "type", "0", "title", "春节公告", "content", "春节期间照常服务"));
        standIn.server.app.latestVersion = "1.2.0";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        assertEquals(standIn.server.users.byDevice(Constant.UUID).userId, Constant.getUserId());
        // After sign-in the app keeps an online flag of "1" and a non-empty price list from the
        // server.
        assertEquals("1", Constant.getOnline());
        assertFalse(Constant.getPriceData().isEmpty());
        main.findViewById(R.id.circle_button).performClick();
        assertEquals(KeFuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        InfoDialog notice = shown(InfoDialog.class).get(0);
        assertEquals("春节期间照常服务", text(notice, R.id.tv_message));
        ((CheckBox) notice.findViewById(R.id.cb_next)).setChecked(true);
        notice.findViewById(R.id.btn_ok).performClick();
        // Pausing and resuming runs the start checks again. A notice count of still one means the
        // notice was not shown a second time.
        controller.pause().resume();
        settle();
        assertEquals(1, shown(InfoDialog.class).size());

        DownloadDialog update = shown(DownloadDialog.class).get(0);
        assertEquals("新版本1.2.0", text(update, R.id.tv_message));
        update.findViewById(R.id.btn_ok).performClick();
        // The download runs on other threads, so the test polls until the activity asks for the
        // unknown-sources permission screen.
        StandIn.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent allow = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Grants the install permission, then delivers RESULT_OK for that request. Only after this
        // does the activity start the install Intent.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(allow, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        // The APK is handed out through the FileProvider, under the authority the app declares for
        // it.
        assertEquals("com.melladex.naming.fileProvider", install.getData().getAuthority());
        File apk = new File(DownloadShow.getDownloadPath(main), "demo.apk");
        // The downloaded file must hold exactly the bytes the server serves for version 1.2.0.
        assertArrayEquals("naming 1.2.0".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }

    /** Opens 我的 and taps its row at this position; answers the screen it starts, if any. */
    static Intent tapRow(MainActivity main, int position) {
        // Scrolling first makes the RecyclerView bind a holder at that position; idling lays it
        // out, so findViewHolderForAdapterPosition does not return null.
        RecyclerView rows = StartTest.fragment(main, MineFm.class).getView().findViewById(R.id.rv);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mineShowsTheUserAndOpensEachRowAndShortcut() {
        // Signs in first, so the tab shows a real user id.
        SignInTest.signInByDevice();
        MainActivity main = StartTest.startMain(new Intent());
        main.findViewById(R.id.tv_mine).performClick();
        // The label shows "用户ID:6000" followed by the user id.
        assertEquals("用户ID:6000" + Constant.getUserId(), ((TextView) main.findViewById(R.id.my_uid_tx)).getText().toString());
        Class<?>[] rows = {MineBuyRecordActivity.class, VoteActivity.class, MineSaveActivity.class, GetVoteActivity.class,
                RegisterActivity.class, QuestionFeedBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent next = tapRow(main, i);
            assertEquals(rows[i].getName(), next.getComponent().getClassName());
            // Row 0 alone passes an "id" extra, "0"; the other rows pass none.
            assertEquals(i == 0 ? "0" : null, next.getStringExtra("id"));
        }
        int[] shortcuts = {R.id.zgjm_btn, R.id.zd_btn, R.id.bjx_btn, R.id.djm_btn};
        Class<?>[] screens = {ZGJMActivity.class, HuoDongActivity.class, BJXActivity.class, PayActivity.class};
        Intent next = null;
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // Only the last shortcut's Intent is checked for the extra: PayActivity gets isgoto 10.
        assertEquals(10, next.getIntExtra("isgoto", 0));
    }

    @Test
    public void mineAsksBeforeAccountDeletionAndChecksTheVersion() {
        MainActivity main = StartTest.startMain(new Intent());
        main.findViewById(R.id.tv_mine).performClick();
        // Row 7 asks for confirmation before deleting the account. The positive button copies a
        // contact address to the clipboard and shows a toast.
        tapRow(main, 7);
        AlertDialog deletion = (AlertDialog) ShadowDialog.getLatestDialog();
        deletion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast());

        // Row 8 checks the version. While the server reports no newer version, only a toast
        // appears. After latestVersion is raised, the same tap opens the update dialog instead.
        tapRow(main, 8);
        settle();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        standIn.server.app.latestVersion = "1.2.0";
        tapRow(main, 8);
        settle();
        assertEquals("新版本1.2.0", text(shown(DownloadDialog.class).get(0), R.id.tv_message));
    }
}
