/*
 * Exercises favourites and votes end to end against standIn.server: names are collected through
 * DataPresenter, listed ten to a page in VoteActivity, removed, ticked into a vote, and a vote
 * made over HTTP is opened from MineSaveActivity and reopened through GetVoteActivity's pasted id
 * and code. The helpers share one pattern: act through real views, then wait with StandIn.await
 * until an adapter count or a server record shows the asynchronous work has landed. pull fakes the
 * refresh layout's drag gestures and confirm answers the latest AlertDialog.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melladex.naming.R;
import com.melladex.naming.RequestLayerTest;
import com.melladex.naming.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import pro.video.com.naming.Constant;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;

/** Favourites and votes: VoteActivity, MineSaveActivity, VoteListInfoActivity, GetVoteActivity. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Twelve given-name characters; collection i gets 李安 plus character i-1, so the first three
     * are 李安子, 李安文 and 李安明.
     */
    private static final String GIVEN = "子文明华国伟芳敏静丽强磊";

    /** The signed-in user has collected, through the app's collect call, 李安 and the first count of GIVEN. */
    private void signInWithCollected(int count) {
        // Collections belong to the signed-in user, so signing in comes first.
        SignInTest.signInByDevice();
        for (int i = 1; i <= count; i++) {
            new DataPresenter(RuntimeEnvironment.getApplication()).editCollect(new RequestLayerTest.View(),
                    "李安" + GIVEN.charAt(i - 1), "2024-03-05 08:30", "李", "1");
            // A final copy of i for the lambda; waiting for each count before the next call keeps
            // the server's order the same as GIVEN's.
            int collected = i;
            StandIn.await(() -> standIn.server.votes.collections.size() == collected);
        }
    }

    private static RecyclerView list(Activity screen, int count) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Waits for exactly count rows, so callers can also wait for a list to shrink after a
        // removal or a refresh.
        StandIn.await(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView lay out the row; an
        // off-screen position has no view holder, and the lookup would give null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Pulls the list down (dy > 0: refresh) or up (dy < 0: load more) by dy pixels. */
    private static void pull(Activity screen, float dy) {
        View layout = screen.findViewById(R.id.refresh_layout);
        // All four events share one timestamp and x stays at 50; only y moves: DOWN at 300, then
        // MOVE, MOVE and UP at 300 + dy, so dy = -400 ends at -100.
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 50, 300 + (i == 0 ? 0 : dy), 0));
        }
    }

    /**
     * Presses the positive button of the latest dialog, which must be an androidx AlertDialog,
     * then idles so its click handling runs.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesComeInPagesAndARemovedNameGoes() {
        // Twelve favourites: two more than the first page of ten, so a second load is needed for
        // the last two.
        signInWithCollected(12);
        VoteActivity vote = Robolectric.setupActivity(VoteActivity.class);
        RecyclerView rv = list(vote, 10);
        // 李安子: strokes 7 6 3, 五格 16 13 8 9 4, three lucky
        assertEquals("李安子 | 84分", text(row(rv, 0), R.id.tv_name) + " | " + text(row(rv, 0), R.id.tv_score));
        // Scrolling to the last row of the first page puts the upward pull at the list's end.
        row(rv, 9);
        pull(vote, -400);
        list(vote, 12);

        // Removing 李安子 asks for confirmation; the row goes only after confirm, leaving 11.
        row(rv, 0).findViewById(R.id.remove_btn).performClick();
        confirm();
        list(vote, 11);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The old second row, 李安文, has moved to the top.
        assertEquals("李安文", text(row(rv, 0), R.id.tv_name));
        assertEquals(11, standIn.server.votes.collections.size());
        // A pull down reloads from the first page, so the list drops back to ten rows although 11
        // remain.
        pull(vote, 400);
        list(vote, 10);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws IOException {
        signInWithCollected(12);
        VoteActivity vote = Robolectric.setupActivity(VoteActivity.class);
        RecyclerView rv = list(vote, 10);
        row(rv, 9);
        // the network drops for one pull
        String server = Url.mBaseUrl;
        // Port 0 takes a free port; closing the socket at the end of the try leaves nothing
        // listening there, so requests to it fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Url.mBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/naming-v4";
        }
        pull(vote, -400);
        // the footer closes on the failure
        StandIn.await(() -> vote.findViewById(R.id.rv).getTranslationY() == 0);
        // With the address restored, the same pull up now loads the remaining two.
        Url.mBaseUrl = server;
        pull(vote, -400);
        list(vote, 12);
    }

    @Test
    public void tickedNamesStartAVoteWhoseLinkGoesToWeChat() {
        signInWithCollected(3);
        VoteActivity vote = Robolectric.setupActivity(VoteActivity.class);
        RecyclerView rv = list(vote, 3);
        // Ticks rows 0 and 2, 李安子 and 李安明, and leaves 李安文 out.
        row(rv, 0).findViewById(R.id.vote_box).performClick();
        row(rv, 2).findViewById(R.id.vote_box).performClick();
        vote.findViewById(R.id.dspaybtn).performClick();
        // The dialog with wx_1 shows only after the vote is made, so this wait also means the
        // server holds it.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wx_1) != null);

        List<?> names = (List<?>) standIn.server.votes.votes.get(0).get("voteNames");
        assertEquals(2, names.size());
        // The ticked names are kept in list order, so the second is 李安明.
        assertEquals("李安明", ((Map<?, ?>) names.get(1)).get("name"));
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_1).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myVoteOpensWithItsIdAndCodeWhichGetVoteTakesPasted() throws Exception {
        // Signs in with no favourites; the vote is made directly over HTTP instead.
        signInWithCollected(0);
        // A synchronous post to putvote, so the server's record exists before MineSaveActivity
        // loads.
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(Url.putvote()).post(new FormBody.Builder()
                .add("userId", Constant.getUserId()).add("nameStr", "[{\"surname\":\"李\",\"name\":\"李安1\"},"
                        + "{\"surname\":\"李\",\"name\":\"李安2\"}]").build()).build()).execute().close();
        Map<String, Object> made = standIn.server.votes.votes.get(0);
        MineSaveActivity mine = Robolectric.setupActivity(MineSaveActivity.class);
        row(list(mine, 1), 0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        VoteListInfoActivity detail = Robolectric.buildActivity(VoteListInfoActivity.class, next).setup().get();
        RecyclerView names = list(detail, 2);
        assertEquals("李安2", text(row(names, 1), R.id.tv_name));
        assertEquals("投票ID:" + made.get("voteId"), text(detail.getWindow().getDecorView(), R.id.vote_id));
        ((List<?>) made.get("voteNames")).remove(1);
        pull(detail, 400);
        list(detail, 1);

        // The copy puts the vote id and invite code on the clipboard; each field's paste takes its
        // own part, and the button hands both on as the voteid and votecode extras.
        detail.findViewById(R.id.copy_img_btn).performClick();
        GetVoteActivity get = Robolectric.setupActivity(GetVoteActivity.class);
        EditText id = get.findViewById(R.id.username_edittext_register);
        EditText code = get.findViewById(R.id.et_code);
        id.onTextContextMenuItem(android.R.id.paste);
        code.onTextContextMenuItem(android.R.id.paste);
        get.findViewById(R.id.ch_button).performClick();
        Intent again = shadowOf(get).getNextStartedActivity();
        assertEquals(made.get("voteId"), again.getStringExtra("voteid"));
        assertEquals(made.get("inviteCode"), again.getStringExtra("votecode"));
    }

    @Test
    public void aVoteNeedsATickedName() {
        signInWithCollected(1);
        VoteActivity vote = Robolectric.setupActivity(VoteActivity.class);
        list(vote, 1);
        vote.findViewById(R.id.dspaybtn).performClick();
        assertEquals("请先选择要参与发起投票的名字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getVoteKeepsAPasteWithNoValueToTake() {
        GetVoteActivity get = Robolectric.setupActivity(GetVoteActivity.class);
        ClipboardManager clipboard = get.getSystemService(ClipboardManager.class);
        EditText id = get.findViewById(R.id.username_edittext_register);
        EditText code = get.findViewById(R.id.et_code);
        // Neither clip has the part its field takes: the first lacks the 投票ID label, the second
        // any 邀请码 part, so both fields keep the whole clip as pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "5001-邀请码:123456"));
        id.onTextContextMenuItem(android.R.id.paste);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "投票ID:5001-"));
        code.onTextContextMenuItem(android.R.id.paste);
        assertEquals("5001-邀请码:123456", id.getText().toString());
        assertEquals("投票ID:5001-", code.getText().toString());
    }

    @Test
    public void getVoteNeedsIdAndCode() {
        GetVoteActivity get = Robolectric.setupActivity(GetVoteActivity.class);
        get.findViewById(R.id.ch_button).performClick();
        // The id is checked before the code.
        assertEquals("投票ID不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) get.findViewById(R.id.username_edittext_register)).setText("5001");
        get.findViewById(R.id.ch_button).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
