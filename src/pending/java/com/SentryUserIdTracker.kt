package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SentryUserIdTracker(
    private val userSession: DeeplinkAnalytics,
    private val analytics: Analytics,
    private val userStore: ScreenState,
    private val settings: Provider2<Api>
) {
    /**
     * A SupervisorJob keeps one failed collection from cancelling the scope for later ones.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)


    /**
     * Calling this again starts another collection without cancelling earlier ones.
     */
    fun setUserId(userId: Long) {
        analytics.setUserId(userId.toString())
        userStore.setUserId(userId)
        val eagerUser = io.sentry.protocol.E()
        // For userId 42 this sets "prod-42".
        eagerUser.b_4 = "prod-$userId"
        io.sentry.o.j(eagerUser)
        scope.launch {
            settings.get().apiVersion.mapState { it.toString() }.collect(UserIdEmitter(eagerUser))
        }
    }

    fun clearUser() {
        // Children are cancelled before the user is cleared, so a late emission cannot set the
        // user again.
        job.cancelChildren()
        analytics.setUserId(null)
        io.sentry.o.j(null)
    }

    private class UserIdEmitter(
        private val user: io.sentry.protocol.E
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // Empty version strings are skipped, so the user is not re-sent without a value.
            if (value.length > 0) {
                user.a = value
                io.sentry.o.j(user)
            }
        }
    }

}
