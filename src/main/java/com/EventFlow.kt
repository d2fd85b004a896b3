package com

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A stream of update signals (PurseRepository's updateEvents): each emit reaches the current collectors. */
fun EventFlow(): MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

/** The read-only side of an [EventFlow]. */
fun MutableSharedFlow<Unit>.toStateHolder(): SharedFlow<Unit> = asSharedFlow()
