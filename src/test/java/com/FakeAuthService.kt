/*
 * Gives every AuthService member a fixed default, signed out and unlocked. Members that call
 * error("not used") throw if reached, so a test whose job calls one must override it, as
 * ExitLogOutTest does with signOut.
 */
package com

import java.util.concurrent.CopyOnWriteArrayList

/** The tests' AuthService: signed out and unlocked, no calls; a test overrides what its job reads. */
open class FakeAuthService : AuthService {
    override suspend fun restoreSession(): FetchResult<Unit> = error("not used")
    override fun clear() = Unit
    override fun isLoggedIn() = false
    override suspend fun loadAccount() = false
    override suspend fun verifyCredential(basicCredentials: BasicCredentials?, credentials: SocialCredentials?, loginMethod: AuthService.AuthMethod?): FetchResult<Unit> = error("not used")
    override fun lock() = Unit
    override fun isSupported() = true
    override fun isAvailable(): Boolean? = null
    override fun isLocked() = false
    override suspend fun signOut(): FetchResult<Unit> = error("not used")
    override suspend fun signIn() = false
    override fun disconnect() = Unit
    /**
     * Each call returns a new empty list, so listeners added to a returned list are not kept.
     */
    override fun getListeners() = CopyOnWriteArrayList<AuthService.StateListener>()
}
