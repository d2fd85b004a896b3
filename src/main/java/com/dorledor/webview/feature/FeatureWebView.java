/*
 * Holds one page's web view together with Compose state that describes its load. Factory.create
 * builds and remembers the holder, and createView builds the WebView once, wires a
 * FeatureWebviewClient whose page-state reports go through PageStateUpdater, registers JavaScript
 * interfaces and loads url; later createView calls only detach and return that same view.
 * pageState is the state shared by these parts: runWhenState runs an action at once or queues it
 * in pendingActions until PageStateUpdater sees a state that far along. Both reload and building a
 * view reset pageState to BlockedResult(url) first.
 */
package com.dorledor.webview.feature;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;


import com.DefaultWebViewUpdate;
import com.WebviewSettings;
import kotlinx.collections.immutable.ImmutableMap;
import com.Logger3;
import androidx.compose.runtime.MutableState;
import com.RenderGoneListener;
import com.ReloadCallback;
import androidx.compose.runtime.MutableState;
import com.WebChromeClientAdapter;
import com.WebDownloadListener;
import com.WebViewNavigator;
import com.pellaza.core.navigation2.Navigation;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FeatureWebView {

    @NotNull
    public final String url;

    @NotNull
    public final WebViewNavigator navigator;

    /**
     * Null when the factory had no NavController, that is when fileAccess is true;
     * setWebChromeClient then receives null.
     */
    public final WebChromeClientAdapter webChromeClient;

    public final DownloadListener downloadListener;

    @NotNull
    public final String userAgentSuffixValue;

    @NotNull
    public ImmutableMap<String, String> urlParams;

    /**
     * Latest load result reported by the client; it starts as BlockedResult(url), and both reload
     * and a new view reset it to that value.
     */
    @NotNull
    public final MutableState<FeatureWebviewClient.LoadResult> pageState;

    @NotNull
    public final MutableState<Boolean> loading;

    @NotNull
    public final MutableState<Boolean> canGoBack;

    @NotNull
    public final MutableState<Boolean> canGoForward;

    public FeatureWebviewClient webViewClient;

    /**
     * Called with (view, true) after a new view is built and starts loading, and with (view,
     * false) when the existing view is handed out again.
     */
    @NotNull
    public Function2<? super WebView, ? super Boolean, Unit> onWebViewUpdated;

    /**
     * Pairs of (required LoadResult, action) that wait for pageState to reach that result;
     * runWhenState fills the list and PageStateUpdater drains it.
     */
    @NotNull
    public final ArrayList pendingActions;

    public WebView webView;

    /**
     * Name-to-object map that is read only when createView builds a new view, so entries added
     * afterwards reach only the next new view.
     */
    @NotNull
    public final LinkedHashMap javascriptInterfaces;

    public final boolean debuggable;

    @NotNull
    public final String userAgentSuffix;

    @NotNull
    public final String paymentType;

    public final boolean fileAccess;

    public interface FeatureWebViewHost extends FeatureWebviewDestinationHost {
    }

    /**
     * What the page posts to the app, handed to the screen that shows it; messages that come while
     * no screen listens wait in pendingMessages.
     */
    public Function2<? super String, ? super String, Unit> messageHandler;

    @NotNull
    public final ArrayList<Pair<String, String>> pendingMessages = new ArrayList<>();

    /** The web view of this holder, built on the first call (createView). */
    @NotNull
    public final WebView getOrCreateWebView(@NotNull Context context) {
        return createView(context);
    }

    /** Drops the web view (a screen that opens the page anew builds a new one). */
    public final void releaseWebView() {
        WebView view = this.webView;
        if (view != null) {
            // The view is taken out of a ViewGroup parent first, so the destroyed view stays in no
            // layout.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
            // With the field cleared, the next createView builds a fresh view, calls loadUrl again
            // and reports true to onWebViewUpdated.
            this.webView = null;
        }
    }

    /** A result handed back to the web view's screen: the page is loaded again to show it. */
    public final void onResult(Object result) {
        reload();
    }

    /**
     * Stores the settings that createView later uses and starts every state at its idle value:
     * pageState is BlockedResult(url), the three flags are false, and there are no pending actions
     * or interfaces.
     */
    public FeatureWebView(String url, boolean debuggable, String userAgentSuffix, boolean fileAccess, WebViewNavigator navigator, WebChromeClientAdapter webChromeClient, WebDownloadListener downloadListener, String userAgentSuffixValue) {
        this.url = url;
        this.debuggable = debuggable;
        this.userAgentSuffix = userAgentSuffix;
        this.paymentType = "payment";
        this.fileAccess = fileAccess;
        this.navigator = navigator;
        this.webChromeClient = webChromeClient;
        this.downloadListener = downloadListener;
        this.userAgentSuffixValue = userAgentSuffixValue;
        this.urlParams = kotlinx.collections.immutable.ExtensionsKt.persistentMapOf();
        this.pageState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new FeatureWebviewClient.LoadResult.BlockedResult(url), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        Boolean bl4 = Boolean.FALSE;
        this.loading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(bl4, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.canGoBack = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(bl4, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.canGoForward = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(bl4, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.onWebViewUpdated = new DefaultWebViewUpdate();
        this.pendingActions = new ArrayList();
        this.javascriptInterfaces = new LinkedHashMap();
        // An empty userAgentSuffix is only logged; construction goes on and the empty value is
        // still passed to the client.
        if (userAgentSuffix.length() == 0) {
            Logger3.log(2, "FbsWebView", null, () -> "Domain is empty");
        }
    }

    public FeatureWebView() {
        throw null;
    }

    /**
     * Runs the action right away with the current pageState when statusResult compares at or below
     * it; otherwise stores the pair for PageStateUpdater, which runs it when a later report meets
     * the requirement.
     */
    public final void runWhenState(@NotNull FeatureWebviewClient.LoadResult.StatusResult statusResult, @NotNull Function1 action) {
        if (statusResult.compareTo((FeatureWebviewClient.LoadResult) ((androidx.compose.runtime.MutableState) this.pageState).getValue()) <= 0) {
            action.invoke((FeatureWebviewClient.LoadResult) ((androidx.compose.runtime.MutableState) this.pageState).getValue());
        } else {
            ArrayList arrayList = this.pendingActions;
            Pair pair = new Pair(statusResult, action);
            arrayList.add(pair);
        }
    }

    /**
     * Returns the existing view after detaching it, or builds, configures and loads a new one;
     * pageState is reset only when a new view is built.
     */
    @NotNull
    public final WebView createView(@NotNull Context context) {
        ViewGroup viewGroup;
        ViewParent viewParent;
        WebView webView = this.webView;
        if (webView != null) {
            viewParent = webView.getParent();
            viewGroup = null;
            // Only a ViewGroup parent is cleared, and removeAllViews drops every child of that
            // parent. A View may have just one parent, so adding it to a new container would fail
            // while it is still attached.
            ViewGroup viewGroup2 = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : viewGroup;
            if (viewGroup2 != null) {
                viewGroup2.removeAllViews();
            }
            this.onWebViewUpdated.invoke(webView, Boolean.FALSE);
            return webView;
        }
        WebView webView2 = new WebView(context);
        // Reset before loading so actions queued by runWhenState wait for this view's own load
        // reports.
        FeatureWebviewClient.LoadResult.BlockedResult statusResult = new FeatureWebviewClient.LoadResult.BlockedResult(this.url);
        ((androidx.compose.runtime.MutableState) this.pageState).setValue(statusResult);
        this.webView = webView2;
        webView2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // The user agent is a fixed mobile Chrome string with userAgentSuffixValue appended in
        // parentheses after WV.
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.36 WV (" + this.userAgentSuffixValue + ")");
        Object responseHeaders = FeatureWebviewClient.responseHeaders;
        // Bound reference to this holder: each page state the client reports goes through
        // PageStateUpdater into pageState and releases the pending actions it satisfies.
        PageStateUpdater pageStateUpdater = new PageStateUpdater(1, this, FeatureWebView.class, "updatePageState", "updatePageState(Lcom/dorledor/webview/feature/FeatureWebviewClient$PageState;)V", 0);
        RenderGoneListener renderGoneListener = new RenderGoneListener(0, this);
        webView2.setWebViewClient(this.webViewClient = new FeatureWebviewClient(context, this.debuggable, pageStateUpdater, this.navigator, this.userAgentSuffix, this.paymentType, renderGoneListener, this.fileAccess));
        webView2.setWebChromeClient(this.webChromeClient);
        webView2.setDownloadListener(this.downloadListener);
        ((androidx.compose.runtime.MutableState) this.loading).setValue(Boolean.FALSE);
        // Interfaces are added before loadUrl because WebView exposes an injected object to the
        // page only from the next load on.
        for (Map.Entry entry : (Set<Map.Entry>) this.javascriptInterfaces.entrySet())
        {
            String name = (String)entry.getKey();
            webView2.addJavascriptInterface(entry.getValue(), name);
        }
        webView2.loadUrl(this.url);
        this.onWebViewUpdated.invoke(webView2, Boolean.TRUE);
        return webView2;
    }

    /**
     * Restarts the load of url in the existing view; with no view, only pageState is reset and
     * nothing is loaded.
     */
    public final void reload()
    {
        FeatureWebviewClient.LoadResult.BlockedResult status = new FeatureWebviewClient.LoadResult.BlockedResult(this.url);
        ((androidx.compose.runtime.MutableState) this.pageState).setValue(status);
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(this.url);
        }
        // ReloadCallback runs once pageState compares at or above StatusResult(3, ""), checked
        // against the state that was just reset to BlockedResult(url).
        this.runWhenState(new FeatureWebviewClient.LoadResult.StatusResult(3, ""), new ReloadCallback(2, this));
    }

    public static final class Factory
    {
        /**
         * The holder is built on the first composition and remembered, so later calls return the
         * same instance and ignore new url, host and callback arguments. The replace groups are
         * opened and closed in pairs, which keeps each remembered slot in a stable position.
         */
        @NotNull
        public static FeatureWebView create(@NotNull String url, @NotNull FeatureWebviewDestinationHost host, Function1 navigationCallback, Function1 onCreated, androidx.compose.runtime.Composer composer, int defaultsMask)
        {
            Object object;
            composer.startReplaceGroup(1118543606);
            // defaultsMask bits mark defaulted parameters: bit 8 set makes fileAccess false, and
            // bits 0x10 and 0x20 put defaults in place of the two callbacks. For example, mask
            // 0x30 gives fileAccess true with both default callbacks.
            boolean fileAccess = (defaultsMask & 8) == 0;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((defaultsMask & 0x10) != 0) {
                composer.startReplaceGroup(1849434622);
                object = composer.rememberedValue();
                if (object == empty) {
                    // The default navigation callback answers false for every Uri; it is
                    // remembered so each recomposition gets the same lambda.
                    object = (Function1<Uri, Boolean>) uri -> Boolean.FALSE;
                    composer.updateRememberedValue(object);
                }
                navigationCallback = (Function1) object;
                composer.endReplaceGroup();
            }
            if ((defaultsMask & 0x20) != 0) {
                composer.startReplaceGroup(1849434622);
                object = composer.rememberedValue();
                if (object == empty) {
                    object = (Function1<FeatureWebView, Unit>) created -> Unit.INSTANCE;
                    composer.updateRememberedValue(object);
                }
                onCreated = (Function1) object;
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1178592740);
            // A NavController is looked up only when fileAccess is false, but its group is opened
            // either way so the slot layout stays the same.
            NavController navController = fileAccess ? null : Navigation.INSTANCE.navControllerOf(composer, 0);

            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            object = composer.rememberedValue();
            if (object == empty) {
                boolean debug = host.isDebug();

                String userAgentSuffix = host.getConfig().getUserAgentSuffix();

                WebViewNavigator webViewNavigator = new WebViewNavigator(0, navigationCallback, host);

                WebChromeClientAdapter webChromeClientAdapter = navController != null ? new WebChromeClientAdapter(navController) : null;

                WebDownloadListener webDownloadListener = host.getCallbacks();

                String userAgent = host.getConfig().userAgent.getValue();

                FeatureWebView created = new FeatureWebView(url, debug, userAgentSuffix, fileAccess, webViewNavigator, webChromeClientAdapter, webDownloadListener, userAgent);

                // onCreated runs once, with the new instance, before the holder is remembered.
                onCreated.invoke(created);

                composer.updateRememberedValue(created);
                object = created;
            }
            FeatureWebView featureWebView = (FeatureWebView) object;
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            return featureWebView;
        }
    }

}
