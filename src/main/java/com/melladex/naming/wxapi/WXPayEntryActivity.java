package com.melladex.naming.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melladex.naming.ui.activity.PayAutoActivity;
import com.melladex.naming.ui.activity.PayEndActivity;
import com.melladex.naming.ui.activity.PayExpertsEndActivity;
import com.melladex.naming.ui.activity.PayTypeActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pro.video.com.naming.Constant;

/**
 * WeChat's pay callback: WeChat opens this class by name with the answer to PayTypeActivity's
 * PayReq. Paid (errCode 0) opens the end screen Constant.payendshow names, which asks the server
 * for the order's state, and closes the pay screens; otherwise it says the payment is not done.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.getWechatAppid());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                startActivity(new Intent(this, Constant.payendshow == 1 ? PayExpertsEndActivity.class : PayEndActivity.class));
                if (PayTypeActivity.payTypeActivity != null) {
                    PayTypeActivity.payTypeActivity.finish();
                }
                if (PayAutoActivity.payAutoActivity != null) {
                    PayAutoActivity.payAutoActivity.finish();
                }
            } else {
                Toast.makeText(this, "支付未完成", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
