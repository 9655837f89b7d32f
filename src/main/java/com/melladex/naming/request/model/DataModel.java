/*
 * Sends the app's HTTP calls through OkGo and hands each raw string reply to an IBaseAction
 * listener. Every public method follows the same path: check connectivity with NetUtils, sometimes
 * show the shared DialogUtils loading dialog, build GET or POST parameters (most add the signed-in
 * id from BaseApp.userid), send the call asynchronously, then call requestSuccess with the
 * endpoint string as a key or requestError with the error body. Because one listener may issue
 * several calls, that key is how it tells the replies apart. Each request is tagged with this
 * DataModel instance. When the device is offline, a toast is shown and the listener gets no
 * callback.
 */
package com.melladex.naming.request.model;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseApp;
import com.melladex.naming.request.IBaseAction;
import com.melladex.naming.request.Url;
import com.melladex.naming.utils.DialogUtils;
import com.melladex.naming.utils.NetUtils;

import java.util.Map;

/**
 * Declares no fields. The state it reads is static on BaseApp (userid, PackName), plus the object
 * returned by DialogUtils.getInstance(). Every dialog-showing method creates, shows and closes
 * through that one object, so if two such calls overlap, the first reply calls closeDialog on the
 * same object the later call used to show its dialog.
 */
public class DataModel {

