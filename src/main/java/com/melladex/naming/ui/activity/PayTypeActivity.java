/*
 * Takes one order from the launching screen, shows its text and price, and lets the user pay for
 * it with WeChat or Alipay. onViewClicked builds the request map from the stored extras and shared
 * Constant fields, sets Constant.payendshow and Constant.isfromjm, and sends the request through
 * DataPresenter. onRequestSuccess handles the server reply: for Alipay it opens a web pay page,
 * and for WeChat it either goes straight to an end screen or hands a PayReq to the WeChat SDK. The
 * Alipay page reports back through onActivityResult, which reads Constant.payendshow to pick the
 * end screen.
 */
package com.melladex.naming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melladex.naming.R;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AliPayWebActivity;
import pro.video.com.naming.entity.PayAliBean;
import pro.video.com.naming.entity.PayBean;
import pro.video.com.naming.entity.levelBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

/**
 * 类描述： 支付页面
 */
public class PayTypeActivity extends BaseActivity implements IBaseView {

    /**
     * Pays for one order chosen on an earlier screen. WeChat is
     * preselected (num = 1); picking Alipay sets num = 2. The order fields arrive as Intent extras
     * and are sent unchanged in the pay request.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;

    @BindView(R.id.orderinfo_tx)
    TextView orderinfo_tx;
    @BindView(R.id.orderprice_tx)
    TextView orderprice_tx;
    @BindView(R.id.submit_pay)
    Button submit_pay;
    @BindView(R.id.ll_alipay)
    RelativeLayout ll_alipay;
    @BindView(R.id.img_alipay)
    ImageView img_alipay;
    @BindView(R.id.ll_wechat)
    RelativeLayout ll_wechat;
    @BindView(R.id.img_wechat)
    ImageView img_wechat;
    @BindView(R.id.progressbar)
    SpinKitView progressbar;

    @BindView(R.id.serviceTerm)
    TextView serviceTerm;
    /**
     * Order fields copied from the launching Intent in initData; orderinfo and orderprice are only
     * displayed, the other assigned ones are sent in the pay request.
     */
    private String orderinfo;
    private String orderprice;
    private String orderType;
    private String costNumber;
    private String costType;
    private String orderNo;
    private String origOrderId;
    private String overallMin;
    private String overallMax;
    private int num = 1;

