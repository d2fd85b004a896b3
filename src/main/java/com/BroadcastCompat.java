/*
 * Two static helpers: one sends a broadcast with no receiver permission and the given options
 * bundle, and the other builds an ad-tech identifier from a fixed domain.
 */
package com;

import android.adservices.common.AdTechIdentifier;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastCompat {

    public static void sendBroadcastWithOptions(
            Context context, Intent intent, Bundle bundle) {
        context.sendBroadcast(intent, null, bundle);
    }

    public static AdTechIdentifier getFacebookAdTechIdentifier() {
        return AdTechIdentifier.fromString("facebook.com");
    }
}
