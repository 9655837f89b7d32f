/*
 * Opens each screen that needs no other screen, either directly or with Bundle extras, and checks
 * what it shows once the rule's server has answered. Small helpers read a TextView's text or a
 * GridView cell, where each adapter item is a Map holding a "text" entry. Server-backed screens
 * are awaited on a view becoming non-empty before exact values are asserted. The secret book tests
 * sign in, place an order on the server, optionally mark it paid, and pass its order number to
 * MJInfoActivity.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melladex.naming.R;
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
import java.util.Map;

import namingserver.OrderApi;
import pro.video.com.naming.Constant;

/** The screens that stand alone: dream, character, strokes, surnames, zodiac, about, secret book. */
@RunWith(RobolectricTestRunner.class)
public class StandAloneScreensTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null Bundle starts the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String cell(Activity screen, int position) {
        // Each adapter item must be a Map; any other item type throws ClassCastException here.
        return (String) ((Map<?, ?>) ((GridView) screen.findViewById(R.id.gview)).getAdapter().getItem(position)).get("text");
    }

    private static int cells(Activity screen) {
        return ((GridView) screen.findViewById(R.id.gview)).getAdapter().getCount();
    }

    @Test
    public void aDreamIsExplained() {
        ZGJMActivity screen = start(ZGJMActivity.class, null);
        ((EditText) screen.findViewById(R.id.ed_input)).setText("梦见蛇");
        screen.findViewById(R.id.serch_btn).performClick();
        // The reply arrives asynchronously, so the message view is polled until it is non-empty.
        StandIn.await(() -> !text(screen, R.id.txt_msg).isEmpty());
        assertTrue(text(screen, R.id.txt_msg).startsWith("梦见蛇"));
    }

    @Test
    public void anEmptyDreamIsNotSent() {
        ZGJMActivity screen = start(ZGJMActivity.class, null);
        screen.findViewById(R.id.serch_btn).performClick();
        // Flushing the looper gives any dialog a chance to appear; none shows, and the message
        // stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", text(screen, R.id.txt_msg));
    }

    @Test
    public void aCharacterShowsItsDetail() {
        Bundle extras = new Bundle();
        // The word extra picks the character whose pinyin, strokes and element fill the three
        // views.
        extras.putString("word", "华");
        ZyInfoActivity screen = start(ZyInfoActivity.class, extras);
        StandIn.await(() -> !text(screen, R.id.text).isEmpty());
        assertEquals("华(huá)", text(screen, R.id.text));
        assertEquals("笔画:14", text(screen, R.id.text1));
        assertEquals("五行:水", text(screen, R.id.text3));
    }

    @Test
    public void aStrokeCountListsItsCharacters() {
        BHSActivity screen = start(BHSActivity.class, null);
        ((EditText) screen.findViewById(R.id.ed_bhs)).setText("8");
        screen.findViewById(R.id.select_btn).performClick();
        // The grid fills only after the server replies to the stroke count 8.
        StandIn.await(() -> cells(screen) > 0);
        assertEquals("周", cell(screen, 0));
    }

    @Test
    public void anEmptyStrokeCountIsRefused() {
        BHSActivity screen = start(BHSActivity.class, null);
        // An empty stroke field toasts instead of querying.
        screen.findViewById(R.id.select_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入笔画数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void surnamesListAndATappedOneShowsItsOrigin() {
        BJXActivity screen = start(BJXActivity.class, null);
        // The surname grid loads by itself on start, without any input.
        StandIn.await(() -> cells(screen) > 0);
        assertEquals("赵", cell(screen, 0));
        GridView grid = screen.findViewById(R.id.gview);
        // Position 3 is the fourth cell; the await waits for that surname's origin text.
        grid.performItemClick(null, 3, 3);
        StandIn.await(() -> text(screen, R.id.txt_msg).startsWith("李姓"));
    }

    @Test
    public void theTwelveZodiacAnimalsShow() {
        SXActivity screen = start(SXActivity.class, null);
        // Read right after setup with no await, so the twelve cells are present once setup
        // returns.
        assertEquals(12, cells(screen));
        assertEquals("鼠", cell(screen, 0));
    }

    @Test
    public void aboutUsShowsNameAndVersion() {
        // The name and the version are shown on two lines of one TextView.
        assertEquals("起名\n版本 1.0.0", text(start(AboutUsActivity.class, null), R.id.text));
    }

    @Test
    public void myWordLibraryOpens() {
        assertEquals("我的字库", text(start(MyZKActivity.class, null), R.id.tv_title));
    }

    /**
     * Signs in under a fixed name so the order belongs to the current user id; both the order call
     * and markPaid can throw IOException.
     */
    private MJInfoActivity startSecretBook(boolean paid) throws IOException {
        StandIn.signIn("secret-book-test");
        OrderApi.Order order = standIn.server.orders.place(Constant.getUserId(), "张", "1", "2020-05-20 08:30");
        if (paid) {
            standIn.markPaid(order.orderNo);
        }
        Bundle extras = new Bundle();
        extras.putString("orderNo", order.orderNo);
        return start(MJInfoActivity.class, extras);
    }

    @Test
    public void aPaidOrderShowsItsSecretBook() throws IOException {
        MJInfoActivity screen = startSecretBook(true);
        // The await waits for the field prefix so the exact values are read only after the reply
        // has filled them.
        StandIn.await(() -> text(screen, R.id.name_tx).startsWith("姓氏"));
        assertEquals("姓氏:张", text(screen, R.id.name_tx));
        assertEquals("生肖:鼠", text(screen, R.id.sx_tx));
        assertEquals("4画", text(screen, R.id.center_num));
    }

    @Test
    public void anUnpaidOrderHasNoSecretBook() throws IOException {
        MJInfoActivity screen = startSecretBook(false);
        // Waits for any toast, then checks that it is the no-book message and that the name field
        // stays empty.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无秘籍", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.name_tx));
    }
}
