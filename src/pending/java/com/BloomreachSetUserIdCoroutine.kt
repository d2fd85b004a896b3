/*
 * Switches the tracked identity to userId: it anonymizes when replacing another non-zero user,
 * identifies the customer by user_id, logs UserIdChanged, replays pending consent and language for
 * a newly seen user, then saves the updated state.
 */
package com

import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

internal class BloomreachSetUserIdCoroutine(
    private val manager: ScreenState,
    private val userId: Long,
) {
    fun invokeSuspend() {
        val tracker = manager.tracker
        val state = manager.state
        val oldUserId = state.currentUserId
        val name = state.language
        val knownIds = state.knownIds
        val pending = state.pendingChange

        // Examples: old 0 and new 7 does not anonymize; old 5 and new 7 does; old 7 and new 7 does
        // not.
        if (userId != oldUserId && oldUserId != 0L) {
            // anonymize if this is not a first entry.
            Dorsalin.anonymize()
        }

        val propBag = "user_id".to(userId.toString())
        val ids = CustomerIds(hashMapOf(propBag))
        val props = PropertiesList(hashMapOf())
        Dorsalin.identifyCustomer(ids, props)

        tracker.logger.log(UserIdChanged(userId))

        // An empty knownIds skips the replay, so the first user stored never gets it.
        if (knownIds.isNotEmpty() && userId !in knownIds) {
            if (pending != ScreenState.Change.NONE) {
                tracker.trackConsent(pending)
            }
            if (name.isNotEmpty()) {
                tracker.identifyCustomerLanguage(name)
            }
        }

        val newKnownIds = knownIds + userId
        manager.setState(state.copy(currentUserId = userId, knownIds = newKnownIds))
    }
}
