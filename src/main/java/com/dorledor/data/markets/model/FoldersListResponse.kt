package com.dorledor.data.markets.model

import kotlinx.serialization.Serializable

@Serializable
data class FoldersListResponse(
    val folders: List<FolderResponse> = emptyList(),
    val updatedAt: Long = 0,
) {
    /** The list's update time, under MarketsRepo's name. */
    val timestamp: Long
        get() = updatedAt
}
