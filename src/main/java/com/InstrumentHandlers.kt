package com

import java.math.BigDecimal

/*
 * Names the instrument screen's first-commit command handlers read (SetFavoriteCommandHandler,
 * CalculateRequiredMarginCommandHandler, ListenRateQuotesCommandHandler, ...): the primary account's
 * holder under their names, and the volume text's parse.
 */

/** The primary account's holder (`primaryAccount.provider()` = the primary account now). */
val AppContainer.primaryAccount: AppContainer.PrimaryAccount get() = instruments

/** The same holder, as ListenRateQuotesCommandHandler reads it (`session.currentAccount()`). */
val AppContainer.session: AppContainer.PrimaryAccount get() = instruments

/** The same holder, as CalculateRequiredMarginCommandHandler reads it (`accountProvider.accountSupplier()`). */
val AppContainer.accountProvider: AppContainer.PrimaryAccount get() = instruments

fun AppContainer.PrimaryAccount.accountSupplier(): Account = current()

/** The typed volume as a number, null when it is not one. */
fun String.parse(): BigDecimal? = NumberParser.parseOrNull(this)

