package com

import kotlinx.coroutines.flow.FlowCollector

/** Emits an empty list in place of a failed lookup of default events by ids. */
val emitEmptyOnGetByIdsError: suspend FlowCollector<Any?>.(Throwable) -> Unit = {
    emit(emptyList<Any?>())
}
