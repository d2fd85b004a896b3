/*
 * Action values that a consumer can dispatch on by type. TextAction and LinkAction carry a string,
 * OpenUriAction and ShareUriAction carry a Uri, and CloseAction, RefreshAction and BackAction
 * carry no data and are used through INSTANCE.
 */
package com;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface UrlAction {

    public static final class TextAction implements UrlAction {
        @NotNull
        public final String text;

        public TextAction(@NotNull String str) {
            this.text = str;
        }
    }

    public static final class LinkAction implements UrlAction {
        @NotNull
        public final String link;

        public LinkAction(@NotNull String str) {
            this.link = str;
        }
    }

    public static final class OpenUriAction implements UrlAction {
        @NotNull
        public final Uri uri;

        public OpenUriAction(@NotNull Uri uri2) {
            this.uri = uri2;
        }
    }

    public static final class ShareUriAction implements UrlAction {
        @NotNull
        public final Uri uri;

        public ShareUriAction(@NotNull Uri uri2) {
            this.uri = uri2;
        }
    }

    /**
     * No fields and no equals override, so the shared INSTANCE is compared by identity.
     */
    public static final class CloseAction implements UrlAction {
        @NotNull
        public static final CloseAction INSTANCE = new CloseAction();
    }

    public static final class RefreshAction implements UrlAction {
        @NotNull
        public static final RefreshAction INSTANCE = new RefreshAction();
    }

    public static final class BackAction implements UrlAction {
        @NotNull
        public static final BackAction INSTANCE = new BackAction();
    }
}
