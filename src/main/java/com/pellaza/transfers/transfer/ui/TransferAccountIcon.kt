package com.pellaza.transfers.transfer.ui

import com.AccountPreview

/**
 * Partner (premium) accounts, which the user doesn't own, get an outlined icon on the transfer
 * card; the user's own accounts a filled one.
 */
fun AccountPreview.isOutlined(): Boolean = isPremium
