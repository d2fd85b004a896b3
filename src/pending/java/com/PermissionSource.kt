/*
 * Declares a suspending permission request whose sealed result is either a status per permission
 * or a failure message with an optional exception.
 */
package com

interface PermissionSource {
  suspend fun request(id: Int, permissions: Array<out String>): PermissionResult

  sealed class PermissionResult {
    data class Success(
      val permissionToStatus: Map<String, PermissionConstants>,
      val shouldTrackEvent: Boolean
    ) : PermissionResult() {

      /**
       * Counts the map's entries, e.g. two permissions give "2 result".
       */
      val summary by LazyFactory.createLazy {
        "${permissionToStatus.size} result"
      }
    }

    data class Fail(val message: String, val exception: Exception?) : PermissionResult()
  }
}
