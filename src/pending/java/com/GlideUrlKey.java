/*
 * Cache key for a URL given either as a string or as a URL object, always paired with the default
 * request headers. Equality, hashing and digest bytes all come from one URL string, so keys built
 * both ways for the same text match. The digest bytes, hash and encoded safe URL are computed
 * lazily and cached.
 */
package com;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.security.MessageDigest;

/**
 * Contains information about an HTTP or HTTPS url, including the url string and any
 * optional headers.
 */
public class GlideUrlKey implements CacheKey {

    @Nullable
    public final String stringUrl;

    @Nullable
    public URL parsedUrl;
    @NonNull
    public final RequestHeaders headers;
    @Nullable
    public String safeStringUrl;
    @Nullable
    public volatile byte[] cacheKeyBytes;
    public int hashCode;
    @Nullable
    public final URL url;

    public GlideUrlKey(String stringUrl) {
        DefaultRequestHeaders defaultHeaders = RequestHeaders.DEFAULT;
        this.url = null;
        // TextUtils.isEmpty rejects both null and the empty string before anything is stored.
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        Checks.checkNotNull(defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }

    public GlideUrlKey(URL url) {
        DefaultRequestHeaders defaultHeaders = RequestHeaders.DEFAULT;
        Checks.checkNotNull(url, "Argument must not be null");
        this.url = url;
        // Each constructor sets exactly one of stringUrl and url, and getUrlString relies on that
        // to pick its source.
        this.stringUrl = null;
        Checks.checkNotNull(defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            // The bytes are computed once and reused for later digests. The field is volatile so
            // other threads see the filled array.
            this.cacheKeyBytes = getUrlString().getBytes(CacheKey.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public final String getUrlString() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url = this.url;
        Checks.checkNotNull(url, "Argument must not be null");
        return url.toString();
    }

    @NonNull
    public final String getSafeUrl() {
        if (TextUtils.isEmpty(this.safeStringUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url = this.url;
                Checks.checkNotNull(url, "Argument must not be null");
                str = url.toString();
            }
            this.safeStringUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeStringUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GlideUrlKey)) {
            return false;
        }
        GlideUrlKey glideUrl = (GlideUrlKey) o;
        return getUrlString().equals(glideUrl.getUrlString()) && this.headers.equals(glideUrl.headers);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as not yet computed, so a key whose combined hash is exactly 0 recomputes
        // it on every call.
        if (this.hashCode == 0) {
            this.hashCode = getUrlString().hashCode();
            this.hashCode = this.headers.hashCode() + (this.hashCode * 31);
        }
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return getUrlString();
    }
}
