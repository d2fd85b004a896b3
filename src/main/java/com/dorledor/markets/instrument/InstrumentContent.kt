/*
 * Picks one of three views from the instrument state. The initial state shows a centered loader, a
 * failure shows an error view whose retry sends a retry event for the symbol, and a loaded state
 * shows the position settings with a deposit bottom sheet. Every user action leaves through the
 * consumer.
 */
package com.dorledor.markets.instrument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.DepositBottomSheet
import com.ErrorView
import com.InstrumentEventConsumer as EventConsumer
import com.BasicLoader as FbsProgressBar
import com.InstrumentState
import com.InstrumentRetryEvent
import com.OpenOrderAvailabilityEvent
import com.PositionSettingsSection
import com.consume
import com.innerState
import com.isAvailable

@Composable
internal fun RenderTicker(
    symbol: String,
    consumer: EventConsumer,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        ErrorView(
            modifier = Modifier.align(Alignment.Center),
            onRetryClick = { consumer.consume(InstrumentRetryEvent(symbol)) },
        )
    }
}

@Composable
internal fun RenderLoading() {
    // The loader is centered in a full-width box fixed at 400dp tall, unlike the error view, which
    // fills the whole available size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
    ) {
        FbsProgressBar(Modifier.align(Alignment.Center))
    }
}

@Composable
internal fun RenderSuccess(
    state: InstrumentState.Loaded,
    consumer: EventConsumer,
) {
    val key = state.innerState.isAvailable
    // Runs on first composition and again whenever isAvailable changes, cancelling the previous
    // run. Recompositions that keep the same availability value do not resend the event. Each
    // event carries the state captured at that composition.
    LaunchedEffect(
        key1 = key,
        block = { consumer.consume(OpenOrderAvailabilityEvent(state)) },
    )
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(32.dp))
        PositionSettingsSection(
            state = state,
            consumer = consumer,
            isOrder = false,
            shouldAnimate = true,
        )
    }
    // Placed after the Column as its sibling, not inside it, so it is not laid out below the
    // spacer and settings.
    DepositBottomSheet(
        openOrderContainer = state,
        consumer = consumer,
        shouldAnimate = true,
    )
}

@Composable
internal fun InstrumentContent(
    orderState: InstrumentState,
    symbol: String,
    consumer: EventConsumer,
) {
    // Failed needs the symbol only so the retry event can name which instrument to reload.
    when (orderState) {
        is InstrumentState.StoreStateInit -> RenderLoading()
        is InstrumentState.Failed -> RenderTicker(symbol, consumer)
        is InstrumentState.Loaded -> RenderSuccess(orderState, consumer)
    }
}
