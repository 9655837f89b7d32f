/*
 * Wraps each server endpoint the app calls in a method that checks connectivity through NetUtils,
 * builds an OkGo GET or POST request, sends it asynchronously and hands the reply to the caller's
 * IBaseAction. Parameters come from the arguments plus shared static state in Constant: the
 * current user id, ParamId and PackName. Foreground calls open the shared DialogUtils loading
 * dialog before sending and close it in both onSuccess and onError, while background calls skip
 * the dialog. Success passes the endpoint address and the response body to requestSuccess so one
 * listener can tell calls apart, failure passes the body to requestError, and with no connection
 * only a toast appears.
 */
package pro.video.com.naming.request.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import pro.video.com.naming.Constant;
import pro.video.com.naming.R;
import pro.video.com.naming.request.IBaseAction;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.utils.DeviceUtils;
import pro.video.com.naming.utils.DialogUtils;
import pro.video.com.naming.utils.NetUtils;

/**
 * Has no fields, so an instance carries no state between calls; it matters only as the OkGo tag
 * given to every request, which means OkGo's cancelTag with the same DataModel drops all of its
 * pending calls together. Every method returns at once and reports later through IBaseAction. When
 * NetUtils reports no connection, the only effect is a short toast and neither requestSuccess nor
 * requestError is called, so a caller waiting on a callback must not assume one always arrives.
 */
public class DataModel {

