/*
 * Reduces the funds screen: each FundsAction, together with the current FundsUiState, yields a
 * ReducerResult holding the next state, any TransactionLoadActions to run and any ViewEffects for
 * the view. Branches are tested in order and the first match wins; data-carrying actions match by
 * instanceof and singletons by equals. State changes only through copy$default calls, where a set
 * mask bit keeps the current field and a clear bit takes the passed value (fields counted from 0).
 * Every action is first appended to eventLog as text, and an action that no branch matches throws
 * NoWhenBranchMatchedException.
 */
package com;

import android.widget.ListView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ExtensionsKt;

public final class StateReducer implements Reducer<FundsUiState, FundsAction, TransactionLoadAction, ViewEffect> {
    /**
     * Holds the text form of every action passed to reduce, in call order; reduce only appends to
     * it.
     */
    @NotNull
    public final ArrayList eventLog = new ArrayList();

    @Override
    public final ReducerResult reduce(FundsUiState obj, FundsAction obj2) {
        FundsUiState fundsUiState = (FundsUiState) obj;
        FundsAction fundsAction = (FundsAction) obj2;
        // The action is logged before dispatch, so even one that ends in the exception is
        // recorded.
        this.eventLog.add(fundsAction.toString());
        if (fundsAction instanceof FundsAction.Load) {
            // Load keeps the state as it is and only asks the loader to refresh.
            return new ReducerResult(fundsUiState, Collections.singletonList(TransactionLoadAction.Refresh.INSTANCE));
        }
        // ConfigurationHandler's funds replace the shown ones.
        if (fundsAction instanceof FundsAction.FundsInfoLoaded) {
            // ReducerResult mask 30 clears only bit 0, so the state is set and the four effect
            // slots take their defaults.
            return new ReducerResult(fundsUiState.withInfo(((FundsAction.FundsInfoLoaded) fundsAction).info), null, null, null, null, 30);
        }
        // BalanceSummaryHandler's pending deposit / withdrawal totals replace the shown ones.
        if (fundsAction instanceof FundsAction.Data && ((FundsAction.Data) fundsAction).payload instanceof FundsUiState.Summary) {
            // A Data whose payload is not a Summary skips this branch and is tested against the
            // later ones.
            return new ReducerResult(fundsUiState.withSummary((FundsUiState.Summary) ((FundsAction.Data) fundsAction).payload), null, null, null, null, 30);
        }
        if (fundsAction instanceof FundsAction.Setup) {
            if (((FundsAction.Setup) fundsAction).isDemo) {
                // Demo mode: mask 243 clears bits 2, 3 and 8, so only spacing (Demo), content
                // (Idle) and field 8 (true) change. No transaction page load is queued, only Back,
                // Start and a non-forced reload.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, FundsUiState.FundsContentSpacing.Demo, FundsUiState.Content.Idle.INSTANCE, false, null, false, false, true, 243), Arrays.asList(new TransactionLoadAction[]{TransactionLoadAction.Back.INSTANCE, TransactionLoadAction.Start.INSTANCE, new TransactionLoadAction.ForcedReload(false)}));
            }
            // Normal mode shows the Loading placeholder with padded spacing and sets field 8 back
            // to false. It queues seven actions in this order, including a first-page load that
            // carries no items.
            return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, FundsUiState.FundsContentSpacing.Padded, FundsUiState.Content.Loading.INSTANCE, false, null, false, false, false, 243), Arrays.asList(new TransactionLoadAction[]{TransactionLoadAction.Back.INSTANCE, TransactionLoadAction.Start.INSTANCE, new TransactionLoadAction.LoadTransactions(1, EmptyList.INSTANCE, false), new TransactionLoadAction.ForcedReload(false), TransactionLoadAction.Cancel.INSTANCE, TransactionLoadAction.Close.INSTANCE, TransactionLoadAction.Retry.INSTANCE}));
        } else if (fundsAction instanceof FundsAction.Filter) {
            // Mask 495 clears only bit 4, so just the visibility field takes the action's value.
            return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, ((FundsAction.Filter) fundsAction).visible, null, false, false, false, 495), null, null, null, null, 30);
        } else if (fundsAction instanceof FundsAction.Reset) {
            // A locked state queues nothing; otherwise page 1 is reloaded, with both the load and
            // the reload marked forced.
            List list = fundsUiState.isLocked ? EmptyList.INSTANCE : Arrays.asList(new TransactionLoadAction[]{new TransactionLoadAction.LoadTransactions(1, EmptyList.INSTANCE, true), new TransactionLoadAction.ForcedReload(true)});
            // Mask 319 clears bits 6 and 7, setting those two fields to true whether or not any
            // loads were queued.
            return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, null, true, true, false, 319), list);
        } else if (fundsAction.equals(FundsLoadMore.INSTANCE)) {
            FundsUiState.Content content = fundsUiState.content;
            // Loaded content switches to Status.Loading with its field 2 false (Loaded mask 9
            // changes fields 1 and 2). Empty content becomes Loading, and any other content stays
            // as it is.
            FundsUiState copy$default = content instanceof FundsUiState.Content.Loaded ? FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loaded.copy$default((FundsUiState.Content.Loaded) content, null, FundsUiState.Content.Loaded.Status.Loading, false, 9), false, null, false, false, false, 503) : content instanceof FundsUiState.Content.Empty ? FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loading.INSTANCE, false, null, false, false, false, 503) : fundsUiState;
            FundsUiState.Content content2 = fundsUiState.content;
            FundsUiState.Content.Loaded loaded = content2 instanceof FundsUiState.Content.Loaded ? (FundsUiState.Content.Loaded) content2 : null;
            // Asks for the page after the shown one, or page 1 when nothing is loaded; for
            // example, Loaded on page 2 with 40 items gives LoadTransactions(3, those 40 items,
            // false).
            int i = (loaded != null ? loaded.page : 0) + 1;
            List items = loaded != null ? loaded.items : null;
            if (items == null) {
                items = EmptyList.INSTANCE;
            }
            TransactionLoadAction.LoadTransactions loadTransactions = new TransactionLoadAction.LoadTransactions(i, items, false);
            // Mask 28 sets the state and fills the second slot with the single load action.
            return new ReducerResult(copy$default, loadTransactions, null, null, null, 28);
        } else if (fundsAction instanceof FundsAction.SelectAccount) {
            // Mask 509 changes only field 1, the selected account id.
            return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, ((FundsAction.SelectAccount) fundsAction).accountId, null, null, false, null, false, false, false, 509), null, null, null, null, 30);
        } else if (fundsAction.equals(FundsAction.Retry.INSTANCE)) {
            // Retry is accepted but changes nothing and emits nothing.
            return new ReducerResult(fundsUiState, null, null, null, null, 30);
        } else {
            if (fundsAction instanceof FundsAction.Search) {
                // Mask 510 changes only field 0, the search query.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, ((FundsAction.Search) fundsAction).query, null, null, null, false, null, false, false, false, 510), null, null, null, null, 30);
            }
            if (fundsAction.equals(FundsAction.Hide.INSTANCE)) {
                FundsUiState.Content content3 = fundsUiState.content;
                // On Loaded content the items stay, the status becomes Error and field 2 becomes
                // true, and mask 439 also resets state field 6 to false. Any other content becomes
                // Empty.
                return new ReducerResult(content3 instanceof FundsUiState.Content.Loaded ? FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loaded.copy$default((FundsUiState.Content.Loaded) content3, null, FundsUiState.Content.Loaded.Status.Error, true, 9), false, null, false, false, false, 439) : FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Empty.INSTANCE, false, null, false, false, false, 503), null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.Batch) {
                FundsAction.Batch transactionsPage = (FundsAction.Batch) fundsAction;
                List<FundsUiState.Transaction> list = transactionsPage.items;
                boolean z = transactionsPage.complete;
                // The content is replaced wholesale by this batch, together with the batch's
                // jobId. A complete batch gets Status.No and false, an incomplete one
                // Status.Loading and true, and the raw item list is also passed on as
                // TransactionsLoaded. Mask 439 resets field 6 to false.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, new FundsUiState.Content.Loaded(ExtensionsKt.toImmutableList(list), z ? FundsUiState.Content.Loaded.Status.No : FundsUiState.Content.Loaded.Status.Loading, !z, transactionsPage.jobId), false, null, false, false, false, 439), new TransactionLoadAction.TransactionsLoaded(list), null, null, null, 28);
            } else if (fundsAction.equals(FundsAction.Open.INSTANCE)) {
                FundsUiState.Content content4 = fundsUiState.content;
                // Loaded content keeps its items, with Status.No and false; anything else becomes
                // Hidden. Both paths use mask 439, so field 6 goes back to false.
                FundsUiState copy$default2 = content4 instanceof FundsUiState.Content.Loaded ? FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loaded.copy$default((FundsUiState.Content.Loaded) content4, null, FundsUiState.Content.Loaded.Status.No, false, 9), false, null, false, false, false, 439) : FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Hidden.INSTANCE, false, null, false, false, false, 439);
                return new ReducerResult(copy$default2, null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.Item) {
                FundsUiState.Content content5 = fundsUiState.content;
                // A hidden list is not patched: it switches to Loading and page 1 is fetched
                // afresh.
                if (content5 instanceof FundsUiState.Content.Hidden) {
                    FundsUiState copy$default3 = FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loading.INSTANCE, false, null, false, false, false, 503);
                    List createEmpty = CollectionsKt.createListBuilder();
                    createEmpty.add(new TransactionLoadAction.LoadTransactions(1, EmptyList.INSTANCE, false));
                    // Start is added only when the incoming transaction has one of the two pending
                    // kinds.
                    if (ArraysKt.contains(new OrderStatus[]{OrderStatus.Kind.PENDING_BY_FBS, OrderStatus.Kind.PENDING_BY_VENDOR}, ((FundsAction.Item) fundsAction).item.status)) {
                        createEmpty.add(TransactionLoadAction.Start.INSTANCE);
                    }
                    return new ReducerResult(copy$default3, CollectionsKt.build(createEmpty));
                } else if (content5 instanceof FundsUiState.Content.Loaded) {
                    FundsUiState.Content.Loaded loaded2 = (FundsUiState.Content.Loaded) content5;
                    List<FundsUiState.Transaction> listView = loaded2.items;
                    FundsUiState.Transaction item = ((FundsAction.Item) fundsAction).item;
                    List createEmpty2 = CollectionsKt.createListBuilder();
                    createEmpty2.addAll(listView);
                    // Works as an upsert by id: every entry sharing the item's id is dropped and
                    // the item is appended once, so duplicates collapse into the new version.
                    CollectionsKt.removeAll(createEmpty2, (Function1<FundsUiState.Transaction, Boolean>) other -> other.id == item.id);
                    createEmpty2.add(item);
                    // Sorting is skipped for a single entry.
                    if (createEmpty2.size() > 1) {
                        CollectionsKt.sortWith(createEmpty2, new NewestTransactionFirst<>());
                    }
                    // Loaded mask 14 replaces only field 0, the items, and keeps the other three
                    // fields.
                    FundsUiState.Content.Loaded copy$default4 = FundsUiState.Content.Loaded.copy$default(loaded2, ExtensionsKt.toImmutableList(CollectionsKt.build(createEmpty2)), null, false, 14);
                    TransactionLoadAction transactionLoadAction = TransactionLoadAction.Start.INSTANCE;
                    TransactionLoadAction transactionLoadAction2 = null;
                    // Start is emitted when the new version is pending, or when the entry it
                    // replaced was pending. For example, id 5 moving from PENDING_BY_VENDOR to
                    // another status still emits Start. Otherwise the second slot stays null.
                    if (ArraysKt.contains(new OrderStatus[]{OrderStatus.Kind.PENDING_BY_FBS, OrderStatus.Kind.PENDING_BY_VENDOR}, item.status)) {
                        transactionLoadAction2 = transactionLoadAction;
                    } else {
                        // The old list is searched rather than the rebuilt one, because the
                        // rebuilt one holds only the new version of this id.
                        if (!listView.isEmpty()) {
                            Iterator<FundsUiState.Transaction> it = listView.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                FundsUiState.Transaction item2 = it.next();
                                if (item2.id == item.id && ArraysKt.contains(new OrderStatus[]{OrderStatus.Kind.PENDING_BY_FBS, OrderStatus.Kind.PENDING_BY_VENDOR}, item2.status)) {
                                    transactionLoadAction2 = transactionLoadAction;
                                    break;
                                }
                            }
                        }
                    }
                    return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, copy$default4, false, null, false, false, false, 503), transactionLoadAction2, null, null, null, 28);
                } else {
                    // Any other content ignores single-item updates.
                    return new ReducerResult(fundsUiState, null, null, null, null, 30);
                }
            } else if (fundsAction instanceof FundsAction.Queue) {
                FundsUiState.Content content6 = fundsUiState.content;
                if (content6 instanceof FundsUiState.Content.Loaded) {
                    // Only Loaded content takes the queued list, which replaces its items; other
                    // content is left unchanged below.
                    return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, FundsUiState.Content.Loaded.copy$default((FundsUiState.Content.Loaded) content6, ExtensionsKt.toImmutableList(((FundsAction.Queue) fundsAction).buy), null, false, 14), false, null, false, false, false, 503), null, null, null, null, 30);
                }
                return new ReducerResult(fundsUiState, null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.Dismissed) {
                return new ReducerResult(fundsUiState, null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.Sorted) {
                FundsUiState.Content content7 = fundsUiState.content;
                FundsUiState.Content.Loaded loaded3 = content7 instanceof FundsUiState.Content.Loaded ? (FundsUiState.Content.Loaded) content7 : null;
                // Re-sends the items already shown, or null when the content is not Loaded.
                TransactionLoadAction.TransactionsLoaded sortedEffect = loaded3 != null ? new TransactionLoadAction.TransactionsLoaded(loaded3.items) : null;
                // Mask 479 changes only field 5, which the action's sort value replaces whole.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, ((FundsAction.Sorted) fundsAction).sort, false, false, false, 479), sortedEffect, null, null, null, 28);
            } else if (fundsAction instanceof FundsAction.Filtered) {
                FundsUiState.Content content8 = fundsUiState.content;
                FundsUiState.Content.Loaded loaded4 = content8 instanceof FundsUiState.Content.Loaded ? (FundsUiState.Content.Loaded) content8 : null;
                TransactionLoadAction.TransactionsLoaded filteredEffect = loaded4 != null ? new TransactionLoadAction.TransactionsLoaded(loaded4.items) : null;
                AccountFlags accountFlags = fundsUiState.flags;
                FundsAction.Filtered filtered = (FundsAction.Filtered) fundsAction;
                // Flags mask 20 takes fields 0, 1 and 3 from the call, so category and status come
                // from the action and field 3 is set to true; the rest is kept.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, AccountFlags.copy$default(accountFlags, filtered.category, filtered.status, null, true, 20), false, false, false, 479), filteredEffect, null, null, null, 28);
            } else if (fundsAction instanceof FundsAction.Connect) {
                AccountFlags accountFlags2 = fundsUiState.flags;
                FundsAction.Connect failed = (FundsAction.Connect) fundsAction;
                // Flags mask 19 changes fields 2 and 3, taking them from the action's asset and
                // manualLocation.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, AccountFlags.copy$default(accountFlags2, null, null, failed.asset, failed.manualLocation, 19), false, false, false, 479), null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.ClearError) {
                // AccountFlags(31) has every mask bit set, so all five fields take their defaults
                // and any earlier filters are dropped.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, new AccountFlags(31), false, false, false, 479), null, null, null, null, 30);
            } else if (fundsAction instanceof FundsAction.HideVerification) {
                // Flags mask 27 changes only field 2, to HiddenNeedsVerification; the false passed
                // for field 3 is ignored.
                return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, AccountFlags.copy$default(fundsUiState.flags, null, null, BonusStatus.HiddenNeedsVerification, false, 27), false, false, false, 479), null, null, null, null, 30);
            } else if (fundsAction instanceof FundsDismissAction) {
                // Mask 26 fills the third slot with one ViewEffect, while the state stays as it
                // was.
                return new ReducerResult(fundsUiState, null, new ViewEffect.Flag(fundsUiState.flags.isVisible), null, null, 26);
            } else {
                if (fundsAction instanceof FundsCheckAction) {
                    return new ReducerResult(fundsUiState, null, ViewEffect.Reset.INSTANCE, null, null, 26);
                }
                if (fundsAction instanceof DismissEvent) {
                    // DismissEvent goes to the loader, not to the view.
                    return new ReducerResult(fundsUiState, TransactionLoadAction.Dismiss.INSTANCE, null, null, null, 28);
                }
                if (fundsAction instanceof ExpandEvent) {
                    AccountFlags accountFlags3 = fundsUiState.flags;
                    // Mask 14 fills the fifth slot with a list of ViewEffects. Expanded receives
                    // whether the flags status is anything other than Unavailable, plus the
                    // visibility flag.
                    return new ReducerResult(fundsUiState, null, null, null, Collections.singletonList(new ViewEffect.Expanded(accountFlags3.status != BonusStatus.Unavailable, accountFlags3.isVisible)), 14);
                } else if (fundsAction instanceof DetailsEvent) {
                    return new ReducerResult(fundsUiState, null, null, null, Collections.singletonList(ViewEffect.Details.INSTANCE), 14);
                } else {
                    if (fundsAction instanceof HistoryEvent) {
                        return new ReducerResult(fundsUiState, null, null, null, Collections.singletonList(ViewEffect.History.INSTANCE), 14);
                    }
                    if (fundsAction instanceof InfoEvent) {
                        return new ReducerResult(fundsUiState, null, null, null, Collections.singletonList(ViewEffect.Info.INSTANCE), 14);
                    }
                    if (fundsAction instanceof TermsEvent) {
                        return new ReducerResult(fundsUiState, null, null, null, Collections.singletonList(ViewEffect.Terms.INSTANCE), 14);
                    }
                    if (fundsAction instanceof TimestampEvent) {
                        return new ReducerResult(fundsUiState, null, new ViewEffect.Timestamp(((TimestampEvent) fundsAction).timestamp), null, null, 26);
                    } else if (fundsAction.equals(FundsScreenShown.INSTANCE)) {
                        return new ReducerResult(fundsUiState, null, null, null, null, 30);
                    } else {
                        if (fundsAction instanceof MessageEvent) {
                            return new ReducerResult(fundsUiState, null, new ViewEffect.Message(((MessageEvent) fundsAction).message), null, null, 26);
                        }
                        if (fundsAction instanceof ClearEvent) {
                            // Mask 383 clears only bit 7, setting that field to false.
                            return new ReducerResult(FundsUiState.copy$default(fundsUiState, null, null, null, null, false, null, false, false, false, 383), null, null, null, null, 30);
                        } else if ((fundsAction instanceof FundsIdleAction) || (fundsAction instanceof FundsSkipAction) || (fundsAction instanceof FundsNoopAction)) {
                            return new ReducerResult(fundsUiState, null, null, null, null, 30);
                        } else {
                            // Reached by any action that none of the branches above matches, after
                            // it has been logged.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
        }
    }
}
