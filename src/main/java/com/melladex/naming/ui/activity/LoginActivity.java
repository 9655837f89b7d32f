/*
 * Handles sign-in by phone number and one-time code, or by a device login that sends only the
 * device and app fields. Each button adds to the shared params map and passes it to a new
 * DataPresenter, whose reply comes back through onRequestSuccess, told apart by request URL. A
 * successful login stores the user id, phone, app id and agreement link in Constant, persists the
 * id in SharedPreferences, then closes the screen. The terms text is turned into tappable links
 * that open WebViewActivity.
 */
package com.melladex.naming.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class LoginActivity extends BaseActivity{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.username_edittext_register)
    TextView phone;
    @BindView(R.id.password_edittext_register)
    TextView password;
    @BindView(R.id.serviceTerm)
    TextView serviceTerm;
    @BindView(R.id.register_checkBox)
    CheckBox register_checkBox;
    @BindView(R.id.register_button)
    Button register_button;
    @BindView(R.id.btn_speech)
    Button btn_speech;
    @BindView(R.id.yklogin_button)
    Button yklogin_button;
    private DataPresenter mPresenter;
    // 参数
    private String mIsWechat="1";
    /**
     * Shared by every request and never cleared, so keys added by one action stay in later ones;
     * after a code request, a login also carries userPhone.
     */
    private Map<String, String> params = new HashMap<String, String>();
    /**
     * Held so onDestroy can cancel it; because the button stays disabled while it runs, clicks can
     * start at most one countdown at a time.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // fromHtml turns each anchor into a ClickableSpan, and LinkMovementMethod is what lets the
        // TextView deliver taps to those spans.
        serviceTerm.setText(fromHtml(LoginActivity.this, "获取验证码代表同意<a href='file:///android_asset/user-agree.html'>用户协议</a>和<a href='file:///android_asset/privacy-agree.html'>隐私政策</a>"));
        serviceTerm.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the raw text wrapped without parsing when it is empty, or when Html.fromHtml does
     * not give a SpannableStringBuilder; in that second case the tags stay as literal characters.
     */
    public SpannableStringBuilder fromHtml(final Context context, String html){
        if(TextUtils.isEmpty(html)){
            return new SpannableStringBuilder(html);
        }
        final Spanned spanned = Html.fromHtml(html);
        if(!(spanned instanceof SpannableStringBuilder)){
            return new SpannableStringBuilder(html);
        }
        SpannableStringBuilder ssb = ((SpannableStringBuilder) spanned);

        URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);

        // Text with no anchors is returned already parsed, keeping its formatting but with no
        // links.
        if(spans==null || spans.length==0){
            return ssb;
        }
        for (Object span : spans) {
            // The range is read before removeSpan, since a removed span no longer reports a start
            // or end.
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            if (span instanceof URLSpan) {
                final String url = ((URLSpan) span).getURL();
                // Swapping the URLSpan for a ClickableSpan over the same range makes a tap open
                // the page inside WebViewActivity, with the URL under key id, instead of the
                // default URLSpan handling; the two anchors here yield two such spans.
                ssb.removeSpan(span);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", url);
                        openActivity(WebViewActivity.class, bundle);
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }
    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "注册/登录");
    }
    @OnClick({R.id.img_back, R.id.register_button,R.id.btn_speech,R.id.serviceTerm,R.id.yklogin_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.yklogin_button:
                // Device login checks only the agreement box; the phone and code fields are not
                // read here, though keys put into params earlier are still sent.
                if (!register_checkBox.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请勾选同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter = new DataPresenter(this);
                params.put("deviceId", Constant.UUID);
                params.put("channelNumber", Constant.ParamId);
                params.put("versionNumber", Constant.VersionName);
                params.put("pack", Constant.PackName);
                params.put("prod", Constant.AppName);
                mPresenter.login(this, params);
                break;
            case R.id.register_button:
                // Checks run in the order phone, code, agreement, so only the first failure is
                // shown.
                if (TextUtils.isEmpty(phone.getText())) {
                    Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText())) {
                    Toast.makeText(LoginActivity.this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!register_checkBox.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请勾选同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter = new DataPresenter(this);
                params.put("deviceId", Constant.UUID);
                params.put("channelNumber", Constant.ParamId);
                params.put("versionNumber", Constant.VersionName);
                params.put("pack", Constant.PackName);
                params.put("prod", Constant.AppName);
                // Values are trimmed here, but the emptiness checks above test the untrimmed text,
                // so input of only spaces passes them and sends an empty value.
                params.put("phone",phone.getText().toString().trim());
                params.put("code",et_code.getText().toString().trim());
                mPresenter.login(this, params);
                break;
            case R.id.btn_speech:
                if (TextUtils.isEmpty(phone.getText())) {
                    Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the result.
                // Integer division truncates, so 59400 ms remaining shows "59秒". The button is off
                // until onFinish restores it and the label.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btn_speech.setText(millisUntilFinished / 1000 + "秒");
                    }
                    @Override
                    public void onFinish() {
                        btn_speech.setText( "获取验证码");
                        btn_speech.setEnabled(true);
                    }
                }.start();
                // Disabled right after the timer starts so a second tap cannot start another timer
                // or request.
                btn_speech.setEnabled(false);
                mPresenter = new DataPresenter(this);
                // The code request uses the key userPhone, while the login request uses phone.
                params.put("userPhone",phone.getText().toString().trim());
                mPresenter.getCode(this, params);
                break;
            case R.id.serviceTerm:
                Bundle bundle = new Bundle();
                // Here the page id is the literal 1, while links built by fromHtml pass a full URL
                // under the same key.
                bundle.putString("id", "1");
                openActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }
    /**
     * Empty, so a failed request shows nothing and leaves any countdown running.
     */
    @Override
    public void onRequestError(String json) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the screen is gone;
        // the field is null if no code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRequestSuccess(String url, String json) {
        // Replies are matched against Url.login() and Url.getcode(); a reply for any other URL is
        // ignored, and super is not called.
        if (Url.login().equals(url)) {
            if (isSuccess(json)) {
                LoginBean loginBean = JsonUtil.parse(json, LoginBean.class);
                // The id is kept in Constant for this process and in SharedPreferences under
                // userId so it survives a restart.
                Constant.setUserId(loginBean.getData().getUserId());
                Constant.phone = loginBean.getData().getUserPhone();
                Constant.setWechatAppid(loginBean.getData().getWechatAppid());
                Constant.agreeurl = loginBean.getData().getAgree();
                SharedPreferencesUtils.put(this, "userId", loginBean.getData().getUserId());
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                finish();
            } else {
                BaseBean baseBean = JsonUtil.parse(json, BaseBean.class);
                // On failure the server's msg is shown as it arrives.
                Toast.makeText(LoginActivity.this, baseBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (Url.getcode().equals(url)) {
            if (isSuccess(json)) {
                BaseBean baseBean = JsonUtil.parse(json, BaseBean.class);
                Toast.makeText(LoginActivity.this, "验证码获取成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(LoginActivity.this, "验证码获取失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
