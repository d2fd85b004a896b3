/*
 * Holds a tree of GroupItem leaves and nested ItemGroup nodes in an untyped children list, where
 * null means empty. It offers recursive membership lookup, descent to the innermost trailing
 * group, and removal that prunes groups left empty.
 */
package com

class ItemGroup {
    var children: ArrayList<Any>? = null

    /**
     * Searches depth first, comparing each child by equals and recursing into nested groups; it
     * returns true at the first match.
     */
    fun containsItem(queried: GroupItem): Boolean {
        val childList = this.children ?: return false
        var index = 0
        val size = childList.size
        while (true) {
            if (index >= size) {
                return false
            }
            val child = childList[index]
            if (child == queried || (child is ItemGroup && child.containsItem(queried))) {
                return true
            }
            index++
        }
    }

    /**
     * At each level follows the last ItemGroup child, ignoring any items after it, and returns the
     * first group that has no nested group (possibly this).
     */
    fun getDeepestGroup(): ItemGroup {
        val childList = this.children
        var lastGroup: ItemGroup? = null
        if (childList != null) {
            // Follow the last nested group, searching from the end
            for (index in childList.size - 1 downTo 0) {
                val child = childList[index]
                if (child is ItemGroup) {
                    lastGroup = child
                    break
                }
            }
        }
        return lastGroup?.getDeepestGroup() ?: this
    }

    /**
     * Removes every child equal to queried at any depth, iterating backwards so removeAt does not
     * shift indices still to visit. When the list ends empty, children becomes null and the method
     * returns false; a group whose children are already null returns true.
     */
    fun removeItem(queried: GroupItem): Boolean {
        val childList = this.children ?: return true
        for (index in childList.size - 1 downTo 0) {
            val child = childList[index]
            if (child is GroupItem) {
                if (child == queried) {
                    childList.removeAt(index)
                }
            } else if (child is ItemGroup) {
                // A false result means the nested group emptied, so it is dropped from this list.
                if (!child.removeItem(queried)) {
                    childList.removeAt(index)
                }
            }
        }
        if (childList.isEmpty()) {
            this.children = null
            return false
        }
        return true
    }
}
