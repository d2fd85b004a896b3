package com

import kotlinx.coroutines.flow.FlowCollector

// Flow body of ChartSheetCommandHandler.storeChartBitmap: reports that the chart bitmap was stored
val storeChartBitmapFlowBody: suspend FlowCollector<ChartSheetEvent>.() -> Unit = {
    emit(ChartSheetEvent.BitmapStored)
}
