/*
 * Tests DataPresenter's request path against the NamingServer that the StandIn rule starts. Each
 * test builds a presenter, sends one request with a View that records its callback, and polls with
 * StandIn.await until the tag or failure flag is set. One test logs in by device, one sends a
 * request with no user signed in, and one points Url.mBaseUrl at a port with nothing listening to
 * force an error.
 */
package com.melladex.naming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import com.melladex.naming.base.BaseApp;

import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Takes what DataPresenter hands back, as a screen's onRequestSuccess/onRequestError does. */
    public static class View implements IBaseView {
        /**
         * tag and body are set only by onRequestSuccess. On error, failed becomes true and body
         * takes the error text.
         */
        String tag;
        String body;
        boolean failed;

        @Override
        public void onRequestSuccess(String tag, String response) {
            this.tag = tag;
            body = response;
        }

        @Override
        public void onRequestError(String error) {
            failed = true;
            body = error;
        }
    }

    /**
     * Builds the device-login form from the app's Constant values, the same fields the app sends
     * at start.
     */
    private Map<String, String> deviceLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", Constant.UUID);
        params.put("channelNumber", Constant.ParamId);
        params.put("versionNumber", Constant.VersionName);
        params.put("pack", Constant.PackName);
        params.put("prod", Constant.AppName);
        return params;
    }

    @Test
    public void loginReachesTheStandInAndTheViewGetsTheUserId() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View();
        new DataPresenter(context).login(view, deviceLogin());
        // Each loop idles the main looper, because the presenter delivers its callback there while
        // the server answers on other threads.
        StandIn.await(() -> view.tag != null || view.failed);

        assertEquals(Url.login(), view.tag);
        LoginBean bean = JsonUtil.parse(view.body, LoginBean.class);
        // Saves the returned userId where the app keeps it, then compares it with the id the
        // server recorded for this device.
        Constant.setUserId(bean.getData().getUserId());
        assertEquals(standIn.server.users.byDevice(Constant.UUID).userId, Constant.getUserId());
    }

    @Test
    public void withNoUserSignedInARequestStillCarriesItsParameters() {
        // Clears the base app's user id to simulate a signed-out user.
        BaseApp.userid = null;
        Map<String, String> params = new HashMap<>();
        params.put("word", "华");
        View view = new View();
        new com.melladex.naming.request.presenter.DataPresenter(RuntimeEnvironment.getApplication()).getzyinfo(view, params);
        StandIn.await(() -> view.tag != null || view.failed);

        // Passing the body as the assertion message prints the whole reply if the character is
        // missing.
        assertTrue(view.body, view.body.contains("\"zi\":\"华\""));
    }

    @Test
    public void withNoServerListeningTheViewGetsAnError() throws IOException {
        int port;
        // Port 0 asks the OS for a free port. Closing the socket right away leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Url.mBaseUrl = "http://127.0.0.1:" + port + "/naming-v4";
        View view = new View();
        new DataPresenter(RuntimeEnvironment.getApplication()).login(view, deviceLogin());
        StandIn.await(() -> view.tag != null || view.failed);

        assertTrue(view.failed);
        // The presenter reports this failure with a null error string, which the View stores in
        // body.
        assertNull(view.body);
    }
}
