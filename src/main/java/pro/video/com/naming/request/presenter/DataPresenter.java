/*
 * Forwards each user-interface request to a DataModel and sends its outcome back to an IBaseView.
 * Every public method wraps the given view in a new anonymous IBaseAction and hands the stored
 * Context, that callback and the caller's arguments to the model. The callback's requestSuccess
 * passes type and result to onRequestSuccess, and its requestError passes type to onRequestError.
 * The presenter keeps one model and one context for its whole life and holds no per-request state,
 * so calls can come in any order and each callback reaches only the view given to that call.
 */
package pro.video.com.naming.request.presenter;

import android.content.Context;

import java.util.Map;

import pro.video.com.naming.request.IBaseAction;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.model.DataModel;

/**
 * Each instance binds one Context to one DataModel; both fields are set once in the constructor
 * and never reassigned, so every request from this presenter goes through the same pair.
 */
public class DataPresenter {
    /** 数据交互*/
    private DataModel mModel;
    /** 上下文*/
    private Context mContext;

    /**
     * Creates a fresh DataModel, so two presenters never share a model instance. The context is
     * stored as given, without a null check, and is passed unchanged to every model call.
     */
    public DataPresenter(Context mContext) {
        this.mModel = new DataModel();
        this.mContext = mContext;
    }

