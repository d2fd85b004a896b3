package com

/**
 * The kind of verification an account's region asks for: the full verification (STANDARD), or
 * the plain one (HUB).
 */
enum class AccountGroup {
    STANDARD,
    HUB,
}
