/*
 * Covers the paid side of the app under Robolectric against the server held by the StandIn rule:
 * pricing a package, paying by WeChat or Alipay, the end screens, the order list and its details,
 * the secret book and the activities list. Before each test a user is signed in and prices are
 * loaded into Constant. Orders are made through the same pay request the app sends, and
 * standIn.markPaid is what turns one paid. Screens are chained by popping each recorded started
 * intent and building the next activity from it.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melladex.naming.R;
import com.melladex.naming.StandIn;
import com.melladex.naming.adapter.OrderListAdapter;
import com.melladex.naming.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import namingserver.OrderApi;
import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AliPayWebActivity;
import pro.video.com.naming.entity.OrderInfoBean;
import pro.video.com.naming.entity.PayBean;
import pro.video.com.naming.entity.PriceItemBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.utils.JsonUtil;

/** Choosing a package, paying (WeChat, Alipay), the end screens, the orders, the secret book and the activities. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Signed in and with the prices, as MainActivity leaves the app. */
    @Before
    public void signInAndLoadPrices() throws IOException {
        // Resets Constant.payorderno, so the awaits on it below see only the order placed by this
        // test.
        StandIn.signIn("pay-test");
        Constant.setPriceData(JsonUtil.parse(StandIn.post(Url.getPrice()), PriceItemBean.class).getData());
        Constant.payorderno = null;
    }

    /** An unpaid order made as PayTypeActivity makes one. */
    private OrderApi.Order order(String... keyValues) throws IOException {
        // Puts userId first, then the caller's pairs. ("orderType", "2") becomes ["userId", id,
        // "orderType", "2"]. The order number in the reply then looks up the server's own record.
        String[] params = new String[keyValues.length + 2];
        params[0] = "userId";
        params[1] = Constant.getUserId();
        System.arraycopy(keyValues, 0, params, 2, keyValues.length);
        return standIn.server.orders.get(JsonUtil.parse(StandIn.post(Url.pay(), params), PayBean.class).getData().getOrderNo());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A null intent means a plain intent for the screen, with no extras.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter has enough items, scrolls to the position, then waits until a holder
     * is bound, because a position off screen has none.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity screen, Class<?> expected) {
        // Idles first, so a startActivity the screen posted has run before the recorded intent is
        // popped.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * PayActivity starts at 17.82, and rb_tsbtn4 raises it to 59.40. The help and guide views open
     * and close, and paying passes that price with costNumber and costType "0" to PayTypeActivity.
     */
    @Test
    public void aPackageIsPricedAndGoesToPayment() {
        PayActivity screen = start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtras(new Bundle()));
        assertEquals("支付金额：￥17.82", text(screen, R.id.pay_price));
        screen.findViewById(R.id.rb_tsbtn4).performClick();
        assertEquals("支付金额：￥59.40", text(screen, R.id.pay_price));
        assertTrue(((ViewGroup) screen.findViewById(R.id.pj_layout)).getChildCount() > 0);

        screen.findViewById(R.id.ylwh_img).performClick();
        assertTrue(text(screen, R.id.showtext).startsWith("音律字义"));
        screen.findViewById(R.id.cameraguide_close).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.guidelayout).getVisibility());

        screen.findViewById(R.id.pay_btn).performClick();
        Intent pay = next(screen, PayTypeActivity.class);
        assertEquals("59.40", pay.getStringExtra("orderprice"));
        assertEquals("0", pay.getStringExtra("costNumber"));
        assertEquals("0", pay.getStringExtra("costType"));
    }

    /**
     * The order is placed at 199.00, and a WeChat answer with errCode 0 finishes both the pay
     * screen and the callback. The server never marked the order paid, so the end screen keeps
     * waiting, then shows a dialog, and payStatus stays "0".
     */
    @Test
    public void aWeChatPaymentThatTheServerNeverSawPaidStaysUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class).putExtra("orderinfo", "专家起名")
                .putExtra("orderprice", "199.0").putExtra("orderType", "6").putExtra("costNumber", "100");
        PayTypeActivity payType = start(PayTypeActivity.class, intent);
        payType.findViewById(R.id.submit_pay).performClick();
        StandIn.await(() -> Constant.payorderno != null);
        // The "199.0" extra is stored by the server as "199.00".
        assertEquals("199.00", standIn.server.orders.get(Constant.payorderno).orderPrice);

        // WeChat's answer: "paid" (errCode 0), as WeChat starts the callback
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + Constant.getWechatAppid();
        Intent weChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"));
        WXPayEntryActivity callback = start(WXPayEntryActivity.class, weChat);
        assertTrue(payType.isFinishing() && callback.isFinishing());

        PayExpertsEndActivity end = start(PayExpertsEndActivity.class, next(callback, PayExpertsEndActivity.class));
        StandIn.await(() -> text(end, R.id.paystatus_tx).equals("支付未完成,正在等待支付结果"));
        // Each poll moves the looper's clock on by one second, so the end screen's delayed
        // rechecks run until a dialog with a message appears.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(android.R.id.message) != null;
        });
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("订单未能及时处理完成"));
        assertEquals("0", standIn.server.orders.get(Constant.payorderno).payStatus);
    }

    /**
     * PayAutoActivity asks 7.50. Leaving the Alipay page by its back button returns payCode
     * "6001". That result, fed back to PayTypeActivity, starts nothing, and the order stays unpaid
     * at 7.50.
     */
    @Test
    public void aCancelledAlipayPaymentIsNotPaid() {
        PayAutoActivity counts = start(PayAutoActivity.class, null);
        assertEquals("支付金额：￥7.50", text(counts, R.id.pay_price));
        counts.findViewById(R.id.pay_btn).performClick();
        PayTypeActivity payType = start(PayTypeActivity.class, next(counts, PayTypeActivity.class));
        payType.findViewById(R.id.ll_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payType.findViewById(R.id.submit_pay).performClick();
        StandIn.await(() -> Constant.payorderno != null);

        Intent cashier = next(payType, AliPayWebActivity.class);
        AliPayWebActivity alipay = start(AliPayWebActivity.class, cashier);
        alipay.findViewById(R.id.img_back).performClick();
        assertEquals("6001", shadowOf(alipay).getResultIntent().getStringExtra("payCode"));
        // Robolectric does not deliver the result on its own, so it is handed to PayTypeActivity
        // with the request's intent, code and data.
        shadowOf(payType).receiveResult(cashier, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(payType).getNextStartedActivity());
        assertEquals("0", standIn.server.orders.get(Constant.payorderno).payStatus);
        assertEquals("7.50", standIn.server.orders.get(Constant.payorderno).orderPrice);
    }

    /**
     * Thirteen orders are made: eleven of one kind, one unpaid and one paid. The newest, paid
     * order is row 0 and the unpaid one is row 1. Loading more brings the count to 13. Tapping the
     * unpaid row offers payment again at 17.82, and after it is paid, a refresh shows 已支付.
     */
    @Test
    public void ordersShowTheirStatesPageByPageAndAnUnpaidOneIsPaidAgain() throws IOException {
        for (int i = 0; i < 11; i++) {
            order("orderType", "0", "costType", "01", "costNumber", "10");
        }
        OrderApi.Order unpaid = order("orderType", "0", "costType", "0", "costNumber", "20");
        standIn.markPaid(order("orderType", "2").orderNo);
        MineBuyRecordActivity screen = start(MineBuyRecordActivity.class, null);
        assertEquals("已支付", ((TextView) row(screen, 0).findViewById(R.id.tv_score)).getText().toString());
        assertEquals("未支付", ((TextView) row(screen, 1).findViewById(R.id.tv_score)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv);
        // Called directly to fetch the next page. Thirteen items means every order is listed.
        screen.onLoadMore(null);
        StandIn.await(() -> list.getAdapter().getItemCount() == 13);

        row(screen, 1).performClick();
        Intent pay = next(screen, PayTypeActivity.class);
        assertEquals(unpaid.orderNo, pay.getStringExtra("orderNo"));
        assertEquals("17.82", pay.getStringExtra("orderprice"));

        standIn.markPaid(unpaid.orderNo);
        screen.findViewById(R.id.btn_refresh).performClick();
        StandIn.await(() -> "已支付".equals(((TextView) row(screen, 1).findViewById(R.id.tv_score)).getText().toString()));
    }

    /**
     * A paid order leads from the end screen to the order list and then to its ten names.
     * Collecting a name raises the count to 1. Asking for the next batch and collecting row 1
     * while the reply is queued records the old row-1 name and leaves the new row unmarked.
     */
    @Test
    public void aPaidOrderTakesItsDetailsAndShowsItsNames() throws IOException, InterruptedException {
        OrderApi.Order order = order("orderType", "0", "costType", "01", "costNumber", "0");
        standIn.markPaid(order.orderNo);
        Constant.payorderno = order.orderNo;
        Constant.isfromjm = "0";
        Constant.BirthdayStr = "2021-03-15 10:00";
        PayEndActivity end = start(PayEndActivity.class, null);
        StandIn.await(() -> text(end, R.id.paystatus_tx).equals("支付成功"));
        end.findViewById(R.id.tv_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker opens at the current year, not at the year in BirthdayStr.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), ((NumberPicker) picker.findViewById(R.id.dp_year)).getValue());
        picker.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) end.findViewById(R.id.ed_name)).setText("王");
        end.findViewById(R.id.select_btn).performClick();
        StandIn.await(end::isFinishing);

        MineBuyRecordActivity orders = start(MineBuyRecordActivity.class, next(end, MineBuyRecordActivity.class));
        assertEquals("点击查看详情", ((TextView) row(orders, 0).findViewById(R.id.tv_des)).getText().toString());
        row(orders, 0).performClick();
        OrderInfoActivity info = start(OrderInfoActivity.class, next(orders, OrderInfoActivity.class));
        String first = ((TextView) row(info, 0).findViewById(R.id.tv_name2)).getText().toString();
        assertEquals(10, ((RecyclerView) info.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("王", ((TextView) row(info, 0).findViewById(R.id.tv_name1)).getText().toString());

        row(info, 0).findViewById(R.id.love_btn).performClick();
        StandIn.await(() -> "1".equals(text(info, R.id.myvotenum_tx)));
        row(info, 0).performClick();
        assertEquals("王", next(info, NameInfoNewActivity.class).getStringExtra("surname"));

        // the next batch asked for, and a name collected while it is on its way: the reply marks that name
        String second = ((TextView) row(info, 1).findViewById(R.id.tv_name2)).getText().toString()
                + ((TextView) row(info, 1).findViewById(R.id.tv_name3)).getText();
        View love = row(info, 1).findViewById(R.id.love_btn);
        info.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits, for up to ten seconds of real time, until the main looper has something queued,
        // which means the batch reply has been posted but not yet run.
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        // The tap lands on the old row 1 before the queued reply is processed.
        love.performClick();
        StandIn.await(() -> "2".equals(text(info, R.id.myvotenum_tx)));
        assertTrue(!first.equals(((TextView) row(info, 0).findViewById(R.id.tv_name2)).getText().toString()));
        assertEquals("王" + second, standIn.server.votes.collections.get(1).get("collectionName"));
        assertEquals("收藏", ((TextView) row(info, 1).findViewById(R.id.love_btn)).getText().toString());
    }

    /**
     * One row is bound first to "王子文" and then to "王子" in the same list. The second layout reuses
     * that row's holder, so the third block must be hidden rather than keep "文".
     */
    @Test
    public void aRecycledOrderRowShowsNoBlocksOfTheLongerNameBefore() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        OrderListAdapter adapter = new OrderListAdapter(R.layout.item_common);
        list.setAdapter(adapter);
        // Both names share the same pinyin and 五行 fields, so only the name's length differs
        // between the two bindings.
        for (String name : new String[]{"王子文", "王子"}) {
            adapter.setList(Collections.singletonList(JsonUtil.parse("{\"name\":\"" + name
                    + "\",\"pinyin\":\"wáng zǐ wén\",\"nameWuxing\":\"土水水\"}", OrderInfoBean.NameListBean.class)));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
        }
        assertEquals("王子", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name1)).getText().toString()
                + ((TextView) list.getChildAt(0).findViewById(R.id.tv_name2)).getText());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.name_lay3).getVisibility());
    }

    /**
     * A paid type "7" order with its surname and birthday saved shows its top section. jiaji_btn
     * offers an upgrade of type "4" at 29.9 tied to the original order, and dspaybtn opens
     * PayActivity.
     */
    @Test
    public void anExpertOrderBeingWorkedOnOffersTheUrgentUpgrade() throws IOException {
        OrderApi.Order order = order("orderType", "7", "costNumber", "100");
        standIn.markPaid(order.orderNo);
        // Saves the surname and birthday the way the detail form would, so the order detail has
        // content to show.
        StandIn.post(Url.uporderinfo(), "userId", Constant.getUserId(), "orderId", order.orderNo, "orderSurname", "李", "orderBirthday", "2021-03-15 10:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("id", "100")
                .putExtra("title", "订单详情").putExtra("orderNo", order.orderNo);
        OrderInfoActivity info = start(OrderInfoActivity.class, intent);
        StandIn.await(() -> info.findViewById(R.id.top_info_layout).getVisibility() == View.VISIBLE);

        info.findViewById(R.id.jiaji_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn).performClick();
        Intent pay = next(info, PayTypeActivity.class);
        assertEquals("4", pay.getStringExtra("orderType"));
        assertEquals("29.9", pay.getStringExtra("orderprice"));
        assertEquals(order.orderNo, pay.getStringExtra("origOrderId"));

        info.findViewById(R.id.dspaybtn).performClick();
        start(PayActivity.class, next(info, PayActivity.class));
    }

    /**
     * With no paid order there is no book: mypay only toasts and btn_pay opens PayActivity. After
     * an order is paid and the screen goes through pause and resume, mypay opens MJInfoActivity
     * showing the surname 张.
     */
    @Test
    public void theSecretBookOpensOnceAnOrderIsPaid() {
        ActivityController<MJBuyActivity> controller = Robolectric.buildActivity(MJBuyActivity.class).setup();
        MJBuyActivity screen = controller.get();
        StandIn.await(() -> "暂无秘籍".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.mypay).performClick();
        assertEquals("您还没有秘籍,请先解锁。", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_pay).performClick();
        next(screen, PayActivity.class);

        standIn.markPaid(standIn.server.orders.place(Constant.getUserId(), "张", "1", "2020-05-20 08:30").orderNo);
        controller.pause().resume();
        StandIn.await(() -> {
            screen.findViewById(R.id.mypay).performClick();
            // peekNextStartedActivity leaves the intent recorded, so next() can still pop it
            // below.
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        MJInfoActivity book = start(MJInfoActivity.class, next(screen, MJInfoActivity.class));
        assertEquals("姓氏:张", text(book, R.id.name_tx));
    }

    /**
     * Tapping row 4 of the activities list toasts that there is no video, and no event is recorded
     * for the user on the server.
     */
    @Test
    public void theActivitiesListAndItsVideoGetsNoAd() {
        HuoDongActivity screen = start(HuoDongActivity.class, null);
        row(screen, 4).performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无视频,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.users.user(Constant.getUserId()).events.isEmpty());
    }
}
