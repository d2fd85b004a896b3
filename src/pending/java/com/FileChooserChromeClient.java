/*
 * WebView chrome client that forwards console messages to Logger3. It answers file chooser
 * requests by keeping the callback and navigating to the document picker destination.
 */
package com;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pellaza.core.navigation2.BottomSheetDestination;
import com.pellaza.documents.ui.PickDocumentDestination;

import dev.olshevski.navigation.reimagined.NavController;

import org.jetbrains.annotations.NotNull;

public final class FileChooserChromeClient extends WebChromeClient {

    /**
     * Replaced on each chooser request; whatever finishes the picking has to invoke it with the
     * result.
     */
    public ValueCallback<Uri[]> filePathCallback;
    @NotNull
    public final NavController<BottomSheetDestination> navController;

    public FileChooserChromeClient(@NotNull NavController<BottomSheetDestination> navController) {
        this.navController = navController;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger3.log(
                "SAMPLEAPP_WEBVIEW",
                null,
                new SwitchLambda(
                        4,
                        consoleMessage),
                2);
        // The message is logged first, and the base class decides the return value.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new PickDocumentDestination(null, 7));
        // Returning true tells WebView that the app will deliver the result through
        // filePathCallback instead of using the default handling.
        return true;
    }

}
