package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reports the entered code after a short pause.
fun pinDelayedCallback(onComplete: (String) -> Unit, code: String): suspend CoroutineScope.() -> Unit = {
    delay(250L)
    onComplete(code)
}
