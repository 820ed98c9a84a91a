// Stand-in for okhttputils' GetBuilder (zhy, not served): a GET whose params go in the query.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder params(Map<String, String> params) {
        // Merges into earlier params, where okhttputils' GetBuilder replaces its whole params map.
        if (params != null) this.params.putAll(params);
        return this;
    }

    @Override
    protected String requestUrl() {
        if (params.isEmpty()) return url;
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) builder.addQueryParameter(param.getKey(), param.getValue());
        return builder.build().toString();
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
