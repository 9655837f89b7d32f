/*
 * Lets the user enter a vote ID and an invitation code and opens VoteListInfoActivity with both
 * trimmed values. Paste callbacks on the two input fields set flags, and the text watchers then
 * cut pasted text down to one value. Two other buttons send a login request and a
 * verification-code request through DataPresenter, sharing one params map. The code request also
 * starts a 60-second countdown that keeps its button disabled. Responses return through
 * onRequestSuccess, which tells them apart by URL; after a successful login it stores the user
 * data and closes the screen.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.melladex.naming.widget.PasteEditText;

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

public class GetVoteActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.password_edittext_register)
    TextView password;
    @BindView(R.id.username_edittext_register)
    PasteEditText voteIdInput;
    @BindView(R.id.et_code)
    PasteEditText et_code;
    @BindView(R.id.ch_button)
    Button ch_button;
    @BindView(R.id.btn_speech)
    Button btn_speech;
    @BindView(R.id.yklogin_button)
    Button yklogin_button;
    @BindView(R.id.serviceTerm)
    TextView serviceTerm;
    @BindView(R.id.register_checkBox)
    CheckBox register_checkBox;
    private DataPresenter mPresenter;
    /**
     * Shared by both requests and never cleared, so a code request after a login also sends the
     * device fields, and a login after a code request also sends userPhone.
     */
    private Map<String, String> params = new HashMap<>();
    private String mIsWechat = "1";
    /**
     * Set by the paste callback and consumed by the next afterTextChanged, so only the edit
     * produced by a paste is rewritten and typed text is left alone.
     */
    private boolean isClickPaste;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "邀请码获取投票信息");

        voteIdInput.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                isClickPaste = true;
            }
        });
        //监听输入框手动输入和粘贴的变化
        voteIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isClickPaste) {
                    // Cleared before setText below, because setText fires this watcher again; with
                    // the flag still set, the watcher would parse its own output a second time.
                    isClickPaste = false;
                    //检验是否需要更新
                    String pasted = voteIdInput.getEditableText().toString();
                    // Pasted text lacking either separator is left unchanged.
                    if (pasted.contains("-") && pasted.contains(":")) {
                        String[] split = pasted.split("-");
                        // Keeps the value after the first ":" of the part before the first "-":
                        // pasting "a:123-b:456" leaves "123". A part with no such value is kept
                        // as pasted.
                        String[] split1 = split[0].split(":");
                        if (split1.length > 1) {
                            voteIdInput.setText(split1[1]);
                        }
                    }
                }
            }
        });

        et_code.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                isClickPaste1 = true;
            }
        });
        //监听输入框手动输入和粘贴的变化
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isClickPaste1) {
                    isClickPaste1 = false;
                    //检验是否需要更新
                    String pasted = et_code.getEditableText().toString();
                    if (pasted.contains("-") && pasted.contains(":")) {
                        // -1 keeps an empty part after a closing "-".
                        String[] split = pasted.split("-", -1);
                        // Takes the part after the first "-", then the value after its first ":":
                        // pasting "a:123-b:456" leaves "456". A part with no such value is kept
                        // as pasted.
                        String[] split1 = split[1].split(":");
                        if (split1.length > 1) {
                            et_code.setText(split1[1]);
                        }
                    }
                }
            }
        });

    }

    /**
     * Paste flag for et_code, kept apart from isClickPaste so that a paste into one field never
     * rewrites the other.
     */
    private boolean isClickPaste1;

    @OnClick({R.id.img_back, R.id.ch_button, R.id.serviceTerm,R.id.yklogin_button,R.id.btn_speech})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.ch_button:

                // TextUtils.isEmpty only checks length, so a field holding just spaces passes this
                // check and is then sent trimmed as an empty string.
                if (TextUtils.isEmpty(voteIdInput.getText())) {
                    Toast.makeText(this,"投票ID不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText())) {
                    Toast.makeText(this,"邀请码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }

                // The receiving activity gets the trimmed values under the keys voteid and
                // votecode.
                Bundle bundle = new Bundle();
                bundle.putString("voteid",voteIdInput.getText().toString().trim());
                bundle.putString("votecode",et_code.getText().toString().trim());
                openActivity(VoteListInfoActivity.class,bundle);

                break;
            case R.id.serviceTerm:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id","1");
                openActivity(WebViewActivity.class,bundle2);
                break;
            case R.id.yklogin_button:
                // Each tap builds a new presenter; the login request carries device, channel,
                // version, package and product values taken from Constant.
                mPresenter = new DataPresenter(this);
                params.put("deviceId",Constant.UUID);
                params.put("channelNumber",Constant.ParamId);
                params.put("versionNumber",Constant.VersionName);
                params.put("pack",Constant.PackName);
                params.put("prod",Constant.AppName);
                mPresenter.login(this,params);
                break;
            case R.id.btn_speech:
                // The trimmed text of voteIdInput is what gets sent as userPhone below.
                if (TextUtils.isEmpty(voteIdInput.getText())) {
                    Toast.makeText(this,"手机号不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                //设置60秒倒计时，每次1秒，其间按钮不可点
                countDownTimer = new CountDownTimer(60000, 1000) {
                    //倒计时过程中执行
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division shows whole seconds remaining: a tick at 59,400 ms
                        // displays 59秒.
                        btn_speech.setText((millisUntilFinished / 1000) + "秒");
                    }
                    //倒计时完成后执行
                    @Override
                    public void onFinish() {
                        btn_speech.setText("获取验证码");
                        btn_speech.setEnabled(true);
                    }
                }.start();
                // Disabled right after the timer starts, so a second tap cannot start a parallel
                // countdown or request; only onFinish re-enables it.
                btn_speech.setEnabled(false);
                mPresenter = new DataPresenter(this);
                params.put("userPhone",voteIdInput.getText().toString().trim());
                mPresenter.getCode(this,params);
                break;

        }
    }


    /**
     * Tells responses apart by comparing the request URL with Url.login() and Url.getcode();
     * responses for any other URL are ignored.
     */
    @Override
    public void onRequestSuccess(String url, String response) {
        if (Url.login().equals(url)) {
            if (isSuccess(response)) {
                // The user id goes both into Constant and into shared preferences under userId,
                // then finish closes this screen.
                LoginBean bean = JsonUtil.parse(response, LoginBean.class);
                Constant.setUserId(bean.getData().getUserId());
                Constant.phone = bean.getData().getUserPhone();
                Constant.setWechatAppid(bean.getData().getWechatAppid());
                SharedPreferencesUtils.put(this,"userId",bean.getData().getUserId());
                Toast.makeText(this,"登录成功",Toast.LENGTH_LONG).show();
                finish();
            } else {
                // On a failed login, the server's own message is shown.
                BaseBean bean = JsonUtil.parse(response, BaseBean.class);
                Toast.makeText(this,bean.getMsg(),Toast.LENGTH_LONG).show();
            }
        } else if (Url.getcode().equals(url)) {
            if (isSuccess(response)) {
                BaseBean bean = JsonUtil.parse(response, BaseBean.class);
                Toast.makeText(this,"验证码获取成功",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this,"验证码获取失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Request errors show nothing, and the code button stays disabled until the countdown ends.
     */
    @Override
    public void onRequestError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code request, hence the null check; cancelling it stops
        // onTick and onFinish from touching views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
