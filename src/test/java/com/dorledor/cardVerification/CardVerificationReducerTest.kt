/*
 * Calls CardVerificationReducer.reduce directly with a state and a message, then checks the state,
 * commands and effects of the result. There is no store, coroutine or fake. The Robolectric runner
 * is there because Uri.parse is an Android API.
 */
package com.dorledor.cardVerification

import android.net.Uri
import com.AddDocumentMessage
import com.ButtonStatus
import com.LoadDocumentsCommand
import com.NoOpCardVerificationMessage
import com.RemoveDocumentMessage
import com.SubmitCardCommand
import com.dorledor.cardVerification.main.mvu.Action
import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.cardVerification.main.mvu.CardVerificationReducer
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardVerificationReducerTest {
    /**
     * Each reduce call returns a new result, and the tests thread one result's state into the next
     * call.
     */
    private val reducer = CardVerificationReducer()
    /**
     * One content Uri is used both to add a document and to remove it.
     */
    private val photo = Uri.parse("content://docs/1")

    @Test
    fun startWithoutCardLoadsItAndWithCardShowsIt() {
        // With no card number the state stays Loading and the only command asks for the documents.
        val loading = reducer.reduce(CardVerificationState.Loading, CardVerificationAction.Started(null))
        assertEquals(CardVerificationState.Loading, loading.state)
        assertEquals(listOf(LoadDocumentsCommand), loading.commands)

        // With a card number the reducer goes straight to Data and issues no command.
        val data = reducer.reduce(CardVerificationState.Loading, CardVerificationAction.Started("4242"))
        assertEquals(CardVerificationState.Data("4242"), data.state)
        assertEquals(emptyList<Any>(), data.commands)
    }

    @Test
    fun documentsEnableTheButtonAndSubmitSendsThem() {
        val empty = CardVerificationState.Data("4242")
        // One added document gives a one-item list and an enabled button.
        val added = reducer.reduce(empty, AddDocumentMessage(photo)).state as CardVerificationState.Data
        assertEquals(listOf(photo), added.uris)
        assertEquals(ButtonStatus.Enabled, added.buttonStatus)
        // The earlier state keeps its own list.
        assertEquals(emptyList<Uri>(), empty.uris)

        // Here the NoOp message acts as the submit: the button turns to Loading and one command
        // carries the card number with the current document list.
        val submitted = reducer.reduce(added, NoOpCardVerificationMessage.INSTANCE)
        assertEquals(ButtonStatus.Loading, (submitted.state as CardVerificationState.Data).buttonStatus)
        assertEquals(listOf(SubmitCardCommand("4242", listOf(photo))), submitted.commands)

        // Removing from added rather than submitted leaves an empty list, and the button goes back
        // to Disabled.
        val removed = reducer.reduce(added, RemoveDocumentMessage(photo)).state as CardVerificationState.Data
        assertEquals(ButtonStatus.Disabled, removed.buttonStatus)
    }

    @Test
    fun submitOutsideDataFailsAndSuccessToastsThenCloses() {
        // Submitting is only allowed from Data; from Error the reducer throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            reducer.reduce(CardVerificationState.Error, NoOpCardVerificationMessage.INSTANCE)
        }
        // Retried on Data yields two effects in order: the toast with the given text, then closing
        // the screen.
        val done = reducer.reduce(CardVerificationState.Data("4242"), CardVerificationAction.Retried("Sent"))
        assertEquals(listOf(Action.ShowToast("Sent"), Action.CloseScreen), done.effects)
    }
}
