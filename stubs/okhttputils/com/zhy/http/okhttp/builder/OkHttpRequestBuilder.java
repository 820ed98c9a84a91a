// Stand-in for okhttputils' OkHttpRequestBuilder (zhy, not served): url and headers shared by all
// builders; each builder gives its method and body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this::buildRequest);
    }

    protected String requestUrl() {
        return url;
    }

    protected abstract String method();

    /** The body, or null for a method that has none. */
    protected abstract RequestBody body();

    private Request buildRequest() {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) headerBuilder.add(header.getKey(), header.getValue());
        return new Request.Builder().url(requestUrl()).headers(headerBuilder.build()).method(method(), body()).build();
    }
}
