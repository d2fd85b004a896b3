/*
 * Handles the completion of a Graph API request. An error goes to the callback's onFailure. A
 * successful JSON body is stored in ResponseCache.entries under cacheKey and then passed to
 * onSuccess.
 */
package com;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class GraphRequestCallbackAdapter implements GraphRequest.Callback {

    public final HashUtils.GraphCallback callback;

    public final String cacheKey;

    public GraphRequestCallbackAdapter(HashUtils.GraphCallback callback, String cacheKey) {
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        FacebookRequestError facebookRequestError = response.getError();
        JSONObject jsonObject = response.getJSONObject();
        // The error is checked first, so a failed response needs no body.
        if (facebookRequestError != null) {
            this.callback.onFailure(facebookRequestError.getException());
            return;
        }
        // With no error and no body, this throws, and neither callback method is called.
        if (jsonObject == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // The body is cached before onSuccess runs, so the callback can already find it under
        // cacheKey.
        ResponseCache.entries.put(this.cacheKey, jsonObject);
        this.callback.onSuccess(jsonObject);
    }
}
