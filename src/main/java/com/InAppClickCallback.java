/*
 * Handles button clicks on in-app messages from the Dorsalin SDK; it is installed by
 * BloomreachInitAction with the shared AppMetadata. A click's URL is read for a "method" query
 * parameter. A value of "webview", in any letter case, opens the URL in an in-app web view
 * destination through the app navigator. Any other value opens the link through openLink. Close,
 * error and shown events are ignored, and action tracking is a flag that starts true and can be
 * changed.
 */
package com;

import android.content.Context;
import android.net.Uri;

import com.dorsalin.sdk.models.InAppMessage;
import com.dorsalin.sdk.models.InAppMessageButton;
import com.dorsalin.sdk.models.InAppMessageCallback;
import com.pellaza.bloomreach.webview.BloomreachWebViewDestination;
import com.pellaza.core.navigation2.RegularDestination;

import dev.olshevski.navigation.reimagined.NavController;

public final class InAppClickCallback implements InAppMessageCallback {

    public final AppMetadata state;
    public boolean trackActions;

    public InAppClickCallback(AppMetadata screenState) {
        this.state = screenState;
        this.trackActions = true;
    }

    @Override
    public final boolean getOverrideDefaultBehavior() {
        return true;
    }

    @Override
    public final boolean getTrackActions() {
        return this.trackActions;
    }

    @Override
    public final void inAppMessageClickAction(InAppMessage message, InAppMessageButton button, Context context) {
        String url = button.getUrl();
        // Buttons without a URL do nothing.
        if (url == null) {
            return;
        }
        // A missing parameter becomes an empty string, so equalsIgnoreCase runs on a non-null
        // value and falls to the external-link branch.
        String queryParameter = Uri.parse(url).getQueryParameter("method");
        if (queryParameter == null) {
            queryParameter = "";
        }
        if (queryParameter.equalsIgnoreCase("webview")) {
            NavController<RegularDestination> controller = this.state.navigator.getController();
            // The destination gets the full URL, query included, and an empty second argument.
            dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(controller, new BloomreachWebViewDestination(url, ""));
        } else {
            EffectContextKt.openLink(context, url);
        }
    }

    @Override
    public final void inAppMessageCloseAction(InAppMessage message, InAppMessageButton button, boolean interaction, Context context) {
    }

    @Override
    public final void inAppMessageError(InAppMessage message, String errorMessage, Context context) {
    }

    @Override
    public final void inAppMessageShown(InAppMessage message, Context context) {
    }

    @Override
    public final void setTrackActions(boolean z) {
        this.trackActions = z;
    }
}
