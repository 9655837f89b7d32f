/*
 * Stand-in for OkGo 3.x's request base (com.lzy.okgo.request.base.Request): see com.lzy.okgo.OkGo.
 * execute sends the call through OkHttp. HTTP 404 and 5xx, and a failed connection, reach
 * onError with no body; every other answer reaches onSuccess with its body. Both run on the
 * main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.put(httpParams.urlParamsMap);
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (r.code() == 404 || r.code() >= 500) {
                        // The same 404-or-5xx rule as OkGo, but the error carries a plain
                        // IOException reading HTTP and the code, where OkGo uses its own
                        // HttpException.
                        deliver(callback, Response.<T>error(new IOException("HTTP " + r.code())), false);
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(r)), true);
                    }
                } catch (Exception e) {
                    deliver(callback, Response.<T>error(e), false);
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
