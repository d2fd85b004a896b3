package com.pellaza.transfers.transfer.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.ActionHandler
import com.TransferScreenEvent
import com.TransferState

/** The transfer screen for the current state; [errorIcon] marks the error hints. */
@Composable
fun TransferScreen(state: TransferState, @DrawableRes errorIcon: Int, onEvent: ActionHandler<TransferScreenEvent>) {
    drawTransferState(state, errorIcon, onEvent)
}
