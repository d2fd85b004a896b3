package com

import android.view.textclassifier.TextClassifier

// Context menu step that runs once a TextClassifier is available.
internal fun SelectionBehaviors.showContextMenuAction(
    text: CharSequence,
    selection: Long,
): suspend (TextClassifier) -> Unit = { textClassifier ->
    showContextMenu(text, selection, textClassifier)
}
