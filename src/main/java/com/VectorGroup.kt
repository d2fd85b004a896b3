/*
 * Represents one group of a vector tree as an immutable value: a name, rotation about a pivot,
 * scale, translation, an optional clip path and an ordered list of child nodes. Iterating a group
 * walks its children in list order. Equality and hashing are computed from every constructor
 * property, so two separately built groups with the same data compare equal.
 */
package com

import androidx.compose.ui.graphics.PathSegment

class VectorGroup(val name: String = "",
                  val rotation: Float = 0.0f,
                  val pivotX: Float = 0.0f,
                  val pivotY: Float = 0.0f,
                  val scaleX: Float = 1.0f,
                  val scaleY: Float = 1.0f,
                  val translateX: Float = 0.0f,
                  val translateY: Float = 0.0f,
                  val clipPathData: List<PathSegment> = emptyList(),
                  val children: List<VectorNode> = emptyList()) : VectorNode(), Iterable<VectorNode> {

    /**
     * Delegates to the children list's iterator, so a for loop over a group visits only its direct
     * children; nested groups must be iterated in turn to reach deeper nodes.
     */
    override fun iterator(): Iterator<VectorNode> {
        return object : Iterator<VectorNode> {
            val childIterator = children.iterator()

            override fun hasNext(): Boolean = childIterator.hasNext()

            override fun next(): VectorNode = childIterator.next()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorGroup) return false

        if (name != other.name) return false
        if (rotation != other.rotation ||
                pivotX != other.pivotX ||
                pivotY != other.pivotY ||
                scaleX != other.scaleX ||
                scaleY != other.scaleY ||
                translateX != other.translateX ||
                translateY != other.translateY) return false
        // List equality compares clip segments and children element by element in order, and for
        // child groups it calls this method again.
        if (clipPathData != other.clipPathData) return false
        if (children != other.children) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals checks them, multiplying by 31 before
        // each addition.
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translateX.hashCode()
        result = 31 * result + translateY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
