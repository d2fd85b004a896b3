/*
 * Yields the root view first and then, only for a view group, the views produced by
 * ViewGroupIterator's mapViews.
 */
package com

import android.view.View
import android.view.ViewGroup

class AllViewsBuilder(private val root: View) {
    suspend fun SequenceScope<View>.build() {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(ViewGroupIterator(root).mapViews())
        }
    }
}
