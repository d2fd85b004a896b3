package com

import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's profile as the verification screens read it ([profileServer]); no profile is on
 * file until one is set (no birth date, express verification allowed).
 */
class RestApi {
    val profileServer: MutableStateFlow<AccountProfile> = MutableStateFlow(AccountProfile())

    /** The same profile under the names the express form's save (SaveNameAndBirthDateContinuation) uses. */
    val mutableState: MutableStateFlow<AccountProfile>
        get() = profileServer

    val state: StateFlow<AccountProfile>
        get() = profileServer
}

/**
 * The profile's birth date ([expiration] gives it; DateValue.NONE while none is on file),
 * whether the express verification is turned off for the user, and the name the express form saved.
 */
data class AccountProfile(
    val birthDate: DateValue = DateValue.NONE,
    val isExpressVerificationDisabled: Boolean = false,
    val name: String = "",
) {
    /** Both the name and the birth date are on file. */
    val isProfileComplete: Boolean
        get() = name.isNotBlank() && birthDate != DateValue.NONE

    val expiration: Supplier<DateValue>
        get() = Supplier { birthDate }
}
