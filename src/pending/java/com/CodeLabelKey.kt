/*
 * Provides a serializable key made of a code and a label, where two keys are equal only when both
 * fields match.
 */
package com

import java.io.Serializable

data class CodeLabelKey(
    val code: Int,
    val label: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        when (other) {
            is CodeLabelKey -> {
                val p = other
                return this.code == p.code && label == p.label
            }

            else -> return false
        }
    }

    /**
     * Combines the hashed code, multiplied by 31, with the label's hash. It uses the same two
     * fields that equals compares.
     */
    override fun hashCode() = CodeHashing.hash(code) * 31 + label.hashCode()

    private companion object {
        private const val serialVersionUID = 1L
    }
}
