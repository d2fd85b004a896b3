/*
 * Read-only view of an HTTP request: its method, URL, raw header map and body.
 */
package com;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface HttpRequest {

    @NotNull
    String getMethod();

    @NotNull
    String getUrl();

    HashMap getHeaders();

    String getBody();
}
