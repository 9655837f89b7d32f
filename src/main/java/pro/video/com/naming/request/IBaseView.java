package pro.video.com.naming.request;

/**
 * Activity/Fragment对外接口, the same callbacks as com.melladex.naming.request.IBaseView.
 */
public interface IBaseView extends com.melladex.naming.request.IBaseView {
}
