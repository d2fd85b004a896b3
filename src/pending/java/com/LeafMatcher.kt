/*
 * A leaf rule that is satisfied when the tag under its condition's key equals the condition's
 * value; matching on an event alone never satisfies it.
 */
package com

class LeafMatcher(val condition: TagCondition) : CompositeRule(ElementType2.LEAF, mutableListOf()) {
    override fun matches(event: NamedEvent): Boolean = false

    override fun computeSatisfied(
        event: NamedEvent,
        tags: Map<String, String>,
    ): Boolean {
        return tags[condition.key] == condition.value
    }

    /**
     * Containment holds only for another LeafMatcher with an equal key and value.
     */
    override fun contains(other: FormElement): Boolean =
        other is LeafMatcher && condition.key == other.condition.key && condition.value == other.condition.value
}
