/*
 * Startup step that fetches user info and, on success, records the user's id and country as user
 * properties and as the Clarity custom user id. It then compares the license read through
 * StateReaders with the one in the user repository's state and updates it only when they differ.
 * On that path it also adds a session listener that clears the license once the session goes
 * inactive.
 */
package com

import com.microsoft.clarity.Clarity

suspend fun StartupRequestsManager.UpdateUserAndLicenseContinuation(): FetchResult<*> {
    val userRepository = f
    val userInfoProvider = e
    val userInfoResult = userInfoProvider.fetchUserInfo()
    if (userInfoResult is FetchResult.FetchSuccess) {
        val userInfo = userInfoResult.value as UserInfo
        g.userProperties.setProperty(userInfo.id, "user_id")
        g.userProperties.setProperty(userInfo.country, "country")
        Clarity.setCustomUserId(userInfo.id.toString())
    }
    val license = StateReaders.readEntry(j).value
    // Clears the license once the session becomes inactive and then unregisters itself.
    val callback = object : SessionMonitor.Listener {
        override suspend fun onStateChanged(active: Boolean) {
            if (!active) {
                this@UpdateUserAndLicenseContinuation.f.updateLicense(null)
                this@UpdateUserAndLicenseContinuation.i.listeners().remove(this)
            }
        }
    }
    // A failed fetch is returned before the listener is added, so the license is not compared,
    // updated or later cleared.
    if (userInfoResult is FetchResult.Failure) {
        return userInfoResult
    } else {
        i.listeners().add(callback)
        val currentLicense = userRepository.state.value?.license
        // Matching licenses skip the update call and report success with Unit.
        if (currentLicense == license) {
            return FetchResult.FetchSuccess(Unit)
        } else {
            return userRepository.updateLicense(license)
        }
    }
}
