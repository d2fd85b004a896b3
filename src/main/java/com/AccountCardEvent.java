/*
 * Defines the event types that a screen built around account cards can receive. Each type is a
 * final class nested in one marker interface, so a handler can branch on the concrete type.
 * AccountCardLoaded carries a loaded card with its text and flags, and MessageEvent, TitleEvent,
 * SearchEvent, ReferenceEvent, SelectionEvent and VisibilityEvent each carry one or two values.
 * Events with no payload are exposed as shared INSTANCE singletons. Every field is final and set
 * once in a constructor, so an event cannot change after it is created.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import org.jetbrains.annotations.NotNull;

public interface AccountCardEvent {
    /**
     * Snapshot of one account card and its display flags; the seven boolean flags are independent
     * values copied straight from the constructor, with no rule in this class tying them together.
     */
    final class AccountCardLoaded implements AccountCardEvent {
        public final long accountId;
        @NotNull
        public final FbsAccountCardModel card;
        @NotNull
        public final String name;
        @NotNull
        public final String number;
        public final Account.PlatformInfo balance;
        @NotNull
        public final String status;
        public final boolean isPrimary;
        public final boolean isSelected;
        public final String label;
        public final Account.PlatformType limit;
        public final FbsAccountCardModel linkedCard;
        public final boolean isLocked;
        public final boolean isVisible;
        public final boolean isEnabled;
        public final boolean isActive;
        public final boolean isPending;
        public final boolean isDefault;

        /**
         * Parameters are assigned by position, not by name: str becomes number, platformInfo
         * becomes balance, str2 becomes status, str3 becomes label, platformType becomes limit and
         * fbsAccountCardModel becomes linkedCard, so callers must pass them in exactly this order.
         */
        public AccountCardLoaded(long accountId, @NotNull FbsAccountCardModel card, @NotNull String name, @NotNull String str, Account.PlatformInfo platformInfo, @NotNull String str2, boolean primary, boolean selected, String str3, Account.PlatformType platformType, FbsAccountCardModel fbsAccountCardModel, boolean locked, boolean visible, boolean enabled, boolean active, boolean pending, boolean isDefault) {
            this.accountId = accountId;
            this.card = card;
            this.name = name;
            this.number = str;
            this.balance = platformInfo;
            this.status = str2;
            this.isPrimary = primary;
            this.isSelected = selected;
            this.label = str3;
            this.limit = platformType;
            this.linkedCard = fbsAccountCardModel;
            this.isLocked = locked;
            this.isVisible = visible;
            this.isEnabled = enabled;
            this.isActive = active;
            this.isPending = pending;
            this.isDefault = isDefault;
        }
    }

    final class MessageEvent implements AccountCardEvent {
        @NotNull
        public final String text;

        public MessageEvent(@NotNull String str) {
            this.text = str;
        }
    }

    final class TitleEvent implements AccountCardEvent {
        @NotNull
        public final String text;

        public TitleEvent(@NotNull String str) {
            this.text = str;
        }
    }

    final class BackEvent implements AccountCardEvent {
        /**
         * Has no state, so the one shared INSTANCE stands for every back event and an identity
         * comparison is enough to recognise it.
         */
        @NotNull
        public static final BackEvent INSTANCE = new BackEvent();
    }

    final class RefreshEvent implements AccountCardEvent {
        @NotNull
        public static final RefreshEvent INSTANCE = new RefreshEvent();
    }

    final class SearchEvent implements AccountCardEvent {
        @NotNull
        public final String query;

        public SearchEvent(@NotNull String str) {
            this.query = str;
        }
    }

    final class SelectionEvent implements AccountCardEvent {
        /**
         * A boxed Boolean, so it can be null as well as true or false, while label must be
         * non-null.
         */
        public final Boolean isSelected;
        @NotNull
        public final String label;

        public SelectionEvent(Boolean selected, @NotNull String str) {
            this.isSelected = selected;
            this.label = str;
        }
    }

    final class RetryEvent implements AccountCardEvent {
        /**
         * Like the other payload-free events, it is stateless and compared by identity.
         */
        @NotNull
        public static final RetryEvent INSTANCE = new RetryEvent();
    }

    final class CloseEvent implements AccountCardEvent {
        @NotNull
        public static final CloseEvent INSTANCE = new CloseEvent();
    }

    final class ReferenceEvent implements AccountCardEvent {
        @NotNull
        public final String reference;

        public ReferenceEvent(@NotNull String str) {
            this.reference = str;
        }
    }

    final class ConfirmEvent implements AccountCardEvent {
        @NotNull
        public static final ConfirmEvent INSTANCE = new ConfirmEvent();
    }

    final class CancelEvent implements AccountCardEvent {
        @NotNull
        public static final CancelEvent INSTANCE = new CancelEvent();
    }

    final class DismissedEvent implements AccountCardEvent {
        @NotNull
        public static final DismissedEvent INSTANCE = new DismissedEvent();
    }

    final class OpenedEvent implements AccountCardEvent {
        @NotNull
        public static final OpenedEvent INSTANCE = new OpenedEvent();
    }

    final class VisibilityEvent implements AccountCardEvent {
        /**
         * A primitive boolean, so unlike SelectionEvent's flag it can never be null.
         */
        public final boolean isVisible;

        public VisibilityEvent(boolean visible) {
            this.isVisible = visible;
        }
    }
}
