/*
 * Builds a VIEW intent for opening a link in a custom tab and wraps the finished intent. The
 * Builder fills one intent step by step: a session binder at construction, an optional initial
 * height, then in build a session placeholder, the instant-apps flag, share state and an
 * Accept-Language header from the default locale list. Build reads the extras set earlier, so call
 * it after the other steps.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class CustomTabsIntentWrapper {

    @NonNull
    public final Intent intent;

    public static final class Builder {

        public final Intent intent;

        public final HeaderMap headers;

        /**
         * Written into the intent as the instant-apps extra during build; true unless changed
         * before build is called.
         */
        public boolean playNicelyWithGms = true;

        /**
         * With a session holder, the intent is aimed at the holder context's package name and
         * carries the holder's binder under the session key; with null, neither is set here.
         */
        public Builder(SessionHolder sessionHolder) {
            Intent intent = new Intent("android.intent.action.VIEW");
            this.intent = intent;
            this.headers = new HeaderMap(9);
            if (sessionHolder != null) {
                intent.setPackage(sessionHolder.context.getPackageName());
                SessionBinder sessionBinder = sessionHolder.binder;
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                intent.putExtras(bundle);
            }
        }

        @NonNull
        public final void setInitialHeight(int i) {
            // Zero and negative heights throw before any extra is written, so a failed call leaves
            // the intent unchanged.
            if (i <= 0) {
                throw new IllegalArgumentException("Invalid value for the initialHeightPx argument");
            }
            Intent intent = this.intent;
            intent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", i);
            // Sets the resize behaviour extra to 1 whenever a height is set.
            intent.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", 1);
        }

        @NonNull
        public final CustomTabsIntentWrapper build() {
            Intent intent = this.intent;
            // After this block a session extra is always present: the holder's binder, or null
            // when no holder was given.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.playNicelyWithGms);
            this.headers.getClass();
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            String defaultLanguageTag = LocaleHelper.getDefaultLanguageTag();
            // Skipped when the locale list is empty, since getDefaultLanguageTag then returns null
            // and TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(defaultLanguageTag)) {
                Bundle headerBundle;
                if (intent.hasExtra("com.android.browser.headers")) {
                    headerBundle = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    headerBundle = new Bundle();
                }
                // An Accept-Language already in an existing headers bundle is kept; only a missing
                // one is filled, for example with en-US for English (United States).
                if (!headerBundle.containsKey("Accept-Language")) {
                    headerBundle.putString("Accept-Language", defaultLanguageTag);
                    intent.putExtra("com.android.browser.headers", headerBundle);
                }
            }
            return new CustomTabsIntentWrapper(intent);
        }
    }

    public static final class LocaleHelper {
        /**
         * Returns the language tag of the first entry in the adjusted default locale list, or null
         * if that list is empty.
         */
        public static String getDefaultLanguageTag() {
            String language;
            LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
            if (adjustedDefault.size() > 0) {
                language = adjustedDefault.get(0).toLanguageTag();
            } else {
                language = null;
            }
            return language;
        }
    }

    public CustomTabsIntentWrapper(@NonNull Intent intent) {
        this.intent = intent;
    }
}
