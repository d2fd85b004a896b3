package com

import kotlinx.coroutines.Job

/** Cancels the job if there is one and it still runs. */
fun Job?.cancelIfActive() {
    if (this?.isActive == true) cancel()
}
