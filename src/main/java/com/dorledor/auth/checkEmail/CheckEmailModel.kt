package com.dorledor.auth.checkEmail

import com.ButtonStatus

/**
 * The enter-email screen's state: the proceed button, the typed email and the field's error.
 * The button follows the text: disabled while there is none.
 */
data class ScreenState(
    @JvmField val status: ButtonStatus = ButtonStatus.Disabled,
    @JvmField val text: String = "",
    @JvmField val message: String? = null,
) {
    /**
     * The text and error as a check left them; [mask] is the decompiled defaults mask and chooses
     * nothing: the button is enabled again whenever there is text to send.
     */
    constructor(text: String?, message: String?, @Suppress("UNUSED_PARAMETER") mask: Int) : this(
        if (text.isNullOrEmpty()) ButtonStatus.Disabled else ButtonStatus.Enabled,
        text.orEmpty(),
        message,
    )

    val email: String get() = text
    val error: String? get() = message
    val buttonStatus: ButtonStatus get() = status

    companion object {
        /** The state a check that moves on leaves: the same text, the button ready again. */
        @JvmStatic
        fun copyOf(state: ScreenState): ScreenState = state.copy(status = ButtonStatus.Enabled)
    }
}

/** What the enter-email screen's store takes: the user's input and the check's answers. */
sealed interface ScreenAction {
    /** Opening the screen: changes nothing. */
    data object Unchanged : ScreenAction

    /** The email has an account: sign-in goes on with it. */
    open class ShowText(@JvmField val text: String) : ScreenAction

    /** The email is free: registration goes on with it. */
    open class ShowUrl(@JvmField val url: String) : ScreenAction

    /** The check failed: [content] is shown under the field, or as an alert where [openAsContent] (a retry may help). */
    open class ShowResult(@JvmField val content: String?, @JvmField val openAsContent: Boolean) : ScreenAction

    companion object {
        val Initialize: ScreenAction get() = Unchanged
    }
}

class TextChanged(@JvmField val text: String) : ScreenAction

/** The check of [text] that a submit starts. */
class SubmitEffect(@JvmField val text: String)

/** The email check's answers, under the names its command handler gives them. */
sealed interface CheckEmailResult : ScreenAction {
    /** An account has the email: the check failed with the server's code 34010 (email in use). */
    class Success(email: String) : ScreenAction.ShowText(email), CheckEmailResult

    /** No account has the email: the availability check went through. */
    class Conflict(email: String) : ScreenAction.ShowUrl(email), CheckEmailResult

    class ValidationError(message: String, canRetry: Boolean) : ScreenAction.ShowResult(message, canRetry), CheckEmailResult
}
