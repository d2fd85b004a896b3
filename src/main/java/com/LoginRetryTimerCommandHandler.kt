package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts down the wait the server asked for before the next login, one message a second (see
 * [buildTimerFlow]); a newer countdown replaces a running one.
 */
class LoginRetryTimerCommandHandler(
    resources: ResourceProvider,
) : BaseCommandHandler<ConfigCommand.RetryTimer, Any, LoginMessage>(ConfigCommand.RetryTimer::class, true) {

    /** The countdown text, with %s for the seconds left. */
    val retryMessageFormat: Lazy<String> = lazy { resources.getString(R.string.pa_new_auth_login_retry_timer) }

    /** The seconds left of the running countdown. */
    var secondsLeft: Long = 0L

    override suspend fun handle(command: ConfigCommand.RetryTimer): Flow<LoginMessage> = flow(buildTimerFlow(command.time, this))
}
