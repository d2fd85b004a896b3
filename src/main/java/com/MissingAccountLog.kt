package com

/** The debug line AccountsRepository logs when an update names an account it has not loaded. */
fun missingAccountLog(accountId: Long, items: List<Account>, repository: AccountsRepository): String =
    "account $accountId is not among the loaded accounts ${items.map { it.id }} of $repository"
