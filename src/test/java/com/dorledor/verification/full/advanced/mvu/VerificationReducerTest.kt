/*
 * Calls VerificationReducer.reduce directly with hand-built states and messages, with no server or
 * view model, and checks the returned state, commands and effects. Pages picked on the current
 * step live in verificationDocsUris, and those of the earlier step in
 * previousVerificationDocsUris. A PageState for a later step moves the current pages into the
 * earlier list, and PreviousStepMsg moves them back. SubmitMsg joins both lists into one
 * VerifyUserState command.
 */
package com.dorledor.verification.full.advanced.mvu

import android.net.Uri
import com.AddDocumentMsg
import com.RemoveDocumentMsg
import com.SubmitMsg
import com.VerifyUserState
import com.PreviousStepMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The advanced verification's steps: pages picked per step, going forward and back, sending. */
@RunWith(RobolectricTestRunner::class)
class VerificationReducerTest {
    private val reducer = VerificationReducer()
    /**
     * These URIs are only compared for equality; no content is behind them.
     */
    private val front = Uri.parse("content://docs/front")
    private val back = Uri.parse("content://docs/back")
    private val bill = Uri.parse("content://docs/bill")

    private fun reduce(state: AdvancedVerificationState, message: Any) = reducer.reduce(state, message)

    @Test
    fun nextPageMovesThePickedPagesToTheEarlierSteps() {
        val onStep1 = AdvancedVerificationState(currentStep = 1, verificationDocsUris = listOf(front, back), showVerifyButtonLoading = true)
        // A page state for step 2. The assertions below show that stepTitle comes from the third
        // argument, not the second.
        val page2 = VerificationState.PageState(2, "Proof of address", "Upload a bill", "Not older than 3 months", listOf("Utility bill"), 0x60)

        // A page for a later step advances the state: step 1's two pages move to the earlier list,
        // the current list empties and loading stops.
        val result = reduce(onStep1, page2)
        val state = result.state as AdvancedVerificationState

        assertEquals(2, state.currentStep)
        assertEquals(2, state.stepsCount)
        assertEquals(emptyList<Uri>(), state.verificationDocsUris)
        assertEquals(listOf(front, back), state.previousVerificationDocsUris)
        assertFalse(state.showVerifyButtonLoading)
        assertEquals("Upload a bill", state.stepTitle)
        assertEquals(listOf("Utility bill"), state.validDocuments)
    }

    @Test
    fun submitSendsThisStepsPagesBeforeTheEarlierOnes() {
        val onStep2 = AdvancedVerificationState(currentStep = 2, verificationDocsUris = listOf(bill), previousVerificationDocsUris = listOf(front))

        val result = reduce(onStep2, SubmitMsg)

        // Submitting shows loading at once, before any answer comes back.
        assertTrue((result.state as AdvancedVerificationState).showVerifyButtonLoading)
        // The command lists this step's pages first, so the bill comes before the front.
        assertEquals(listOf(VerifyUserState(currentStep = 2, uris = listOf(bill, front))), result.commands)
    }

    @Test
    fun previousStepRestoresThatStepsPagesAndAsksForItsPage() {
        val onStep2 = AdvancedVerificationState(currentStep = 2, verificationDocsUris = listOf(bill), previousVerificationDocsUris = listOf(front))

        // Going back restores the earlier pages as current and empties the earlier list.
        val result = reduce(onStep2, PreviousStepMsg.INSTANCE)
        val state = result.state as AdvancedVerificationState

        assertEquals(listOf(front), state.verificationDocsUris)
        assertEquals(emptyList<Uri>(), state.previousVerificationDocsUris)
        // The handler answers command step n with page n + 1, so page 1 is asked for with step 0.
        assertEquals(listOf(VerifyUserState(currentStep = 0, uris = emptyList())), result.commands)

        // The page that answers has a lower step: the restored pages stay.
        val page1 = VerificationState.PageState(1, "Identity", "Upload your ID", "", emptyList<String>(), 0x62)
        val back = reduce(state, page1).state as AdvancedVerificationState
        // Page 1 is not a higher step than the state's, so the restored pages are left in place.
        assertEquals(listOf(front), back.verificationDocsUris)
    }

    @Test
    fun aNoticeEndsLoadingAndShowsTheErrorWhileAWarningAlsoCloses() {
        val loading = AdvancedVerificationState(showVerifyButtonLoading = true)

        // A Notice stops the loading and emits exactly one ShowError carrying its text.
        val notice = reduce(loading, VerificationState.Notice("Upload failed"))
        assertFalse((notice.state as AdvancedVerificationState).showVerifyButtonLoading)
        assertEquals("Upload failed", (notice.effects.single() as VerificationMessage.ShowError).text)

        val warning = reduce(loading, VerificationState.Warning("Request sent"))
        // A Warning leaves the state untouched, loading included, and emits ShowError then
        // Dismiss, in that order.
        assertEquals(loading, warning.state)
        assertEquals("Request sent", (warning.effects[0] as VerificationMessage.ShowError).text)
        assertEquals(VerificationMessage.Dismiss.instance, warning.effects[1])
    }

    @Test
    fun removingAPagePickedTwiceDropsOneOfThem() {
        // Adding the same URI twice keeps both copies, so the list is not deduplicated.
        val picked = reduce(reduce(AdvancedVerificationState(), AddDocumentMsg(front)).state as AdvancedVerificationState, AddDocumentMsg(front))
        val state = picked.state as AdvancedVerificationState
        assertEquals(listOf(front, front), state.verificationDocsUris)

        val removed = reduce(state, RemoveDocumentMsg(front)).state as AdvancedVerificationState
        // Removing drops one copy of the URI, not every match.
        assertEquals(listOf(front), removed.verificationDocsUris)
    }
}
