/*
 * Runs the chain AutoNameActivity, then NameMoreActivity, then NameInfoActivity against the server
 * held by the StandIn rule. One test walks from a signed-in form to one name's analysis. One
 * checks that sharing works before the analysis arrives. One checks the form's refusals, in the
 * order the form checks them.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melladex.naming.R;
import com.melladex.naming.StandIn;
import com.melladex.naming.base.BaseApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older generation's chain: the self-service form, its list of names, a name's analysis. */
@RunWith(RobolectricTestRunner.class)
public class OlderChainTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView inside a list row. The Activity overload does the same from the screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The form is filled only after the remaining count shows, which means the user's state has
     * loaded. The analysis then opens for the first listed name and shows that same name.
     */
    @Test
    public void selfServiceNamesAndTheAnalysisOfOne() {
        SignInTest.signInByDevice();
        AutoNameActivity form = Robolectric.setupActivity(AutoNameActivity.class);
        StandIn.await(() -> text(form, R.id.tv_num).startsWith("剩余次数"));
        SignInTest.type(form, R.id.auto_tx, "明华瑞");
        SignInTest.type(form, R.id.ed_name, "王");
        form.findViewById(R.id.tv_birthday).performClick();
        // The picker is confirmed without turning any wheel, so the birth time is whatever it
        // opens at.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        SignInTest.idle();
        form.findViewById(R.id.auto_btn).performClick();

        Intent names = shadowOf(form).getNextStartedActivity();
        NameMoreActivity list = Robolectric.buildActivity(NameMoreActivity.class, names).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Waits for the six names and also for at least one child view, because the row is read
        // through getChildAt(0), not through a view holder.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 0);
        assertEquals("自助起名剩余次数:3次", text(list, R.id.txinfo));
        String first = text(rv.getChildAt(0), R.id.tv_name1) + text(rv.getChildAt(0), R.id.tv_name2)
                + text(rv.getChildAt(0), R.id.tv_name3);
        assertTrue(first, first.matches("王[明华瑞]{2}"));

        rv.getChildAt(0).performClick();
        Intent analysis = shadowOf(list).getNextStartedActivity();
        NameInfoActivity info = Robolectric.buildActivity(NameInfoActivity.class, analysis).setup().get();
        // A score such as "85分" matches only once the analysis has arrived.
        StandIn.await(() -> text(info, R.id.tv_score).matches("\\d+分"));
        assertEquals(first, text(info, R.id.tv_name));
        assertTrue(text(info, R.id.xing), text(info, R.id.xing).startsWith("王: 拼音[wáng]"));
        assertEquals("总格", text(info, R.id.title));
    }

    /**
     * Only create() runs, so the screen exists but its analysis has not come back. A tap on
     * tv_right must still open ShareActivity.
     */
    @Test
    public void theAnalysisSharesBeforeItsResultComes() {
        // Grants WRITE_EXTERNAL_STORAGE to the application before the screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the extras NameMoreActivity passes for a name of its list
        Intent analysis = new Intent(RuntimeEnvironment.getApplication(), NameInfoActivity.class)
                .putExtra("surname", "王").putExtra("id", "王明华").putExtra("data", "2020-05-20 08:30");
        NameInfoActivity info = Robolectric.buildActivity(NameInfoActivity.class, analysis).create().get();
        // 分享 tapped while the analysis is still on its way
        info.findViewById(R.id.tv_right).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * "明a明华" comes back as "明华" after the tap: the letter and the repeated 明 are dropped, leaving
     * two characters, fewer than 3. After that, the surname and then the birth date are refused in
     * turn.
     */
    @Test
    public void theFormWantsThreeCharactersASurnameAndABirthDate() {
        // a fresh start: no surname or birth date kept from an earlier form
        BaseApp.surname = BaseApp.BirthdayStr = null;
        AutoNameActivity form = Robolectric.setupActivity(AutoNameActivity.class);
        SignInTest.type(form, R.id.auto_tx, "明a明华");
        form.findViewById(R.id.auto_btn).performClick();
        assertEquals("自定义字库文字个数不能小于3", ShadowToast.getTextOfLatestToast());
        assertEquals("明华", text(form, R.id.auto_tx));
        SignInTest.idle();
        SignInTest.type(form, R.id.auto_tx, "明华瑞");
        form.findViewById(R.id.auto_btn).performClick();
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        SignInTest.idle();
        SignInTest.type(form, R.id.ed_name, "王");
        form.findViewById(R.id.auto_btn).performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