    /**
     * Posts a feedback form with five keys: contactUs, content, userId, ParamId and VersionName.
     * The last two keys are capitalised and go out exactly as written, so the receiving side must
     * expect those spellings. A loading dialog covers the request and is closed on either outcome;
     * the listener is told which call answered by the Url.feedback() address passed back.
     */
    public void feedback(final Context context, final IBaseAction iAction, String contactUs, String content, String paramId, String versionName){
        if (NetUtils.isConnected(context)) {
            // showDialog acts on the dialog that createLoadingDialog has just built on the
            // singleton, so the two calls must stay in this order; the same singleton's
            // closeDialog in the callbacks takes it down again.
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            // A null user id becomes an empty string, so the userId key is always present: with no
            // id the form carries userId with an empty value, and with id 1007 it carries
            // userId=1007.
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.feedback())
                    .tag(this)
                    .params("contactUs",contactUs)
                    .params("content",content)
                    .params("userId",userId)
                    .params("ParamId",paramId)
                    .params("VersionName",versionName);
            // execute sends the request in the background and returns at once; one of the two
            // callbacks below runs later, so nothing after this call may rely on the reply.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Any exception thrown while the listener handles the body, such as a parse
                    // failure, is printed and swallowed here so that closeDialog below is still
                    // reached and the dialog does not stay on screen.
                    try {
                        // The first argument is the endpoint address itself, which lets one
                        // IBaseAction serving several calls compare it with Url.feedback() to know
                        // which request this body belongs to.
                        iAction.requestSuccess(Url.feedback(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogUtils.getInstance().closeDialog();
                }
                @Override
                public void onError(Response<String> response) {
                    // The library's own error handling runs first, then the listener gets whatever
                    // body came back, and only after that is the loading dialog closed.
                    super.onError(response);
                    iAction.requestError(response.body());
                    DialogUtils.getInstance().closeDialog();
                }
            });
        } else {
            // Offline branch: the user sees the net_unconnected string and no request is made, so
            // the dialog is never opened and the listener receives no callback at all.
            Toast.makeText(context, R.string.net_unconnected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches one page of the user's collection as a GET, so page, size and userId travel in the
     * query string; with page 2 and size 10 the query carries page=2, size=10 and the current user
     * id or an empty value. The loading dialog is shown while it runs.
     */
    public void collectList(final Context context, final IBaseAction iAction, int page, int size){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            GetRequest request = OkGo.<String>get(Url.collectList())
                    .tag(this)
                    .params("page",page)
                    .params("size",size)
                    .params("userId",userId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Plain GET with no parameters, used for the help content; the body is handed unparsed to the
     * listener under the Url.help() address, with the loading dialog up meanwhile.
     */
    public void help(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            GetRequest request = OkGo.<String>get(Url.help())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Same shape as help: a parameterless GET under a loading dialog whose body goes straight to
     * the listener, keyed by Url.info().
     */
    public void info(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            GetRequest request = OkGo.<String>get(Url.info())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts one collection entry as form fields. The keys are sent by name, so the order of puts,
     * which differs from the argument order, does not matter; userId is filled from Constant or
     * left empty as in the other calls.
     */
    public void editCollect(final Context context, final IBaseAction iAction,String collectionName,String collectionBirthday,
                         String collectionSurname,String collectionGender){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.editCollect())
                    .tag(this)
                    .params("collectionName",collectionName)
                    .params("collectionGender",collectionGender)
                    .params("collectionBirthday",collectionBirthday)
                    .params("userId",userId)
                    .params("collectionSurname",collectionSurname);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Removes collected entries named by ids, which is sent as a single string; any joining of
     * several ids into that string is up to the caller. userId follows the same null-to-empty rule
     * as the other form calls.
     */
    public void cancelCollect(final Context context, final IBaseAction iAction,String ids){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.cancelCollect())
                    .tag(this)
                    .params("ids",ids)
                    .params("userId",userId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Parameterless GET for the type list under a loading dialog; the listener receives the body
     * keyed by Url.typeList().
     */
    public void typeList(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            GetRequest request = OkGo.<String>get(Url.typeList())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background GET with no parameters and no loading dialog, so the screen stays usable while it
     * runs; both outcomes still reach the listener, keyed by Url.mindex() on success.
     */
    public void mindex(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            GetRequest request = OkGo.<String>get(Url.mindex())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.mindex(), response.body());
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
     * Background GET for a paged list with no dialog. The page size key num is fixed at 6 whatever
     * the caller asks, so callers choose only type and page; for example type A, page 3 sends
     * type=A, page=3, num=6 and the user id or an empty value.
     */
    public void payList(final Context context, final IBaseAction iAction, String type, int page){
        if (NetUtils.isConnected(context)) {
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            GetRequest request = OkGo.<String>get(Url.payList())
                    .tag(this)
                    .params("type",type)
                    .params("page",page)
                    .params("num",6)
                    .params("userId",userId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts the name details and requestInlet under a loading dialog; userId is always present,
     * empty when Constant has none. The reply is keyed by Url.nameInfo().
     */
    public void nameInfo(final Context context, final IBaseAction iAction, String surname,String shortName,String birthday,String requestInlet){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.nameInfo())
                    .tag(this)
                    .params("surname",surname)
                    .params("shortName",shortName)
                    .params("birthday",birthday)
                    .params("requestInlet",requestInlet)
                    .params("userId",userId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Field-by-field overload of stockList that builds the form from eight separate strings and
     * sends no userId, unlike the map overload below; both report under the same Url.stockList()
     * key, so the listener cannot tell them apart by address.
     */
    public void stockList(final Context context, final IBaseAction iAction, String label, String surname,
                           String gender, String nameType, String year, String month, String day){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            PostRequest request = OkGo.<String>post(Url.stockList())
                    .tag(this)
                    .params("label",label)
                    .params("surname",surname)
                    .params("nameType",nameType)
                    .params("gender",gender)
                    .params("year",year)
                    .params("month",month)
                    .params("day",day);//生辰
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Map overload of stockList. When a user id exists it is added to the caller's map, which is
     * therefore changed for the caller too, and a timestamp and sign are attached; with no user id
     * only the caller's own entries are sent. The request runs under a loading dialog.
     */
    public void stockList(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            // Everything inside this block depends on a user id, so a guest request carries
            // neither ms nor sign.
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
                // ms is taken once and used both as the sent value and inside the signed string,
                // so the server can rebuild the same input from the two fields it receives.
                long ms = System.currentTimeMillis();
                httpParams.put("ms",ms);
                // The string passed to DeviceUtils.md5 is the user id followed by the lowercase
                // hex form of ms: user id 42 with ms 255 gives 42ff, and the result is sent as
                // sign.
                String s = Constant.getUserId() + Long.toHexString(ms);
                httpParams.put("sign", DeviceUtils.md5(s));

            }
            // Adds the caller's map again after the block; in the no-user case this is the only
            // place the map's entries reach httpParams.
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.stockList())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts the caller's map, plus userId when one exists, in the background with no dialog. The
     * put inside the if and the put after it both add the same map; with a map holding page=1 and
     * user id 7 the map becomes page=1 and userId=7, while with no user id only the second put
     * runs and the server gets page=1 alone.
     */
    public void getbaziinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.getbaziinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getbaziinfo(), response.body());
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
     * Same background pattern as getbaziinfo: the caller's map gains userId when Constant has one,
     * the map is posted without a dialog, and the body is keyed by Url.getsecretbook().
     */
    public void getsecretbook(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.getsecretbook())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts to Url.orderdetail(), not an address named after this method, so a listener must match
     * the reply against Url.orderdetail(). The caller's map gains userId when one exists, and a
     * loading dialog covers the call.
     */
    public void getorderinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.orderdetail())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Foreground POST of the caller's map with userId added when available; the dialog opens
     * before sending and closes on either outcome, and the body is keyed by Url.customMake().
     */
    public void customMake(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.customMake())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts exactly the caller's map with no userId added and no dialog, so whatever login needs
     * must already be in the map; the reply is keyed by Url.login().
     */
    public void login(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.login())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Unlike login, adds the current userId to the caller's map when one exists and shows the
     * loading dialog; the body goes to the listener under Url.register().
     */
    public void register(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.register())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Posts the caller's map unchanged, with no userId, to Url.getcode() under a loading dialog; a
     * listener must compare against Url.getcode(), whose spelling differs from this method's name.
     */
    public void getCode(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.getcode())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * A GET, so the caller's map, plus userId when present, is sent as query parameters rather
     * than a form body. It runs in the background with no dialog and is keyed by
     * Url.getuserinfo(), a different address from the one userInfo below uses.
     */
    public void getuserinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            GetRequest getRequest = OkGo.<String>get(Url.getuserinfo())
                    .tag(this)
                    .params(httpParams);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * GET under a loading dialog; the caller's map, with userId added when one exists, goes into
     * the query string, and the reply is keyed by Url.bjx().
     */
    public void bjx(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            GetRequest getRequest = OkGo.<String>get(Url.bjx())
                    .tag(this)
                    .params(httpParams);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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


//namequery
    public void namewordquery(final Context context, final IBaseAction iAction, Map<String, String> params){
        // Foreground POST of the caller's map plus userId when available; closeDialog runs on both
        // outcomes, and the body is keyed by Url.namewordquery().
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.namewordquery())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Same foreground POST pattern: the map gains userId when Constant has one, the dialog covers
     * the request, and the reply is keyed by Url.zgjm().
     */
    public void zgjm(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.zgjm())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background POST with no dialog; the caller's map gains userId when one exists and the reply
     * is keyed by Url.getnameinfo().
     */
    public void getnameinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.getnameinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getnameinfo(), response.body());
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
     * Paged GET of the user's purchases under a loading dialog. The userId sent is always read
     * from Constant, null becoming an empty string, so page 1 and size 20 give page=1, size=20 and
     * that id.
     */
    public void buyList(final Context context, final IBaseAction iAction, int page, int size, String userId){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            String Id = Constant.getUserId()!= null ? Constant.getUserId() : "";
            GetRequest request = OkGo.<String>get(Url.buylist())
                    .tag(this)
                    .params("page",page)
                    .params("size",size)
                    .params("userId",Id);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background POST carrying userId, empty when absent, and the package name from
     * Constant.PackName under the key pack; the reply is keyed by Url.getappinfo().
     */
    public void getappinfo(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.getappinfo())
                    .tag(this)
                    .params("userId",userId)
                    .params("pack",Constant.PackName);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background GET that sends the user id and Constant.ParamId as channelNumber, each replaced
     * by an empty string when null, so both keys are always present in the query.
     */
    public void getpayinfo(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            String paramId = Constant.ParamId!= null ? Constant.ParamId : "";
            GetRequest request = OkGo.<String>get(Url.getpayinfo())
                    .tag(this)
                    .params("userId",userId)
                    .params("channelNumber",paramId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background GET with channelNumber taken straight from Constant.ParamId; unlike getpayinfo
     * there is no empty-string substitution, and no user id is sent. The reply is keyed by
     * Url.getPrice().
     */
    public void getprice(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            GetRequest request = OkGo.<String>get(Url.getPrice())
                    .tag(this)
                    .params("channelNumber",Constant.ParamId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background POST of packName and channelNumber straight from Constant, with no user id and no
     * dialog; the reply is keyed by Url.getconfig().
     */
    public void getConfig(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            PostRequest request = OkGo.<String>post(Url.getconfig())
                    .tag(this)
                    .params("packName",Constant.PackName)
                    .params("channelNumber",Constant.ParamId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getconfig(), response.body());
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
     * Foreground POST to Url.saveMyText(); the caller's map gains userId when one exists, and the
     * dialog is closed after the listener has handled either outcome.
     */
    public void savemytext(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.saveMyText())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background POST carrying only userId, which is empty when Constant has none; the reply is
     * keyed by Url.getZk().
     */
    public void getzk(final Context context, final IBaseAction iAction){
        if (NetUtils.isConnected(context)) {
            String userId = Constant.getUserId()!= null ? Constant.getUserId() : "";
            PostRequest request = OkGo.<String>post(Url.getZk())
                    .tag(this)
                    .params("userId",userId);
            request.execute(new StringCallback() {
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
     * Foreground POST of the caller's map, with userId added when available, to Url.uporderinfo();
     * the loading dialog stays up until a reply or an error arrives.
     */
    public void uporderinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.uporderinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.uporderinfo(), response.body());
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
     * Background POST to Url.alipay(). Here the map is added to httpParams only inside the user-id
     * block and there is no second put, so with no user id the request goes out with no parameters
     * at all.
     */
    public void alipay(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            // With a user id, the caller's map gains userId and is sent whole, so the caller sees
            // the extra key afterwards as well.
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            PostRequest postRequest = OkGo.<String>post(Url.alipay())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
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
     * Mirrors alipay but posts to Url.pay(), and the listener is keyed by that address. The map is
     * added only when a user id exists, so without one the request carries no parameters.
     */
    public void wechatpay(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            PostRequest postRequest = OkGo.<String>post(Url.pay())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.pay(), response.body());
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


//activitydata
    public void upactivitydata(final Context context, final IBaseAction iAction, Map<String, String> params){
        // Background POST to Url.upsharedata(), so a listener must match that address rather than
        // this method's name; the caller's map gains userId when one exists.
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.upsharedata())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background POST of the caller's map with userId added when present; no dialog, and the reply
     * is keyed by Url.getzyinfo().
     */
    public void getzyinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.getzyinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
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
     * GET to the address held in the Url.mBaseIpUrl field, read once when the request is built and
     * again when success is reported, so the key passed back is whatever the field holds at reply
     * time. The caller's map goes out as query parameters with no user id and no dialog.
     */
    public void getbaseurl(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            GetRequest postRequest = OkGo.<String>get(Url.mBaseIpUrl)
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background GET that adds channelNumber and packName to the caller's map only when each is
     * non-empty. The map reaches httpParams only through these two blocks, so when both values are
     * empty the request carries none of the caller's entries.
     */
    public void getactivitylist(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            // TextUtils.isEmpty treats null and an empty string alike, so either skips this key.
            if (!TextUtils.isEmpty(Constant.ParamId)) {
                params.put("channelNumber", Constant.ParamId);
                httpParams.put(params);
            }
            // When both blocks run, the map is put twice; the second put includes packName on top
            // of channelNumber.
            if (!TextUtils.isEmpty(Constant.PackName)) {
                params.put("packName", Constant.PackName);
                httpParams.put(params);
            }
            GetRequest postRequest = OkGo.<String>get(Url.getactivitylist())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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
     * Background GET whose query carries the caller's map plus userId when present; the reply is
     * keyed by Url.notice().
     */
    public void notice(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            GetRequest postRequest = OkGo.<String>get(Url.notice())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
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
     * Foreground POST to Url.putvote(). Unlike the map methods above, userId and packName are
     * added to httpParams directly after the map, so the caller's map is left unchanged.
     */
    public void putvote(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            // The map goes in first and the two extra keys after it, each only when its Constant
            // value is not null.
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            if (Constant.getUserId()!= null) {
                httpParams.put("userId", Constant.getUserId());
            }
            if (Constant.PackName != null) {
                httpParams.put("packName", Constant.PackName);
            }
            PostRequest postRequest = OkGo.<String>post(Url.putvote())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.putvote(), response.body());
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
     * Foreground POST of the caller's map with userId added straight to httpParams when present,
     * leaving the caller's map untouched; the reply is keyed by Url.getvotelist().
     */
    public void getvotelist(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            if (Constant.getUserId()!= null) {
                httpParams.put("userId", Constant.getUserId());
            }
            PostRequest postRequest = OkGo.<String>post(Url.getvotelist())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getvotelist(), response.body());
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
     * Foreground POST that adds packName but never userId to the caller's entries, again through
     * httpParams, so the map passed in is not modified.
     */
    public void getvotelistinfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            if (Constant.PackName != null) {
                httpParams.put("packName", Constant.PackName);
            }
            PostRequest postRequest = OkGo.<String>post(Url.getvotelistinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.getvotelistinfo(), response.body());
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
     * Background GET to Url.userinfo(), a different address from getuserinfo above; the caller's
     * map gains userId when one exists and is sent in the query string.
     */
    public void userInfo(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            GetRequest postRequest = OkGo.<String>get(Url.userinfo())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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


    /**
     * Foreground POST to Url.orderrefresh(); the caller's map gains userId when available, and the
     * dialog closes after the listener has handled the outcome.
     */
    public void orderrefresh(final Context context, final IBaseAction iAction, Map<String, String> params){
        if (NetUtils.isConnected(context)) {
            DialogUtils.getInstance().createLoadingDialog(context);
            DialogUtils.getInstance().showDialog();
            HttpParams httpParams = new HttpParams();
            if (Constant.getUserId()!= null) {
                params.put("userId", Constant.getUserId());
                httpParams.put(params);
            }
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.orderrefresh())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        iAction.requestSuccess(Url.orderrefresh(), response.body());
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


    //urltest
    public void urltest(final Context context, final IBaseAction iAction, Map<String, String> params){
        // Background POST of the caller's map unchanged, with no user id and no dialog, to
        // Url.urltest(); success and failure reach the listener as in every other method.
        if (NetUtils.isConnected(context)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put(params);
            PostRequest postRequest = OkGo.<String>post(Url.urltest())
                    .tag(this)
                    .params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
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


}
