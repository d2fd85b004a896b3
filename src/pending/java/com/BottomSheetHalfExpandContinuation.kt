package com

/**
 * Moves the sheet to the half-expanded position if that anchor exists.
 */
internal fun bottomSheetHalfExpand(sheetState: HE): suspend s90.() -> Unit = {
    if (sheetState.c.e().containsKey(IE.HalfExpanded)) {
        // Sheets without a half-expanded anchor are left where they are.
        sheetState.a(IE.HalfExpanded)
    }
}
