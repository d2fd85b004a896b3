package com

import android.os.Process

/**
 * Fixed when the class is first loaded: BaseApplication reads it before the start listeners run,
 * so the process start time is known to everything they start.
 */
object StartupFlags {
    @JvmStatic
    val value: Long = Process.getStartUptimeMillis()
}
