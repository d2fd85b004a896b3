/*
 * Searches the content from start, translates both offsets of the hit through the text layout, and
 * hands the resulting selection to the state's change callback, remembering it as the suggested
 * selection.
 */
package com

// Applies the suggested selection only while the text and the offset mapping are unchanged.
suspend fun SuspendSearch.suggestSelection(
    content: String,
    start: Long,
    dragPosition: OffsetInvalid,
    selectionState: SelectionState2,
    textLayout: OffsetTranslator
) {
    val searchResult = searchText(content, start)
    if ((searchResult != null)) {
        val result = searchResult.packedValue
        // The upper and lower 32 bits of the result are translated separately and repacked in the
        // same order.
        val offset = DigitCounter.pack(
            textLayout.translate(result.shr(32).toInt()),
            textLayout.translate(result.and(0xffffffffL).toInt())
        )

        // Nothing changes when the mapped range equals the drag position, or when the current text
        // or translator no longer match the ones the search used.
        if (!OffsetInvalid.isSame(offset, dragPosition)) {
            val value = selectionState.currentValue().annotated.text
            if (value == content && textLayout === selectionState.offsetTranslator) {
                selectionState.onValueChange.invoke(SelectionState2.withSelection(selectionState.currentValue().annotated, offset))
                selectionState.suggestedSelection = OffsetInvalid(offset)
            }
        }
    }
}
