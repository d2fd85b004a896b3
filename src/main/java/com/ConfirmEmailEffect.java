/*
 * One-shot effects for an email-confirmation screen, each a class implementing this interface. The
 * navigate-back and link-sent effects hold no state and are shared through single instances, while
 * the navigate-to-login and show-message effects carry a label or a non-null text.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ConfirmEmailEffect {
    /**
     * Has no shared instance, so each use creates a new object, and equality falls back to
     * identity.
     */
    public static final class HideLoadingEffect implements ConfirmEmailEffect {
    }

    public static final class NavigateBackEffect implements ConfirmEmailEffect {

        @NotNull
        public static final NavigateBackEffect instance = new ConfirmEmailEffect.NavigateBackEffect();
    }

    public static final class NavigateToLoginEffect implements ConfirmEmailEffect {
        public final String label;

        public NavigateToLoginEffect(String str) {
            this.label = str;
        }
    }

    /** The link was sent: the screen that waits for its confirmation (EmailVerificationRequiredDestination) follows. */
    public static final class LinkSentEffect implements ConfirmEmailEffect {
        @NotNull
        public static final LinkSentEffect instance = new LinkSentEffect();
    }

    public static final class ShowMessageEffect implements ConfirmEmailEffect {

        @NotNull
        public final String text;

        public ShowMessageEffect(@NotNull String str) {
            this.text = str;
        }
    }
}