    /**意见反馈请求*/
    public void feedback(final IBaseView view, String contactUs, String content, String paramId, String versionName){
        // The anonymous callback captures the view, which is why the parameter is final. The view
        // is dereferenced only when the model invokes the callback, so a null view fails at that
        // later moment, not at this call.
        mModel.feedback(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                // The type string passes through unchanged, so a view that has several requests
                // outstanding can compare it to tell which one answered.
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                // The error path carries only the type and no result text, so the view learns
                // which request failed but not why.
                view.onRequestError(type);
            }
        }, contactUs, content, paramId, versionName);
    }

    /**请求获取收藏列表*/
    public void collectList(final IBaseView view, int page, int rows){
        // page and rows pass through without any range check here; a zero or negative page reaches
        // the model as given.
        mModel.collectList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, page, rows);
    }

    /**请求获取订单列表*/
    public void buyList(final IBaseView view, int page, int rows, String userId){
        // Works like collectList, plus a userId that the caller must supply; nothing here derives
        // it from the context.
        mModel.buyList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, page, rows, userId);
    }

    /**获取帮助信息说明*/
    public void help(final IBaseView view){
        // This request takes no arguments of its own; the model receives only the context and the
        // callback.
        mModel.help(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**获取信息接口*/
    public void info(final IBaseView view){
        // Has the same forwarding shape as help; only the model method called differs.
        mModel.info(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**编辑起名收藏*/
    public void editCollect(final IBaseView view, String collectionName, String collectionBirthday, String collectionSurname, String collectionGender){
        // The four collection strings are passed in this exact order. They must match the
        // parameter order of DataModel.editCollect, because all are Strings and a swap would still
        // compile.
        mModel.editCollect(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, collectionName, collectionBirthday, collectionSurname, collectionGender);
    }

    /**取消收藏*/
    public void cancelCollect(final IBaseView view, String id){
        // The id goes through as given; a null or empty id is not caught at this level.
        mModel.cancelCollect(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, id);
    }

    /**获取类型列表*/
    public void typeList(final IBaseView view){
        // Has the same shape as help and info; the view tells the answers apart only by the type
        // string the model reports.
        mModel.typeList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**获取首页信息*/
    public void mindex(final IBaseView view){
        // Another request without arguments; only the context and the callback reach the model.
        mModel.mindex(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**获取购买的金额数据*/
    public void payList(final IBaseView view, String type, int page){
        mModel.payList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                // Inside this callback the name type refers to the callback's own parameter, which
                // shadows the payList argument also called type. The view therefore receives the
                // type the model reports, not the one the caller passed.
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, type, page);
    }

    /**名字类型展示说明*/
    public void nameInfo(final IBaseView view, String surname , String shortName , String birthday , String requestInlet){
        // The four strings must stay in the model's parameter order, as with editCollect, since a
        // reordering would still compile.
        mModel.nameInfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, surname, shortName, birthday, requestInlet);
    }

    /**请求获取取名数据*/
    public void stockList(final IBaseView view, String label, String surname, String gender, String nameType, String year, String month, String day){
        // The seven separate strings must line up with the model's parameter order; year, month
        // and day travel as text, not numbers. The overload below takes a map instead.
        mModel.stockList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, label, surname, gender, nameType, year, month, day);
    }

    /**请求获取取名数据*/
    public void stockList(final IBaseView view, Map<String,String> map){
        // Overload resolution picks the model's stockList that takes a Map. The map reference is
        // handed over here without being copied.
        mModel.stockList(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**请求获取登录*/
    public void login(final IBaseView view, Map<String,String> map){
        // The login fields travel in the map, so this presenter checks neither their names nor
        // whether they are present.
        mModel.login(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }
    /**请求注册*/
    public void register(final IBaseView view, Map<String,String> map){
        // Same map-forwarding shape as login; any required keys are decided by the model or the
        // server.
        mModel.register(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**请求获取验证码*/
    public void getCode(final IBaseView view, Map<String,String> map){
        // Requests a verification code using whatever fields the caller put in the map.
        mModel.getCode(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**请求百家姓*/
    public void bjx(final IBaseView view, Map<String,String> map){
        // Forwards the map untouched; an empty map still produces a model call.
        mModel.bjx(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**周公解梦*/
    public void zgjm(final IBaseView view, Map<String,String> map){
        // Uses the same map-forwarding shape as bjx, calling a different model method.
        mModel.zgjm(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**查询字句*/
    public void namewordquery(final IBaseView view, Map<String,String> map){
        // Forwards the query map to namewordquery with no changes.
        mModel.namewordquery(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**获取姓名详情*/
    public void getnameinfo(final IBaseView view, Map<String,String> data){
        // The parameter is named data rather than map but is handled the same way.
        mModel.getnameinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, data);
    }

    /**获取小程序名称*/
    public void getappinfo(final IBaseView view){
        // Takes no arguments; only the context and the callback go to the model.
        mModel.getappinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**获取支付状态*/
    public void getpayinfo(final IBaseView view){
        // Same argument-free shape as getappinfo.
        mModel.getpayinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /** 获取用户信息*/
    public void getuserinfo(final IBaseView view, Map<String, String> map){
        // This method and getuserInfo further down differ only in the case of one letter. They
        // call different model methods, getuserinfo here and userInfo there, so the choice between
        // them matters.
        mModel.getuserinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**获取价格 */
    public void getprice(final IBaseView view){
        // Takes no arguments, so any price selection must happen on the model or server side.
        mModel.getprice(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /** 保存我的收藏的文字的接口*/
    public void savemytext(final IBaseView view, Map<String, String> map){
        // The public name is savemytext, and it calls the model method of the same spelling.
        mModel.savemytext(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取字库*/
    public void getzk(final IBaseView view){
        // Argument-free like getprice.
        mModel.getzk(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**获取自定义取名的接口*/
    public void getcustomMake(final IBaseView view, Map<String,String> data){
        // The public name getcustomMake maps to the model's customMake, so a search by the
        // presenter's name will not find the model method.
        mModel.customMake(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, data);
    }

    /** 获取订单详情的接口*/
    public void getorderinfo(final IBaseView view, Map<String, String> map){
        // Sends the order details request with the caller's map.
        mModel.getorderinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取秘术的接口*/
    public void getsecretbook(final IBaseView view, Map<String, String> map){
        // The map goes straight to getsecretbook.
        mModel.getsecretbook(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取八字的接口*/
    public void getbaziinfo(final IBaseView view, Map<String, String> map){
        // Forwards to getbaziinfo with the same map.
        mModel.getbaziinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**提交订单的接口*/
    public void uporderinfo(final IBaseView view, Map<String, String> map){
        // Forwards the caller's order fields unchanged to uporderinfo.
        mModel.uporderinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 上传活动分享的数据*/
    public void upactivitydata(final IBaseView view, Map<String, String> map){
        // Calls upactivitydata, whose name matches this presenter method.
        mModel.upactivitydata(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 调用支付宝的接口*/
    public void alipay(final IBaseView view, Map<String, String> map){
        // Returns the model's answer as a raw result string; nothing here acts on a payment.
        mModel.alipay(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**调用微信支付*/
    public void wechatpay(final IBaseView view, Map<String, String> map){
        // Forwards to the model's wechatpay in the same way as alipay.
        mModel.wechatpay(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 查询字的详情*/
    public void getzyinfo(final IBaseView view, Map<String, String> map){
        // Calls getzyinfo with the same name and the caller's map.
        mModel.getzyinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取活动列表*/

    public void getactivitylist(final IBaseView view, Map<String, String> map){
        // Forwards the activity query map to getactivitylist.
        mModel.getactivitylist(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    //获取baseurl接口
    public void getbaseurl(final IBaseView view, Map<String, String> map){
        // Forwards to the model's getbaseurl. Nothing here assigns Url.mBaseUrl; what to do with
        // the answer is left to the view.
        mModel.getbaseurl(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取公告的列表*/
    public void notice(final IBaseView view, Map<String, String> map){
        // Forwards to notice without changing the map.
        mModel.notice(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 投票*/
    public void putvote(final IBaseView view, Map<String, String> map){
        // Forwards to putvote with the caller's map.
        mModel.putvote(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取投票的列表*/
    public void votegetlist(final IBaseView view, Map<String, String> map){
        // The public name votegetlist maps to the model's getvotelist, with the words in a
        // different order.
        mModel.getvotelist(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取投票列表详情*/
    public void votegetlistinfo(final IBaseView view, Map<String, String> map){
        // The public name votegetlistinfo maps to the model's getvotelistinfo.
        mModel.getvotelistinfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /** 获取用户信息*/
    public void getuserInfo(final IBaseView view, Map<String,String> data){
        // Calls the model's userInfo, not getuserinfo; see the note on getuserinfo above.
        mModel.userInfo(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, data);
    }

    /**获取配置信息*/
    public void getConfig(final IBaseView view){
        // Argument-free; the model receives only the context and the callback.
        mModel.getConfig(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        });
    }

    /**刷新订单*/
    public void orderrefresh(final IBaseView view, Map<String,String> map){
        // Forwards to orderrefresh without adding anything to the map.
        mModel.orderrefresh(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }

    /**检测url是否可用*/
    public void urltest(final IBaseView view, Map<String,String> map){
        // Forwards to urltest; as with every method here, the view hears back only through the
        // callback created in this call.
        mModel.urltest(mContext, new IBaseAction() {
            @Override
            public void requestSuccess(String type, String result) {
                view.onRequestSuccess(type, result);
            }

            @Override
            public void requestError(String type) {
                view.onRequestError(type);
            }
        }, map);
    }
}
