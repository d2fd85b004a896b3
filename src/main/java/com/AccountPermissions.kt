package com

/** The signed-in user's standing: [hasAccess] to the account's features, [isVerified] by the review. */
data class AccountPermissions(
    val hasAccess: Boolean = false,
    val isVerified: Boolean = false,
)
