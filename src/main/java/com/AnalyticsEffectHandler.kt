/*
 * Keeps only the Track commands from the More tab's command flow and reports each one to the
 * analytics, in arrival order. The returned event flow never emits anything.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat

/** Reports the More tab's row taps ("<row>_tapped" on the "more" screen); it answers no event. */
class AnalyticsEffectHandler(private val analytics: Analytics) : MoreEffectHandler {

    /**
     * flatMapConcat handles one Track at a time, and every inner flow is empty.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ProfileModel>): Flow<MoreEvent> =
        commands.filterIsInstance<ProfileModel.Track>().flatMapConcat { command ->
            val params = AnalyticsEventMapFactory.create("context", "more", "object", command.target)
            // For target "faq", the event is "faq_tapped" with context=more, object=faq,
            // action=tapped, screen_name=more, in that insertion order.
            params["action"] = "tapped"
            params["screen_name"] = "more"
            analytics.logEvent(command.target + "_tapped", params)
            emptyFlow()
        }
}
