/*
 * A ClickableSpan that turns a click into an accessibility action. onClick puts the stored span id
 * into a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID and calls performAction with the stored
 * action id on the host's provider.
 */
package com;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibilityClickableSpan extends ClickableSpan {
    /**
     * Sent in the Bundle on every click; this class does not interpret it.
     */
    public final int mOriginalClickableSpanId;
    public final AccessibilityActionHost mSourceHost;
    public final int mActionId;

    public AccessibilityClickableSpan(int i, @NonNull AccessibilityActionHost accessibilityActionHost, int i2) {
        this.mOriginalClickableSpanId = i;
        this.mSourceHost = accessibilityActionHost;
        this.mActionId = i2;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(@NonNull View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.mOriginalClickableSpanId);
        int i = this.mActionId;
        // The boolean returned by performAction is dropped, because onClick has no way to report
        // it.
        this.mSourceHost.mProvider.performAction(i, bundle);
    }
}
