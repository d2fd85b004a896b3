/*
 * Returns either an updated Account copy or, for text input events, Unit after storing the event
 * and its text in two mutable states and calling back only when the text changed.
 */
package com

import androidx.compose.runtime.MutableState

/**
 * kind selects the branch. 0 rebuilds an Account, and any other value handles a text input
 * change.
 */
class FilterUpdateLambda(val captured: Any?, val captured1: Any?, val captured2: Any?, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        when(kind) {
            0 -> {
                val address = captured as Account.AccountStatusEnum?
                val addressState = captured1 as Account.AccountStatusEnum
                val currentFilters = captured2 as BonusModels.Bonus7
                val info = p0 as Account
                // The captured status replaces the account's own only when the first capture is
                // non-null and the second is not UNKNOWN; the certificate value is always
                // overwritten from the filters.
                return info.copy(status = if (address == null || addressState == Account.AccountStatusEnum.UNKNOWN) {
                        info.status
                    } else {
                        addressState
                    }, certificateValue = currentFilters.certificate.value)
            }
            else -> {
                val sendHasVisibleMessages = captured as Function1<Any?, Any?>
                val isFirstLoad = captured1 as MutableState
                val oldSessionId = captured2 as MutableState
                val event = p0 as TextInputValue
                isFirstLoad.value = event
                // Comparing against the text stored by the previous event means "ab" followed by
                // "ab" skips the callback, while "ab" followed by "abc" sends "abc".
                val unchanged: Boolean = (oldSessionId.value as String?) == event.styledText.text
                val styledText = event.styledText
                oldSessionId.value = styledText.text
                if (!unchanged) {
                    sendHasVisibleMessages.invoke(styledText.text)
                }
                return Unit
            }
        }
    }

}
