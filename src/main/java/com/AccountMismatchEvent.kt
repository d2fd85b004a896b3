package com

import android.net.Uri

/** The deep-link router's log message: a transaction link for [targetAccountId] while [currentAccountId] is selected. */
class AccountMismatchEvent(val uri: Uri, val currentAccountId: Long, val targetAccountId: Long?) : () -> Any? {
    override fun invoke(): Any? = "Deeplink $uri is for account $targetAccountId, the selected account is $currentAccountId"
}
