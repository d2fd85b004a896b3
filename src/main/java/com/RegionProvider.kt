package com

/**
 * The kind of verification the signed-in account's region asks for: Belize accounts go through the
 * full verification, Seychelles accounts through the plain one.
 */
class RegionProvider(private val sessionStore: AccountStore) {
    fun getCurrentRegion(): AccountGroup = when (AccountIds.getCurrentRegion(sessionStore)) {
        AuthToken.Region.BELIZE -> AccountGroup.STANDARD
        AuthToken.Region.SEYCHELLES -> AccountGroup.HUB
    }
}
