/*
 * Handles a GraphRequest response by copying five optional JSON values into the holder given at
 * construction. A response whose JSON object is null leaves the holder untouched.
 */
package com;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AccessTokenRefreshCallback implements GraphRequest.b {
    public final com.facebook.b.d accessTokenHolder;

    public AccessTokenRefreshCallback(com.facebook.b.d accessTokenHolder) {
        this.accessTokenHolder = accessTokenHolder;
    }

    @Override // com.facebook.GraphRequest.b
    public final void a(com.facebook.GraphResponse response) {
        JSONObject json = response.d;
        if (json == null) {
            return;
        }
        // Missing keys fall back to the org.json opt defaults. graph_domain instead gets null,
        // because that fallback is passed explicitly.
        String accessToken = json.optString("access_token");
        String graphDomain = json.optString("graph_domain", null);
        int expiresAt = json.optInt("expires_at");
        int expiresIn = json.optInt("expires_in");
        long dataAccessExpirationTime = json.optLong("data_access_expiration_time");
        com.facebook.b.d holder = this.accessTokenHolder;
        holder.a = accessToken;
        holder.b = expiresAt;
        holder.c = expiresIn;
        holder.d = dataAccessExpirationTime;
        holder.e = graphDomain;
    }
}
