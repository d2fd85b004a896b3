package com

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

// Shows the current toast until the deferred completes or is cancelled, then moves on to the next queued toast.
suspend fun CoroutineScope.toastQueueAdvance(
	visible: MutableState<Boolean>,
	deferred: Deferred<*>,
	toaster: CustomToasterImpl
) {
	// Visibility is set before awaiting so the toast appears for as long as the deferred runs.
	visible.value = true
	try {
		deferred.await()
	} catch (ignore: CancellationException) {}

	visible.value = false
	// The pause lets the exit animation play before the next toast replaces this one.
	delay(100)
	// Guarding an empty queue avoids an exception from removeAt.
	if (toaster.queue.isNotEmpty()) {
		toaster.queue.removeAt(0)
	}
	toaster.currentToast.value = toaster.queue.firstOrNull()
}
