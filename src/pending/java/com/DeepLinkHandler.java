/*
 * Handles deep link callbacks. The link value is parsed as a Uri, and three referral query
 * parameters are pulled from it. These are put into an AppsflyerReferralParams object published to
 * the owner's deepLinkFlow. The Uri is then passed to the owner's router. A result with no deep
 * link or no value does nothing.
 */
package com;

import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import kotlin.text.StringsKt;

public final class DeepLinkHandler implements DeepLinkListener {
    public final DeepLinkOwner owner;

    public DeepLinkHandler(DeepLinkOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        // getDeepLink can be null, for example when no link was found, so it is checked before its
        // value is read.
        DeepLink deepLink = deepLinkResult.getDeepLink();
        String deepLinkValue = deepLink != null ? deepLink.getDeepLinkValue() : null;
        if (deepLinkValue != null) {
            Uri uri = Uri.parse(deepLinkValue);
            ObservableState deepLinkFlow = owner.deepLinkFlow;
            String secondValue;
            String thirdValue;
            // The first parameter is passed as is. The second and third go through StringsKt.W
            // only when present, and are null otherwise.
            AppsflyerReferralParams appsflyerReferralParams =
                    new AppsflyerReferralParams(uri.getQueryParameter("fbsref_ibk"),
                            (secondValue = uri.getQueryParameter("fbsref_ibl")) != null
                                    ? StringsKt.W(secondValue) : null,
                            (thirdValue = uri.getQueryParameter("fbsref_ibp")) != null
                                    ? StringsKt.W(thirdValue) : null);
            // The state is updated before routing, so the referral params are published before the
            // router opens the Uri.
            deepLinkFlow.updateState(null, appsflyerReferralParams);
            owner.router.open(uri);
        }
    }
}
