/*
 * Shows the outcome of a payment and, when Constant.isfromjm is "0", a form for the naming details
 * tied to the order. Each resume queries the order in Constant.payorderno. The reply reaches
 * onRequestSuccess, which fills price and title and, while the order is unpaid, re-queries every
 * four seconds, up to five times, before showing a failure dialog. The form's radio groups and
 * date picker write straight into shared Constant fields, and the save button sends those fields
 * with the order id. onStop and onDestroy cancel pending polls.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;
import com.melladex.naming.widget.CustomDatePicker;
import com.melladex.naming.widget.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.entity.OrderInfoBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

/**
 * 支付结果
 */
public class PayEndActivity extends BaseActivity {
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
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;//生日
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;//性别
    @BindView(R.id.rg_name)
    RadioGroup rg_name;//名字
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.rb_single)
    RadioButton rb_single;
    @BindView(R.id.rb_double)
    RadioButton rb_double;
    @BindView(R.id.select_btn)
    Button select_btn;//保存信息
    @BindView(R.id.info_isshow)
    LinearLayout info_isshow;
    /**
     * Recreated for each request rather than reused.
     */
    private DataPresenter mPresenter;
    /**
     * Reused across saves. Each save overwrites the same five keys, so nothing from an earlier
     * attempt is left over.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Created only when the info form is shown; the birthday click handler relies on it being set.
     */
    private CustomDatePicker mTimerPicker;
    private String birthday = "";
    @BindView(R.id.buytitle)
    TextView buytitle;//已购买-产品名称
    @BindView(R.id.phone_tx)
    TextView phone_tx;
    @BindView(R.id.paystatus_img)
    ImageView paystatus_img;
    @BindView(R.id.paystatus_tx)
    TextView paystatus_tx;//支付状态的描述
    /**
     * Replaced by a new Handler each time a retry is scheduled; onStop and onDestroy clear pending
     * callbacks on the latest one.
     */
    private Handler handler;
    /**
     * Number of retries already made for an unpaid order. It is never reset, so the limit of five
     * counts across resumes.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payend);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "支付结果");
        SpannableString spannableString = new SpannableString("为了保证您的信息不丢失,请前往绑定手机号");
        // Indices 15 to 20 cover the last five characters of the 20-character text, the words
        // asking the user to bind a phone number, and colour them; tapping phone_tx opens
        // RegisterActivity.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008577")), 15, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone_tx.setText(spannableString);

        // The form is shown and pre-filled only when Constant.isfromjm is "0". Otherwise it is
        // hidden, and the save button just closes the screen.
        if ("0".equals(Constant.isfromjm)) {
            info_isshow.setVisibility(View.VISIBLE);
            initTimerPicker();
            ed_name.setText(Constant.surname);
            tv_birthday.setText(Constant.BirthdayStr);
            // A gender other than "1" or "2" leaves both buttons as the layout set them; name type
            // below follows the same rule.
            if ("1".equals(Constant.gender)) {
                rb_man.setChecked(true);
                rb_woman.setChecked(false);
            } else if ("2".equals(Constant.gender)) {
                rb_man.setChecked(false);
                rb_woman.setChecked(true);
            }

            if ("1".equals(Constant.nameType)) {
                rb_single.setChecked(true);
                rb_double.setChecked(false);
            } else if ("2".equals(Constant.nameType)) {
                rb_single.setChecked(false);
                rb_double.setChecked(true);
            }
        } else {
            info_isshow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than once in onCreate means the status refreshes every time the
        // user comes back to this screen.
        getpaystatus();
    }

    @Override
    public void onRequestSuccess(String url, String body) {
        super.onRequestSuccess(url, body);
        // Both the save request and the status query report back through this one callback, so the
        // url tells which reply this is.
        if (Url.uporderinfo().equals(url)) {
            if (isSuccess(body)) {
                //成功
                Bundle bundle = new Bundle();
                // On a successful save, the buy-record screen opens with id "1" and this screen
                // finishes, so Back does not return here.
                bundle.putString("id", "1");
                Intent intent = new Intent(PayEndActivity.this, MineBuyRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                // A failed save shows the server's message and leaves the form open for another
                // try.
                BaseBean bean = JsonUtil.parse(body, BaseBean.class);
                Toast.makeText(PayEndActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (Url.orderdetail().equals(url)) {
            if (isSuccess(body)) {
                OrderInfoBean bean = JsonUtil.parse(body, OrderInfoBean.class);
                String payStatus = bean.getData().getPayStatus();//支付状态
                pay_price.setText(bean.getData().getOrderPrice());
                buytitle.setText(bean.getData().getTitle());
                // "1" means paid; any other status counts as not yet complete.
                if ("1".equals(payStatus)) {
                    paystatus_img.setBackgroundResource(R.mipmap.icon_checked);
                    paystatus_tx.setText("支付成功");
                } else {
                    // num is checked before the retry increments it. Replies arriving with num 0
                    // to 4 each schedule a retry, so at most five retries follow the first query,
                    // about 20 seconds in all. The sixth unpaid reply, with num 5, opens
                    // PayFailDialog.
                    if (num < 5) {
                        paystatus_img.setBackgroundResource(R.mipmap.icon_del);
                        paystatus_tx.setText("支付未完成,正在等待支付结果");
                        // The Handler posts to the looper of the thread running this callback;
                        // 4000 ms is the gap between polls.
                        handler = new Handler();
                        Toast.makeText(PayEndActivity.this, "订单处理中,我们将自动为您刷新支付结果,请耐心等待.", Toast.LENGTH_LONG).show();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                num++;
                                getpaystatus();//刷新支付状态
                            }
                        }, 4000);
                    } else {
                        PayFailDialog();
                    }
                }

            }
        }
    }

    /**
     * 支付失败对话框
     */
    public void PayFailDialog() {
        // Contact opens QuestionFeedBackActivity and closes this screen. The negative button only
        // dismisses the dialog, and no further poll runs until the next resume.
        new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("订单未能及时处理完成,请您稍后前往购买记录查看支付状态,如有问题请联系客服")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openActivity(QuestionFeedBackActivity.class);
                        finish();
                    }
                })
                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * 获取支付状态
     */
    public void getpaystatus() {
        // A fresh map for each call: the order number plus getPayStatus "1". The reply arrives in
        // onRequestSuccess under Url.orderdetail().
        Map<String, String> queryParams = new HashMap<>();
        mPresenter = new DataPresenter(this);
        queryParams.put("orderNo", Constant.payorderno);
        queryParams.put("getPayStatus", "1");
        mPresenter.getorderinfo(PayEndActivity.this, queryParams);
    }
    @Override
    protected void setListener() {
        super.setListener();
        // Each choice is written straight into the shared Constant fields, which the save button
        // reads, so the form keeps no state of its own.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two buttons, such as -1 when the group is cleared,
                // leaves the value unchanged.
                switch (checkedId) {
                    case R.id.rb_man://男
                        Constant.gender = "1";
                        break;
                    case R.id.rb_woman://女
                        Constant.gender = "2";
                        break;
                }
            }
        });

        rg_name.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_single:
                        Constant.nameType = "1";
                        break;
                    case R.id.rb_double:
                        Constant.nameType = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops polling while the screen is hidden; onResume starts a new query
        // when the screen returns.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_birthday, R.id.select_btn, R.id.phone_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.phone_tx://绑定手机号
                openActivity(RegisterActivity.class);
                break;
            case R.id.select_btn://保存信息
                if ("0".equals(Constant.isfromjm)) {
                    // The name must be non-blank after trimming. The birthday check reads
                    // Constant.BirthdayStr, which the picker callback sets or which already holds
                    // a value when the screen opens, not the text shown in tv_birthday.
                    if (!TextUtils.isEmpty(ed_name.getText().toString().trim()) && !TextUtils.isEmpty(Constant.BirthdayStr)) {
                        mPresenter = new DataPresenter(this);
                        params.put("orderId", Constant.payorderno);
                        params.put("orderSurname", ed_name.getText().toString().trim());
                        params.put("orderNameType", Constant.nameType);
                        params.put("orderGender", Constant.gender);
                        params.put("orderBirthday", Constant.BirthdayStr);
                        mPresenter.uporderinfo(PayEndActivity.this, params);
                    } else {
                        Toast.makeText(PayEndActivity.this, "请先完善起名信息", Toast.LENGTH_LONG).show();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tv_birthday:
                // The picker opens at the current time, the upper end of its range.
                String now = DateFormatUtils.longshowStr(System.currentTimeMillis());
                mTimerPicker.show(now);
                break;
        }
    }

    private void initTimerPicker() {
        // The range runs from 1975-01-01 18:00 to the moment the picker is built. Each chosen time
        // is formatted and stored in the label, in Constant.BirthdayStr and in the BirthdayStr
        // preference, so all three hold the same text.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_birthday.setText(DateFormatUtils.longshowStr(timestamp));
                Constant.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(PayEndActivity.this, "BirthdayStr", DateFormatUtils.longshowStr(timestamp));
            }
        }, "1975-01-01 18:00", DateFormatUtils.longshowStr(System.currentTimeMillis()));
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
    }
}
