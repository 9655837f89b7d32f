package com.melladex.naming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import namingserver.NamingServer;
import namingserver.OrderApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.utils.JsonUtil;

/**
 * Starts the naming server's stand-in for a test and points the app's setting at it.
 */
public class StandIn extends ExternalResource {
    public NamingServer server;

    @Override
    protected void before() throws Throwable {
        server = NamingServer.start();
        System.setProperty(Url.SERVER_SETTING, server.baseUrl());
        Url.mBaseUrl = server.baseUrl();
        Url.mBaseIpUrl = server.baseUrl() + "/user/api/host/getDomainName";
        // Android makes the manifest's providers at start, Robolectric only on demand: Picasso.get()
        // needs its provider made
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melladex.naming.com.squareup.picasso");
        // each test is a new process, whose files lie elsewhere: FileProvider's roots, kept in a
        // static, must be read anew
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    protected void after() {
        // ButterKnife turns clicks back on through a post: run it, so the next test can click
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Marks an order paid, as the payment provider's notice would tell the server: tests alone do. */
    public void markPaid(String orderNo) {
        synchronized (server.orders) {
            OrderApi.Order order = server.orders.get(orderNo);
            order.payStatus = "1";
            order.payType = "1";
            order.status = "0".equals(order.orderType) || "6".equals(order.orderType) || "7".equals(order.orderType) ? "3" : "";
            if (server.orders.get(order.origOrderId) != null) {
                server.orders.get(order.origOrderId).urgent = true;
            }
            order.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    /** Runs the main looper until the condition holds: the stand-in answers on its own threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stand-in's answer to a form post, as a screen's request would get it. */
    public static String post(String url, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).post(form.build()).build()).execute().body().string();
    }

    /** Signs this device in, as the app's start does, and keeps the userId where the app keeps it. */
    public static String signIn(String deviceId) throws IOException {
        String userId = JsonUtil.parse(post(Url.login(), "deviceId", deviceId), LoginBean.class).getData().getUserId();
        Constant.setUserId(userId);
        return userId;
    }
}
