/*
 * Shows the outcome of a paid naming order and collects the details needed to fulfil it. On each
 * resume it queries the order by Constant.payorderno through DataPresenter. onRequestSuccess then
 * fills the price, title and form from the response and from static Constant fields, and while the
 * order is unpaid it re-queries every 4 seconds, up to five times, before offering a dialog. The
 * radio listeners and the date picker write choices back into Constant, where other code reading
 * Constant sees them. The submit button validates the form and posts it with uporderinfo; on
 * success the purchase record screen opens and this one closes.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

public class PayExpertsEndActivity extends BaseActivity {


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
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_gxxq)
    EditText edit_gxxq;
    @BindView(R.id.edit_bhz)
    EditText edit_bhz;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rg_name)
    RadioGroup rg_name;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.rb_single)
    RadioButton rb_single;
    @BindView(R.id.rb_double)
    RadioButton rb_double;
    @BindView(R.id.select_btn)
    Button select_btn;

    @BindView(R.id.info_isshow)
    LinearLayout info_isshow;
    @BindView(R.id.buytitle)
    TextView buytitle;
    @BindView(R.id.paystatus_tx)
    TextView paystatus_tx;

    /**
     * Request map reused for every form submission; each submit puts the same six keys, so earlier
     * values are overwritten rather than piling up.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Built in onResume, so it already exists by the time a birthday tap calls show on it.
     */
    private CustomDatePicker mTimerPicker;
    private DataPresenter mPresenter;
    /**
     * Handler of the pending re-query; a new one is created on each poll, so onStop and onDestroy
     * cancel through the latest one.
     */
    private Handler handler;
    /**
     * Number of re-queries already fired, compared with 5 on each unpaid response; it is not reset
     * when the screen resumes.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertspayend);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "支付结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取支付结果
        getpaystatus();
        initTimerPicker();
    }

    @Override
    public void onRequestSuccess(String key, String result) {
        super.onRequestSuccess(key, result);
        // Responses are told apart by the request URL key; an unsuccessful order-detail response
        // falls through and changes nothing on screen.
        if (Url.uporderinfo().equals(key)) {
            if (isSuccess(result)) {
                // After a successful save, opens the purchase records with extra "id" = "1" and
                // finishes, so Back does not return to this form.
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                Intent intent = new Intent(PayExpertsEndActivity.this, MineBuyRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                PayExpertsEndActivity.this.finish();

            } else {
                // The server's own msg field is shown as the failure reason.
                Toast.makeText(PayExpertsEndActivity.this, JsonUtil.parse(result, BaseBean.class).getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (Url.orderdetail().equals(key)) {
            if (isSuccess(result)) {
                OrderInfoBean detailbean = JsonUtil.parse(result, OrderInfoBean.class);
                String paystatus = detailbean.getData().getPayStatus();
                pay_price.setText(detailbean.getData().getOrderPrice());
                buytitle.setText("购买内容:" + detailbean.getData().getTitle());
                // Only non-empty stored values are copied in, so an empty Constant never clears
                // what is already in a field.
                if (!TextUtils.isEmpty(Constant.surname)) {
                    ed_name.setText(Constant.surname);
                }
                if (!TextUtils.isEmpty(Constant.BirthdayStr)) {
                    tv_birthday.setText(Constant.BirthdayStr);
                }
                if (!TextUtils.isEmpty(Constant.gender)) {
                    // Code "1" checks the first button and "2" the second; any other value leaves
                    // both as they were. Checking a button also fires the group listener from
                    // setListener, which writes the same code back into Constant.
                    if ("1".equals(Constant.gender)) {
                        rb_man.setChecked(true);
                        rb_woman.setChecked(false);
                    } else if ("2".equals(Constant.gender)) {
                        rb_man.setChecked(false);
                        rb_woman.setChecked(true);
                    }
                }
                if (!TextUtils.isEmpty(Constant.nameType)) {
                    if ("1".equals(Constant.nameType)) {
                        rb_single.setChecked(true);
                        rb_double.setChecked(false);
                    } else if ("2".equals(Constant.nameType)) {
                        rb_single.setChecked(false);
                        rb_double.setChecked(true);
                    }
                }
                // "1" is the only value treated as paid; anything else, null included, takes the
                // retry path.
                if ("1".equals(paystatus)) {
                    paystatus_tx.setText("支付成功");
                } else {
                    // Trace: the first unpaid reply arrives with num 0 and schedules a re-query,
                    // which raises num to 1. This repeats until the query fired with num 5 comes
                    // back unpaid, so after the first query plus five re-queries, about 20
                    // seconds, the dialog appears.
                    if (num < 5) {
                        paystatus_tx.setText("支付未完成,正在等待支付结果");
                        handler = new Handler();
                        Toast.makeText(PayExpertsEndActivity.this, "订单处理中,我们将自动为您刷新支付结果,请耐心等待.", Toast.LENGTH_LONG).show();
                        // 延时后重新查询支付状态
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                num++;
                                getpaystatus();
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
     * Shown when polling gives up. The positive button opens the feedback screen and finishes this
     * one; the negative button only dismisses, leaving the screen showing the unpaid status.
     */
    public void PayFailDialog() {
        new AlertDialog.Builder(this).setTitle("提示:")
                .setMessage("订单未能及时处理完成,请您稍后前往购买记录查看支付状态,如有问题请联系客服")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openActivity(QuestionFeedBackActivity.class);
                        PayExpertsEndActivity.this.finish();
                    }
                })

                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * 获取订单基本信息
     */
    public void getpaystatus() {
        // This local map shadows the params field, so the status query carries only orderNo and
        // getPayStatus and never the form keys.
        Map<String, String> params = new HashMap<>();
        mPresenter = new DataPresenter(this);
        params.put("orderNo", Constant.payorderno);
        params.put("getPayStatus", "1");
        mPresenter.getorderinfo(PayExpertsEndActivity.this, params);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Keeps Constant.gender in step with the selection ("1" man, "2" woman); any other checked
        // ID is ignored.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        Constant.gender = "1";
                        break;
                    case R.id.rb_woman:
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
        // Drops a pending re-query so it cannot fire after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling also stops when the screen is hidden; onResume issues a fresh query when it
        // returns.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_birthday, R.id.select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.tv_birthday:
                //时间选择
                String now = DateFormatUtils.longshowStr(System.currentTimeMillis());
                mTimerPicker.show(now);
                break;
            case R.id.select_btn:
                // Checks run in order and the first failure shows a toast and returns without
                // sending anything. Birthday is checked through Constant.BirthdayStr, which the
                // picker callback and earlier screens set, not through the text view.
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    Toast.makeText(PayExpertsEndActivity.this, "宝宝姓氏为必填项", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(Constant.BirthdayStr)) {
                    Toast.makeText(PayExpertsEndActivity.this, "宝宝生辰为必填项", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                    Toast.makeText(PayExpertsEndActivity.this, "联系方式为必填项", Toast.LENGTH_LONG).show();
                    return;
                }

                // The three free-text fields are joined into one labelled remark; for example,
                // phone 123 with the other two empty gives "联系方式:123--避讳字:--个性需求:".
                String remark = "联系方式:" + edit_phone.getText().toString().trim() +
                        "--避讳字:" + edit_bhz.getText().toString().trim() + "--个性需求:" + edit_gxxq.getText().toString().trim();
                //保存信息
                mPresenter = new DataPresenter(this);
                // The same Constant.payorderno sent as orderNo in the status query goes here under
                // the key orderId.
                params.put("orderId", Constant.payorderno);
                params.put("orderSurname", ed_name.getText().toString().trim());
                params.put("orderNameType", Constant.nameType); //姓名类型:1单名, 2双名
                params.put("orderGender", Constant.gender); //性别 1 男 2 女
                params.put("orderBirthday", Constant.BirthdayStr);
                params.put("remark", remark);
                mPresenter.uporderinfo(PayExpertsEndActivity.this, params);
                break;

        }
    }


    /**
     * 日期选择
     */

    private void initTimerPicker() {
        // Selectable range runs from 1975-01-01 18:00 to now. A selection is formatted once per
        // use and written to the text view, to Constant.BirthdayStr and to the "BirthdayStr"
        // preference, so all three hold the same string.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_birthday.setText(DateFormatUtils.longshowStr(timestamp));
                Constant.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(PayExpertsEndActivity.this, "BirthdayStr", DateFormatUtils.longshowStr(timestamp));
            }
        }, "1975-01-01 18:00", DateFormatUtils.longshowStr(System.currentTimeMillis()));
        //允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        //显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        //允许循环滚动
        mTimerPicker.setScrollLoop(true);
    }

}
