/*
 * Search is either hidden or visible with an optional query that defaults to empty.
 */
package com

sealed interface SearchState {
    data class Visible(
        val query: String? = ""
    ) : SearchState
    object Hidden : SearchState
}
