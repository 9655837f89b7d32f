/*
 * Sends a third-party login to the thirdLogin endpoint and reports the raw reply through an
 * IBaseAction. When the device is offline, no request is made and only a toast is shown, so the
 * callback is never invoked in that case.
 */
package com.melladex.naming.request.model;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melladex.naming.R;
import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.Url;
import com.melladex.naming.utils.NetUtils;

/**
 * 第三方登录
 *
 *
 */
public class LoginRegisterModel {
	
	public void login(Context context, final IBaseAction iAction, String nickname, String icon, String openid, String type) {
		if (NetUtils.isConnected(context)) {
			OkGo.<String>post(Url.thirdLogin())
					.tag(this)
					.params("nickname", nickname)
					.params("icon", icon)
					.params("openid", openid)
					.params("type", type)
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							try{
								// The tag is Url.thirdLogin(), which lets a view shared by several
								// requests tell this reply apart. An exception thrown by the
								// receiver is printed and swallowed.
								iAction.requestSuccess(Url.thirdLogin(), response.body());
							}catch (Exception e){
								e.printStackTrace();
							}
						}
						
						@Override
						public void onError(Response<String> response) {
							super.onError(response);
							iAction.requestError(response.body());
						}
					});
		} else {
			Toast.makeText(context, R.string.net_unconnected, Toast.LENGTH_SHORT).show();
		}
	}

}
