package com

import java.math.BigDecimal

/*
 * The names ValidateCloseAtProfitCommandHandler (the take-profit check of the instrument screen's order form; ServiceFactory
 * xg3(D1, N1, M0, D())) reads: the signed-in account, the remote config's switch, the check's outcome.
 */

/** The primary account's holder, as the check reads the user (`userHolder.getUser()`). */
val AppContainer.userHolder: AppContainer.PrimaryAccount get() = instruments

fun AppContainer.PrimaryAccount.getUser(): Account = current()

/** The pending-order rules on market execution (the validator's usePips): the build's remote config has no such switch, so off. */
@Suppress("UnusedReceiverParameter")
fun ConfigProvider.getPendingRulesOnMarketExecutionEnabled(): Boolean = false

/** The level's text as a number; null when it is not one. */
fun String.toDecimalOrNull(): BigDecimal? = NumberParser.parseOrNull(this)

/** A valid level's summary and numbers under the check's names. */
val CloseAtLossOutcome.CloseAtLossAdjusted.message: String get() = value
val CloseAtLossOutcome.CloseAtLossAdjusted.newStopLossNonVolumed: BigDecimal get() = threshold
val CloseAtLossOutcome.CloseAtLossAdjusted.newStopLossVolumed: Int get() = current
val CloseAtLossOutcome.CloseAtLossAdjusted.initialStopLossVolumed: BigDecimal get() = limit

