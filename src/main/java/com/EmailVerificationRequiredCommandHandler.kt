/*
 * Turns email verification commands into flows of effects. A load command reloads the user, then
 * streams the user's verification state merged with the emailed code tracked by the cooldown. A
 * send-again command only asks the cooldown to resend, and its flow emits no effects of its own.
 */
package com

import androidx.lifecycle.ProcessLifecycleOwner
import com.RequestResult.Failure
import androidx.lifecycle.withResumed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class EmailVerificationRequiredCommandHandler(
    private val sessionManager: UserLoader,
    private val resources: ResourceProvider,
    private val cooldown: EmailCooldown
) : BaseCommandHandler<EmailVerificationCommand, EmailVerificationCommand, EmailVerificationEffect>(EmailVerificationCommand::class, false) {
    override suspend fun handle(command: EmailVerificationCommand): Flow<EmailVerificationEffect> = when (command) {
        is EmailVerificationCommand.Load -> {
            handleLoadUser(command)
        }
        is EmailVerificationCommand.SendAgain -> sendAgain()
    }

    private fun sendAgain(): Flow<EmailVerificationEffect> = flow { cooldown.sendAgain() }

    /**
     * If the reload fails, the result is a single LoadFailed effect. On success, the user flow and
     * the code flow are merged, so effects from both arrive interleaved as each one emits.
     */
    private suspend fun handleLoadUser(command: EmailVerificationCommand.Load): Flow<EmailVerificationEffect> =
        when (val loadResult = sessionManager.loadUser(true, true)) {
            is Failure -> flowOf(EmailVerificationEffect.LoadFailed)
            is RequestResult.Success -> {
                val userLoaded = sessionManager.userState.map {
                    // Holds each update back until the app is resumed
                    ProcessLifecycleOwner.get().lifecycle.withResumed { }
                    EmailVerificationEffect.UserLoaded(it.isVerified, command.forceRefresh, it.email)
                }
                // The code is resent only on a non-forced load whose cooldown end time is already
                // past. For example, an end time 1000 ms before now gives -1000 ms, which is below
                // zero. The resend runs only when the merged flow is collected.
                val codeLoaded = if (!command.forceRefresh && (cooldown.endTime() - System.currentTimeMillis()).milliseconds < Duration.ZERO) {
                    merge(sendAgain(), cooldown.codeFlow().map { EmailVerificationEffect.EmailLoaded(it) })
                } else {
                    // A forced refresh clears the cooldown before the code flow is built and never
                    // resends. A non-forced load whose cooldown is still running only streams the
                    // code.
                    if (command.forceRefresh) {
                        cooldown.reset()
                    }
                    cooldown.codeFlow().map { EmailVerificationEffect.EmailLoaded(it) }
                }
                merge(userLoaded, codeLoaded)
            }
        }

}
