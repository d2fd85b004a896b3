package com

/**
 * What a web content screen shows: nothing yet, or the loaded page.
 */
sealed interface ContentState {
    data object Loading : ContentState

    data class Loaded(val url: String) : ContentState
}
