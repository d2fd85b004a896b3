/*
 * Checks InsightDetailReducer as a plain function: each test builds a state, calls reduce with one
 * action or event, and compares the returned state and commands with exact values. Every case
 * starts from the shared state for insight "42", either as it is or as a copy that gives it a
 * likes status. The like cases run in order across tests: a tap, then the server's success or
 * failure answer. No coroutines or fakes are involved, so each reduce result can be read at once.
 */
package com

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The insight detail reducer: loading the content and likes, and the like button's round trip (tap, then the server's
 * answer), which must keep the count and the button's state right.
 */
class InsightDetailReducerTest {

    private val reducer = InsightDetailReducer()
    /**
     * Start state for insight "42" with nothing loaded; every expected command below carries this
     * id.
     */
    private val opened = InsightDetailState(insightId = "42")

    @Test
    fun openingAndRefreshingAskForContentAndLikesOfTheInsight() {
        // Loading asks for exactly two commands, both keyed by the insight id, in this order.
        val open = reducer.reduce(opened, InsightDetailAction.LoadAction)
        assertEquals(listOf(InsightDetailEffect.ShowError("42"), InsightDetailEffect.ShowRetry("42")), open.commands)

        // A selected alert with a URL becomes the loaded content, carrying that URL unchanged.
        val shown = reducer.reduce(opened, InsightDetailAction.SelectAlert("https://insight/42")).state
        assertEquals(ContentState.Loaded("https://insight/42"), shown.content)

        // A loaded status of 3 likes, liked, so the refresh below can be seen to reset it.
        val liked = shown.copy(statusAction = InsightDetailState.LoadStatus.Loaded(3, true))
        // Refresh sets the request to AllRequest, puts likes back to Idle and content back to
        // Loading, and sends the same two commands as opening.
        val refreshed = reducer.reduce(liked, RefreshEvent)
        assertEquals(AlertsRequest.AllRequest, refreshed.state.request)
        assertEquals(InsightDetailState.LoadStatus.Idle, refreshed.state.loadStatus)
        assertEquals(ContentState.Loading, refreshed.state.content)
        assertEquals(listOf(InsightDetailEffect.ShowError("42"), InsightDetailEffect.ShowRetry("42")), refreshed.commands)
    }

    @Test
    fun likeTapChangesTheCountAndWaitsForTheServer() {
        val notLiked = opened.copy(statusAction = InsightDetailState.LoadStatus.Loaded(5, false))
        // A tap on a not-liked insight with 5 likes moves it to 6, liked, before any server
        // answer, and hides the action button; one toast command carries the new liked value,
        // true.
        val tapped = reducer.reduce(notLiked, InsightDetailAction.LikeButtonClicked)
        assertEquals(InsightDetailState.LoadStatus.Loaded(6, true, isActionButtonVisible = false), tapped.state.loadStatus)
        assertEquals(listOf(InsightDetailEffect.ShowToast("42", true)), tapped.commands)

        // A second toggle from that waiting state reverses 6 to 5 and not liked, the button stays
        // hidden, and the toast command carries false.
        val unliked = reducer.reduce(tapped.state, ToggleEvent)
        assertEquals(InsightDetailState.LoadStatus.Loaded(5, false, isActionButtonVisible = false), unliked.state.loadStatus)
        assertEquals(listOf(InsightDetailEffect.ShowToast("42", false)), unliked.commands)
    }

    @Test
    fun serverAnswerEnablesTheButtonAndAFailureUndoesTheTap() {
        // The state right after a tap: 6 likes, liked, button hidden while the request runs.
        val waiting = opened.copy(statusAction = InsightDetailState.LoadStatus.Loaded(6, true, isActionButtonVisible = false))

        // A success answer keeps the count at 6 and the like, and only makes the button clickable
        // again.
        val saved = reducer.reduce(waiting, InsightDetailAction.ActionButtonClick).state.loadStatus as InsightDetailState.LoadStatus.Loaded
        assertEquals(6, saved.count)
        assertTrue(saved.isLiked && saved.isClickable)

        // A failure answer undoes the tap, 6 back to 5 and not liked, shows the button again and
        // sends no command.
        val failed = reducer.reduce(waiting, InsightDetailAction.ToggleAction)
        assertEquals(InsightDetailState.LoadStatus.Loaded(5, false, isActionButtonVisible = true), failed.state.loadStatus)
        assertTrue(failed.commands.isEmpty())
    }

    @Test
    fun tapsBeforeTheLikesAreKnownChangeNothing() {
        // Each of these, applied before any likes are loaded, must return a state equal to the
        // input and produce neither commands nor effects.
        for (event in listOf(ToggleEvent, InsightDetailAction.ToggleAction, InsightDetailAction.ActionButtonClick)) {
            val result = reducer.reduce(opened, event)
            assertEquals(opened, result.state)
            assertTrue(result.commands.isEmpty() && result.effects.isEmpty())
        }
    }
}
