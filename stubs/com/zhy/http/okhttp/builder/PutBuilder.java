// Stand-in for the unserved library okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

/** PUT request with the given body. */
public class PutBuilder extends OkHttpRequestBuilder<PutBuilder> {

    private RequestBody requestBody;

    public PutBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected String method() {
        return "PUT";
    }

    @Override
    protected RequestBody body() {
        return requestBody;
    }
}