    /**
     * Holds the most recently created instance. Each onCreate overwrites it, and its onDestroy
     * clears it.
     */
    public static PayTypeActivity payTypeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        payTypeActivity = this;
        // initView runs before initData, so the spinner drawable is set before any request can be
        // started from this screen.
        initView();
        initData();
    }

    private void initView() {
        progressbar = findViewById(R.id.progressbar);
        FadingCircle fadingCircle = new FadingCircle();
        // FadingCircle is the animation SpinKitView draws while progressbar is visible.
        progressbar.setIndeterminateDrawable(fadingCircle);
    }

    @Override
    protected void initData() {
        // Missing extras stay null; orderprice would then display as the text null followed by the
        // yuan unit.
        setTabBar(tabRl, tvTitle, "订单支付");

        Intent intent = getIntent();
        orderinfo = intent.getStringExtra("orderinfo");
        orderprice = intent.getStringExtra("orderprice");
        orderType=intent.getStringExtra("orderType");
        costNumber=intent.getStringExtra("costNumber");
        costType=intent.getStringExtra("costType");
        orderNo=intent.getStringExtra("orderNo");
        origOrderId=intent.getStringExtra("origOrderId");
        orderinfo_tx.setText(orderinfo);
        orderprice_tx.setText(orderprice + "元");

        // fromHtml turns the agreement link into an in-app span, so a tap opens WebViewActivity
        // instead of following the file URL; LinkMovementMethod on the next line is what lets the
        // span receive taps.
        serviceTerm.setText(fromHtml(this, "确定支付代表同意<a href='file://android_asset/pay-agree.html'>支付协议</a>"));
        serviceTerm.setMovementMethod(LinkMovementMethod.getInstance());
        img_alipay.setSelected(false);
        // Selection state here must agree with num, because submit_pay reads num rather than the
        // image state.
        img_wechat.setSelected(true);
        num = 1;
    }

    /**
     * Parses source as HTML and swaps each URLSpan for a ClickableSpan that opens WebViewActivity
     * with the link's URL under "id" and a fixed title. When source is empty, or parsing does not
     * yield a SpannableStringBuilder, it returns a builder holding the raw source with its markup
     * unparsed.
     */
    public SpannableStringBuilder fromHtml(Context context, String source) {
        if (!TextUtils.isEmpty(source)) {
            Spanned spanned = Html.fromHtml(source);
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                int len = ssb.length();
                Object[] spans = ssb.getSpans(0, len, URLSpan.class);
                // With no links the parsed text is returned as is.
                if (spans == null || spans.length == 0) return ssb;
                for (Object span : spans) {
                    // Start and end are read before removeSpan, since a removed span no longer
                    // reports its range.
                    int start = ssb.getSpanStart(span);
                    int end = ssb.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        // The URL is captured as a final local so the anonymous click handler can
                        // still use it after the URLSpan is gone.
                        final String url = ((URLSpan) span).getURL();
                        ssb.removeSpan(span);
                        span = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                                Bundle bundle = new Bundle();
                                bundle.putString("id", url);
                                bundle.putString("Title", "支付协议");
                                openActivity(WebViewActivity.class, bundle);

                            }
                        };
                    }
                    // The replacement span covers exactly the old link text; INCLUSIVE_EXCLUSIVE
                    // lets text inserted at the start join the span but not text inserted at the
                    // end.
                    ssb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return ssb;
            }
        }
        return new SpannableStringBuilder(source);
    }

    /**
     * serviceTerm is also bound here, so a tap outside the link span opens the same agreement page
     * the link does.
     */
    @OnClick({R.id.img_back, R.id.submit_pay, R.id.ll_alipay, R.id.ll_wechat, R.id.serviceTerm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.serviceTerm:
                Bundle bundle = new Bundle();
                bundle.putString("id", "file://android_asset/pay-agree.html");
                bundle.putString("Title", "支付协议");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.submit_pay:
                Map paymap = new HashMap<>();
                // Only orderType "0" gets a title and info, taken from the level-pay entry whose
                // costType matches; when several entries match, the last one wins.
                if ("0".equals(orderType)){
                    if (Constant.getLevelPay()!=null && Constant.getLevelPay().size()>0){
                        for (int i = 0; i <Constant.getLevelPay().size() ; i++) {
                            levelBean.levelpayItemBean item = (levelBean.levelpayItemBean) Constant.getLevelPay().get(i);
                            if (costType.equals(item.getCostType())) {
                                paymap.put("title", item.getCostname()+item.getTitleAlies());//订单名称
                                paymap.put("info", item.getInfo());//订单详情
                            }
                        }
                    }
                }
                // These values come from the Intent extras and from Constant fields set elsewhere,
                // and are sent as they are.
                paymap.put("orderNo", orderNo);//订单号
                paymap.put("orderType", orderType);//订单类型
                paymap.put("costNumber", costNumber);//订单金额
                paymap.put("costType", costType);//收费类型
                paymap.put("surname",Constant.surname);
                paymap.put("nameType",Constant.nameType);
                paymap.put("gender", Constant.gender);
                paymap.put("birthday", Constant.BirthdayStr);
                paymap.put("origOrderId", origOrderId);//原订单号
                // payendshow is set before the request because onActivityResult reads it later,
                // after the Alipay page returns: types "6" and "7" give 1 (experts end screen),
                // all others 0.
                if ("6".equals(orderType)||"7".equals(orderType)){
                    Constant.payendshow = 1;
                }else {
                    Constant.payendshow = 0;
                }

                if ("0".equals(orderType)){
                    Constant.isfromjm = "0";
                }else {
                    Constant.isfromjm = "1";
                }
                // Only num 2 picks Alipay, so the default num 1 and any other value go to WeChat.
                if (num == 2) {//支付宝支付
                    new DataPresenter(this).alipay(this, paymap);

                }else {//微信支付
                    new DataPresenter(this).wechatpay(this, paymap);
                }
                break;
            case R.id.ll_alipay:
                img_alipay.setSelected(true);
                img_wechat.setSelected(false);
                num = 2;
                break;
            case R.id.ll_wechat:
                img_alipay.setSelected(false);
                img_wechat.setSelected(true);
                num = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String requestUrl, String result) {
        // The reply is routed by comparing requestUrl with each endpoint's URL; any other URL is
        // ignored.
        if (Url.alipay().equals(requestUrl)) {
            if (isSuccess(result)) {
                PayAliBean payincomebean = JsonUtil.parse(result, PayAliBean.class);
                Intent intent = new Intent(this, AliPayWebActivity.class);
                intent.putExtra("url",payincomebean.getData().getPayUrl());
                // Request code 1000 starts the Alipay page; onActivityResult checks the result
                // code 1000, not this request code.
                startActivityForResult(intent, 1000);
                // The order number is stored in Constant after the page is launched, for screens
                // opened later.
                Constant.payorderno = payincomebean.getData().getOrderNo();
            }
        }else if(Url.pay().equals(requestUrl)){
            if (isSuccess(result)) {
                PayBean payincomebean = JsonUtil.parse(result, PayBean.class);
                // Besides isSuccess, code must be 0 before any payment step is taken.
                if(payincomebean.getCode()==0){
                    Constant.payorderno = payincomebean.getData().getOrderNo();
                    // isPay "0" means no WeChat payment step: the end screen opens at once
                    // (experts screen for types 6 and 7) and this screen finishes.
                    if ("0".equals(payincomebean.getData().getIsPay())){
                        Intent intent;
                        if ("6".equals(orderType)||"7".equals(orderType)){
                            intent = new Intent(this, PayExpertsEndActivity.class);
                        }else {
                            intent = new Intent(this, PayEndActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    }else {
                        final IWXAPI mWXapi = WXAPIFactory.createWXAPI(this, Constant.getWechatAppid(), false);
                        // The app must be registered with its id before sendReq, or the WeChat app
                        // cannot route the request back.
                        mWXapi.registerApp(Constant.getWechatAppid());

                        PayBean.DataBean dataBean = payincomebean.getData();
                        PayReq request = new PayReq();
                        request.appId = dataBean.getAppid();
                        request.partnerId = dataBean.getPartnerid();
                        request.prepayId= dataBean.getPrepayid();
                        // "Sign=WXPay" is the fixed package value the WeChat app-pay API expects;
                        // all other PayReq fields come from the server reply, whose signature
                        // covers them.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr= dataBean.getNoncestr();
                        request.timeStamp= dataBean.getTimestamp();
                        request.sign= dataBean.getSign();
                        mWXapi.sendReq(request);
                    }


                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance's reference is not wiped when
        // an older one is destroyed.
        if (payTypeActivity == this) {
            payTypeActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the Alipay page returns result code 1000 with a payCode extra; payCode
        // "9000" is treated as a completed payment and any other code does nothing. This screen
        // stays open beneath the end screen.
        if (resultCode == 1000) {
            String payCode = data.getStringExtra("payCode");
            if ("9000".equals(payCode)) {
                showToast("支付完成",true);
                if (Constant.payendshow == 1){
                    openActivity(PayExpertsEndActivity.class);
                }else {
                    openActivity(PayEndActivity.class);
                }

            }
        }
    }
}
