package com

import com.dorledor.auth.checkEmail.CheckEmailResult
import com.dorledor.auth.checkEmail.ScreenAction
import com.dorledor.auth.checkEmail.ScreenState
import com.dorledor.auth.checkEmail.SubmitEffect
import com.dorledor.auth.checkEmail.TextChanged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The enter-email screen's rules: the proceed button, the check it starts, and where each answer leads. */
@RunWith(RobolectricTestRunner::class)
class CheckEmailRulesTest {

    private val reducer = FeatureStateReducer()

    @Suppress("UNCHECKED_CAST")
    private fun reduce(state: ScreenState, action: ScreenAction) =
        reducer.reduce(state, action) as ReducerResult<ScreenState, SubmitEffect, ContentSource>

    private val sent = reduce(reduce(ScreenState(null, null, 7), TextChanged("a@b.io")).state, ContinueClickedEvent.INSTANCE)

    @Test
    fun buttonFollowsTheTextAndASubmitChecksItOnce() {
        val empty = ScreenState(null, null, 7)
        assertEquals(ButtonStatus.Disabled, empty.buttonStatus)
        assertEquals(ButtonStatus.Enabled, reduce(empty, TextChanged("a")).state.buttonStatus)
        // Clearing the text disables the button again.
        assertEquals(ButtonStatus.Disabled, reduce(empty, TextChanged("")).state.buttonStatus)
        assertEquals(ButtonStatus.Loading, sent.state.buttonStatus)
        assertEquals("a@b.io", sent.commands.single().text)
        // Typing while the check runs keeps the button busy.
        assertEquals(ButtonStatus.Loading, reduce(sent.state, TextChanged("a@b.i")).state.buttonStatus)
    }

    @Test
    fun answersOfTheCheck() {
        val free = reduce(sent.state, CheckEmailResult.Success("a@b.io"))
        // A free address yields a TextSource carrying the email and frees the button; a taken one
        // yields a UrlSource whose path is the email.
        assertEquals("a@b.io", (free.effects.single() as ContentSource.TextSource).text)
        assertEquals(ButtonStatus.Enabled, free.state.buttonStatus)
        val taken = reduce(sent.state, CheckEmailResult.Conflict("a@b.io"))
        assertEquals("a@b.io", (taken.effects.single() as ContentSource.UrlSource).path)
        // A failure a retry can't mend stays under the field; one it may mend is shown as a message.
        val invalid = reduce(sent.state, CheckEmailResult.ValidationError("Invalid email", canRetry = false))
        assertEquals("Invalid email", invalid.state.error)
        assertTrue(invalid.effects.isEmpty())
        assertEquals(ButtonStatus.Enabled, invalid.state.buttonStatus)
        val down = reduce(sent.state, CheckEmailResult.ValidationError("Try later", canRetry = true))
        assertNull(down.state.error)
        assertEquals("Try later", (down.effects.single() as ContentSource.FileSource).path)
    }
}
