package com

import androidx.lifecycle.ViewModel as CloseableViewModel

/**
 * ViewModel holding an insertion-ordered map; keys and null values are allowed.
 */
class LinkedStateHolder : CloseableViewModel() {

    @JvmField
    val entries = LinkedHashMap<Any, Any?>()
}
