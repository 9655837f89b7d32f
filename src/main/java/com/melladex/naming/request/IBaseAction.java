package com.melladex.naming.request;

/**
 * 网络请求回调接口
 *
 *
 */
public interface IBaseAction {
    /**
     * Request Data Success
     * 请求数据成功
     *
     */
    void requestSuccess(String tag, String response);

    /**
     * Request Data Error
     * 请求数据失败
     *
     */
    void requestError(String error);
}
