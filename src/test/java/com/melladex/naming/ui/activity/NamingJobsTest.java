/*
 * Drives the app's naming screens end to end under Robolectric, against the server held by the
 * StandIn rule, and checks what each screen shows and which screen it starts next. Each test fills
 * a form in one of MainActivity's fragments, taps its button, builds the started activity from the
 * intent MainActivity recorded, and then uses StandIn.await until the server's reply has reached
 * the views. The click helper idles the main looper after every tap, so dialogs and started
 * activities exist before the next assertion. Static app state is reset before each test, so no
 * test inherits another's sign-in or list.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melladex.naming.R;
import com.suke.widget.SwitchButton;
import com.melladex.naming.StandIn;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import namingserver.OrderApi;
import pro.video.com.naming.Constant;
import pro.video.com.naming.request.Url;

/** The naming jobs: 起名, 解名 with its analysis and 八字, 自助, the dictionary tab, the 五格 reading. */
@RunWith(RobolectricTestRunner.class)
public class NamingJobsTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Runs before each test. These are static fields, so a value left by an earlier test in the
     * same run would otherwise carry over into the next one.
     */
    @Before
    public void freshStart() {
        // a fresh install: no user yet, 八字 not shown
        Constant.setUserId("");
        Constant.isopenbazi = false;
        SplashActivity.first = false;
        // nor a countdown or names kept from an earlier list
        MainActivity.timenum = 20000;
        MainActivity.mData.clear();
    }

    /**
     * Asserts that the intent targets the expected screen before building it, so a wrong
     * navigation fails with both class names. setup() takes the activity through create, start and
     * resume, so its views are ready when it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so ids inside the activity's fragments are found the
     * same way as inside a list row.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Tapping the tab only queues the fragment switch. Idling the main looper runs it, so the
     * fragment's view exists when it is read.
     */
    private static View tab(MainActivity main, int tab, Class<?> page) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StartTest.fragment(main, page).getView();
    }

    /**
     * Idling after the tap runs whatever the click handler posted, such as a dialog being shown or
     * an activity being started, before the caller inspects it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a birth time in the form's date picker. */
    private static void pickBirth(View field, int year, int month, int day, int hour) {
        click(field);
        // The picker is taken as the newest dialog, so this lookup must follow straight after the
        // tap that opens it.
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.dp_year, R.id.dp_month, R.id.dp_day, R.id.dp_hour, R.id.dp_minute};
        // The minute wheel is always set to 30. That is why a pick of 2020, 5, 20, 8 comes back
        // elsewhere as "2020-05-20 08:30".
        int[] values = {year, month, day, hour, 30};
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) picker.findViewById(ids[i])).setValue(values[i]);
        }
        click(picker.findViewById(R.id.tv_confirm));
    }

    /** Picks an entry of an options picker. */
    private static void pick(View field, int position) {
        click(field);
        // The cast requires the latest AlertDialog's custom view to be the NumberPicker itself.
        // setValue chooses the entry by position, and the positive button confirms it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(dialog).getView()).setValue(position);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Row i of the list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int i) {
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind holders for
        // the rows that fit. A position that does not fit has no holder, and the next line would
        // then fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String name(RecyclerView list, int i) {
        // Each call lays the list out again through row, so the name is read from the current
        // binding of that position, not from a holder kept from earlier.
        return text(row(list, i), R.id.tv_name1) + text(row(list, i), R.id.tv_name2) + text(row(list, i), R.id.tv_name3);
    }

    /**
     * Plain naming with 单名. The first list holds ten names of surname plus one character, and 2020
     * gives 鼠. The love button adds a server collection and then removes it, the next batch
     * replaces row 0, and tapping a row opens the analysis with the given name and birth time.
     * Both dspaybtn and switching 高分 on with no uses left lead to PayActivity.
     */
    @Test
    public void namingListsPagesOfNamesThatCanBeCollectedAndOpened() {
        MainActivity main = StartTest.startMain(new Intent());
        View form = StartTest.fragment(main, NameNormalFm.class).getView();
        ((EditText) form.findViewById(R.id.ed_name)).setText("李");
        // Position 1 of the name-count picker is 单名, which is why names are matched against "李\\S"
        // below.
        pick(form.findViewById(R.id.tv_namenum), 1);
        assertEquals("单名", text(form, R.id.tv_namenum));
        pickBirth(form.findViewById(R.id.tv_birthday), 2020, 5, 20, 8);
        click(form.findViewById(R.id.freeqm_btn));

        NameMoreActivity1 more = open(NameMoreActivity1.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = more.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        String first = name(list, 0);
        assertTrue(first, first.matches("李\\S"));
        assertEquals("鼠", text(more, R.id.zodiac_tx));

        click(row(list, 0).findViewById(R.id.love_btn));
        // The label changes only after the server answers, hence the wait. The server's first
        // collection then carries the row's full name.
        StandIn.await(() -> "已收藏".equals(text(row(list, 0), R.id.love_btn)));
        assertEquals(first, standIn.server.votes.collections.get(0).get("collectionName"));
        click(row(list, 0).findViewById(R.id.love_btn));
        StandIn.await(() -> "收藏".equals(text(row(list, 0), R.id.love_btn)));
        assertTrue(standIn.server.votes.collections.isEmpty());

        click(more.findViewById(R.id.next_btn));
        // The next batch counts as arrived once row 0 shows a different name.
        StandIn.await(() -> !first.equals(name(list, 0)));
        String shown = name(list, 0);
        click(row(list, 0));
        Intent analysis = shadowOf(more).getNextStartedActivity();
        assertEquals(NameInfoNewActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis gets the name without its surname: for "李X", substring(1) leaves "X".
        assertEquals(shown.substring(1), analysis.getStringExtra("id"));
        assertEquals("2020-05-20 08:30", analysis.getStringExtra("data"));

        click(more.findViewById(R.id.dspaybtn));
        assertEquals(PayActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // 高分 with no high-score uses left
        ((SwitchButton) more.findViewById(R.id.gfbtn)).toggle();
        // Advances the main looper's clock by one second, so work the toggle posted with a delay
        // runs before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PayActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With two high-score batches bought, switching 高分 on and asking for the next batch uses one
     * of them. Both the screen and the server then show one left, and every name shown scores at
     * least 90.
     */
    @Test
    public void highScoreModeBringsHighScoreNames() throws IOException {
        String userId = StandIn.signIn("high-score-test");
        standIn.server.users.user(userId).hiscorenum = 2; // two bought high-score batches
        MainActivity main = StartTest.startMain(new Intent());
        View form = StartTest.fragment(main, NameNormalFm.class).getView();
        ((EditText) form.findViewById(R.id.ed_name)).setText("李");
        pickBirth(form.findViewById(R.id.tv_birthday), 2020, 5, 20, 8);
        click(form.findViewById(R.id.freeqm_btn));

        NameMoreActivity1 more = open(NameMoreActivity1.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = more.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        ((SwitchButton) more.findViewById(R.id.gfbtn)).toggle();
        // The toast confirming 高分 mode appears only once the delayed work has run on the advanced
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("已开启高分模式,点击右上角<换一批>", ShadowToast.getTextOfLatestToast());
        click(more.findViewById(R.id.next_btn));
        StandIn.await(() -> text(more, R.id.txinfo).startsWith("高分模式剩余次数:1次"));
        assertEquals(1, standIn.server.users.user(userId).hiscorenum);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String score = text(row(list, i), R.id.tv_score);
            // Drops the 分 suffix before parsing, so "92分" is read as 92 and compared with 90.
            assertTrue(score, Integer.parseInt(score.replace("分", "")) >= 90);
        }
    }

    /**
     * The first list is asked for with the default name count, which gives three-character names.
     * That lets a later 单名 list be seen replacing them in rows that are already bound.
     */
    @Test
    public void aRowShowingAShorterNameHidesTheThirdCharacter() {
        MainActivity main = StartTest.startMain(new Intent());
        View form = StartTest.fragment(main, NameNormalFm.class).getView();
        ((EditText) form.findViewById(R.id.ed_name)).setText("李");
        pickBirth(form.findViewById(R.id.tv_birthday), 2020, 5, 20, 8);
        click(form.findViewById(R.id.freeqm_btn));
        RecyclerView first = open(NameMoreActivity1.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.rv);
        StandIn.await(() -> first.getAdapter().getItemCount() == 10);

        // the same surname as 单名: the list shows the names kept from the last one until the new ones come
        pick(form.findViewById(R.id.tv_namenum), 1);
        click(form.findViewById(R.id.freeqm_btn));
        RecyclerView list;
        synchronized (standIn.server.naming) { // holds the new names back
            list = open(NameMoreActivity1.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.rv);
            StandIn.await(() -> list.getAdapter().getItemCount() == 10);
            // Still inside the lock, row 0 can only hold a name kept from the first list, three
            // characters long.
            assertEquals(3, name(list, 0).length());
        }
        // The new names can arrive only after the synchronized block is left. A length of 2 means
        // surname plus one given character.
        StandIn.await(() -> name(list, 0).length() == 2);
        // The third block must be hidden, not just emptied, once the row shows the shorter name.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.name_lay3).getVisibility());
    }

    /** The day the birth-date picker opens at, as its wheels show it. */
    private static String opensAt(View field) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel values are plain ints, so the day is built with no zero padding: March reads
        // as 3, not 03. This matches how today is built in the test.
        String day = ((NumberPicker) picker.findViewById(R.id.dp_year)).getValue() + "-"
                + ((NumberPicker) picker.findViewById(R.id.dp_month)).getValue() + "-"
                + ((NumberPicker) picker.findViewById(R.id.dp_day)).getValue();
        // The picker is dismissed without confirming, so nothing is chosen and the next field
        // opens its own picker fresh.
        picker.dismiss();
        return day;
    }

    /**
     * The normal, break and auto fragments, and AutoNameActivity, each open their birth picker at
     * today's date.
     */
    @Test
    public void birthDatePickersOpenAtToday() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to match the month wheel. MONTH 2, which
        // is March, becomes 3.
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        MainActivity main = StartTest.startMain(new Intent());
        assertEquals(today, opensAt(StartTest.fragment(main, NameNormalFm.class).getView().findViewById(R.id.tv_birthday)));
        // its hint asks for a birth date or a due date
        assertEquals(now.get(Calendar.YEAR) + 1, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_year)).getMaxValue());
        assertEquals(today, opensAt(tab(main, R.id.tv_name_break, NameBreakFm.class).findViewById(R.id.tv_birthday)));
        assertEquals(today, opensAt(tab(main, R.id.tv_center, NameAutoFm.class).findViewById(R.id.tv_birthday)));
        assertEquals(today, opensAt(Robolectric.setupActivity(AutoNameActivity.class).findViewById(R.id.tv_birthday)));
    }

    /**
     * Breaking 李明华 fills in three character rows and the five grids, and leaves the 八字 section
     * locked. Its unlock leads to PayTypeActivity with orderType "3".
     */
    @Test
    public void aNameIsAnalysedAndItsLockedBaziOffersTheUnlock() {
        MainActivity main = StartTest.startMain(new Intent());
        View form = tab(main, R.id.tv_name_break, NameBreakFm.class);
        ((EditText) form.findViewById(R.id.surname_edt)).setText("李");
        ((EditText) form.findViewById(R.id.name_edt)).setText("明华");
        pickBirth(form.findViewById(R.id.tv_birthday), 2020, 5, 20, 8);
        click(form.findViewById(R.id.jm_btn));

        NameInfoNewActivity info = open(NameInfoNewActivity.class, shadowOf(main).getNextStartedActivity());
        // The 人格 value appears only once the analysis has arrived, so it also serves as the signal
        // that loading is done.
        StandIn.await(() -> "15".equals(text(info, R.id.rgnum)));
        LinearLayout chars = info.findViewById(R.id.nameinfo_layout);
        assertEquals(3, chars.getChildCount());
        assertEquals("华", text(chars.getChildAt(2), R.id.name_tx));
        assertEquals("14", text(chars.getChildAt(2), R.id.bihua_tx));
        // 天 人 地 外 总 of 李7 明8 华14
        assertEquals("8 15 22 外格15 总格:29", text(info, R.id.tgnum) + " " + text(info, R.id.rgnum) + " "
                + text(info, R.id.dgnum) + " " + text(info, R.id.waige_tx) + " " + text(info, R.id.zgnum_tx));
        // The grids follow from the strokes. 天格 is 7+1=8, 人格 is 7+8=15, 地格 is 8+14=22, 总格 is
        // 7+8+14=29, and 外格 is 29-15+1=15. The 三才 reads the last digits 8, 5 and 2 as 金, 土 and 木.
        assertEquals("三才配置:金土木", text(info, R.id.scinfo_tx));
        assertEquals("属鼠喜用:宀口米豆", text(info, R.id.xiyong_tx));

        assertEquals(View.VISIBLE, info.findViewById(R.id.bazi_pay_layout).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.bazi_info_layout).getVisibility());
        // Waits until Constant holds price data before tapping the unlock.
        StandIn.await(() -> Constant.getPriceData() != null);
        click(info.findViewById(R.id.bazi_pay_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn));
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("orderType"));
    }

    /**
     * A paid order of type "3" for 李 at the same birth time makes the analysis show the 八字 pillars
     * instead of the unlock.
     */
    @Test
    public void aPaidBaziUnlockShowsThePillars() throws IOException {
        String userId = StandIn.signIn("bazi-test");
        OrderApi.Order order = standIn.server.orders.place(userId, "李", "1", "2020-05-20 08:30");
        // Set to "3", the same type the unlock in the test above pays for.
        order.orderType = "3";
        standIn.markPaid(order.orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameInfoNewActivity.class)
                .putExtra("surname", "李").putExtra("id", "明华").putExtra("data", "2020-05-20 08:30")
                .putExtra("gender", "1").putExtra("is_break", true);

        NameInfoNewActivity info = open(NameInfoNewActivity.class, intent);
        // 庚子 appears in the first pillar once the paid state and the pillars have been fetched.
        StandIn.await(() -> "庚子".equals(text(info, R.id.n_1)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.bazi_info_layout).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.bazi_pay_layout).getVisibility());
        assertEquals("壁上土 辛巳 癸亥 丙辰", text(info, R.id.n_3) + " " + text(info, R.id.y_1) + " "
                + text(info, R.id.r_1) + " " + text(info, R.id.s_1));
        assertEquals("名字五行:李明华[木火水]", text(info, R.id.wuxing_name));
    }

    /**
     * The user's kept characters come from the server into the auto form. Adding one and saving
     * writes the longer string back, and every generated name is the surname plus two of those
     * four characters.
     */
    @Test
    public void selfServiceNamesUseTheKeptCharacters() throws IOException {
        String userId = StandIn.signIn("auto-test");
        standIn.server.naming.wordLibraries.put(userId, "浩宇轩");
        MainActivity main = StartTest.startMain(new Intent());
        View form = tab(main, R.id.tv_center, NameAutoFm.class);
        EditText words = form.findViewById(R.id.auto_tx);
        StandIn.await(() -> "浩宇轩".equals(words.getText().toString()));
        words.append("然");
        click(form.findViewById(R.id.save_btn));
        // The save goes to the server, so the test waits until the stored string has grown to four
        // characters.
        StandIn.await(() -> "浩宇轩然".equals(standIn.server.naming.wordLibraries.get(userId)));

        ((EditText) form.findViewById(R.id.ed_name)).setText("王");
        pickBirth(form.findViewById(R.id.tv_birthday), 2019, 3, 1, 10);
        click(form.findViewById(R.id.auto_btn));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent carries id "3", which is checked as given.
        assertEquals("3", intent.getStringExtra("id"));
        NameMoreActivity1 more = open(NameMoreActivity1.class, intent);
        RecyclerView list = more.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        for (int i = 0; i < 10; i++) {
            String name = name(list, i);
            // The class [浩宇轩然]{2} also accepts the same character twice, so repeated characters
            // pass.
            assertTrue(name, name.matches("王[浩宇轩然]{2}"));
        }
    }

    /**
     * A character search opens ZyInfoActivity with that word, bhs_btn opens BHSActivity, and
     * wx_btn opens WXCXActivity. Its search is narrowed by element, by rb_j and by stroke count.
     */
    @Test
    public void theDictionaryTabOpensItsLookUps() {
        MainActivity main = StartTest.startMain(new Intent());
        View zd = tab(main, R.id.tv_name_special, NameZDFm.class);
        ((EditText) zd.findViewById(R.id.hz_edt)).setText("华");
        click(zd.findViewById(R.id.serch_btn));
        Intent word = shadowOf(main).getNextStartedActivity();
        assertEquals(ZyInfoActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("华", word.getStringExtra("word"));
        click(zd.findViewById(R.id.bhs_btn));
        assertEquals(BHSActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(zd.findViewById(R.id.wx_btn));

        WXCXActivity wx = open(WXCXActivity.class, shadowOf(main).getNextStartedActivity());
        // Position 4 of the element picker is 火.
        pick(wx.findViewById(R.id.wuxin_chose), 4);
        assertEquals("火", text(wx, R.id.wuxin_chose));
        click(wx.findViewById(R.id.select_btn));
        GridView grid = wx.findViewById(R.id.gview);
        StandIn.await(() -> grid.getAdapter().getCount() > 0);
        // Grid items are maps, and the shown character sits under "text". The first one is 趙
        // before rb_j is tapped and 赵 after.
        assertEquals("趙", ((Map<?, ?>) grid.getAdapter().getItem(0)).get("text"));
        click(wx.findViewById(R.id.rb_j));
        click(wx.findViewById(R.id.select_btn));
        StandIn.await(() -> "赵".equals(((Map<?, ?>) grid.getAdapter().getItem(0)).get("text")));
        // 8 strokes: 明 昊 炎; the field emptied, the next search takes every stroke count again
        int all = grid.getAdapter().getCount();
        ((EditText) wx.findViewById(R.id.ed_bhs)).setText("8");
        click(wx.findViewById(R.id.select_btn));
        StandIn.await(() -> grid.getAdapter().getCount() == 3);
        ((EditText) wx.findViewById(R.id.ed_bhs)).setText("");
        click(wx.findViewById(R.id.select_btn));
        // Clearing the field drops the stroke filter, so the count returns to the value saved in
        // all before filtering.
        StandIn.await(() -> grid.getAdapter().getCount() == all);
    }

    /**
     * Each form refuses an empty submit with a toast naming the first missing field, checked in
     * that form's own order. None of the refused taps starts a screen.
     */
    @Test
    public void emptyFormsAreRefused() {
        MainActivity main = StartTest.startMain(new Intent());
        View normal = StartTest.fragment(main, NameNormalFm.class).getView();
        click(normal.findViewById(R.id.freeqm_btn));
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        ((EditText) normal.findViewById(R.id.ed_name)).setText("李");
        click(normal.findViewById(R.id.freeqm_btn));
        assertEquals("请选择出生日期/预产期", ShadowToast.getTextOfLatestToast());

        View broken = tab(main, R.id.tv_name_break, NameBreakFm.class);
        click(broken.findViewById(R.id.jm_btn));
        assertEquals("姓氏不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) broken.findViewById(R.id.surname_edt)).setText("李");
        click(broken.findViewById(R.id.jm_btn));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) broken.findViewById(R.id.name_edt)).setText("明华");
        click(broken.findViewById(R.id.jm_btn));
        assertEquals("请选择生辰", ShadowToast.getTextOfLatestToast());

        click(tab(main, R.id.tv_center, NameAutoFm.class).findViewById(R.id.auto_btn));
        assertEquals("自定义字库文字个数不能小于3", ShadowToast.getTextOfLatestToast());
        click(tab(main, R.id.tv_name_special, NameZDFm.class).findViewById(R.id.serch_btn));
        assertEquals("请输入要查询的汉字", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns, and nothing was read earlier in this
        // test. Null therefore means no tap here started an activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /**
     * The raw nameInfo reply for 李明华 is fetched first and passed as the "response" extra. The list
     * is checked right after setup, without waiting, and shows five grids from 总格 down to 外格.
     */
    @Test
    public void theFiveGridsReadingShowsWhatItIsGiven() throws IOException {
        Bundle extras = new Bundle();
        extras.putString("response", StandIn.post(Url.nameInfo(), "surname", "李", "shortName", "明华", "birthday", "2020-05-20 08:30"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Name5Activity.class).putExtras(extras);
        Name5Activity screen = open(Name5Activity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("总格 29 吉", text(row(list, 0), R.id.title) + " " + text(row(list, 0), R.id.tv_total_5)
                + " " + text(row(list, 0), R.id.tv_pre));
        assertEquals("外格", text(row(list, 4), R.id.title));
    }
}
