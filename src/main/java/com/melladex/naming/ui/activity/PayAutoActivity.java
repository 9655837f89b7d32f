/*
 * Lets the user pick one of three quantities for order type "1" and forwards the chosen quantity
 * and computed price to PayTypeActivity. initData finds the price entry in Constant.getPriceData()
 * whose order type equals paytype, reads a base price and three number and ratio pairs from it,
 * labels the radio buttons, checks the middle one and calls gettotal. gettotal multiplies the base
 * price by the checked ratio and shows the amount, and each radio click recomputes it. An Alipay
 * reply opens a web payment page whose result, via onActivityResult, leads to one of two
 * completion screens.
 */
package com.melladex.naming.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AliPayWebActivity;
import pro.video.com.naming.entity.PayAliBean;
import pro.video.com.naming.entity.PriceItemBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class PayAutoActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.rg_tiaoshu)
    RadioGroup rg_tiaoshu;
    @BindView(R.id.rb_tsbtn1)
    RadioButton rb_tsbtn1;
    @BindView(R.id.rb_tsbtn2)
    RadioButton rb_tsbtn2;
    @BindView(R.id.rb_tsbtn3)
    RadioButton rb_tsbtn3;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.sctitle_tx)
    TextView sctitle_tx;
    @BindView(R.id.bz_tx)
    TextView bz_tx;
    private DataPresenter mPresenter;
    private Map<String, String> mParams = new HashMap<>();
    private int num = 1;
    private Button pay_btn;
    /**
     * Used both to choose the price entry and as the orderType sent on; nothing here changes it.
     */
    private String paytype = "1";
    private List<PriceItemBean.DataBean> priceData;
    private double baseprice;
    /**
     * Multipliers for the three quantities, taken from ratio items 0, 1 and 2 in list order.
     */
    private float ratio1, ratio2, ratio3;
    /**
     * Last computed amount; it is sent as orderprice by string concatenation, so it is unrounded
     * rather than the two decimals shown.
     */
    private double pricestr;
    private String pricenum1, pricenum2, pricenum3;
    private String costNumber;
    private String orderinfo, costType;

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static PayAutoActivity payAutoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_pay);
        ButterKnife.bind(this);
        payAutoActivity=this;
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "自助次数购买");
        if (Constant.ishuawei) {
            sctitle_tx.setText("易经格数过滤等级开放:");
            bz_tx.setText("生辰匹配过滤等级开放");
        }
        // An empty or null cached list leaves priceData null, which skips the loop and keeps base
        // price and ratios at 0, so the amount shows 0.00.
        if (Constant.getPriceData() != null && Constant.getPriceData().size() > 0) {
            priceData = Constant.getPriceData();
        }
        // If several entries match paytype the last one wins; each match must have at least three
        // ratio items because indexes 0 to 2 are read.
        for (int i = 0; priceData != null && i < priceData.size(); i++) {
            if (paytype.equals(priceData.get(i).getOrderType())) {
                baseprice = priceData.get(i).getBasePrice();
                pricenum1 = priceData.get(i).getPriceRatioList().get(0).getNumber();
                pricenum2 = priceData.get(i).getPriceRatioList().get(1).getNumber();
                pricenum3 = priceData.get(i).getPriceRatioList().get(2).getNumber();
                ratio1 = priceData.get(i).getPriceRatioList().get(0).getRatio();
                ratio2 = priceData.get(i).getPriceRatioList().get(1).getRatio();
                ratio3 = priceData.get(i).getPriceRatioList().get(2).getRatio();
                rb_tsbtn1.setText(pricenum1);
                rb_tsbtn2.setText(pricenum2);
                rb_tsbtn3.setText(pricenum3);
                orderinfo = priceData.get(i).getTitle();
            }
        }
        // Checking the middle option before gettotal makes the second quantity the default.
        rb_tsbtn2.setChecked(true);
        gettotal();
    }

    /**
     * The float ratio is widened to double, so a base price of 10 with ratio 0.8 gives
     * 8.00000011920929, shown as ￥8.00; with no button checked the amount is 0 and costNumber
     * keeps its previous value.
     */
    public void gettotal() {
        pricestr = 0;
        if (rb_tsbtn1.isChecked()) {
            costNumber = pricenum1;
            pricestr = baseprice * ratio1;
        } else if (rb_tsbtn2.isChecked()) {
            costNumber = pricenum2;
            pricestr = baseprice * ratio2;
        } else if (rb_tsbtn3.isChecked()) {
            costNumber = pricenum3;
            pricestr = baseprice * ratio3;
        }

        pay_price.setText("支付金额：￥" + String.format("%.2f", pricestr));
    }

    /***
     * 跳去安卓应用市场
     */
    public void appraise() {

        // Opens this package's store page through a market: URI; when nothing handles it,
        // startActivity throws and the toast appears instead.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.img_back, R.id.rb_tsbtn1, R.id.rb_tsbtn2, R.id.rb_tsbtn3, R.id.pay_btn,R.id.video_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.rb_tsbtn1:
                gettotal();
                break;
            case R.id.rb_tsbtn2:
                gettotal();
                break;
            case R.id.rb_tsbtn3:
                gettotal();
                break;
            case R.id.video_btn:
                openActivity(HuoDongActivity.class);
                // This screen closes right after starting HuoDongActivity.
                closeSelf();
                break;
            case R.id.pay_btn:
                Bundle bundle = new Bundle();
                bundle.putString("orderinfo", orderinfo);
                bundle.putString("orderprice", "" + pricestr);
                bundle.putString("orderType", paytype);
                bundle.putString("costNumber", costNumber);
                openActivity(PayTypeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String url, String data) {
        // An Alipay reply opens its pay URL in AliPayWebActivity with request code 1000 and stores
        // the returned order number in Constant.payorderno.
        if (Url.alipay().equals(url)) {
            if (isSuccess(data)) {
                PayAliBean bean = JsonUtil.parse(data, PayAliBean.class);
                Intent intent = new Intent(PayAutoActivity.this, AliPayWebActivity.class);
                intent.putExtra("url", bean.getData().getPayUrl());
                startActivityForResult(intent, 1000);
                Constant.payorderno = bean.getData().getOrderNo();
            }
        } else if (Url.getactivitylist().equals(url)) {
            if (isSuccess(data)) {

            }
        }

    }

    @Override
    public void onRequestError(String url) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on resultCode 1000, then requires payCode "9000"; Constant.payendshow equal to
        // 1 picks PayExpertsEndActivity, any other value PayEndActivity.
        if (resultCode == 1000) {
            String code = data.getStringExtra("payCode");
            if ("9000".equals(code)) {
                showToast("支付完成", true);
                if(Constant.payendshow==1){
                    openActivity(PayExpertsEndActivity.class);
                }else {
                    openActivity(PayEndActivity.class);
                }
            }
        }
    }
}
