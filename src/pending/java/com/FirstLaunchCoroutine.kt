package com

import kotlinx.coroutines.flow.first

suspend fun FirstLaunchEvaluation.evaluateFirstLaunch(firstLaunchApiVersion: Int): Boolean {
    val storageKey = "FirstLaunch:$variant$firstLaunchApiVersion"
    // No stored value means this is the first launch
    val firstLaunch = storage.observeString(storageKey).first()?.toBoolean() ?: true
    // Marks later launches as not first before returning; the same key then answers false on the
    // next call.
    storage.set(false.toString(), storageKey, true).first()
    return firstLaunch
}
