/*
 * Drives StateReducer through a helper that casts its untyped results. Each call's state is fed
 * into the next, following the path an account takes. Setup issues a LoadTransactions command, a
 * Batch turns the list into Loaded content and LoadMore asks for the next page. An Item merges one
 * row into the shown list. Commands are TransactionLoadAction values and effects are read as
 * ViewEffect. The reporting test wraps a fresh StateReducer in TrackingReducer with
 * FundsAnalyticsHandler and checks both trackers' records next to the unchanged state.
 */
package com.dorledor.funds

import com.AccountFlags
import com.AnalyticsTracker
import com.BloomreachTracker2
import com.ExpandEvent
import com.ExpirationUrgency
import com.FundsAction
import com.FundsAnalyticsHandler
import com.FundsScreenShown
import com.FundsLoadMore
import com.FundsUiState
import com.FundsUiState.Content
import com.FundsUiState.Transaction
import com.TrackingReducer
import com.OrderStatus
import com.BonusStatus
import com.ReducerResult
import com.StateReducer
import com.TransactionLoadAction
import com.ViewEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Funds tab's reducer: an account's first load, paging through the history, a refresh, and a
 * transaction update merged into the list (the tab keeps polling while a row is pending), and the
 * screen view it reports.
 */
class FundsStateReducerTest {

    /**
     * One reducer serves every call in a test; the state lives only in the results passed from
     * call to call.
     */
    private val reducer = StateReducer()

    // The reducer is the first commit's raw Java one: its results are read back with their types.
    @Suppress("UNCHECKED_CAST")
    private fun reduce(state: FundsUiState, action: FundsAction) =
        reducer.reduce(state, action) as ReducerResult<FundsUiState, TransactionLoadAction, Any>

    /**
     * Builds a row with the title "t" plus its id and no status by default; rows are compared by
     * equality in the assertions.
     */
    private fun row(id: Long, time: Long, status: OrderStatus? = null) = Transaction(id, "t$id", time, status)

    @Test
    fun regularAccountLoadsPagesUntilTheLastOne() {
        // A regular account goes to Loading and, among possibly other commands, asks for page 1
        // with no earlier items and the third argument false.
        val setup = reduce(FundsUiState(), FundsAction.Setup(false))
        assertEquals(Content.Loading, setup.state.content)
        assertTrue(setup.commands.any { it == TransactionLoadAction.LoadTransactions(1, emptyList(), false) })

        // Page 1 gives Loaded with the rows as sent, status Loading, true in the third field and 1
        // as the last field.
        val first = reduce(setup.state, FundsAction.Batch(1, listOf(row(1, 20), row(2, 10)), false)).state
        assertEquals(Content.Loaded(listOf(row(1, 20), row(2, 10)), Content.Loaded.Status.Loading, true, 1), first.content)

        // Paging passes the rows already shown along with page 2.
        val more = reduce(first, FundsLoadMore.INSTANCE)
        assertEquals(listOf(TransactionLoadAction.LoadTransactions(2, listOf(row(1, 20), row(2, 10)), false)), more.commands)

        // The second batch carries the full list, earlier rows included, and its last flag true.
        // The content then shows status No, false in the third field and 2 as the last field.
        val last = reduce(more.state, FundsAction.Batch(2, listOf(row(1, 20), row(2, 10), row(3, 5)), true)).state
        assertEquals(Content.Loaded(listOf(row(1, 20), row(2, 10), row(3, 5)), Content.Loaded.Status.No, false, 2), last.content)
    }

    @Test
    fun refreshReloadsRegularAccountsOnlyAndDemoAccountsLoadNoHistory() {
        // A Reset on a regular account sets isRefreshing and requests page 1 with the third
        // argument true, unlike the false of the first load.
        val regular = reduce(FundsUiState(), FundsAction.Setup(false)).state
        val refreshed = reduce(regular, FundsAction.Reset.INSTANCE)
        assertTrue(refreshed.state.isRefreshing)
        assertTrue(refreshed.commands.contains(TransactionLoadAction.LoadTransactions(1, emptyList(), true)))

        // A demo account keeps Idle content, gets the Demo spacing and issues no history load; a
        // later Reset issues no command at all.
        val demo = reduce(FundsUiState(), FundsAction.Setup(true))
        assertEquals(Content.Idle, demo.state.content)
        assertEquals(FundsUiState.FundsContentSpacing.Demo, demo.state.spacing)
        assertTrue(demo.commands.none { it is TransactionLoadAction.LoadTransactions })
        assertEquals(emptyList<TransactionLoadAction>(), reduce(demo.state, FundsAction.Reset.INSTANCE).commands)
    }

