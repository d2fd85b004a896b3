/*
 * Immutable bundle of keyboard input settings whose equals and hashCode cover all six fields, so
 * instances holding the same values compare equal; toString shows the integer settings through
 * their asString helpers.
 */
package com

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleList
) {
    companion object {

        /**
         * Shared baseline instance: multi-line, auto-correct on, and an empty locale list.
         */
        val Default = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            hintLocales = LocaleList.Empty
        )
    }

    /**
     * Checks identity first, then each field in declaration order, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false

        if (capitalization != other.capitalization) return false

        if (autoCorrect != other.autoCorrect) return false

        if (keyboardType != other.keyboardType) return false

        if (imeAction != other.imeAction) return false

        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // The last step multiplies by 31 twice and hashes the locale list's locales rather than
        // the list itself.
        result = 31 * (31 * result) + hintLocales.locales.hashCode()

        return result
    }

    override fun toString(): String {
        // platformImeOptions is always printed as null, since the class holds no such field.
        return "ImeOptions(" +
                "singleLine=${this.singleLine}, " +
                "capitalization=${KeyboardCapitalization.asString(this.capitalization)}, " +
                "autoCorrect=${this.autoCorrect}, " +
                "keyboardType=${KeyboardType.asString(this.keyboardType)}, " +
                "imeAction=${ImeAction.asString(this.imeAction)}, " +
                "platformImeOptions=null, " +
                "hintLocales=${this.hintLocales})"
    }
}
