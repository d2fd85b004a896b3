package com

import java.util.concurrent.CopyOnWriteArrayList

interface AuthService {

    suspend fun loadAccount(): Boolean
    suspend fun restoreSession(): FetchResult<Unit>

    /** A fresh token for the session (the stored refresh token's): [restoreSession]. */
    suspend fun fetchToken(): FetchResult<Unit> = restoreSession()

    suspend fun verifyCredential(basicCredentials: BasicCredentials?, credentials: SocialCredentials?, loginMethod: AuthMethod?): FetchResult<Unit>


    fun lock()
    fun clear()


    fun isSupported(): Boolean

    fun isAvailable(): Boolean?


    fun isLocked(): Boolean
    fun isLoggedIn(): Boolean

    /**
     * The app status check's names: a session is signed in once [loadAccount] has checked it; a
     * session kept on the device ([isAvailable]) asks for the PIN again at each start.
     */
    suspend fun isAuthorized(): Boolean = loadAccount()
    fun isReauthRequired(): Boolean = isAvailable() == true
    suspend fun signOut(): FetchResult<Unit>
    suspend fun signIn(): Boolean
    fun disconnect()


    fun getListeners(): CopyOnWriteArrayList<StateListener>

    interface StateListener {
        suspend fun onStateChanged(isLoggedIn: Boolean)
    }

    /**
     * Each constant carries a lowercase string value. NONE carries the empty string.
     */
    enum class AuthMethod(@JvmField val value: String) {
        GOOGLE("google"),
        FACEBOOK("facebook"),
        CLASSIC("classic"),
        PASSWORD("password"),
        PIN("pin"),
        BIOMETRIC("biometric"),
        NONE("");
    }
}
