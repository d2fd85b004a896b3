/*
 * Searches a tree of ItemGroup nodes depth-first for a source. GroupItem children are compared by
 * equality, ItemGroup children are searched recursively, and any other child type throws.
 * checkSource skips the search when either argument is null and discards its result.
 */
package com

abstract class ChildSourceSearch {
    val children: ArrayList<Any> = ArrayList<Any>()

    fun containsSource(group: ItemGroup, source: Any?): Boolean {
        // A group without recorded children counts as a match.
        if (group.children == null) {
            return true
        }
        val count = group.children.size
        for (i in 0 until count) {
            val child = group.children[i]
            if (child is GroupItem) {
                if (child == source) {
                    return true
                }
            } else {
                // The first child that is neither a GroupItem nor an ItemGroup stops the whole
                // search with an IllegalStateException.
                if (child !is ItemGroup) {
                    throw IllegalStateException("Unexpected child source info $child")
                }
                // A match anywhere in a nested group ends the search at once, without scanning the
                // remaining siblings.
                if (containsSource(child, source)) {
                    return true
                }
            }
        }
        return false
    }

    fun checkSource(group: ItemGroup?, source: Any?) {
        if (group == null || source == null) {
            return
        }
        containsSource(group, source)
    }
}
