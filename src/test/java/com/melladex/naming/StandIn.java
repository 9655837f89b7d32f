package com.melladex.naming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import namingserver.NamingServer;
import pro.video.com.naming.request.Url;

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
}
