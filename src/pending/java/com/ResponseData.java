/*
 * Wraps a raw response as a successful HttpResult. Status and headers are taken as they are, the
 * body is decoded once at construction, and getErrorMessage always returns null.
 */
package com;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class ResponseData implements HttpResult {
    public final Map<String, String> headers;
    @NotNull
    public final String body;
    public final int statusCode;

    public ResponseData(RawResponse rawResponse) {
        this.statusCode = rawResponse.statusCode;
        // The map is shared with rawResponse, not copied.
        this.headers = rawResponse.headers;
        byte[] bArr = rawResponse.data;
        Charset charset = Charsets.UTF_8;
        // Bytes that are not valid UTF-8 become replacement characters instead of causing an
        // error.
        this.body = new String(bArr, charset);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    @NotNull
    public final String getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public final Integer getStatusCode() {
        return Integer.valueOf(this.statusCode);
    }

    @Override
    public final String getErrorMessage() {
        return null;
    }
}
