/*
 * Broadcast receiver that, on any intent it receives, creates a WeChat API handle and registers
 * the app id that Constant supplies, possibly read from SharedPreferences.
 */
package com.melladex.naming.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pro.video.com.naming.Constant;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context,null,false);
        api.registerApp(Constant.getWechatAppid());
    }
}
