package com

import com.UserApi2 as UserRemoteSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

class UserLoader(
    apiFactory: ApiFactory,
    internal val userId: AccountStore
) {
    internal val userRepository: UserRemoteSource = apiFactory.getService(UserRemoteSource::class)

    val state: MutableStateFlow<UserState> = MutableStateFlow(UserState(id = 0))
    val userState = state

    /** The user, as the account list reads the holder's name (observe) and id (userFlow). */
    val userFlow = state
    fun observe(): StateFlow<UserState> = state

    /** The same state, as the phone screens read it. */
    val userInfoState = state

    /** The user service and the session, under the names the phone handlers use. */
    internal val client: UserRemoteSource get() = userRepository
    internal val accountState: AccountStore get() = userId

    /** Reloads the user from the server (with its extras when [includeNotifications]). */
    suspend fun refreshAccount(showLoading: Boolean, includeNotifications: Boolean): RequestResult<UserState> =
        loadUser(includeNotifications, force = true)

    /** What the user may do: access once a user is loaded, and whether the review verified them. */
    val permissions: StateFlow<AccountPermissions> =
        TransformStateFlow(state.map(::permissionsOf)) { permissionsOf(state.value) }

    private fun permissionsOf(user: UserState) = AccountPermissions(hasAccess = user.id != 0L, isVerified = user.isVerified)
    private val cache = BaseRepository.CacheEntry(ConcurrentCache())

    suspend fun fetchUser(): RequestResult<UserState> {
        // An id of 0 means no user is loaded, so only then is the loader asked; otherwise the
        // in-memory state is returned without a request.
        return if (userState.value.id != 0L) {
            RequestResult.Success(userState.value)
        } else {
            loadUser(true, false)
        }
    }
    
    /**
     * Setting id back to 0 makes the next fetchUser load again.
     */
    /** The loaded user, none before the first load (or after [reset]). */
    fun getUserData(): UserState? = state.value.takeIf { it.id != 0L }

    fun reset() {
        state.value = UserState(id = 0)
    }

    suspend fun loadUser(test: Boolean, force: Boolean): RequestResult<UserState> {
        // The key changes with getUpdatedAt(), so entries stored under an earlier value, such as
        // "getUser-5", are no longer found.
        val cacheKey = "getUser-${userId.getUpdatedAt()}"
        // A forced load skips both cache lookups, but a successful result is still stored.
        val fetchPolicy = if (force) FetchPolicy.Partner else FetchPolicy.Any

        return when (fetchPolicy) {
            FetchPolicy.Partner -> {
                // Loads for the same key run one at a time; fetchAndCache always releases this
                // lock.
                val mutex = cache.getMutex(cacheKey)
                mutex.lock()
                fetchAndCache(mutex, cacheKey, test, updateCache = false)
            }
            FetchPolicy.Any -> {
                // Check cache first
                BaseRepository.CacheEntry.getCached<UserState>(cache.cache, cacheKey)?.let { return RequestResult.Success(it) }
                
                val mutex = cache.getMutex(cacheKey)
                mutex.lock()
                fetchAndCache(mutex, cacheKey, test, true)
            }
            FetchPolicy.Internal -> {
                val authToken = userId.currentToken()
                val currentId = authToken?.accountId ?: 0
                val response = userRepository.getUserWithExtras(currentId, if (test) 1 else 0)
                handleResponse(response)
            }
        }
    }

    private suspend fun fetchAndCache(
        mutex: Mutex,
        cacheKey: String,
        test: Boolean,
        updateCache: Boolean
    ): RequestResult<UserState> {
        try {
            if (updateCache) {
                // Another caller may have filled the cache while this one waited for the lock
                BaseRepository.CacheEntry.getCached<UserState>(cache.cache, cacheKey)?.let { return RequestResult.Success(it) }
            }
            
            val response = userRepository.getUserWithExtras(userId.currentToken()?.accountId ?: 0, if (test) 1 else 0)
            val result = handleResponse(response)
            if (result is RequestResult.Success) {
                // Only successes are cached, so a failed load is retried on the next call.
                cache[cacheKey] = result.value
            }
            return result
        } finally {
            // Runs on a cache hit, on failure and on an exception, so waiting callers are never
            // left blocked.
            mutex.unlock(null)
        }
    }

    private fun handleResponse(response: RequestResult<UserState>): RequestResult<UserState> {
        return when (response) {
            is RequestResult.Success -> {
                updateUserState(response.value)
                response
            }
            is RequestResult.Failure -> RequestResult.Failure(response.cause)
        }
    }

    /**
     * Retries until the swap succeeds; newData always replaces whatever state held.
     */
    private fun updateUserState(newData: UserState) {
        var prev: UserState
        do {
            prev = state.value
        } while (!state.compareAndSet(prev, newData))
    }
}
