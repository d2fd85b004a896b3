package com

/** Whether the account cards of the transfer screens show the accounts' credit (bonus money). */
class BonusLogoState(val enabled: Boolean = false)
