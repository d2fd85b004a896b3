package com

import android.os.SystemClock

/** One start of the main activity's components: when it began (elapsed real time, ms). */
class StartupTrace {
    val startedAt: Long = SystemClock.elapsedRealtime()
}