    @Test
    fun updatedTransactionReplacesItsRowInTimeOrderAndPendingOnesKeepPolling() {
        // Two rows at times 30 and 10, with nothing more to load.
        val shown = FundsUiState(content = Content.Loaded(listOf(row(1, 30), row(2, 10)), Content.Loaded.Status.No, false, 1))

        // A new pending row at time 20 lands between 30 and 10, giving ids 1, 3, 2, and the result
        // is a single Start command.
        val pending = reduce(shown, FundsAction.Item(row(3, 20, OrderStatus.Kind.PENDING_BY_VENDOR)))
        assertEquals(listOf(1L, 3L, 2L), (pending.state.content as Content.Loaded).items.map { it.id })
        assertEquals(listOf<TransactionLoadAction>(TransactionLoadAction.Start), pending.commands)

        // The same id at time 40 with no status replaces its row and moves it to the top, still
        // with one Start command.
        val done = reduce(pending.state, FundsAction.Item(row(3, 40)))
        assertEquals(listOf(3L, 1L, 2L), (done.state.content as Content.Loaded).items.map { it.id })
        assertEquals(listOf<TransactionLoadAction>(TransactionLoadAction.Start), done.commands)

        // An update equal to the row already shown keeps three rows, adds no duplicate and issues
        // no command.
        val settled = reduce(done.state, FundsAction.Item(row(1, 30)))
        assertEquals(3, (settled.state.content as Content.Loaded).items.size)
        assertEquals(emptyList<TransactionLoadAction>(), settled.commands)
    }

    @Test
    fun shownTabIsReportedAndChangesNothing() {
        // Keeps each event's name with its full parameter map, so the exact parameters can be
        // compared.
        val events = ArrayList<Pair<String, Map<String, *>>>()
        val tracker = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) { events.add(name to params) }
        }
        // Its events list is read back to check the second report.
        val bloomreach = BloomreachTracker2()
        val store = TrackingReducer(StateReducer(), FundsAnalyticsHandler(tracker, bloomreach))
        // A non-default state, so the equality check shows that the reducer passes the state
        // through unchanged.
        val state = FundsUiState(isLocked = true)

        assertEquals(state, store.reduce(state, FundsScreenShown).state)
        // Exactly one screen_view with these four parameters.
        assertEquals(listOf("screen_view" to mapOf("context" to "funds", "object" to "fundsScreen", "action" to "viewed", "screen_name" to "funds")), events)
        assertEquals(listOf("funds"), bloomreach.events)
    }

    @Test
    fun bonusFlagsKeepTheBannerHiddenAndTellTheExpandedBlockWhatIsOffered() {
        val offered = reduce(FundsUiState(), FundsAction.Connect(BonusStatus.NeedsVerification, false)).state
        // Takes the first urgency constant, so the test doesn't depend on the constants' names.
        val expiring = reduce(offered, FundsAction.Filtered("3 days", ExpirationUrgency.values().first())).state
        // The label, urgency and status from the two actions end up in one AccountFlags, and the
        // last field reads true.
        assertEquals(AccountFlags("3 days", ExpirationUrgency.values().first(), BonusStatus.NeedsVerification, true), expiring.flags)

        // Hiding changes only the status to its hidden form; the expiration label stays.
        val hidden = reduce(expiring, FundsAction.HideVerification.INSTANCE).state
        assertEquals(BonusStatus.HiddenNeedsVerification, hidden.flags.status)
        assertEquals("3 days", hidden.flags.expirationDateLabel)

        // Each ExpandEvent produces exactly one Expanded effect; with the hidden status it reports
        // an available offer.
        val expanded = reduce(hidden, ExpandEvent).effects.single() as ViewEffect.Expanded
        assertTrue(expanded.isAvailable)
        // After ClearError the same ExpandEvent reports no offer.
        val none = reduce(reduce(hidden, FundsAction.ClearError.INSTANCE).state, ExpandEvent).effects.single() as ViewEffect.Expanded
        assertEquals(false, none.isAvailable)
    }
}
