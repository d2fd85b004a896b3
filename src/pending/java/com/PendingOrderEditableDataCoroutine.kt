/*
 * Suspending ChartState extension whose only action is calling dispatch with null.
 */
package com

suspend fun ChartState.PendingOrderEditableDataCoroutine() {
    dispatch(null)
}
