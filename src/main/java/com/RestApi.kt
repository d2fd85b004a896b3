package com

import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's profile as the verification screens read it ([profileServer]); no profile is on
 * file until one is set (no birth date, express verification allowed).
 */
class RestApi {
    val profileServer: MutableStateFlow<AccountProfile> = MutableStateFlow(AccountProfile())
}

/**
 * The profile's birth date ([expiration] gives it; DateValue.NONE while none is on file) and
 * whether the express verification is turned off for the user.
 */
data class AccountProfile(
    val birthDate: DateValue = DateValue.NONE,
    val isExpressVerificationDisabled: Boolean = false,
) {
    val expiration: Supplier<DateValue>
        get() = Supplier { birthDate }
}
