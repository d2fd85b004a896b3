/*
 * Holds a serializable targeting rule with its id, last modified value and default event. Two
 * models that differ only in defaultEvent compare equal and share a hash.
 */
package com

import java.io.Serializable

class TargetingOptionsModel(
    @JvmField val rule: Rule,
    @JvmField val id: String,
    @JvmField val lastModified: String?,
    @JvmField val defaultEvent: CampaignDefaults?,
) : Serializable {

    // defaultEvent takes no part in equals and hashCode.
    override fun equals(other: Any?): Boolean =
        other is TargetingOptionsModel && rule == other.rule && id == other.id && lastModified == other.lastModified

    override fun hashCode(): Int =
        (rule.hashCode() * 31 + id.hashCode()) * 31 + (lastModified?.hashCode() ?: 0)

    override fun toString(): String =
        "TargetingOptionsModel(rule=$rule, id=$id, lastModified=$lastModified, defaultEvent=$defaultEvent)"

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized forms compatible while it stays unchanged.
         */
        private const val serialVersionUID = 1L
    }
}
