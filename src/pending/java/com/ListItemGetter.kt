package com

// Content type lookup for the list: every item shares the same (null) content type.
internal class ListItemGetter(private val items: List<ChartIndicator>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws when the index is out of range.
        items[index]
        return null
    }
}
