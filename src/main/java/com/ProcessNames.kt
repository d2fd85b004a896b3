package com

import android.app.Application
import android.os.Build
import java.io.File

/**
 * The name of the process this code runs in: the package name for the main process, the package
 * name plus a suffix for the app's secondary processes.
 */
object ProcessNames {

    @JvmStatic
    fun currentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return runCatching {
            File("/proc/self/cmdline").readText().substringBefore('\u0000').trim().ifEmpty { null }
        }.getOrNull()
    }

    @JvmStatic
    fun current(): String? = currentProcessName()
}
