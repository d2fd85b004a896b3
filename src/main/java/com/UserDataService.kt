package com

/** The user API together with the session store whose user it acts for. */
class UserDataService(apiFactory: ApiFactory, @JvmField val config: AccountStore) {
    internal val service: UserApi2 = apiFactory.getService(UserApi2::class)
}

/** The keys of the user's requests. */
object RequestKeys {
    /** The signed-in user's id (0 while signed out). */
    @JvmStatic
    fun of(store: AccountStore): Long = store.currentToken()?.accountId ?: 0L
}
