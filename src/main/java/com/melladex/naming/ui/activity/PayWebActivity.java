/*
 * Shows a payment web page, taken from the "url" intent extra, in a WebView with JavaScript
 * enabled. Every http(s) navigation goes first to the payment SDK's PayTask interceptor, and the
 * page loads it itself only when the SDK declines. When the SDK takes a URL, showDialog is set,
 * and the next onResume posts mDialogRunnable with a 1000 ms delay. That runnable shows a one-time
 * dialog to confirm, retry or abandon the payment. The SDK callback can instead load a return URL,
 * or on result code "9000" open PayEndActivity and finish. onDestroy clears the flag and removes
 * the pending runnable before destroying the WebView.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseActivity;

public class PayWebActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progressbar)
    SpinKitView progressbar;
    /**
     * Kept so the dialog's "重新支付" button can reload the original payment page.
     */
    private String pay_url;
    /**
     * Used only to post mDialogRunnable from onResume; onDestroy removes it again.
     */
    Handler mhandler = new Handler();
    /**
     * Set to true when the SDK intercepts a URL. It is cleared as soon as the dialog is built, and
     * on destroy, so each interception yields at most one dialog.
     */
    boolean showDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTabBar(tabRl, tvTitle, "支付");
        FadingCircle fadingCircle = new FadingCircle();
        progressbar.setIndeterminateDrawable(fadingCircle);
        pay_url = getIntent().getStringExtra("url");
        web_view.loadUrl(pay_url);
        // Exposes this activity to page script under the name "android"; only methods marked
        // @JavascriptInterface, here getClient, are reachable from the page.
        web_view.addJavascriptInterface(this, "android");
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 5.0以上默认禁止了https和http混用，支付页保持禁止
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web_view.setWebChromeClient(webChromeClient);
        web_view.setWebViewClient(webViewClient);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 1000 ms delay lets the SDK callback run first; if it finishes the activity, both
        // mDialogRunnable and showEnsureDialog see isFinishing() and show nothing.
        if (showDialog) {
            mhandler.postDelayed(mDialogRunnable, 1000);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only with no history left does the default
        // handling leave the screen.
        if (web_view.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取客户
     *
     * @param client
     */

    @JavascriptInterface
    public void getClient(String client) {

    }

    @Override
    protected void onDestroy() {
        // Clearing the flag and removing the posted runnable keeps a delayed dialog from appearing
        // after teardown.
        showDialog = false;
        super.onDestroy();
        mhandler.removeCallbacks(mDialogRunnable);
        web_view.destroy();
        web_view = null;

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        Intent intent = getIntent();
        // Returns result code 1000 to the caller with the unchanged launch intent.
        setResult(1000, intent);
        closeSelf();
    }

    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL not starting with "http", such as a custom scheme, is consumed by returning
            // true, so the WebView never loads it.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            final BaseActivity baseActivity = PayWebActivity.this;
            /**
             * 二合一接口(payInterceptorWithUrl),只需调用一次
             */
            final PayTask task = new PayTask(PayWebActivity.this);
            // payInterceptorWithUrl returns whether the SDK took over the URL; its callback later
            // reports the outcome.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果解析就放在这里处理了
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // The load is routed through runOnUiThread because WebView calls must run
                        // on the UI thread.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                    //收银台页面退出的处理，此时关闭收银台
                    String resultCode = result.getResultCode();
                    // Only result code "9000" ends the flow here; any other code leaves the page
                    // open, and the showDialog prompt handles it on resume.
                    if ("9000".equals(resultCode)) {
                        showToast("支付完成", true);
                        baseActivity.openActivity(PayEndActivity.class);
                        baseActivity.finish();
                    }
                }
            });

            /**
             * 判断isIntercepted是否已经拦截成功,否则再走另外一套逻辑(非接入支付宝的普通外链)
             */
            if (!isIntercepted) {
                // Both branches return true, so the WebView never performs the default load
                // itself; plain links are loaded explicitly here.
                view.loadUrl(url);
            } else {
                showDialog = true;
            }
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult
                result) {
            // Confirming at once and returning true suppresses the native alert and unblocks the
            // page script.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressbar.setProgress(newProgress);
        }
    };

    public void showEnsureDialog() {
        // Returns early if the activity is closing or the flag was already used. Clearing the flag
        // first means several queued runnables show only one dialog.
        if (isFinishing() || !showDialog) {
            return;
        }
        showDialog = false;

        // "支付完成" opens PayEndActivity and finishes, "重新支付" reloads pay_url in the same WebView,
        // and "放弃支付" just finishes.
        AlertDialog ad = new AlertDialog.Builder(PayWebActivity.this)
                .setTitle("提示:").setMessage("如果支付遇到问题,可前往个人中心填写意见反馈.")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("支付完成", new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openActivity(PayEndActivity.class);
                        finish();
                    }
                })
                .setNegativeButton("重新支付", new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        web_view.loadUrl(pay_url);
                    }
                })
                .setNeutralButton("放弃支付", new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        ad.show();
    }

    private Runnable mDialogRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isFinishing()) {
                // Any exception from building or showing the dialog is printed and dropped rather
                // than thrown to the handler.
                try {
                    showEnsureDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
