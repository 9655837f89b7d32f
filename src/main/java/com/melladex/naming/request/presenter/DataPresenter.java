/*
 * Sits between screens and DataModel. Every public method passes the context given to the
 * constructor, its own arguments and a fresh anonymous IBaseAction to the matching DataModel call.
 * That adapter forwards requestSuccess to IBaseView.onRequestSuccess with the tag and body
 * unchanged, and forwards requestError to onRequestError, so the view sees exactly what the model
 * reports. The presenter holds no field for any view, and each call captures its own IBaseView, so
 * one presenter can serve several views and overlapping requests. Whether and when a callback
 * fires is decided by DataModel, not here.
 */
package com.melladex.naming.request.presenter;

import android.content.Context;

import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.IBaseView;
import com.melladex.naming.request.model.DataModel;

import java.util.Map;

/**
 * 数据Presenter
 *
 *
 */
public class DataPresenter {

	/**
	 * Created once per presenter and shared by every request method.
	 */
	private DataModel mModel;
	/**
	 * Supplied at construction and passed to every DataModel call; no method takes a context of
	 * its own.
	 */
	private Context mContext;

	public DataPresenter(Context context) {
		mModel = new DataModel();
		mContext = context;
	}

	/**
	 * Arguments reach DataModel.feedback in the same order: phone, content, ParamId, VersionName.
	 * All four are strings, so a swap here would compile silently.
	 */
	public void feedback(final IBaseView iView, String phone, String content, String ParamId, String VersionName) {
		mModel.feedback(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, phone, content, ParamId, VersionName);
	}

