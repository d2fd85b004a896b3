/*
 * Lists the running processes that share this app's UID, maps each one to RunningProcess, and
 * marks as parent the process whose name equals the application's processName.
 */
package com

import android.app.ActivityManager
import android.content.Context

/**
 * Returns all processes that belong to the same UID as this app.
 */
internal fun findSameUidProcesses(context: Context): List<RunningProcess> {
    val myUid = context.applicationInfo.uid
    val myPackageName = context.applicationInfo.processName

    // A missing ActivityManager or a null process list produces an empty result rather than an
    // error.
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val allProcesses = am?.runningAppProcesses ?: emptyList()

    return allProcesses
        .filterNotNull()
        .filter { it.uid == myUid }
        .map { process ->
            RunningProcess(
                processName = process.processName,
                isParent = process.processName == myPackageName,
                pid = process.pid,
                importance = process.importance,
            )
        }
}
