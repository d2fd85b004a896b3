/*
 * Runs the markets repository preload with debug enabled, logging start and finish with fresh
 * helper timestamps and the tag; the finish log is skipped if preload throws.
 */
package com

class PreloadTask(
    private val helper: StartupRequestsManager.PreloadHelper,
    private val tag: String,
    private val manager: StartupRequestsManager
) {
    internal suspend fun preload() {
        StartupRequestsManager.PreloadHelper.run {
            logMessageAfterTime(helper.timestamp(), "Started preloading",  tag)
            val marketsRepo = manager.marketsRepo
            marketsRepo.debugEnabled = true
            marketsRepo.preload(helper.timestamp(), tag)
            logMessageAfterTime(helper.timestamp(), "Preloading finished", tag)
        }
    }
}
