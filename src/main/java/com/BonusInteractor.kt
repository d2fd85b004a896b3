/*
 * Turns the primary account's deposit bonus data into values for the screen: a bonus status, an
 * expiry label with an urgency, an informer and a signed amount text. Each suspend entry point
 * first reads accountProvider.primary() and then fetches from the repository; a Failure is handed
 * back unchanged, and a success goes through getBonusStatus. When the bonus was received, it also
 * goes through fetchDepositBonuses and getExpirationInfo. The status depends on the BONUS
 * permission in featureToggles and on repository.wasBannerClosed. The observe functions emit one
 * value built now and then follow the repository flows wrapped by createPrimaryAction and
 * createSecondaryAction.
 */
package com

import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Serves as DepositBonusConfig.BonusAvailability through hasBonus, which reads only the repository
 * cache and makes no request.
 */
class BonusInteractor(
    val repository: DepositBonusRepository,
    val accountProvider: AccountsRepository,
    val resources: ResourceProvider,
    val featureToggles: VerificationRepository,
) : DepositBonusConfig.BonusAvailability {
    /**
     * Fetches the bonus info honouring forceRefresh and passes its flags to buildBonusInfo, which
     * makes a second request only when the bonus was received.
     */
    suspend fun getBonusState(forceRefresh: Boolean): RequestResult<BonusInfoModel> {
        val account = accountProvider.primary()
        val accountId = account.accountId
        val isDemo = account.isDemo

        val response = repository.fetchDepositBonusInfo(
            accountId = accountId,
            isDemo = isDemo,
            forceRefresh = forceRefresh,
        )

        return when (response) {
            is RequestResult.Success -> {
                val info = response.value
                val bonusIsAvailable = info.bonusIsAvailable
                val bonusWasReceived = info.wasReceived
                // A null platform gives false here, just like a platform whose isEnabled returns
                // false.
                val platformCheckEnabled = account.platform?.isEnabled() == true

                buildBonusInfo(
                    bonusIsAvailable = bonusIsAvailable,
                    bonusWasReceived = bonusWasReceived,
                    platformCheckEnabled = platformCheckEnabled,
                    accountId = accountId,
                    forceRefresh = forceRefresh,
                )
            }
            is RequestResult.Failure -> response
        }
    }

    /**
     * Never fails: a failed fetch counts as not available and not received, so the result is then
     * (Unavailable, false).
     */
    suspend fun getBonusAvailability(): Pair<BonusStatus, Boolean> {
        val account = accountProvider.primary()
        val bonusAvailability = repository.fetchDepositBonusInfo(
            accountId = account.accountId,
            isDemo = account.isDemo,
        ).getOrNull()

        val isBonusAvailable = bonusAvailability?.bonusIsAvailable ?: false
        val bonusStatus = getBonusStatus(isBonusAvailable)
        val wasReceived = bonusAvailability?.wasReceived ?: false
        return bonusStatus to wasReceived
    }

    /**
     * Returns null when the info fetch fails, the bonus was not received, getBonus fails or the
     * bonus amount is zero.
     */
    suspend fun getBonusAmountText(user: Long): BonusUiAmountWithPercent? {
        val account = accountProvider.primary()
        val accountId = account.accountId
        val isDemo = account.isDemo

        val bonusInfo = repository.fetchDepositBonusInfo(
            accountId = accountId,
            isDemo = isDemo,
        )

        val wasReceived = when (bonusInfo) {
            is RequestResult.Success -> bonusInfo.value.wasReceived
            is RequestResult.Failure -> return null
        }

        if (!wasReceived) return null

        val result = repository.getBonus(accountId, user)
        // compareTo ignores scale, so an amount such as 0.00 also counts as zero, which
        // BigDecimal.equals would not treat as equal to ZERO.
        val bonus = result.getOrNull()?.takeIf { it.bonusAmount.compareTo(BigDecimal.ZERO) != 0 } ?: return null

        val amount = bonus.bonusAmount
        val percent = bonus.percentage
        // A percentage of 0 falls back to the plain bonus name instead of a name with "0%".
        val bonusNameText = if (percent != 0) {
            resources.getFormattedString(R.string.app_funds_bottomsheet_transaction_bonus, "${percent}%")
        } else {
            resources.getString(R.string.app_funds_values_bonus)
        }

        // The sign is worked out separately because the number below is formatted from the
        // absolute value.
        val sign = when {
            amount.signum() < 0 -> "-"
            amount.signum() > 0 -> "+"
            else -> ""
        }

        // With amount -12.349 and currency USD this gives "-" plus the formatted 12.349 at scale 2
        // with FLOOR, then " USD". Since FLOOR acts on the absolute value, negative amounts are
        // also cut toward zero.
        val formattedAmount = "$sign${amount.abs().formatWithScale(scale = 2, roundingMode = RoundingMode.FLOOR)} ${account.currency}"
        return BonusUiAmountWithPercent(bonusNameText, formattedAmount)
    }

    /**
     * When the bonus was not received, returns success at once with an empty label and
     * ExpirationUrgency.None. Otherwise it fetches the bonus list and passes any Failure through.
     */
    suspend fun buildBonusInfo(
        bonusIsAvailable: Boolean,
        bonusWasReceived: Boolean,
        platformCheckEnabled: Boolean,
        accountId: Long,
        forceRefresh: Boolean,
    ): RequestResult<BonusInfoModel> {
        if (!bonusWasReceived) {
            return RequestResult.Success(
                BonusInfoModel(
                    expirationDateLabel = "",
                    expirationUrgency = ExpirationUrgency.None,
                    status = getBonusStatus(bonusIsAvailable),
                    bonusWasReceived = false,
                    platformCheckEnabled = platformCheckEnabled,
                )
            )
        }

        val bonusesResponse = repository.fetchDepositBonuses(
            accountId = accountId,
            forceRefresh = forceRefresh,
        )

        return when (bonusesResponse) {
            is RequestResult.Success -> {
                // The expiry comes from the bonus list response, not from the bonus info.
                val (label, urgency) = getExpirationInfo(bonusesResponse.value.expirationDate)
                RequestResult.Success(
                    BonusInfoModel(
                        expirationDateLabel = label,
                        expirationUrgency = urgency,
                        status = getBonusStatus(bonusIsAvailable),
                        bonusWasReceived = true,
                        platformCheckEnabled = platformCheckEnabled,
                    )
                )
            }

            is RequestResult.Failure -> bonusesResponse
        }
    }

    /**
     * The bonus center's bonus expiry (CatalogQueryHandler): the label and urgency of the received bonus as now
     * (none when no bonus was received or the fetch failed), then each change of the bonus list (createSecondaryAction).
     */
    fun observeBonuses(): Flow<Pair<String, ExpirationUrgency>> = flow {
        // A failed state gives an empty label and None for the first emission, so the flow still
        // emits before following the bonus list.
        val state = getBonusState(forceRefresh = false).getOrNull()
        emit((state?.expirationDateLabel ?: "") to (state?.expirationUrgency ?: ExpirationUrgency.None))
        emitAll(createSecondaryAction())
    }

    /** The bonus center's bonus status (CatalogQueryHandler): the status and whether it was received now, then each change (createPrimaryAction). */
    fun observeProducts(): Flow<Pair<BonusStatus, Boolean>> = flow {
        emit(getBonusAvailability())
        emitAll(createPrimaryAction())
    }

    /**
     * The bonus informer (BonusInformerCommandHandler): the bonus status of the account's bonus info, shown while the
     * bonus is offered or was received; a verification that hides the banner hides it too.
     */
    suspend fun getInformer(forceReload: Boolean): RequestResult<BonusInformer> {
        val account = accountProvider.primary()
        // forceReload is passed on as the repository's forceRefresh; failures are returned as they
        // are.
        return when (val response = repository.fetchDepositBonusInfo(accountId = account.accountId, isDemo = account.isDemo, forceRefresh = forceReload)) {
            is RequestResult.Success -> {
                val status = getBonusStatus(response.value.bonusIsAvailable)
                RequestResult.Success(
                    BonusInformer(
                        status = status,
                        text = "",
                        type = if (status == BonusStatus.NeedsVerification) InformerType.Warning else InformerType.Info,
                        isVisible = status != BonusStatus.HiddenNeedsVerification && (status != BonusStatus.Unavailable || response.value.wasReceived),
                    )
                )
            }
            is RequestResult.Failure -> response
        }
    }

    /**
     * Wraps the repository's bonusInfo stream together with this interactor, which is what
     * observeProducts follows after its first value.
     */
    fun createPrimaryAction(): MappedBonusInfoFlow = MappedBonusInfoFlow(repository.bonusInfo, this)

    fun createSecondaryAction(): MappedBonusFlow = MappedBonusFlow(repository.bonuses, this)

    /** Whether the deposit bonus (the credit on the account cards) is offered now. */
    fun isEnabled(): Boolean = hasBonus()

    /**
     * The cache key is built from appConfig.updatedAt and the account id. A missing entry, or one
     * of another type, gives null and so false.
     */
    override fun hasBonus(): Boolean {
        val account = accountProvider.primary()
        val accountId = account.accountId
        val isDemo = account.isDemo
        // Demo accounts use a default info; real accounts read the cached one
        val info = if (isDemo) {
            DepositBonusInfoResponse()
        } else {
            repository.bonusCache.store[
                DepositBonusRepository.getUpdatedAt(
                    serverTimeShift = repository.appConfig.updatedAt,
                    userId = accountId,
                )
            ] as? DepositBonusInfoResponse
        }
        return info != null && (info.bonusIsAvailable || info.wasReceived)
    }

    /**
     * Not available gives Unavailable. Available without the BONUS permission gives
     * HiddenNeedsVerification once the banner was closed, else NeedsVerification. Available with
     * the permission gives Available.
     */
    fun getBonusStatus(bonusAvailable: Boolean): BonusStatus {
        return if (!bonusAvailable) {
            BonusStatus.Unavailable
        } else if (bonusAvailable && !featureToggles.checkPermission(Permission.BONUS)) {
            if (repository.wasBannerClosed) {
                BonusStatus.HiddenNeedsVerification
            } else {
                BonusStatus.NeedsVerification
            }
        } else if (bonusAvailable) {
            BonusStatus.Available
        } else {
            BonusStatus.Unavailable
        }
    }

    /**
     * The duration is the expiry minus the current time in milliseconds, so an expiry in the past
     * gives a negative duration.
     */
    fun getExpirationInfo(expiration: DateValue): Pair<String, ExpirationUrgency> {
        val expirationCalendar = Calendar.getInstance().apply { time = expiration.toDate() }
        val currentCalendar = Calendar.getInstance()
        val duration = (expirationCalendar.timeInMillis - currentCalendar.timeInMillis)
            .toDuration(DurationUnit.MILLISECONDS)

        val label = when {
            duration.isInfinite() -> ""
            // More than 7 days away shows the full date and time instead of a count.
            duration > 7.toDuration(DurationUnit.DAYS) -> {
                resources.getFormattedString(
                    R.string.app_funds_bonus_expiration_date,
                    DateFormats.monthNameDayTime.format(expiration.toDate()),
                )
            }
            // Under one day, which includes expiries already past, the label reads today at the
            // time, or in 1 day when the day differs. For example, at 23:00 an expiry at 02:00 the
            // next day gives the in-1-day label.
            duration < 1.toDuration(DurationUnit.DAYS) -> {
                // Only the day of the month is compared, not the month or year.
                if (expirationCalendar[Calendar.DAY_OF_MONTH] == currentCalendar[Calendar.DAY_OF_MONTH]) {
                    resources.getFormattedString(
                        R.string.app_funds_bonus_description_expires_today,
                        DateFormats.hourMinute.format(expiration.toDate()),
                    )
                } else {
                    resources.getString(R.string.app_funds_bonus_description_expires_in_1_day)
                }
            }
            else -> {
                // Whole days are rounded up: 4 days 6 hours gives toLong 4, plus 1, so "5 days".
                val daysLeft = duration.toLong(DurationUnit.DAYS) + 1
                resources.getFormattedString(
                    R.string.app_funds_bonus_description_expires_in_n_days,
                    daysLeft,
                )
            }
        }

        // The thresholds are more than 7 days for Far, under 3 days (including past) for VerySoon,
        // and Soon in between; for example, 4 days 6 hours gives Soon.
        val urgency = when {
            duration.isInfinite() -> ExpirationUrgency.None
            duration > 7.toDuration(DurationUnit.DAYS) -> ExpirationUrgency.Far
            duration < 3.toDuration(DurationUnit.DAYS) -> ExpirationUrgency.VerySoon
            else -> ExpirationUrgency.Soon
        }

        return label to urgency
    }
}
