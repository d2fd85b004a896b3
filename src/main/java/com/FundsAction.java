/*
 * Lists the actions fed to the funds screen's state handling, each a class implementing
 * FundsAction. Actions without data are single shared instances, so they can be told apart by
 * identity or type. The rest are holders whose final fields are filled once by the constructor. No
 * class overrides equals or hashCode, so two data actions with the same field values count as
 * different objects. Lists passed in are stored by reference, not copied, so later changes made by
 * the sender show through.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FundsAction {
    /**
     * Groups a job number, a list of transactions and a completion flag in one action.
     */
    public static final class Batch implements FundsAction {

        /**
         * A plain int; nothing here checks that it is positive or unique.
         */
        public final int jobId;
        @NotNull
        public final List<FundsUiState.Transaction> items;
        public final boolean complete;

        /**
         * items arrives as a raw List, so its elements are not checked to be transactions until
         * they are read as such, when a wrong element would fail its cast.
         */
        public Batch(int jobId, @NotNull List items, boolean complete) {
            this.jobId = jobId;
            this.complete = complete;
            this.items = items;
        }
    }

    public static final class Cancel implements FundsAction {

        @NotNull
        public static final Cancel INSTANCE = new Cancel();
    }

    public static final class Close implements FundsAction {

        @NotNull
        public static final Close INSTANCE = new Close();
    }

    /**
     * Carries a BonusStatus together with a manual location flag; both are required at
     * construction.
     */
    public static final class Connect implements FundsAction {

        @NotNull
        public final BonusStatus asset;
        public final boolean manualLocation;

        public Connect(@NotNull BonusStatus asset, boolean manualLocation) {
            this.asset = asset;
            this.manualLocation = manualLocation;
        }
    }

    public static final class Data implements FundsAction {

        @NotNull
        public final FundsPayload payload;

        public Data(@NotNull FundsPayload payload) {
            this.payload = payload;
        }
    }

    /**
     * Pairs a message string with a FundsError cause; both are marked non-null.
     */
    public static final class Failure implements FundsAction {

        @NotNull
        public final String message;
        @NotNull
        public final FundsError cause;

        public Failure(@NotNull String message, @NotNull FundsError cause) {
            this.message = message;
            this.cause = cause;
        }
    }

    /**
     * Carries one boolean and no further context, so its meaning rests entirely on whoever handles
     * it.
     */
    public static final class Flag implements FundsAction {

        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }
    }

    public static final class Idle implements FundsAction {

        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Carries a single transaction, whereas Batch carries a list of them.
     */
    public static final class Item implements FundsAction {

        @NotNull
        public final FundsUiState.Transaction item;

        public Item(@NotNull FundsUiState.Transaction item) {
            this.item = item;
        }
    }

    public static final class Notice implements FundsAction {

        @NotNull
        public final FundsUiState.Notice notice;

        public Notice(@NotNull FundsUiState.Notice notice) {
            this.notice = notice;
        }
    }

    public static final class Open implements FundsAction {

        @NotNull
        public static final Open INSTANCE = new Open();
    }

    public static final class Pause implements FundsAction {

        @NotNull
        public static final Pause INSTANCE = new Pause();
    }

    /**
     * buy is a raw ArrayList, so the compiler does not enforce its element type.
     */
    public static final class Queue implements FundsAction {

        @NotNull
        public final ArrayList buy;

        public Queue(@NotNull ArrayList buy) {
            this.buy = buy;
        }
    }

    public static final class Ready implements FundsAction {

        public final boolean enabled;

        public Ready(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Reset implements FundsAction {

        @NotNull
        public static final Reset INSTANCE = new Reset();
    }

    public static final class Resume implements FundsAction {

        @NotNull
        public static final Resume INSTANCE = new Resume();
    }

    public static final class Stop implements FundsAction {

        @NotNull
        public static final Stop INSTANCE = new Stop();
    }

    public static final class Update implements FundsAction {

        @NotNull
        public final FundsUiState.Update update;

        public Update(@NotNull FundsUiState.Update update) {
            this.update = update;
        }
    }
    // The reducer's (StateReducer's) own actions, by the names it tests them with.

    public static final class Load implements FundsAction {

        @NotNull
        public static final Load INSTANCE = new Load();
    }

    /**
     * Carries only the isDemo flag, fixed once built.
     */
    public static final class Setup implements FundsAction {

        public final boolean isDemo;

        public Setup(boolean isDemo) {
            this.isDemo = isDemo;
        }
    }

    /**
     * Carries only a visibility flag; no filter criteria travel with it, unlike Filtered.
     */
    public static final class Filter implements FundsAction {

        public final boolean visible;

        public Filter(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Identifies an account by a long id; any value, zero or negative included, is accepted.
     */
    public static final class SelectAccount implements FundsAction {

        public final long accountId;

        public SelectAccount(long accountId) {
            this.accountId = accountId;
        }
    }

    public static final class Retry implements FundsAction {

        @NotNull
        public static final Retry INSTANCE = new Retry();
    }

    /**
     * The query is stored as given, with no trimming or case change.
     */
    public static final class Search implements FundsAction {

        @NotNull
        public final String query;

        public Search(@NotNull String query) {
            this.query = query;
        }
    }

    public static final class Hide implements FundsAction {

        @NotNull
        public static final Hide INSTANCE = new Hide();
    }

    public static final class Dismissed implements FundsAction {

        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();
    }

    /**
     * Carries the chosen AccountFlags value as the sort setting.
     */
    public static final class Sorted implements FundsAction {

        @NotNull
        public final AccountFlags sort;

        public Sorted(@NotNull AccountFlags sort) {
            this.sort = sort;
        }
    }

    /**
     * Pairs a category string with an ExpirationUrgency status; both are required.
     */
    public static final class Filtered implements FundsAction {

        @NotNull
        public final String category;
        @NotNull
        public final ExpirationUrgency status;

        public Filtered(@NotNull String category, @NotNull ExpirationUrgency status) {
            this.category = category;
            this.status = status;
        }
    }

    public static final class ClearError implements FundsAction {

        @NotNull
        public static final ClearError INSTANCE = new ClearError();
    }

    public static final class HideVerification implements FundsAction {

        @NotNull
        public static final HideVerification INSTANCE = new HideVerification();
    }

    /** ConfigurationHandler's answer: the account's funds, formatted for the tab's header. */
    public static final class FundsInfoLoaded implements FundsAction {
        @NotNull
        public final FundsUiState.Info info;

        public FundsInfoLoaded(@NotNull FundsUiState.Info info) {
            this.info = info;
        }
    }
}
