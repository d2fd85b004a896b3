package com

/**
 * What the account may do (VerificationRepository.isPermitted): trading needs access and a
 * verified account, the bonus needs access.
 */
enum class Permission { TRADING, BONUS }
