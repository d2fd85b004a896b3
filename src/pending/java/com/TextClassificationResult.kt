/*
 * Keeps a text, its selection range and the platform's classification of it together.
 */
package com

import android.view.textclassifier.TextClassification

data class TextClassificationResult(
    val text: CharSequence,
    val selection: SelectionRange,
    val textClassification: TextClassification,
)
