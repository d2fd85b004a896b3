package com

/** A partner account (one the user doesn't own): the transfer screens show it with the partner label. */
fun AccountPreview.isPartner(): Boolean = isPremium

/** The tariff's icon. */
fun AccountPreview.iconRes(): Int = iconRes

/** The tariff's title, null when it has none. */
fun AccountPreview.nameRes(): Int? = titleRes.takeIf { it != 0 }
