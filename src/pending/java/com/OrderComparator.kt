package com

import java.io.File
import java.util.Comparator

class OrderComparator(
    val mode: Int
) : Comparator<Any> {

    // mode 0 orders items by descending index, any other mode orders files by descending name
    override fun compare(a: Any, b: Any): Int {
        // Mode 0 needs IndexedItem arguments and other modes need File; any other argument type
        // throws ClassCastException.
        return when (mode) {
            0 -> {
                val first = a as IndexedItem
                (b as IndexedItem).index.compareTo(first.index)
            }
            else -> {
                val first = a as File
                (b as File).name.compareTo(first.name)
            }
        }
    }
}
