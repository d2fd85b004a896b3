/*
 * Holds items whose key() values must all differ, which is checked at construction.
 */
package com

class UniqueItemList<out T : KeyedItem>(vararg items: T) {
    val items: ArrayList<T>

    init {
        // groupBy keeps first-seen key order, so items stay in the order given. A key shared by
        // two or more items throws IllegalArgumentException naming that key.
        val linkedKeysMap = items.groupBy { it.key() }
        val linkedList = ArrayList<T>()
        linkedKeysMap.forEach { (key, value) ->
            if (value.size != 1) {
                throw IllegalArgumentException("'$key' must be unique. Actual [ [${value.joinToString()}]")
            }
            linkedList.addAll(value)
        }
        this.items = ArrayList(linkedList)

        for (item in this.items) {
            if (item.matches()) break
        }
    }

    /**
     * Equality and hashing compare the item lists element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is UniqueItemList<*> && items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
