package com

/**
 * What the More tab shows: its [content] while loading, after a failure, or the loaded profile
 * header ([ListItemHolder]). The store's name for it is ListItemBinder.
 */
data class MoreUiState(val content: ScreenContent<ListItemHolder> = ScreenContent.Loading) {
    /**
     * The profile header: [label] (the user's name), [value] (the e-mail) and the [verified]
     * badge; [expanded] asks the screen's panel to close.
     */
    data class ListItemHolder(
        val label: String,
        val value: String,
        val verified: Boolean,
        val expanded: Boolean = false,
    )
}

/** A screen's content: loading, failed, or loaded [data]. */
sealed interface ScreenContent<out T> {
    data object Loading : ScreenContent<Nothing>

    data object Error : ScreenContent<Nothing>

    data class Success<T>(val data: T) : ScreenContent<T>
}
