/*
 * Asks a TextClassifier to suggest a selection for a range of text and returns the suggested
 * range. On API 31 and up the request also asks for a classification. When one comes back, it is
 * stored into behaviors.g under the behaviors.e lock; otherwise behaviors.c is called with the
 * text, the new range and the classifier.
 */
package com

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

internal class SelectionSuggestionCoroutine(
    private val text: CharSequence,
    @param:Suppress("PrimitiveInCollection") private val offset: OffsetInvalid,
    private val behaviors: PlatformSelectionBehaviorsImpl,
) {
    @Suppress("MagicNumber")
    suspend operator fun invoke(textClassifier: TextClassifier): OffsetInvalid {
        val selection =
            textClassifier.suggestSelection(
                TextSelection.Request
                    .Builder(text, offset.start, offset.end)
                    .apply {
                        setDefaultLocales(behaviors.d())
                        if (Build.VERSION.SDK_INT >= 31) ApplyClassification.includeClassification(this)
                    }.build(),
            )
        val result = offsetOf(selection.selectionStartIndex, selection.selectionEndIndex)
        // getTextClassification exists only from API 31, so this version check must come before
        // the classification is read.
        if (Build.VERSION.SDK_INT < 31) {
            behaviors.c(text, result, textClassifier)
            return result
        }

        val textClassification = selection.textClassification
        if (textClassification == null) {
            behaviors.c(text, result, textClassifier)
            return result
        }
        behaviors.e.withLock {
            (behaviors.g as StateHolder4).setValue(
                ResultHolder2(text, result, textClassification),
            )
        }

        return result
    }
}
