package com

/**
 * Requests [permissions] from this source, asking again (at most three attempts in total)
 * while the result still reports permissions that need a rationale.
 */
internal suspend fun PermissionSource.requestPermissions(requestCode: Int, vararg permissions: String): PermissionResult? {
    // Stays null only if the loop never runs; after one pass it holds the latest response, which
    // is returned even after the third attempt.
    var result: PermissionResult? = null
    var attempt = 0
    while (attempt < 3) {
        result = request(requestCode, permissions)
        val rationale = (result as? PermissionResult.Denied)
            ?.permissionsByStatus
            ?.value
            ?.get(PermissionStatus.NEEDS_RATIONALE)
        // A grant, a non-Denied result, or a Denied result with no rationale entries ends retrying
        // at once.
        if (rationale.isNullOrEmpty()) break
        attempt++
    }
    return result
}
