/*
 * Decides whether the calling process is the application's main process by comparing its name with
 * applicationInfo.processName. On API 28 and later the name comes from ProcessNameHelper; older
 * versions use a reflective lookup, then a lookup by pid.
 */
package com

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils2 {

    private val tag = Logger2.createTag("ProcessUtils")

    fun isMainProcess(context: Context, handler: androidx.work.a): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ProcessNameHelper.getProcessName()
        } else {
            // Before API 28 the name is read from ActivityThread, falling back to the running processes list
            var name: String? = null
            try {
                val className = "android.app.ActivityThread"
                val actClass = Class.forName(className, false, ProcessUtils2::class.java.classLoader)
                val method = actClass.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                name = method.invoke(null) as? String
            } catch (e: Throwable) {
                // Any failure is swallowed here, leaving name null so the ActivityManager lookup
                // below runs.
                Logger2.getInstance()
            }
            if (name == null) {
                val pid = Process.myPid()
                name = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .runningAppProcesses
                        ?.firstOrNull { it.pid == pid }
                        ?.processName
            }
            name
        }
        // A name that could not be found is null and never equals the configured name, so the
        // result is false.
        return processName == context.applicationInfo.processName
    }
}
