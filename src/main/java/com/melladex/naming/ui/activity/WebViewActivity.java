package com.melladex.naming.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.melladex.naming.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progressbar)
    SpinKitView progressbar;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds either "0" or a URL string; in the URL case the same value is passed straight to load.
     */
    private String isfrom;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipayweb);
        ButterKnife.bind(this);
        isfrom = getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("Title");
        initmyData();
    }

    @Override
    protected void initData() {
        // The spinner gets a FadingCircle animation but is hidden at once; nothing in this class
        // makes it visible again.
        FadingCircle wave = new FadingCircle();
        progressbar.setIndeterminateDrawable(wave);
        progressbar.setVisibility(View.GONE);
    }

    private void initmyData() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web_view.setWebViewClient(new WebViewClient());
        if (isfrom.equals("0")) {
            setTabBar(tabRl, tvTitle, "使用说明");
            if(Constant.ishuawei){
                web_view.loadUrl("file:///android_asset/step-hw.html");
            }else{
                web_view.loadUrl("file:///android_asset/step.html");
            }

            // The client is set just after loadUrl; loading runs asynchronously, so its progress
            // callbacks still arrive.
            web_view.setWebChromeClient(new ChromeClient());
        } else {
            setTabBar(tabRl, tvTitle, title);
            load(web_view, isfrom);
        }

    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }


    private void load(WebView webView, String url) {
        //这个规则是该webview加载assets文件夹里的示例文件
        Uri uri = Uri.parse(url);
        Log.e("Webview", uri.getScheme() + "-->" + uri.getHost());
        if (uri != null && "file".equals(uri.getScheme()) && "android_asset".equals(uri.getHost())) {

            String data = readFromUri(uri.getPath().substring(1));
            Log.e("Webview", "data=-->" + data);
            String msg = replaceByPkg(data);
            // Loading the text as data rather than through loadUrl is what allows it to be altered
            // first; the base URL is rebuilt from the asset path so relative images and links
            // still resolve from the asset's folder.
            webView.loadDataWithBaseURL("file:///android_asset" + uri.getPath(), msg, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * replaceAll treats its first argument as a regular expression; the phrase has no
     * metacharacters, so it is replaced literally. Any package not listed falls through the switch
     * and returns data unchanged.
     */
    private String replaceByPkg(String data) {
        String result = data;
        String packageName = getPackageName();
        switch (packageName) {
            case "com.melladex.naming":
                result = data.replaceAll("本公司", "示例二号企业");
                break;
            case "com.jakj.naming":
                result = data.replaceAll("本公司", "示例一号企业");
                break;
            case "com.jiuanvip.naming":
                result = data.replaceAll("本公司", "示例一号企业");
                break;
            case "com.yiheng.naming":
                result = data.replaceAll("本公司", "示例三号企业");
                break;
        }

        return result;
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks and decodes it as UTF-8. Any failure
     * is logged and yields "", which load then shows as an empty page; the finally block closes
     * the stream on both paths.
     */
    private String readFromUri(String path) {
        InputStream in = null;
        try {
            in = getAssets().open(path);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            while (true) {
                int len = in.read(bytes);
                if (len == -1) {
                    break;
                }
                out.write(bytes, 0, len);
            }

            return new String(out.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    private class ChromeClient extends WebChromeClient {
        //进度值 progress
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The javascript: URL calls a function named aa in the loaded page with an asset image
            // path, so it only has an effect if that page defines aa.
            if (progress == 100) {
                //这里调用加载数据js函数
                String url = "javascript:aa('" + "file:///android_asset/html_img.png" + "')";
                web_view.loadUrl(url);
            }
            super.onProgressChanged(view, progress);

        }
    }
}
