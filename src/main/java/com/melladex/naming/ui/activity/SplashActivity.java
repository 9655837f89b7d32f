/*
 * Runs the launch flow: reads the stored isfirst flag to decide whether the privacy consent dialog
 * is needed, chains server calls, and finally shows a splash ad or goes straight to MainActivity.
 * init fires a URL test and a config fetch; the URL test reply leads to login directly or, through
 * geturl and the base-URL reply, to login against a new host. A successful login on a returning
 * launch calls goNext, while a first launch waits for the user to accept the dialog. goNext shows
 * the ad only when a stored AuditConfig exists and does not match both the current version and
 * channel; the dismiss and no-ad callbacks both end in goactivity, which records that the first
 * launch is done and finishes the screen.
 */
package com.melladex.naming.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.melladex.naming.R;
import com.melladex.naming.widget.IosAlertDialog;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.Constant;
import pro.video.com.naming.NameApp;
import pro.video.com.naming.activity.AdActivity;
import pro.video.com.naming.entity.AuditConfig;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.entity.ConfigBean;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.DeviceUtils;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

@SuppressLint("NewApi")
public class SplashActivity extends AdActivity {
    /**
     * Static and reset on each onCreate from the isfirst preference: true until goactivity has
     * stored "1".
     */
    public static boolean first = true;
    public static boolean isShowAd = false;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.register_checkBox)
    CheckBox register_checkBox;
    @BindView(R.id.serviceTerm)
    TextView serviceTerm;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.firstslayout)
    LinearLayout firstslayout;
    @BindView(R.id.splash_container)
    FrameLayout splash_container;
    private DataPresenter mPresenter;
    /**
     * Shared by login; put overwrites the same keys on each call, so repeated logins do not grow
     * the map.
     */
    private Map<String, String> params = new HashMap<>();
    private String adid = "YOUR_SPLASH_POS_ID";
    private SplashAD splashAD;
    /**
     * Minimum time in ms the splash stays up when no ad is available; used by onNoAD.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Time the ad fetch started, used by onNoAD to work out how long has already passed.
     */
    private long fetchSplashADTime = 0;
    public static final String KEY_START_MAIN = "key_start_main";
    /**
     * Read from the KEY_START_MAIN extra, default true; when false, goactivity just finishes
     * without opening MainActivity.
     */
    public boolean isStartMain = true;
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final String SKIP_TEXT = "点击跳过 %d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Decided before super.onCreate, so first already holds this launch's value if the base
        // onCreate calls setTranslucentStatus.
        if ("0".equals(SharedPreferencesUtils.get(this, "isfirst", "0"))) {
            first = true;
        } else {
            first = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        isStartMain = getIntent().getBooleanExtra(KEY_START_MAIN, true);
        // A first launch shows the consent dialog and the agreement area; a returning launch hides
        // bottom_layout. The ad container stays hidden in both until goNext decides to fetch an
        // ad.
        if (first) {
            showDialog();
            firstslayout.setVisibility(View.VISIBLE);
            splash_container.setVisibility(View.GONE);


        } else {
            firstslayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            splash_container.setVisibility(View.GONE);
        }
        // Server calls start in both cases; on a first launch nothing moves past login until the
        // dialog's accept button calls goNext.
        init();

    }

    public void showDialog() {
        // Accepting continues into goNext; refusing ends the whole process with System.exit(0)
        // rather than finishing only this screen.
        new IosAlertDialog(this).builder().setTitle("个人信息保护指引")
                .setMsg("").setPositiveButton("同意接受", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        }).setNegativeButton("退出应用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.exit(0);

            }
        }).show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTranslucentStatus() {
        // Only a first launch gets the base class's translucent status bar; otherwise this
        // override does nothing.
        if (first) {
            super.setTranslucentStatus();
        }
    }

    /**
     * Converts HTML to styled text with each link replaced by a ClickableSpan that opens
     * WebViewActivity, passing the link's URL as id and a fixed agreement title, instead of
     * URLSpan's default action.
     */
    public SpannableStringBuilder fromHtml(Context context, String htmlstr) {
        // An empty string comes back as an empty builder without parsing.
        if (TextUtils.isEmpty(htmlstr)) {
            return new SpannableStringBuilder(htmlstr);
        }
        Spanned spannedString = Html.fromHtml(htmlstr);
        // The result is rewritten only when Html.fromHtml returns a mutable
        // SpannableStringBuilder; any other result falls through and the raw HTML source is
        // returned as plain text.
        if ((spannedString instanceof SpannableStringBuilder)) {
            SpannableStringBuilder spannedStringBuilder = (SpannableStringBuilder) spannedString;
            URLSpan[] urlSpans = spannedStringBuilder.getSpans(0, spannedStringBuilder.length(), URLSpan.class);
            if ((urlSpans != null) && (urlSpans.length != 0)) {
                for (URLSpan urlSpan : urlSpans) {
                    // Bounds are read before removeSpan, because a span that has been removed no
                    // longer reports its start and end.
                    final int start = spannedStringBuilder.getSpanStart(urlSpan);
                    final int end = spannedStringBuilder.getSpanEnd(urlSpan);
                    if ((urlSpan instanceof URLSpan)) {
                        final String clickUrl = urlSpan.getURL();
                        spannedStringBuilder.removeSpan(urlSpan);
                        ClickableSpan myURLSpan = new ClickableSpan() {
                            public void onClick(View widget) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", clickUrl);
                                bundle.putString("Title", "用户协议/隐私协议");
                                openActivity(WebViewActivity.class, bundle);
                            }
                        };
                        // The new span covers exactly the characters of the link it replaces, e.g.
                        // a link over characters 5 to 12 becomes clickable over 5 to 12.
                        spannedStringBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return spannedStringBuilder;
        }
        return new SpannableStringBuilder(htmlstr);
    }

    @OnClick({R.id.serviceTerm, R.id.register_checkBox, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serviceTerm:
                // The service-terms text opens WebViewActivity with id "1" and no title extra.
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.next_btn:
                // On a first launch the button reopens the consent dialog, so acceptance is still
                // required before goNext runs.
                if (first) {
                    showDialog();
                } else {
                    goNext();
                }

                break;


        }
    }

    /**
     * Sends the URL test with the package name and current base URL, then the config fetch; both
     * replies are handled in onRequestSuccess.
     */
    private void init() {
        mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("packName", Constant.PackName);
        params.put("domainName", Url.mBaseUrl);
        mPresenter.urltest(this, params);
        mPresenter = new DataPresenter(this);
        mPresenter.getConfig(this);
    }

    /**
     * Sends device ids, channel, version and app identity; the reply is handled under Url.login()
     * in onRequestSuccess.
     */
    public void login() {
        mPresenter = new DataPresenter(this);
        params.put("deviceId", Constant.UUID);
        params.put("oldDevId", DeviceUtils.getUniquePseudoID());
        params.put("channelNumber", Constant.ParamId);
        params.put("versionNumber", Constant.VersionName);
        params.put("pack", Constant.PackName);
        params.put("prod", Constant.AppName);
        mPresenter.login(this, params);
    }

    /**
     * Builds a full-size image view that stretches its image to fill both dimensions.
     */
    private ImageView createNewView() {
        ImageView newView = new ImageView(this);
        newView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        newView.setScaleType(ImageView.ScaleType.FIT_XY);
        return newView;
    }

    private void goNext() {
        // With no stored AuditConfig the ad is skipped and MainActivity opens directly.
        if (SharedPreferencesUtils.get(NameApp.getContext(), "AuditConfig", null) != null) {
            AuditConfig audit = JsonUtil.parse(SharedPreferencesUtils.get(NameApp.getContext(), "AuditConfig", null), AuditConfig.class);
            // When the stored version value contains the current VersionCode and the channel value
            // contains ParamId, the ad is skipped; if either check fails, the splash ad is
            // fetched. For example, a version value holding the current code but a channel value
            // without ParamId shows the ad.
            if (audit.getAuditversion().contains(Constant.VersionCode) && audit.getAuditchannel().contains(Constant.ParamId)) {
                goactivity();
            } else {
                // 拉取开屏广告
                firstslayout.setVisibility(View.GONE);
                splash_container.setVisibility(View.VISIBLE);
                // Uses a fetchDelay of 0 and this activity as listener, so onADDismissed or onNoAD
                // decides when the screen is left.
                fetchSplashAD(this, splash_container, adid, this, 0);
            }
        } else {
            goactivity();
        }
    }

    public void goactivity() {
        if (isStartMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Marks the first launch as done, so the next onCreate sets first to false and skips the
        // consent dialog.
        SharedPreferencesUtils.put(this, "isfirst", "1");

        finish();
    }

    @Override
    public void onRequestSuccess(String url, String data) {
        if (Url.login().equals(url)) {
            if (isSuccess(data)) {
                LoginBean mBean = JsonUtil.parse(data, LoginBean.class);
                // The stored user id is replaced only when the server returns a different one.
                if (!Constant.getUserId().equals(mBean.getData().getUserId())) {
                    Constant.setUserId(mBean.getData().getUserId());
                }
                Constant.phone = mBean.getData().getUserPhone();
                Constant.setWechatAppid(mBean.getData().getWechatAppid());
                Constant.agreeurl = mBean.getData().getAgree();
                SharedPreferencesUtils.put(this, "userId", mBean.getData().getUserId());
                // On a first launch goNext is left to the consent dialog instead.
                if (!first) {
                    goNext();
                }
            } else {
                // A failed login parses the same body to show the server's message in the toast.
                LoginBean mBean = JsonUtil.parse(data, LoginBean.class);
                Toast.makeText(this, "自动登录失败," + mBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (Url.mBaseIpUrl.equals(url)) {
            if (isSuccess(data)) {
                BaseBean mBean = JsonUtil.parse(data, BaseBean.class);
                if (!TextUtils.isEmpty(mBean.getData())) {
                    Url.mBaseUrl = mBean.getData();
                    SharedPreferencesUtils.put(this, "hosturl", mBean.getData());
                    login();
                }
            }
        } else if (Url.urltest().equals(url)) {
            if (isSuccess(data)) {
                BaseBean mBean = JsonUtil.parse(data, BaseBean.class);
                // "0" from the URL test means login goes ahead on the current host; any other
                // value fetches a new base URL first.
                if ("0".equals(mBean.getData())) {
                    login();
                } else {
                    geturl();
                }
            }
        } else if (Url.getconfig().equals(url)) {
            if (isSuccess(data)) {
                ConfigBean mBean = JsonUtil.parse(data, ConfigBean.class);
                // Missing config data clears both the audit and the ad config.
                if (mBean.getData() != null) {

                    Constant.setAuditConfig(mBean.getData().getAuditconfig());
                    Constant.setADConfig(mBean.getData().getAdconfig());

                } else {
                    Constant.setAuditConfig(null);
                    Constant.setADConfig(null);
                }

            }

        }

    }

    public void geturl() {
        mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("oldDevId", DeviceUtils.getUniquePseudoID());
        params.put("channelNumber", Constant.ParamId);
        params.put("versionNumber", Constant.VersionName);
        params.put("packName", Constant.PackName);
        params.put("prod", Constant.AppName);
        mPresenter.getbaseurl(this, params);
    }

    @Override
    public void onRequestError(String error) {
        super.onRequestError(error);
        // Only an empty error message triggers a base URL fetch; errors with text get only the
        // base class handling.
        if (TextUtils.isEmpty(error)) {
            geturl();
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId,
                               SplashADListener adListener, int fetchDelay) {
        // Start time recorded for the minimum-display calculation in onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);

    }

    @Override
    public void onADDismissed() {
        Log.e("AD_DEMO", "SplashADDismissed");
        goactivity();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                error.getErrorMsg()));
        // 从拉广告开始到onNoAD已经消耗的时间，至少等待minSplashTimeWhenNoAD后再跳转
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;
        // With minSplashTimeWhenNoAD at 2000, a failure after 600 ms waits another 1400 ms, while
        // one after 2500 ms leaves at once; exactly 2000 ms gives 2000 - 2000 = 0 as well.
        long shouldDelayMills = alreadyDelayMills >
                minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;
        // Posted on the main-looper handler, so goactivity runs on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goactivity();
            }
        }, shouldDelayMills);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) { // HOME键直接消费，返回键照常处理
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }

        // Keys other than back and HOME get the base class handling unchanged.
        return super.onKeyDown(keyCode, event);
    }


}
