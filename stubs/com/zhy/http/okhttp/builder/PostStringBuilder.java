// Stand-in for the unserved library okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** POST request whose body is one string of the given media type. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(mediaType, content);
    }
}
