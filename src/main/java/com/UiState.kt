/*
 * Holds one item's display fields as text, with hashCode and toString overridden while equality
 * stays the data-class one.
 */
package com

data class UiState(
    val id: String,
    val title: String,
    val date: String,
    val categories: List<String>,
    val author: String,
    val likeCount: String
) {
    /**
     * Mixes fields with the multiply-by-31 scheme in its own order, categories last; equal
     * instances, by the data-class equals, still hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + likeCount.hashCode()
        return result * 31 + categories.hashCode()
    }

    override fun toString(): String =
        "Insight(id=$id, title=$title, date=$date, author=$author, likeCount=$likeCount, categories=$categories)"
}
