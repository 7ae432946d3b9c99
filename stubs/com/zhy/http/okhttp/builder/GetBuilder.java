// Stand-in for the unserved library okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

/** GET request; its parameters are part of the url. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
