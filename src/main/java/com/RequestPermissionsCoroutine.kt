package com

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/**
 * Failures come back as Result.Error instead of being thrown; the flag is true only after the
 * fragment answers.
 */
suspend fun PermissionManager.requestPermissions(
    requestCode: Int,
    permissions: Array<String>
): PermissionRequester.Result = coroutineScope {
    val activity = holder.getCurrentActivity()
    val immediateResult: PermissionRequester.Result? = when {
        // Check if there is an activity to run the request
        activity == null ->
            PermissionRequester.Result.Error("Activity holder doesn't contain any activity", null)

        // Check if current activity is not finishing, because it won't handle the request
        activity.isFinishing ->
            PermissionRequester.Result.Error("Can't request permissions: activity is finishing", null)

        // Check if current activity is pending another permission request
        activity.supportFragmentManager.findFragmentByTag(PermissionManager.TAG_PERMISSION_REQUEST) != null ->
            PermissionRequester.Result.Error("There is another pending permissions request", null)

        // Check if there are any permissions to request
        permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED } ->
            // A repeated request code means the rationale was already reported, so the request goes ahead
            if (requestPermissionFragmentCache.add(requestCode)) {
                // Splits by rationale; a group with no permissions has no key.
                val permissionsMap = permissions.groupBy {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                }
                // When any rationale is due, statuses return without showing the request.
                if (!permissionsMap[true].isNullOrEmpty()) {
                    PermissionRequester.Result.Success(
                        mutableMapOf<String, PermissionStatus>().apply {
                            putAll(permissionsMap[true].orEmpty().associateWith { PermissionStatus.NEEDS_RATIONALE })
                            putAll(permissionsMap[false].orEmpty().associateWith { PermissionStatus.NOT_REQUESTED })
                        },
                        false
                    )
                } else {
                    // Null falls through to the real request.
                    requestPermissionFragmentCache.remove(requestCode)
                    null
                }
            } else {
                // Dropping the code makes the next call with it check rationale again.
                requestPermissionFragmentCache.remove(requestCode)
                null
            }

        else -> PermissionRequester.Result.Success(permissions.associateWith { PermissionStatus.GRANTED }, false)
    }
    if (immediateResult != null) {
        return@coroutineScope immediateResult
    }
    // A null activity already returned an error above.
    requireNotNull(activity)

    // Start the request; the fragment completes the deferred with the user result
    val deferred = CompletableDeferred<Map<String, PermissionStatus>>()
    // Copies the caller's array, so later changes to it don't reach the fragment.
    val requestedPermissions = arrayOf(*permissions)
    val fragment = PermissionRequestFragment()
    fragment.arguments = Bundle().apply {
        putStringArray("permission_list", requestedPermissions)
    }
    fragment.resultDeferred = deferred

    // Show the permission request on the same activity
    activity.runOnUiThread {
        // Adding under the tag makes overlapping calls fail the pending-request check.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, PermissionManager.TAG_PERMISSION_REQUEST)
            .commitNow()
    }
    try {
        val results = deferred.await()
        PermissionRequester.Result.Success(results, true)
    } catch (e: Exception) {
        PermissionRequester.Result.Error(e.message ?: "", e)
    }
}
