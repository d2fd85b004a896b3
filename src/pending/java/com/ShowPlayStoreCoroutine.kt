/*
 * Switches to the main dispatcher and there broadcasts through Usabilla, first the form close with
 * its feedback result, then the entries string; the nested class does the two broadcasts, so the
 * outer run only supplies the context.
 */
package com

import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPlayStoreCoroutine(
    private val formHost: FormType,
    private val result: FeedbackResult,
    private val entries: String,
) {
    class BroadcastFeedbackCoroutine(
        private val formHost: FormType,
        private val result: FeedbackResult,
        private val entries: String,
    ) {
        suspend fun run() {
            Usabilla.broadcastCloseForm(formHost, result)
            Usabilla.broadcastEntries(entries)
        }
    }

    suspend fun run() {
        withContext(Dispatchers.Main) {
            BroadcastFeedbackCoroutine(formHost, result, entries).run()
        }
    }
}
