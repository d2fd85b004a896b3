package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the toast's display duration.
suspend fun CoroutineScope.toastShowingDelay(toast: CustomToasterImpl.ToastRequest) {
	// A zero or negative duration returns immediately without suspending.
	delay(toast.durationMillis)
}
