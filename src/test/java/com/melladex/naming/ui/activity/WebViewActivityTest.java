/*
 * Opens WebViewActivity with id and Title extras and checks the title shown and what the WebView
 * was told to load, through Robolectric's ShadowWebView. id "0" picks the bundled usage guide,
 * while an asset address is loaded as data with a base URL.
 */
package com.melladex.naming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melladex.naming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds and sets up the screen from the extras, checks the title text and returns the
     * WebView's shadow for load assertions.
     */
    static ShadowWebView open(String id, String title, String expectedTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("id", id).putExtra("Title", title);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(expectedTitle, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.web_view));
    }

    @Test
    public void showsTheUsageGuide() {
        // Even with a null title, the guide shows 使用说明.
        ShadowWebView web = open("0", null, "使用说明");
        assertEquals("file:///android_asset/step.html", web.getLastLoadedUrl());
        // Reporting 100% progress makes the activity call the page's aa function with an image
        // asset path.
        web.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals("javascript:aa('file:///android_asset/html_img.png')", web.getLastLoadedUrl());
    }

    @Test
    public void showsAnAssetPageWithTheCompanyName() {
        // The id has two slashes after file:, while the base URL asserted below has three.
        ShadowWebView web = open("file://android_asset/pay-agree.html", "支付协议", "支付协议");
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("本页是示例二号企业起名应用的支付协议"));
        // the page's own address: its relative links and images resolve among the assets
        assertEquals("file:///android_asset/pay-agree.html", web.getLastLoadDataWithBaseURL().baseUrl);
    }
}
