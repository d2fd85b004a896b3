/*
 * A request whose body and headers come from a RequestData. The body string is sent as UTF-8
 * bytes, and the headers are converted through HeaderUtils, with an empty map used whenever the
 * conversion yields null.
 */
package com;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BodyRequest extends ResponseRequest {
    public final RequestData response;

    public BodyRequest(int method, ResponseCallback callback, ErrorListener errorListener, RequestData response, String url) {
        super(method, url, errorListener);
        this.response = response;
        // callback is assigned after the superclass constructor, which takes only method, URL and
        // error listener.
        this.callback = callback;
    }

    @Override
    public final byte[] getBodyBytes() {
        String body = this.response.getBody();
        // A null body gives null bytes, not an empty array.
        if (body == null) {
            return null;
        }
        return body.getBytes(Charset.forName("utf-8"));
    }

    @Override
    @NotNull
    public final Map<String, String> getHeaders() {
        Map headers = HeaderUtils.toHeaderMap(this.response.getHeaderData());
        // Callers get an empty map rather than null when there are no headers.
        return headers == null ? Collections.emptyMap() : headers;
    }
}
