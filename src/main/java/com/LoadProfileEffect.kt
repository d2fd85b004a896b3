package com

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profile load that ProfileEffectHandler runs for its command: the user from the server,
 * past the cache when [force]; the header shows the e-mail and the verified badge. A failed call
 * gives LoadFailed (the screen's error placeholder).
 */
class LoadProfileEffect(
    private val users: UserLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val force: Boolean = false,
) {
    suspend fun invoke(): MoreEvent = withContext(Dispatchers.IO) {
        when (val user = users.loadUser(false, force)) {
            is RequestResult.Success -> MoreEvent.Loaded(
                MoreUiState.ListItemHolder(label = "", value = user.value.email, verified = user.value.isVerified)
            )
            else -> MoreEvent.LoadFailed
        }
    }
}
