/*
 * Wraps PayModel for a screen. Each constructor builds a PayModel from the same arguments. pay
 * forwards the parameter map and the origin flag and relays success and error to the view. The
 * stored activity is used as the Context for the connectivity check, the loading dialog and the
 * WeChat API.
 */
package com.melladex.naming.request.presenter;

import com.melladex.naming.base.BaseActivity;
import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.IBaseView;
import com.melladex.naming.request.model.PayModel;

import java.util.Map;

/**
 * 支付Presenter
 *
 *
 */
public class PayPresenter {

	private PayModel mModel;
	private BaseActivity mActivity;
	
	public PayPresenter(BaseActivity activity) {
		mModel = new PayModel(activity);
		mActivity = activity;
	}

	public PayPresenter(BaseActivity activity, String type, String params) {
		mModel = new PayModel(activity, type, params);
		mActivity = activity;
	}
	public PayPresenter(BaseActivity activity, String type, String price,String mtype) {
		mModel = new PayModel(activity, type, price,mtype);
		mActivity = activity;
	}

	public void pay(final IBaseView iView, Map<String, String> params, String isfrom) {
		mModel.pay(mActivity, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, params, isfrom);
	}
	
}
