/*
 * Decides whether card verification is needed from the account's region and its bonus
 * availability, and reloads the verification state, keeping only whether the load succeeded or
 * failed.
 */
package com


class CardVerificationChecker(
    private val repository: VerificationRepository,
    private val settings: AccountStore,
    private val api: BonusInteractor
) {
    suspend fun isVerificationRequired(): Boolean {
        val currentZone = AccountIds.getCurrentRegion(settings)

        if (currentZone == AuthToken.Region.SEYCHELLES) {
            return false
        }

        val (availability, isEnabled) = api.getBonusAvailability()

        // Only Unavailable with the flag off gives false; Unavailable with the flag on, or any
        // other status, gives true.
        return !(availability == BonusStatus.Unavailable && !isEnabled)
    }

    suspend fun fetchVerificationStatus(): FetchResult<Unit> =
        when (val fetchStatusFd = repository.loadState()) {
            is FetchResult.FetchSuccess -> FetchResult.FetchSuccess(Unit)
            is FetchResult.Failure -> fetchStatusFd
        }
}
