package com

/** The primary account read when asked: `currentAccount.provider()` (the Funds tab's handlers). */
class CurrentAccount(@JvmField val provider: () -> Account)

/** The primary account now, as the Funds tab's handlers read it. */
val AccountsRepository.currentAccount: CurrentAccount get() = CurrentAccount { primaryAccountFlow.value }

/** The same under the transaction pages' name. */
val AccountsRepository.activeAccount: CurrentAccount get() = currentAccount
