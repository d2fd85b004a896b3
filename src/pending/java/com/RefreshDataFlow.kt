/*
 * Refreshes data by running three steps concurrently, each reporting a RefreshEvent to one shared
 * send channel, and then sends Finished. run opens a coroutineScope, and the collector marks the
 * settings store as refreshing and launches the steps as its children. Because coroutineScope
 * waits for every child, Finished follows all step events. The order of events between the steps
 * is not fixed.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.SendChannel

internal class RefreshDataFlow(private val handler: RefreshDataCommandHandler) {

    private class RefreshDataCollector(
        private val handler: RefreshDataCommandHandler,
        private val channel: SendChannel<RefreshEvent>
    ) {
        suspend fun collect(scope: CoroutineScope) {
            // The refreshing flag is set before any step is launched.
            handler.settingsDataStore.setRefreshing(true)
            scope.launch {
                FetchProfileStep(channel, handler).run()
            }
            scope.launch {
                FetchSettingsStep(channel, handler).run()
            }
            scope.launch {
                FetchStatusStep(channel, handler).run()
            }
        }
    }

    private class FetchProfileStep(
        private val channel: SendChannel<RefreshEvent>,
        private val handler: RefreshDataCommandHandler
    ) {
        suspend fun run() {
            channel.send(handler.fetchAndStoreSettings())
        }
    }

    private class FetchSettingsStep(
        private val channel: SendChannel<RefreshEvent>,
        private val handler: RefreshDataCommandHandler
    ) {
        suspend fun run() {
            channel.send(handler.loadPartnerBadge())
        }
    }

    private class FetchStatusStep(
        private val channel: SendChannel<RefreshEvent>,
        private val handler: RefreshDataCommandHandler
    ) {
        suspend fun run() {
            val event = handler.ensureOnline()
            // ensureOnline may give null, and then this step sends nothing.
            if (event != null) channel.send(event)
        }
    }

    suspend fun run(channel: SendChannel<RefreshEvent>) {
        coroutineScope {
            RefreshDataCollector(handler, channel).collect(this)
        }
        // If any step throws, coroutineScope cancels its siblings and rethrows, so Finished is not
        // sent.
        channel.send(RefreshEvent.Finished)
    }

}
