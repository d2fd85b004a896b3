package com

/**
 * What the account may do (CardVerificationState2.isPermitted): trading needs access and a
 * verified account, the bonus needs access.
 */
enum class Permission { TRADING, BONUS }
