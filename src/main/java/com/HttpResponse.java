/*
 * Read-only view of an HTTP reply: headers, URL, body and boxed status code.
 */
package com;

import java.util.Map;

public interface HttpResponse {
    Map<String, String> getHeaders();

    String getUrl();

    String getBody();

    Integer getStatusCode();
}
