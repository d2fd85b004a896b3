package com

/** Asks the user for runtime permissions (the app's permission manager answers). */
interface PermissionRequester {
    suspend fun requestPermissions(requestCode: Int, permissions: Array<String>): Result

    sealed interface Result {
        /** The request was answered: the status of each asked permission; [requested] if the system dialog was shown. */
        class Success(val statuses: Map<String, PermissionStatus>, val requested: Boolean) : Result

        /** The request couldn't be made (no activity, another request pending). */
        class Error(val message: String, val cause: Throwable?) : Result
    }
}

/** Where a runtime permission stands. */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    NEEDS_RATIONALE,
    NOT_REQUESTED,
}
