/*
 * Network request that sorts raw responses into errors or ResponseData and hands successes to a
 * waiting call, if one is attached.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class ResponseRequest extends NetworkRequest {

    public CallbackRef awaitContinuation;

    public ResponseRequest(int method, String url, ParsedResponse.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public final void onSuccess(Object response) {
        HttpResult result = (HttpResult) response;
        CallbackRef callbackRef = awaitContinuation;
        // With no continuation attached, the result is dropped without notice.
        if (callbackRef == null) {
            return;
        }
        RequestExecutor$PendingCall pendingCall = (RequestExecutor$PendingCall) callbackRef.target;
        pendingCall.listener.deliver(result);
    }

    @Override
    @NotNull
    public final ParsedResponse<HttpResult> parseNetworkResponse(@NotNull RawResponse rawResponse) {
        int statusCode = rawResponse.statusCode;
        // Statuses from 400 through 599 become RequestError. For example, 404 is an error, while
        // 304 or 600 becomes ResponseData with a parsed cache entry.
        if (400 <= statusCode) {
            if (statusCode < 600) {
                return new ParsedResponse<>(new RequestError(rawResponse));
            }
        }
        ResponseData responseData = new ResponseData(rawResponse);
        ResponseCache.Entry cacheEntry = CacheHeaderParser.parse(rawResponse);
        return new ParsedResponse<>(responseData, cacheEntry);
    }
}
