/*
 * Records a user id in analytics, the user store and Sentry. It then keeps the Sentry user's email
 * in step with the loader's state on a background scope. clearUser cancels those collectors and
 * clears the id from analytics and Sentry.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import dagger.Lazy
import io.sentry.Sentry
import io.sentry.protocol.User

class SentryUserIdTracker(
    private val userSession: FeatureConfig,
    private val analytics: Analytics,
    private val userStore: AppMetadata,
    private val settings: Lazy<UserLoader>
) {
    /**
     * With a SupervisorJob, a failing collector does not cancel the other collectors.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)


    fun setUserId(userId: Long) {
        analytics.setUserId(userId.toString())
        userStore.setUserId(userId)
        val eagerUser = User()
        // The Sentry id is prefixed, so userId 42 becomes "prod-42".
        eagerUser.id = "prod-$userId"
        Sentry.setUser(eagerUser)
        // Each call launches another collector, and each one keeps running until clearUser.
        scope.launch {
            // The Lazy loader is resolved inside the coroutine, on first get.
            FlowExtensions.mapState(settings.get().state) { it.email }.collect(UserIdEmitter(eagerUser))
        }
    }

    fun clearUser() {
        // Only the children are cancelled, so the scope stays usable for a later setUserId.
        job.cancelChildren()
        analytics.setUserId(null)
        Sentry.setUser(null)
    }

    private class UserIdEmitter(
        private val user: User
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // An empty email (no user loaded) is skipped, so the user is not re-sent without a value.
            if (value.length > 0) {
                user.email = value
                Sentry.setUser(user)
            }
        }
    }

}
