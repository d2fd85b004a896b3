package com

/** Which loaded accounts AccountsRepository keeps (true) and which it marks inactive (false). */
interface AccountFilter {
    fun filter(account: Account): Boolean
}
