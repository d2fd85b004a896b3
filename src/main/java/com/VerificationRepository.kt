package com

import com.ApiFactory as ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VerificationRepository(
    val accountStore: UserLoader,
    val timeProvider: AccountStore,
    serviceLocator: ServiceLocator
) {
    /**
     * The casts throw if the locator returns a service of another type.
     */
    val tradingService = serviceLocator.getService(TradingService::class) as TradingService
    val networkService = serviceLocator.getService(VerificationApi::class) as VerificationApi
    val resultState = MutableStateFlow(VerificationProfile(0))
    val loadingState = MutableStateFlow(false)
    val resultFlow: StateFlow<VerificationProfile> = resultState.asStateFlow()

    /** The verification API, under the name the advanced verification's upload calls it. */
    val client: VerificationApi get() = networkService

    /** The session (the user id's source), under the upload's name. */
    val session: AccountStore get() = timeProvider

    /** The profile loaded again (after an upload). */
    suspend fun refresh() = loadState()

    /**
     * Загружает профиль верификации.
     * @return Успешный или неуспешный результат загрузки.
     */
    suspend fun loadState(): FetchResult<VerificationProfile> {
        // The flag is cleared before fetching and set again only on success, so it stays false
        // whenever a load fails.
        loadingState.value = false
        val updatedAt = AccountIds.getUpdatedAt(timeProvider)
        val result = networkService.getVerificationProfile(updatedAt)
        // A failed result is returned as is, and the cached profile keeps its last value.
        return result.also {
            if (it is FetchResult.FetchSuccess) {
                resultState.value = it.value
                cardVerificationInfoState.value = CardVerificationInfo.of(it.value)
                loadingState.value = true
            }
        }
    }

    /**
     * The intro screen's view of the verification: the card verification's status and how far
     * its process went, kept in step with the loaded profile.
     */
    private val cardVerificationInfoState = MutableStateFlow(CardVerificationInfo.of(resultState.value))
    val cardVerificationInfo: StateFlow<CardVerificationInfo> = cardVerificationInfoState.asStateFlow()

    /**
     * Loads the profile and gives the review's decision on it, with the reason of a rejection
     * (v1/verification-profile/{userId}/reject-reason); a failed load is returned as is.
     */
    suspend fun fetchCurrentLevel(): FetchResult<VerificationResult> {
        val profile = when (val result = loadState()) {
            is FetchResult.FetchSuccess -> result.value
            is FetchResult.Failure -> return result
        }
        val status = profile.decision?.let { VerificationResult.Status.valueOf(it.name) }
        val reason = if (status == VerificationResult.Status.REJECTED) {
            tradingService.fetch(AccountIds.of(timeProvider)).getOrNull()?.details
        } else {
            null
        }
        return FetchResult.FetchSuccess(VerificationResult(status, reason))
    }

    /**
     * Проверяет, есть ли у пользователя указанное разрешение (на основе текущей модели аккаунта).
     */
    fun checkPermission(permission: Permission): Boolean {
        return isPermitted(permission, accountStore.permissions.value)
    }

    /**
     * Возвращает поток для наблюдения за изменением указанного разрешения.
     */
    fun observePermission(permission: Permission): MappedStateFlow<AccountPermissions, Boolean> {
        return FlowExtensions.mapState(accountStore.permissions) { isPermitted(permission, it) }
    }

    /**
     * Возвращает результат проверки разрешения на торговлю.
     */
    fun getTradingResult(): FetchResult.FetchSuccess<Boolean> {
        return FetchResult.FetchSuccess(checkPermission(Permission.TRADING))
    }

    companion object {
        /**
         * Определяет, разрешено ли указанное разрешение, с учетом разрешений аккаунта (permissions).
         */
        @JvmStatic
        fun isPermitted(permission: Permission, permissions: AccountPermissions): Boolean {
            // Branches depend on enum ordinal, so reordering Permission entries changes which rule
            // applies. Ordinal 0 needs both access and verification; ordinals 3 and 4 are always
            // allowed.
            return when (permission.ordinal) {
                0 -> permissions.hasAccess && permissions.isVerified
                1, 2, 5 -> permissions.hasAccess
                3, 4 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
