/*
 * Stand-in for OkGo 3.x's Callback (com.lzy.okgo.callback): see com.lzy.okgo.OkGo.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Turns the HTTP answer's body into T; runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Exception;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
