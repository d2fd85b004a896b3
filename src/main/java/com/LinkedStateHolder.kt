/*
 * A ViewModel holding an insertion-ordered map from any key to a nullable value.
 */
package com

import androidx.lifecycle.ViewModel

class LinkedStateHolder : ViewModel() {

    @JvmField
    val entries = LinkedHashMap<Any, Any?>()
}
