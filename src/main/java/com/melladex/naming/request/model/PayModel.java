/*
 * Starts a WeChat payment. The order parameters are posted to the pay endpoint, the raw JSON reply
 * goes to the caller, and the reply is then parsed into a PayBean. When its code is 0, the order
 * fields are copied into a PayReq and sent through the WeChat SDK. A loading dialog from the
 * DialogUtils singleton is shown before the request and closed in both the success and error
 * callbacks. The order number and an origin flag are left in static fields of Constant.
 */
package com.melladex.naming.request.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseActivity;
import com.melladex.naming.base.BaseApp;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.PayBean;
import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.Url;
import com.melladex.naming.utils.DialogUtils;
import com.melladex.naming.utils.JsonUtil;
import com.melladex.naming.utils.NetUtils;

import java.util.Map;

public class PayModel {

	private BaseActivity mActivity;
	private String mType;
	private String mParams = "";
	private String mPrice,mMType;

	@SuppressLint("HandlerLeak")
	public PayModel(BaseActivity activity) {
		mActivity = activity;
	}

	public PayModel(BaseActivity activity, String type, String params) {
		mActivity = activity;
		mType = type;
		mParams = params;
	}
	public PayModel(BaseActivity activity, String type, String price, String mtype) {
		mActivity = activity;
		mType = type;
		mParams = "";
		mPrice=price;
		mMType=mtype;
	}

	/**
	 * The params map must be mutable: when BaseApp.userid is set, userId is written into it, so
	 * the caller's own map is changed.
	 */
	public void pay(final Context context, final IBaseAction iAction, Map<String, String> params, final String isfrom) {
		if (NetUtils.isConnected(context)) {
			DialogUtils.getInstance().createLoadingDialog(context);
			DialogUtils.getInstance().showDialog();
			HttpParams hParams = new HttpParams();
			if(BaseApp.userid != null){
				params.put("userId", BaseApp.userid);
				hParams.put(params);
			}
			hParams.put(params);
			OkGo.<String>post(Url.pay())
					.tag(this)
					.params(hParams)
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							try {
								iAction.requestSuccess(Url.pay(), response.body());
								// The caller has already received the raw body before this parse.
								// If parsing or any SDK call throws, the catch prints the
								// exception and the code falls through to closing the dialog.
								PayBean cb = JsonUtil.parse(response.body(), PayBean.class);
								IWXAPI wxapi = WXAPIFactory.createWXAPI(context, BaseApp.wechatAppid, false);
								wxapi.registerApp(BaseApp.wechatAppid);
								// Only a code of 0 builds and sends a PayReq. With any other code,
								// nothing is sent and Constant.payorderno and Constant.isfromjm
								// keep their earlier values.
								if (cb.getCode() == 0) {
									PayReq request = new PayReq();
									PayBean.DataBean bean=cb.getData();
									Constant.payorderno = bean.getOrderNo();
									request.appId = bean.getAppid();
									request.partnerId = bean.getPartnerid();
									request.prepayId = bean.getPrepayid();
									request.packageValue = "Sign=WXPay";
									request.nonceStr = bean.getNoncestr();
									request.timeStamp = bean.getTimestamp();
									request.sign = bean.getSign();
									boolean result = wxapi.sendReq(request);
									if (result) {
										// For example, isfrom "0" stores "0", while any other
										// value, null included, stores "1". Nothing is stored when
										// sendReq returns false.
										if ("0".equals(isfrom)) {
											Constant.isfromjm = "0";
										} else {
											Constant.isfromjm = "1";
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// This sits after the try/catch, so the dialog closes on every success
							// path, including a failed parse.
							DialogUtils.getInstance().closeDialog();
						}

						@Override
						public void onError(Response<String> response) {
							super.onError(response);
							iAction.requestError(response.body());
							DialogUtils.getInstance().closeDialog();
						}
					});
		} else {
			Toast.makeText(context, R.string.net_unconnected, Toast.LENGTH_SHORT).show();
		}
	}
}
