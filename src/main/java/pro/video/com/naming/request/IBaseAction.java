package pro.video.com.naming.request;

/**
 * 网络请求回调接口, the same callbacks as com.melladex.naming.request.IBaseAction.
 */
public interface IBaseAction extends com.melladex.naming.request.IBaseAction {
}
