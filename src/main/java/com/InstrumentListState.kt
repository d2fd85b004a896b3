package com

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The MT5-required sheet's state: Saved (opened from the favourites) or TradeOn (a trade asked on
 * MT4 while the user has MT5: the crossed-accounts alert, which also offers to trade on MT4), with
 * its header and text, and the primary account when it opened.
 */
sealed class InstrumentListState {
    abstract val instrumentInfo: Account
    abstract val isCrossedAccountsAlert: Boolean
    @get:StringRes abstract val topLabel: Int
    @get:StringRes abstract val alertBody: Int

    /** The content's names: header = topLabel, title = alertBody. */
    val header: Int get() = topLabel
    val title: TextRes get() = TextRes(alertBody)
    val showTradeOnMt4: Boolean get() = isCrossedAccountsAlert

    data class Saved(
        override val instrumentInfo: Account,
        override val isCrossedAccountsAlert: Boolean,
        override val topLabel: Int,
        override val alertBody: Int,
    ) : InstrumentListState()

    data class TradeOn(
        override val instrumentInfo: Account,
        override val isCrossedAccountsAlert: Boolean,
        override val topLabel: Int,
        override val alertBody: Int,
    ) : InstrumentListState()
}

typealias Mt5RequiredAlertState = InstrumentListState

/** A string resource a screen shows. */
@JvmInline
value class TextRes(@StringRes val id: Int)

@Composable
fun TextRes.resolve(): String = stringResource(id)
