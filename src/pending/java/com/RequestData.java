/*
 * Describes a GET request with no body. The URL and headers are fixed at construction.
 */
package com;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class RequestData implements RequestSpec
{
    @NotNull
    public final String url;
    @NotNull
    public final HashMap<String, String> headers;
    
    public RequestData(final String url, final HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
    
    @Override
    public final HashMap getHeaders() {
        // Returns the map passed to the constructor itself, so changes made through either
        // reference are seen by both.
        return this.headers;
    }
    
    @Override
    public final String getBody() {
        // Always null, since this type only ever describes a GET request.
        return null;
    }
    
    @NotNull
    @Override
    public final String getMethod() {
        return "GET";
    }
    
    @NotNull
    @Override
    public final String getUrl() {
        return this.url;
    }
}
