// Stand-in for okhttputils' OtherRequestBuilder (zhy, not served): PUT or DELETE with a body given
// as a RequestBody or as plain text.
package com.zhy.http.okhttp.builder;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;
    private RequestBody requestBody;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected String method() {
        return method;
    }

    @Override
    protected RequestBody body() {
        if (requestBody != null) return requestBody;
        if (!TextUtils.isEmpty(content)) return RequestBody.create(content, MediaType.parse("text/plain;charset=utf-8"));
        // Only PUT is refused without a body here, whereas okhttputils refuses every method that
        // okhttp says must have one, PATCH among them.
        if (method.equals("PUT")) throw new IllegalArgumentException("requestBody and content can not be null in method:" + method);
        return null;
    }
}
