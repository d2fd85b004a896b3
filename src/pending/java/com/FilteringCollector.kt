package com

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    val upstream: FlowCollector<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Passes on only values with a non-zero id.
    if ((value as FilteredValue).id !=
        0L) {
      this.upstream.emit(
          value = value,
      )
    }
  }
}
