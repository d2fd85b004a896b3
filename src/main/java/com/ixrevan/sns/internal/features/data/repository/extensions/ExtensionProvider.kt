/*
 * Declares one conversion of raw text into Android styled text (Spanned).
 */
package com.ixrevan.sns.internal.features.data.repository.extensions

import android.text.Spanned

internal interface ExtensionProvider {
    fun format(string: CharSequence): Spanned
}
