/*
 * Applies the big-text notification style: on build it attaches a platform BigTextStyle with
 * title, expanded text and optional summary, and it reads and clears that text under the
 * "android.bigText" extras key.
 */
package com;

import android.app.Notification;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    @Override // com.NotificationStyle
    public final void setBuilder(NotificationBuilder nativeBuilder) {
        // Constructing the platform style with the native builder attaches it to that builder, so
        // the result need not be kept.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(nativeBuilder.builder).setBigContentTitle(this.title).bigText(this.bigText);
        // Summary text is applied only when the flag is set, so an unset summary leaves the
        // platform default.
        if (this.hasSummaryText) {
            bigTextStyle.setSummaryText(this.summaryText);
        }
    }

    @Override // com.NotificationStyle
    @NonNull
    public final String getTemplateClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override // com.NotificationStyle
    public final void restoreFromExtras(@NonNull Bundle bundle) {
        // The superclass restores the shared fields first; this override only adds the big text.
        super.restoreFromExtras(bundle);
        this.bigText = bundle.getCharSequence("android.bigText");
    }

    @Override // com.NotificationStyle
    public final void removeFromExtras(@NonNull Bundle bundle) {
        super.removeFromExtras(bundle);
        bundle.remove("android.bigText");
    }
}
