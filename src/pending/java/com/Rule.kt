/*
 * Base for a rule element in a serializable form tree. Each instance takes a random UUID as its
 * name, keeps a satisfied flag, matches an event when any child matches, and leaves the actual
 * check to computeSatisfied; reset clears the flag through the whole subtree.
 */
package com

import java.io.Serializable
import java.util.UUID

abstract class Rule(private val type: ElementType2, final override val children: ArrayList<FormElement>) : FormElement, Serializable {
    private var satisfied = false
    private val uuid = UUID.randomUUID().toString()

    final override val name: String
        get() = uuid

    override val tree: ElementType2
        get() = type

    override var isComplete: Boolean
        get() = satisfied
        set(value) {
            satisfied = value
        }

    override val arguments: List<Pair<String, Any>>
        get() = emptyList()

    /**
     * Returns true at the first matching child; with no children the result is false.
     */
    override fun matches(event: NamedEvent): Boolean {
        for (ch in children) {
            if (ch.matches(event)) {
                return true
            }
        }
        return false
    }

    /**
     * Equality hinges on the UUID, so separately constructed rules differ even with identical
     * children, while a deserialized copy keeps the UUID.
     */
    override fun contains(element: FormElement): Boolean =
        uuid == element.name && isComplete == element.isComplete && tree == element.tree && children == element.children

    final override fun equals(other: Any?): Boolean {
        if (other !is FormElement) return false
        return contains(other)
    }

    /**
     * The hash includes isComplete, so it changes whenever evaluate or reset flips the flag.
     */
    final override fun hashCode(): Int {
        var result = tree.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    final override fun reset() {
        isComplete = false
        children.forEach { it.reset() }
    }

    // Once satisfied, the rule stays satisfied until reset.
    final override fun evaluate(event: NamedEvent, map: Map<String, String>): Boolean {
        if (!isComplete) {
            isComplete = computeSatisfied(event, map)
        }
        return isComplete
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }

    abstract fun computeSatisfied(event: NamedEvent, map: Map<String, String>): Boolean
}
