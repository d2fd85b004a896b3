/*
 * Reports total device memory and internal storage size, each read through runWithTimeout so a
 * failing or slow call yields 0 rather than throwing.
 */
package com.ixrevan.sns.internal.fingerprint.infoproviders

import android.app.ActivityManager
import android.os.StatFs
import com.ixrevan.sns.internal.fingerprint.tools.threading.safe.runWithTimeout

internal class MemoryStorageInfoProvider(
    private val activityManager: ActivityManager?,
    private val internalStorageStats: StatFs,
    private val externalStorageStats: StatFs?,
) : InfoProvider {

    //region Memory

    override fun getTotalMemory(): Long = runWithTimeout<Long> {
        val memoryInfo = ActivityManager.MemoryInfo()
        // With no ActivityManager the query is skipped and the fresh MemoryInfo's totalMem is
        // returned as is.
        activityManager?.getMemoryInfo(memoryInfo)
        memoryInfo.totalMem
    }.getOrDefault(0L)

    //endregion

    //region Total Space

    override fun getTotalStorageBytes(): Long = runWithTimeout<Long> {
        internalStorageStats.totalBytes
    }.getOrDefault(0L)

    //endregion

}
