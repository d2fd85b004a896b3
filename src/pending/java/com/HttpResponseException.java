/*
 * HTTP source failure that keeps the response code and headers. The parent gets code 2004, the
 * request, and a message prefixed with "Response code: ".
 */
package com;

import java.util.List;
import java.util.Map;

public final class HttpResponseException extends HttpSourceException {
    public final int code;
    public final Map<String, List<String>> headers;

    public HttpResponseException(int code, CodedIOException request, Map headers) {
        super(2004, request, MessageFormat.withPrefix(code, "Response code: "));
        this.code = code;
        this.headers = headers;
    }
}