    /**
     * 反馈
     *
     * @param context
     * @param iAction
     * @param phone
     * @param des
     */
    public void feedback(final Context context, final IBaseAction iAction, final String phone, final String des, String ParamId, String VersionName) {
        // When offline, only the else branch runs and iAction is never called. A caller that waits
        // for requestSuccess or requestError must not count on either arriving in that case.
        if (NetUtils.isConnected(context)) {
            // The dialog is created with the caller's context and then shown, and it must exist
            // before showDialog is called. Both callbacks close it, so it stays up until the POST
            // succeeds or fails.
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            // A signed-out user is sent as an empty userId rather than left out. With
            // BaseApp.userid null, the form carries userId with an empty value.
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // phone goes out under contactUs and des under content, while ParamId and VersionName
            // keep those exact mixed-case keys. tag(this) groups this call with every other
            // request from the same DataModel, so OkGo can cancel them together by tag.
            OkGo.<String>post(Url.feedback()).tag(this)
                    .params("contactUs", phone)
                    .params("content", des)
                    .params("userId", useridstr)
                    .params("ParamId", ParamId)
                    .params("VersionName", VersionName)
                    .execute(new StringCallback() {
                        // OkGo delivers this callback on the main thread, which is why it can
                        // touch the dialog directly.
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any exception from the listener, such as a failure while parsing the
                            // body, is caught and printed here. This lets the closeDialog call
                            // after the try still run.
                            try {
                                // Url.feedback() is called again to produce the key the listener
                                // matches on. It has to return the same string that was used to
                                // build the request, or the listener will not recognise the reply.
                                iAction.requestSuccess(Url.feedback(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The base StringCallback gets to handle the error first; only after
                            // that is the listener told.
                            super.onError(response);
                            // requestError is not inside a try, unlike requestSuccess. If it
                            // throws, the closeDialog call after it is not reached.
                            iAction.requestError(response.body());
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // Toast.makeText needs a thread with a Looper, so these methods are meant to be called
            // from the main thread. The text comes from the net_unconnected string resource.
            Toast.makeText(context, R.string.net_unconnected, Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * 收藏列表
     *
     * @param context
     * @param iAction
     * @param page
     * @param size
     */
    public void collectList(final Context context, final IBaseAction iAction, int page, int size) {
        // Fetches one page of the user's saved entries by GET. page and size go out as query
        // parameters next to userId.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // page and size pass through as given. For example, page 2 with size 10 is sent as
            // page=2 and size=10 on the query string, with no range checking in this method.
            OkGo.<String>get(Url.collectList()).tag(this)
                    .params("page", page)
                    .params("size", size)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The key is Url.collectList() whichever page was requested, so a
                                // listener that loads several pages must remember itself which
                                // page it asked for.
                                iAction.requestSuccess(Url.collectList(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 帮助
     *
     * @param context
     * @param iAction
     */
    public void help(final Context context, final IBaseAction iAction) {
        // A bare GET whose only inputs are the context and the listener. The loading dialog covers
        // the whole request.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            OkGo.<String>get(Url.help()).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The listener matches this reply on Url.help().
                                iAction.requestSuccess(Url.help(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 信息
     *
     * @param context
     * @param iAction
     */
    public void info(final Context context, final IBaseAction iAction) {
        // Same shape as help but against Url.info(). No userId is attached here, unlike
        // collectList.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            OkGo.<String>get(Url.info()).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The body is passed to the listener as an unparsed string. Any
                                // decoding happens in requestSuccess, inside the try.
                                iAction.requestSuccess(Url.info(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 编辑收藏
     *
     * @param context
     * @param iAction
     */

    public void editCollect(final Context context, final IBaseAction iAction, String name, String birthday, String surname) {
        // Saves a named entry for the current user by POST, with the loading dialog shown until
        // the reply.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // name, birthday and surname map to collectionName, collectionBirthday and
            // collectionSurname. The order of these params calls does not change the keys sent.
            OkGo.<String>post(Url.editCollect()).tag(this)
                    .params("collectionName", name)
                    .params("collectionBirthday", birthday)
                    .params("userId", useridstr)
                    .params("collectionSurname", surname)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Replies arrive under Url.editCollect(), separate from the
                                // collectList key, so a listener can refresh its list once it sees
                                // this one.
                                iAction.requestSuccess(Url.editCollect(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 取消收藏
     *
     * @param context
     * @param iAction
     */
    public void cancelCollect(final Context context, final IBaseAction iAction, String ids) {
        // ids is a single string sent unchanged. Joining several ids into it is up to the caller,
        // and no userId goes with it.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            OkGo.<String>post(Url.cancelCollect()).tag(this)
                    .params("ids", ids)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The listener sees Url.cancelCollect() as the key, whatever ids
                                // were removed.
                                iAction.requestSuccess(Url.cancelCollect(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 类型列表
     *
     * @param context
     * @param iAction
     */
    public void typeList(final Context context, final IBaseAction iAction) {
        // A plain GET for Url.typeList() with the loading dialog and no parameters.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            OkGo.<String>get(Url.typeList()).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The string body goes to the listener as-is; a failure to read it
                                // is printed, and the dialog still closes.
                                iAction.requestSuccess(Url.typeList(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 首页使用的数据
     *
     * @param context
     * @param iAction
     */
    public void mindex(final Context context, final IBaseAction iAction) {
        // Runs without the loading dialog, and neither callback touches DialogUtils. The screen
        // therefore stays usable while the data loads.
        if (NetUtils.isConnected(context)) {
            OkGo.<String>get(Url.mindex()).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The reply is reported under Url.mindex(). Any exception from the
                                // listener is printed and otherwise ignored.
                                iAction.requestSuccess(Url.mindex(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // There is no dialog to close on this path, so the only effect of a
                            // failure is this call to the listener.
                            iAction.requestError(response.body());
                        }
                    });
        } else {
            Toast.makeText(context, R.string.net_unconnected, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 付费列表，每页6条
     *
     * @param context
     * @param iAction
     */
    public void payList(final Context context, final IBaseAction iAction, String type, int page) {
        // No dialog here either. The request carries type, page, a fixed page size of 6, and
        // userId.
        if (NetUtils.isConnected(context)) {
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // num is hard-coded to 6, so callers choose only type and page. A call with page 3
            // goes out as page=3 and num=6.
            OkGo.<String>get(Url.payList()).tag(this)
                    .params("type", type)
                    .params("page", page)
                    .params("num", 6)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The key does not include type or page. A listener that switches
                                // types between calls must match the reply to what it last asked
                                // for.
                                iAction.requestSuccess(Url.payList(), response.body());
                            } catch (Exception e) {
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

    /**
     * 详情
     *
     * @param context
     * @param iAction
     */
    public void nameInfo(final Context context, final IBaseAction iAction, String surname, String name, String birthday, String birthdayHour, String requestInlet) {
        // Posts the full set of name details. surname, name, birthday, birthdayHour and
        // requestInlet are all strings, sent without any parsing or format checks.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // Each argument keeps its own name as its key. userId is the empty string when nobody
            // is signed in.
            OkGo.<String>post(Url.nameInfo()).tag(this)
                    .params("surname", surname)
                    .params("name", name)
                    .params("birthday", birthday)
                    .params("birthdayHour", birthdayHour)
                    .params("requestInlet", requestInlet)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Replies come back under Url.nameInfo(). That key is distinct
                                // from the map-based getnameinfo further down.
                                iAction.requestSuccess(Url.nameInfo(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 取名
     *
     * @param context
     * @param iAction
     */
    public void stockList(final Context context, final IBaseAction iAction, String edLabel, String family, String mSex, String mNum, String yearstr, String monthstr, String daystr) {
        // Unlike the map-based overload below, this one attaches no userId. It posts seven fields
        // taken straight from its arguments.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            // The argument names differ from the keys: edLabel goes out as label, family as
            // surname, mNum as nameType and mSex as gender. Year, month and day are sent as three
            // separate strings.
            OkGo.<String>post(Url.stockList()).tag(this)
                    .params("label", edLabel)
                    .params("surname", family)
                    .params("nameType", mNum)
                    .params("gender", mSex)
                    .params("year", yearstr)
                    .params("month", monthstr)
                    .params("day", daystr).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Both stockList overloads report under the same Url.stockList() key. The
                        // listener cannot tell from the key which overload made the call.
                        iAction.requestSuccess(Url.stockList(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 取名
     *
     * @param context
     * @param iAction
     */
    public void gfstockList(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // The caller's map is the source of every parameter; this method only adds userId to it
        // when one is known.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            // A new HttpParams is built for each call and attached to the request with a single
            // params(hp) call.
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                // params.put writes into the caller's own map. After this call, the map that was
                // passed in also holds userId, and reusing it later carries the id along.
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            // This put runs on every path. When BaseApp.userid is null, it is the step that copies
            // the caller's entries into hp. When a user is signed in, the same entries are put a
            // second time.
            hp.put(params);
            OkGo.<String>post(Url.gfstockList()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The reply is keyed by Url.gfstockList(), so the listener can tell it
                        // apart from the stockList results.
                        iAction.requestSuccess(Url.gfstockList(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 取名
     *
     * @param context
     * @param iAction
     */
    public void stockList(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A map-based variant that posts to the same URL as the field-based stockList above, with
        // the loading dialog.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                // userId is added to the caller's map, so the caller sees the change after the
                // call. If the map already had a userId, it is overwritten with BaseApp.userid.
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            // The unconditional copy into hp, which brings the entries in even when nobody is
            // signed in.
            hp.put(params);
            OkGo.<String>post(Url.stockList()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Shares the Url.stockList() key with the other overload.
                        iAction.requestSuccess(Url.stockList(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 八字信息
     *
     * @param context
     * @param iAction
     */
    public void getbaziinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts the caller's map plus userId to Url.getbaziinfo(), showing the loading dialog
        // until either callback runs.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.getbaziinfo()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The listener matches on Url.getbaziinfo(); the body is still a raw
                        // string at this point.
                        iAction.requestSuccess(Url.getbaziinfo(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 获取秘籍
     *
     * @param context
     * @param iAction
     */
    public void getsecretbook(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A silent POST with no dialog. The parameters are the caller's map, with userId merged in
        // when someone is signed in.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.getsecretbook()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The key is Url.getsecretbook(). Listener exceptions are printed, and
                        // nothing else happens on that path.
                        iAction.requestSuccess(Url.getsecretbook(), response.body());
                    } catch (Exception e) {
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

    /**
     * 订单详情
     *
     * @param context
     * @param iAction
     */
    public void getorderinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts to Url.orderdetail() with the dialog shown. Because that URL is what it posts to,
        // the key is orderdetail rather than something named after this method.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.orderdetail()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // A listener waiting for this reply must check for Url.orderdetail().
                        iAction.requestSuccess(Url.orderdetail(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 定制
     *
     * @param context
     * @param iAction
     */
    public void customMake(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts the caller's map plus userId to Url.customMake() and keeps the dialog up until the
        // reply.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.customMake()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Reported under Url.customMake(), then the dialog is closed whether or
                        // not the listener threw.
                        iAction.requestSuccess(Url.customMake(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * 通知
     *
     * @param context
     * @param iAction
     */
    public void notice(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A GET with no dialog. The map's entries, including any added userId, go out on the query
        // string rather than in a body.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            // params(hp) on a GET request appends each entry to the URL as a query parameter.
            OkGo.<String>get(Url.notice()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                iAction.requestSuccess(Url.notice(), response.body());
                            } catch (Exception e) {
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

    /**
     * 登录
     *
     * @param context
     * @param iAction
     */
    public void login(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Sends the caller's map unchanged, without adding userId and without a dialog.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            hp.put(params);
            OkGo.<String>post(Url.login()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The key is Url.login(). Reading the body and storing any
                                // returned id is left to the listener.
                                iAction.requestSuccess(Url.login(), response.body());
                            } catch (Exception e) {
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

    /**
     * 测试地址
     *
     * @param context
     * @param iAction
     */
    public void urltest(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts the map as-is to Url.urltest(). Like login, it neither adds userId nor shows a
        // dialog.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            hp.put(params);
            OkGo.<String>post(Url.urltest()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Reported under Url.urltest().
                        iAction.requestSuccess(Url.urltest(), response.body());
                    } catch (Exception e) {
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

    /**
     * 注册
     *
     * @param context
     * @param iAction
     */
    public void register(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Shows the dialog, merges any stored userId into the caller's map, then posts the map to
        // Url.register().
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.register()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The listener matches on Url.register(), and the dialog closes
                                // right after.
                                iAction.requestSuccess(Url.register(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 验证码
     *
     * @param context
     * @param iAction
     */
    public void getCode(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Sends the map untouched, with no userId, and shows the dialog while waiting.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            hp.put(params);
            OkGo.<String>post(Url.getcode()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Reported under Url.getcode(), the URL the request was built
                                // from.
                                iAction.requestSuccess(Url.getcode(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 个人信息
     *
     * @param context
     * @param iAction
     */
    public void getuserinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A GET without a dialog. When a userId is present, it is added to the caller's map and so
        // travels in the query string.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>get(Url.getuserinfo()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The key is Url.getuserinfo(). It is separate from the userinfo
                                // key used by userInfo at the end.
                                iAction.requestSuccess(Url.getuserinfo(), response.body());
                            } catch (Exception e) {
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

    /**
     * 百家姓
     *
     * @param context
     * @param iAction
     */
    public void bjx(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A GET with the dialog. The map plus userId become query parameters for Url.bjx().
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>get(Url.bjx()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Reported under Url.bjx(), then the dialog is closed.
                                iAction.requestSuccess(Url.bjx(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 名字用字查询
     *
     * @param context
     * @param iAction
     */
    public void namewordquery(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts the caller's map plus userId to Url.namewordquery(), with the dialog shown.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.namewordquery()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The listener sees Url.namewordquery() as the key.
                                iAction.requestSuccess(Url.namewordquery(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * Posts the caller's map plus userId to Url.zgjm() with the loading dialog. It reports under
     * that same key, and like the other map methods it leaves userId in the caller's map.
     */
    public void zgjm(final Context context, final IBaseAction iAction, Map<String, String> params) {
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.zgjm()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Matched by the listener on Url.zgjm().
                                iAction.requestSuccess(Url.zgjm(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 名字信息
     *
     * @param context
     * @param iAction
     */
    public void getnameinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Unlike the field-based nameInfo above, this takes a map and posts to Url.getnameinfo().
        // Its replies therefore arrive under a different key.
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.getnameinfo()).tag(this).params(hp)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The key is Url.getnameinfo(), not Url.nameInfo().
                                iAction.requestSuccess(Url.getnameinfo(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 购买列表，分页 page size
     *
     * @param context
     * @param iAction
     * @param isFamousMaster
     */
    public void buyList(final Context context, final IBaseAction iAction, int page, int size, String isFamousMaster) {
        // Shows the dialog, then sends page, size and userId as query values for Url.buylist().
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            // page and size are passed through; for example, page 1 with size 20 goes out as
            // page=1 and size=20.
            OkGo.<String>get(Url.buylist()).tag(this)
                    .params("page", page)
                    .params("size", size)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Reported under Url.buylist(), the same key for every page.
                                iAction.requestSuccess(Url.buylist(), response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 应用信息
     *
     * @param context
     * @param iAction
     */
    public void getappinfo(final Context context, final IBaseAction iAction) {
        // Posts userId and the value held in BaseApp.PackName, under pack. No dialog is shown.
        if (NetUtils.isConnected(context)) {
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            OkGo.<String>post(Url.getappinfo()).tag(this)
                    .params("userId", useridstr)
                    .params("pack", BaseApp.PackName)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The listener sees Url.getappinfo() as the key.
                                iAction.requestSuccess(Url.getappinfo(), response.body());
                            } catch (Exception e) {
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

    /**
     * 支付信息
     *
     * @param context
     * @param iAction
     */
    public void getpayinfo(final Context context, final IBaseAction iAction) {
        // A GET that carries only userId, which is an empty string when nobody is signed in.
        if (NetUtils.isConnected(context)) {
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            OkGo.<String>get(Url.getpayinfo()).tag(this)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Reported under Url.getpayinfo().
                                iAction.requestSuccess(Url.getpayinfo(), response.body());
                            } catch (Exception e) {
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

    /**
     * 价格
     *
     * @param context
     * @param iAction
     */
    public void getprice(final Context context, final IBaseAction iAction) {
        // A POST that carries only userId, with Url.getPrice() as both URL and key.
        if (NetUtils.isConnected(context)) {
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            OkGo.<String>post(Url.getPrice()).tag(this)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The reply body goes to the listener as a raw string under
                                // Url.getPrice().
                                iAction.requestSuccess(Url.getPrice(), response.body());
                            } catch (Exception e) {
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

    /**
     * 保存
     *
     * @param context
     * @param iAction
     */
    public void savemytext(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Shows the dialog, merges userId into the caller's map, and posts it to Url.saveMyText().
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.saveMyText()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The listener matches on Url.saveMyText().
                        iAction.requestSuccess(Url.saveMyText(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    /**
     * Posts only userId to Url.getZk(), with no dialog. When nobody is signed in, the id goes out
     * as an empty string, and the reply is reported under Url.getZk().
     */
    public void getzk(final Context context, final IBaseAction iAction) {
        if (NetUtils.isConnected(context)) {
            String useridstr = "";
            if (BaseApp.userid != null) {
                useridstr = BaseApp.userid;
            }
            OkGo.<String>post(Url.getZk()).tag(this)
                    .params("userId", useridstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                iAction.requestSuccess(Url.getZk(), response.body());
                            } catch (Exception e) {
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

    /**
     * 上传订单信息
     *
     * @param context
     * @param iAction
     */
    public void uporderinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts the caller's map plus userId to Url.uporderinfo() without a dialog.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.uporderinfo()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Reported under Url.uporderinfo().
                        iAction.requestSuccess(Url.uporderinfo(), response.body());
                    } catch (Exception e) {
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

    /**
     * 支付宝
     *
     * @param context
     * @param iAction
     */
    public void alipay(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts to Url.alipay() without a dialog and reports under that key.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                // userId joins the caller's map before the map is copied into hp.
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            OkGo.<String>post(Url.alipay()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.alipay(), response.body());
                    } catch (Exception e) {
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

    /**
     * 上传分享数据
     *
     * @param context
     * @param iAction
     */
    public void upactivitydata(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Posts to Url.upsharedata() and reports under that key, not one named after this method.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.upsharedata()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // A listener must match on Url.upsharedata() to catch this reply.
                        iAction.requestSuccess(Url.upsharedata(), response.body());
                    } catch (Exception e) {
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

    /**
     * Posts the caller's map plus userId to Url.getzyinfo() without a dialog. The reply is
     * reported under that same key.
     */
    public void getzyinfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>post(Url.getzyinfo()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getzyinfo(), response.body());
                    } catch (Exception e) {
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

    /**
     * 获取域名
     *
     * @param context
     * @param iAction
     */
    public void getbaseurl(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Uses the Url.mBaseIpUrl field directly instead of a method, sending the caller's map as
        // query parameters.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            hp.put(params);
            OkGo.<String>get(Url.mBaseIpUrl).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The field is read again when the reply arrives. If it has been
                        // reassigned in the meantime, the key the listener sees differs from the
                        // URL that was requested.
                        iAction.requestSuccess(Url.mBaseIpUrl, response.body());
                    } catch (Exception e) {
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
    /**
     * 活动列表
     *
     * @param context
     * @param iAction
     */
    public void getactivitylist(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // A GET with the caller's map as-is, with no userId and no dialog.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            hp.put(params);
            OkGo.<String>get(Url.getactivitylist()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Reported under Url.getactivitylist().
                        iAction.requestSuccess(Url.getactivitylist(), response.body());
                    } catch (Exception e) {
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


    /**
     * 用户信息
     *
     * @param context
     * @param iAction
     */
    public void userInfo(final Context context, final IBaseAction iAction, Map<String, String> params) {
        // Like getuserinfo, but sent to Url.userinfo(). When a user is signed in, userId is merged
        // into the caller's map before the GET.
        if (NetUtils.isConnected(context)) {
            HttpParams hp = new HttpParams();
            if (BaseApp.userid != null) {
                params.put("userId", BaseApp.userid);
                hp.put(params);
            }
            hp.put(params);
            OkGo.<String>get(Url.userinfo()).tag(this)
                    .params(hp).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // The key is Url.userinfo(), so a listener handling both user-info calls
                        // must check for each key separately.
                        iAction.requestSuccess(Url.userinfo(), response.body());
                    } catch (Exception e) {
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
