/*
 * Lists the states an order bottom sheet can take; only ShowToast carries data, a possibly null
 * message.
 */
package com

sealed interface OrderBottomSheetState {
    object Clear : OrderBottomSheetState
    data class ShowToast(val message: String?) : OrderBottomSheetState
    object Close : OrderBottomSheetState
    object Refresh : OrderBottomSheetState
    object Reset : OrderBottomSheetState
    object Back : OrderBottomSheetState
    object Retry : OrderBottomSheetState
}
