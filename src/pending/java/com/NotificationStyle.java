/*
 * Base for notification styles that store a summary text, a big content title and a template class
 * name in a notification extras Bundle. addToExtras writes all three, restoreFromExtras reads the
 * first two back, and removeFromExtras clears all three keys. mSummaryTextSet records that a
 * summary was given, so a summary set to null is still written and restored.
 */
package com;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class NotificationStyle {
    public NotificationBuilder mBuilder;
    public CharSequence mBigContentTitle;
    public CharSequence mSummaryText;
    public boolean mSummaryTextSet = false;

    public abstract String getTemplateClassName();

    public void restoreFromExtras(@NonNull Bundle bundle) {
        if (bundle.containsKey("android.summaryText")) {
            this.mSummaryText = bundle.getCharSequence("android.summaryText");
            this.mSummaryTextSet = true;
        }
        // There is no containsKey check here, so a missing key sets the title to null.
        this.mBigContentTitle = bundle.getCharSequence("android.title.big");
    }

    public void removeFromExtras(@NonNull Bundle bundle) {
        bundle.remove("android.summaryText");
        bundle.remove("android.title.big");
        bundle.remove("androidx.core.app.extra.COMPAT_TEMPLATE");
    }

    public abstract void setBuilder(NotificationBuilderAccessor accessor);

    public void addToExtras(@NonNull Bundle bundle) {
        if (this.mSummaryTextSet) {
            bundle.putCharSequence("android.summaryText", this.mSummaryText);
        }
        CharSequence charSequence = this.mBigContentTitle;
        if (charSequence != null) {
            bundle.putCharSequence("android.title.big", charSequence);
        }
        // If a subclass returns null, the template key is left out.
        String templateClassName = getTemplateClassName();
        if (templateClassName != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClassName);
        }
    }
}
