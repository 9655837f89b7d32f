package com.melladex.naming.request;

/**
 * Activity/Fragment Interface
 * Activity/Fragment对外接口
 *
 */
public interface IBaseView {

    /**
     * 请求网络成功返回
     * @param response 返回结果
     */
    void onRequestSuccess(String tag, String response);

    /**
     * 请求网络错误返回
     * @param error 返回结果
     */
    void onRequestError(String error);
}
