/*
 * Describes an app link as a URL plus resource ids for its title, its icon and a fallback icon.
 * PreviewAppLinkSource is a shared fixed instance that returns a stub title and the same preview
 * drawable for both icon getters.
 */
package com;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public interface AppLinkSource {
    int getFallbackIconRes();

    int getIconRes();

    @NotNull
    String getUrl();

    int getTitleRes();

    /**
     * Singleton used through INSTANCE; every getter returns a constant.
     */
    public final class PreviewAppLinkSource implements AppLinkSource {
        @NotNull
        public static final PreviewAppLinkSource INSTANCE = new PreviewAppLinkSource();

        @Override
        public final int getTitleRes() {
            return R.string.empty_stub;
        }

        @Override
        public final int getIconRes() {
            return R.drawable.ic_ai_analytics_for_preview;
        }

        @Override
        @NotNull
        public final String getUrl() {
            return "https://links.example/preview?af_qr=true";
        }

        @Override
        public final int getFallbackIconRes() {
            return R.drawable.ic_ai_analytics_for_preview;
        }
    }
}
