package com

/**
 * Deposit to a demo account.
 *
 * @property amount the amount to deposit
 */
data class DepositToDemo(val amount: String)
