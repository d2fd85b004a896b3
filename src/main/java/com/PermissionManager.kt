package com

import com.requestPermissions as requestThroughActivity

/**
 * The app's runtime-permission requests (one per app): they run on the main activity that [holder] keeps,
 * through a [PermissionRequestFragment] added under [TAG_PERMISSION_REQUEST] (RequestPermissionsCoroutine.kt).
 * [requestPermissionFragmentCache] holds the request codes whose rationale was already reported.
 */
class PermissionManager(val holder: EventBus) : PermissionRequester {
    val requestPermissionFragmentCache: MutableSet<Int> = mutableSetOf()

    override suspend fun requestPermissions(requestCode: Int, permissions: Array<String>): PermissionRequester.Result =
        requestThroughActivity(requestCode, permissions)

    companion object {
        const val TAG_PERMISSION_REQUEST = "permission_request"
    }
}
