/*
 * Lets the user request a verification code for a phone number, then register by sending the
 * phone, the code and a device id, with each outcome shown as a toast. Both buttons go through
 * onViewClicked(View), which fills the shared params map and passes it to a new DataPresenter.
 * Replies arrive in onRequestSuccess, which tells the two requests apart by comparing the url with
 * Url.register() and Url.getcode(). The code button starts a 60 second CountDownTimer that keeps
 * it disabled, and onDestroy cancels that timer. The terms text is built by fromHtml so that its
 * links open WebViewActivity.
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
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.username_edittext_register)
    TextView phone;
    @BindView(R.id.password_edittext_register)
    TextView password;
    @BindView(R.id.register_button)
    Button register_button;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.btn_speech)
    Button btn_speech;
    @BindView(R.id.serviceTerm)
    TextView serviceTerm;
    private String mIsWechat = "1";
    private DataPresenter mPresenter;
    /**
     * Both requests use this map and it is never cleared, so deviceId and code from an earlier
     * register attempt are still in it when getCode sends it; each call overwrites only the keys
     * it sets.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private String code = "";
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        serviceTerm.setText(fromHtml(this, "获取验证码代表同意<a href='file:///android_asset/user-agree.html'>用户协议</a>和<a href='file:///android_asset/privacy-agree.html'>隐私政策</a>"));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans built
        // by fromHtml, so the links would do nothing.
        serviceTerm.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Parses the HTML and replaces every link with a span that opens it in {@link WebViewActivity}.
     */
    public SpannableStringBuilder fromHtml(Context ctx, String source) {
        // Empty input is returned as an empty builder without parsing.
        if (TextUtils.isEmpty(source))
            return new SpannableStringBuilder(source);
        Spanned rawSpanned = Html.fromHtml(source);
        // Spans can only be swapped in place on a SpannableStringBuilder; any other Spanned goes
        // to the else branch, which returns the raw source, tags included, as plain text.
        if (rawSpanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannable = (SpannableStringBuilder) rawSpanned;
            URLSpan[] links = spannable.getSpans(0, spannable.length(), URLSpan.class);
            for (Object span : links) {
                final URLSpan link = (URLSpan) span;
                // Start and end are read before the URLSpan is removed, because getSpanStart and
                // getSpanEnd return -1 once a span is gone.
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                if (span instanceof URLSpan) {
                    final String url = link.getURL();
                    // Dropping the URLSpan means only the replacement span reacts to a tap.
                    spannable.removeSpan(span);
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", url);
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        } else {
            return new SpannableStringBuilder(source);
        }
    }

    @Override
    protected void initData() {
        // Sets the header bar and its title text.
        setTabBar(tabRl, tvTitle, "绑定手机号");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The back arrow closes the screen without sending anything.
        closeSelf();
    }

    @OnClick({R.id.register_button, R.id.btn_speech, 2131231223})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_button:
                // isEmpty checks the untrimmed text, so input made only of spaces passes and is
                // sent as an empty string after trim().
                if (TextUtils.isEmpty(phone.getText())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                } else {
                    if (TextUtils.isEmpty(et_code.getText())) {
                        Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // A new presenter is made on each submit, and register's reply reaches
                        // onRequestSuccess with Url.register() as its url.
                        mPresenter = new DataPresenter(this);
                        params.put("deviceId", Constant.UUID);
                        params.put("userPhone", phone.getText().toString().trim());
                        params.put("code", et_code.getText().toString().trim());
                        mPresenter.register(this, params);
                    }
                }
                break;
            case R.id.btn_speech:

                if (TextUtils.isEmpty(phone.getText())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // Runs for 60 s with one tick per second; integer division shows whole
                    // seconds, so 59999 ms reads as 59秒. The button stays off until it ends.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btn_speech.setText(millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            btn_speech.setText("获取验证码");
                            btn_speech.setEnabled(true);
                        }
                    };
                    // The timer starts before the code request is sent and does not depend on its
                    // result; only onFinish enables the button again.
                    countDownTimer.start();
                    btn_speech.setEnabled(false);
                    mPresenter = new DataPresenter(this);
                    params.put("userPhone", phone.getText().toString().trim());
                    mPresenter.getCode(this, params);
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        // The url tells which request this reply belongs to; a url matching neither one is
        // ignored.
        if (Url.register().equals(url)) {
            if (isSuccess(response)) {
                Toast.makeText(this, "注册成功已自动登录", Toast.LENGTH_LONG).show();
                // The phone is read from the field when the reply arrives, not when the request
                // was sent, so an edit made in between is the value stored.
                Constant.phone = phone.getText().toString().trim();
                finish();
            } else {
                // On failure, the message parsed from the response as a BaseBean is shown.
                Toast.makeText(this, JsonUtil.parse(response, BaseBean.class).getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (Url.getcode().equals(url)) {
            if (isSuccess(response)) {
                BaseBean bean = JsonUtil.parse(response, BaseBean.class);
                Toast.makeText(this, "验证码获取成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "验证码获取失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestError(String code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating btn_speech after the activity is destroyed; the
        // null check covers the case where the code button was never pressed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
