package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The app's live connections as the main activity drives them: resumed on start, stopped on stop.
 */
interface ActivityStreams {
    /** The connections, each resumed and stopped with the activity. */
    val registry: Registry

    /** The scope the streams' work runs in. */
    val scope: CoroutineScope

    /** The events the streams deliver while the activity is started. */
    val navigationEvents: Flow<Any?>

    /** The parent job of the session's work; its children are cancelled on stop. */
    val sessionReset: Job

    interface Registry {
        val navControllers: Map<*, Connection>
    }

    interface Connection {
        fun onResume()
        fun onStop()
    }
}
