/*
 * initData sets up the title bar, a spinner shown until the first page finishes, and a WebView
 * with JavaScript and DOM storage enabled. Every link the page opens goes through
 * shouldOverrideUrlLoading, which offers it to the Alipay SDK. The SDK either takes the link and
 * later reports a result code, or the link loads in the same WebView. The screen ends through
 * back(), either with that result or from the back arrow.
 */
package pro.video.com.naming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import pro.video.com.naming.BaseActivity;

/**
 * Shows the Alipay pay page of the "url" extra. The Alipay SDK takes over the page's pay links;
 * its result code goes back to the caller as "payCode" with result 1000 ("9000" means paid).
 */
public class AliPayWebActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progressbar)
    SpinKitView progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipayweb);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "支付");
        progressbar.setIndeterminateDrawable(new FadingCircle());
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are not http or https are swallowed: returning true without loading
                // keeps the WebView from opening other schemes.
                if (!url.startsWith("http")) {
                    return true;
                }
                boolean isIntercepted = new PayTask(AliPayWebActivity.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Setting the result and finishing are posted to the UI thread
                                // because the SDK callback may arrive off the main thread.
                                back(result.getResultCode());
                            }
                        });
                    }
                });
                // A link the SDK does not take loads here. Returning true in both cases keeps the
                // WebView from loading the link a second time.
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Hands the pay result code to the caller and closes. */
    private void back(String payCode) {
        Intent intent = new Intent();
        intent.putExtra("payCode", payCode);
        // Result code 1000 is fixed, so the caller tells outcomes apart only by the payCode extra.
        setResult(1000, intent);
        finish();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The back arrow reports the fixed code "6001", not a result from the SDK.
        back("6001");
    }
}
