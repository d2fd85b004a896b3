/*
 * Describes processes that share the app's Linux uid as ProcessInfo records. getCurrentProcess
 * searches that list for its own pid. When the pid is absent, it builds a record from platform
 * APIs alone.
 */
package com

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.ProcessReport.Session.Event.AppInfo.ProcessInfo

object ProcessUtils {
    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        // A null ActivityManager or a null process list yields an empty result rather than an
        // error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        
        val allProcesses = activityManager?.runningAppProcesses ?: emptyList()
        return allProcesses
            .filter { it.uid == myUid }
            .mapTo(ArrayList()) {
                val builder = ProcessInfoImpl.Builder()
                // A running process with a null name aborts the whole call with a
                // NullPointerException.
                builder.processName = it.processName ?: throw NullPointerException("Null processName")
                builder.pid = it.pid
                builder.importance = it.importance
                // A process counts as the default one when its name equals the application's
                // processName.
                builder.isDefaultProcess = (it.processName == myProcessName)
                // marks pid, importance and default-process flag as set
                builder.setFlags = (builder.setFlags.toInt() or 7).toByte()
                builder.build()
            }
    }
    
    fun getCurrentProcess(context: Context): ProcessInfo {
        val myPid = android.os.Process.myPid()
        return getSameUidProcesses(context).find { it.pid == myPid } ?: run {
            val builder = ProcessInfoImpl.Builder()
            // API 34 and above use Process.myProcessName, API 28 to 33 use
            // Application.getProcessName, and older releases get an empty name.
            builder.processName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                android.os.Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            builder.pid = myPid
            builder.importance = 0
            builder.isDefaultProcess = false
            builder.setFlags = (builder.setFlags.toInt() or 7).toByte()
            builder.build()
        }
    }
}
