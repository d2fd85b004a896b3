/*
 * Forwards each WebViewClient callback it overrides to a wrapped client, so subclasses get the
 * delegate's page, error, authentication and request handling. Return values for request
 * interception, key events and URL loading come straight from the delegate. Each of
 * onReceivedError, shouldInterceptRequest and shouldOverrideUrlLoading is forwarded in both
 * overloads, the String-based ones being the platform's older forms. Callbacks not overridden here
 * keep WebViewClient's defaults instead of reaching the delegate.
 */
package com;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;

/**
 * Declared abstract though it has no abstract methods, so it can only be used through a subclass.
 */
public abstract class DelegatingWebViewClient extends WebViewClient {
    /**
     * The wrapped client that receives every forwarded call, fixed at construction.
     */
    @NotNull
    public final WebViewClient delegate;

    public DelegatingWebViewClient(@NotNull WebViewClient webViewClient) {
        this.delegate = webViewClient;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public final void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        this.delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        this.delegate.onLoadResource(webView, url);
    }

    /**
     * The only forwarded callback that is not final, so a subclass may override it; an override
     * that skips super no longer reaches the delegate.
     */
    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        this.delegate.onPageCommitVisible(webView, url);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.delegate.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.delegate.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        // The delegate decides whether to proceed with, ignore or cancel the certificate request
        // through the given ClientCertRequest.
        this.delegate.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.delegate.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The HttpAuthHandler is passed through, so the delegate is the one that proceeds or
        // cancels.
        this.delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        this.delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Likewise the SslErrorHandler goes to the delegate, whose proceed or cancel decides
        // whether the page loads.
        this.delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int threatType, SafeBrowsingResponse safeBrowsingResponse) {
        // The SafeBrowsingResponse is handed on, so the delegate chooses how the threat is
        // handled.
        this.delegate.onSafeBrowsingHit(webView, webResourceRequest, threatType, safeBrowsingResponse);
    }

    @Override
    public final void onScaleChanged(WebView webView, float oldScale, float newScale) {
        this.delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public final void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        this.delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        this.delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null result from the delegate lets the WebView load the resource itself.
        return this.delegate.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return this.delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // True from the delegate stops the WebView from loading the URL; false lets it continue.
        return this.delegate.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The older overload with an error code and failing URL is also forwarded, so a delegate
        // overriding either form is reached.
        this.delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return this.delegate.shouldInterceptRequest(webView, url);
    }

    @Override
    @Serializer
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return this.delegate.shouldOverrideUrlLoading(webView, url);
    }
}
