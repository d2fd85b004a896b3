/*
 * Keeps one lazily created banner presenter and shows it at most once until clear is called. The
 * banner comes from the subclass's createBanner through a mutex-guarded loadBanner, so concurrent
 * callers share one instance. clear drops the banner and resets the shown flag, so the next load
 * builds a new one.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

abstract class BaseBannerManager : BannerManager {

    private val scope = CoroutineScope(Dispatchers.Main)
    private val mutex = Mutex()
    private var bannerShown = false
    private var banner: Presenter? = null

    abstract fun createBanner(): Presenter

    override fun tryToShowBannerOn(result: Presenter.ResultCallback) {
        if (bannerShown) return
        scope.launch {
            // The callback starts on the main dispatcher before loading, and the banner appears
            // only after it finishes.
            val waitJob = scope.launch {
                result.onResult()
            }
            val newBanner = loadBanner()
            // The banner is shown only when its handler is this same callback; otherwise the
            // callback still runs but nothing is shown.
            if (newBanner.getHandler() == result) {
                waitJob.join()
                newBanner.show()
                bannerShown = true
            }
        }
    }

    override suspend fun shouldShowBanner(): Boolean {
        return canShowBanner()
    }

    override fun clear() {
        banner = null
        bannerShown = false
    }

    private suspend fun canShowBanner(): Boolean {
        val banner = loadBanner()
        // Returns false for NONE, or when a banner was shown but is no longer showing; it returns
        // true otherwise.
        return !(banner == Presenter.Defaults.NONE || bannerShown && !banner.isShowing())
    }

    private suspend fun loadBanner(): Presenter {
        // Locking before try and unlocking in finally releases the mutex even if createBanner
        // throws.
        mutex.lock()
        return try {
            banner ?: createBanner().also { banner = it }
        } finally {
            mutex.unlock()
        }
    }
}
