/*
 * Collects the shared closing-form flow with collectLatest. On each emission it passes this
 * instance and d().c to c, and a newer emission cancels a run still in progress.
 */
package com

import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaInternal
import kotlinx.coroutines.flow.collectLatest

private suspend fun UsabillaInternal.observeClosingFrom() {
    Usabilla.sharedFlowClosingForm.collectLatest {
        UsabillaInternal.c(this, d().c)
    }
}
