package com.dorledor.auth.emailCorrection

import com.ActionHandler
import com.EmailCorrectionIntent

/** The email correction screen's callbacks. */
object EmailCorrectionContract {
    /**
     * What the screen's fields and button hand over, as the store's intents: a text is the typed
     * email, Unit is the Save button.
     */
    class FunctionListener(private val onIntent: ActionHandler<EmailCorrectionIntent>) {
        fun accept(value: Any?) {
            when (value) {
                is String -> onIntent(EmailCorrectionIntent.EmailChanged(value))
                Unit -> onIntent(EmailCorrectionIntent.SaveClicked)
                else -> Unit
            }
        }
    }
}