	/**
	 * page and size are passed through as given. No range check is made here, so any paging limits
	 * belong to DataModel or the server.
	 */
	public void collectList(final IBaseView iView,int page,int size) {
		mModel.collectList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, page, size);
	}

	/**
	 * isFamousMaster follows page and size and is forwarded as a string without parsing.
	 */
	public void buyList(final IBaseView iView,int page,int size,String isFamousMaster) {
		mModel.buyList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, page, size, isFamousMaster);
	}

	/**
	 * Takes nothing but the view. The same holds for info, typeList, mindex, getappinfo,
	 * getpayinfo, getprice and getzk.
	 */
	public void help(final IBaseView iView) {
		mModel.help(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}

	public void info(final IBaseView iView) {
		mModel.info(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}

	/**
	 * DataModel.editCollect receives name, birthday and surname in that order, which differs from
	 * the surname-first order of nameInfo. Swapping them would pass each value in the wrong
	 * position.
	 */
	public void editCollect(final IBaseView iView,String name,String birthday,String surname) {
		mModel.editCollect(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, name, birthday, surname);
	}

	/**
	 * Forwards only the ids.
	 */
	public void cancelCollect(final IBaseView iView,String ids) {
		mModel.cancelCollect(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, ids);
	}

	public void typeList(final IBaseView iView) {
		mModel.typeList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}

	public void mindex(final IBaseView iView) {
		mModel.mindex(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}

	/**
	 * type comes before page, and there is no size argument, unlike collectList and buyList.
	 */
	public void payList(final IBaseView iView,String type, int page) {
		mModel.payList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		}, type, page);
	}

	/**
	 * All five values are strings, and their order must match DataModel.nameInfo: surname, name,
	 * birthday, birthdayHour, requestInlet.
	 */
	public void nameInfo(final IBaseView iView,String surname,String name,String birthday,String birthdayHour,String requestInlet) {
		mModel.nameInfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},surname,name,birthday,birthdayHour,requestInlet);
	}

	/**
	 * This positional overload forwards seven strings in the order edLabel, family, mSex, mNum,
	 * yearstr, monthstr, daystr. A caller that already holds a map uses the overload below.
	 */
	public void stockList(final IBaseView iView,String edLabel,String family,String mSex,String mNum,String yearstr,String monthstr,String daystr) {
		mModel.stockList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},edLabel,family,mSex,mNum,yearstr,monthstr,daystr);
	}

	/**
	 * The map overload of stockList. Java chooses between the two overloads by argument types at
	 * compile time, and each one calls the DataModel.stockList overload with matching parameters.
	 */
	public void stockList(final IBaseView iView,Map<String, String> params) {
		mModel.stockList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Same shape as the map form of stockList, but routed to DataModel.gfstockList.
	 */
	public void gfstockList(final IBaseView iView,Map<String, String> params) {
		mModel.gfstockList(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * The map is handed over as the same object, not a copy, so any change the model makes to it
	 * is visible to the caller afterwards.
	 */
	public void notice(final IBaseView iView,Map<String, String> params) {
		mModel.notice(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * This login goes through DataModel with a map. The named-field third-party login is handled
	 * by LoginRegisterPresenter instead.
	 */
	public void login(final IBaseView iView,Map<String, String> params) {
		mModel.login(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	public void urltest(final IBaseView iView,Map<String, String> params) {
		mModel.urltest(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Like login, register forwards the map unchanged. The view can tell the two replies apart
	 * only by the tag the model supplies.
	 */
	public void register(final IBaseView iView,Map<String, String> params) {
		mModel.register(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Forwarded like the other map methods; any field validation must happen before this call or
	 * in DataModel.
	 */
	public void getCode(final IBaseView iView,Map<String, String> params) {
		mModel.getCode(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	public void bjx(final IBaseView iView,Map<String, String> params) {
		mModel.bjx(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	public void zgjm(final IBaseView iView,Map<String, String> params) {
		mModel.zgjm(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	public void namewordquery(final IBaseView iView,Map<String, String> params) {
		mModel.namewordquery(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * Unlike nameInfo, which takes five named strings, this variant forwards a map to
	 * DataModel.getnameinfo.
	 */
	public void getnameinfo(final IBaseView iView,Map<String, String> params) {
		mModel.getnameinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * Has no parameters, so every call sends the same request shape; the reply still arrives
	 * through the per-call view.
	 */
	public void getappinfo(final IBaseView iView) {
		mModel.getappinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}
	public void getpayinfo(final IBaseView iView) {
		mModel.getpayinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}
	/**
	 * getuserinfo and getuserInfo below differ by one capital letter but call different model
	 * methods: this one calls DataModel.getuserinfo, the other calls DataModel.userInfo.
	 */
	public void getuserinfo(final IBaseView iView,Map<String, String> params) {
		mModel.getuserinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	public void getprice(final IBaseView iView) {
		mModel.getprice(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}
	public void savemytext(final IBaseView iView,Map<String, String> params) {
		mModel.savemytext(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	public void getzk(final IBaseView iView) {
		mModel.getzk(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		});
	}
	/**
	 * The presenter method has a get prefix that the model method lacks; this calls
	 * DataModel.customMake.
	 */
	public void getcustomMake(final IBaseView iView,Map<String, String> params) {
		mModel.customMake(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * Calls DataModel.userInfo, not getuserinfo, so choose by the model method required rather
	 * than by the name's case.
	 */
	public void getuserInfo(final IBaseView iView,Map<String, String> params) {
		mModel.userInfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * getorderinfo and uporderinfo further down each reach their own DataModel method, even though
	 * both take a map.
	 */
	public void getorderinfo(final IBaseView iView,Map<String, String> params) {
		mModel.getorderinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * Forwards the map and relays both outcomes unchanged, like the other map methods.
	 */
	public void getsecretbook(final IBaseView iView,Map<String, String> params) {
		mModel.getsecretbook(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	public void getbaziinfo(final IBaseView iView,Map<String, String> params) {
		mModel.getbaziinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Reaches DataModel.uporderinfo; the response is not inspected here, so any follow-up on it is
	 * the view's decision.
	 */
	public void uporderinfo(final IBaseView iView,Map<String, String> params) {
		mModel.uporderinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Routed to DataModel.upactivitydata, a separate method from getactivitylist below.
	 */
	public void upactivitydata(final IBaseView iView,Map<String, String> params) {
		mModel.upactivitydata(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Only the request is made here. Unlike PayModel, this presenter starts no payment SDK, and
	 * the response goes to the view as a raw string.
	 */
	public void alipay(final IBaseView iView,Map<String, String> params) {
		mModel.alipay(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}

	/**
	 * Same pass-through pattern; the tag and body reach the view exactly as DataModel supplies
	 * them.
	 */
	public void getzyinfo(final IBaseView iView,Map<String, String> params) {
		mModel.getzyinfo(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	public void getactivitylist(final IBaseView iView,Map<String, String> params) {
		mModel.getactivitylist(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
	/**
	 * The reply arrives as raw text in onRequestSuccess, and the presenter applies nothing from it
	 * itself.
	 */
	public void getbaseurl(final IBaseView iView,Map<String, String> params) {
		mModel.getbaseurl(mContext, new IBaseAction() {
			@Override
			public void requestSuccess(String tag, String response) {
				iView.onRequestSuccess(tag, response);
			}

			@Override
			public void requestError(String error) {
				iView.onRequestError(error);
			}
		},params);
	}
}
