/*
 * Adapts LoginRegisterModel to an IBaseView. login passes the stored context, the four login
 * strings and an IBaseAction that forwards success and error to the view unchanged. When offline,
 * the model only shows a toast, so the view then receives no callback.
 */
package com.melladex.naming.request.presenter;

import android.content.Context;

import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.IBaseView;
import com.melladex.naming.request.model.LoginRegisterModel;

/**
 * 第三方登录Presenter
 *
 *
 */
public class LoginRegisterPresenter {

	private LoginRegisterModel mLoginRegisterModel;
	private Context mContext;
	
	public LoginRegisterPresenter(Context context) {
		mLoginRegisterModel = new LoginRegisterModel();
		mContext = context;
	}
	
	public void login(final IBaseView iView,String nickname, String icon, String openid, String type) {
		mLoginRegisterModel.login(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, nickname, icon, openid, type);
	}

}
