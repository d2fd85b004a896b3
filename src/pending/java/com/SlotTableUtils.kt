/*
 * Walks Compose group structures with two reader types. Two methods climb from a starting group
 * through the index chain the reader returns, passing each group and an offset to a collector. The
 * third scans a range of groups, recursing into nested ones, to find a group that matches a
 * context.
 */
package com

object SlotTableUtils {
    fun collectGroupNodes(
        reader: androidx.compose.runtime.i,
        start: Int?,
        endGroupIndex: Int,
        parentGroupIndex: Int?,
    ): List<Any?> {
        // Either reader condition ends the call with an empty list before any collector is
        // created.
        if (reader.w || reader.p() == 0) {
            return emptyList()
        }
        val collector = ChildCollector()
        // An explicit parentGroupIndex wins. Otherwise reader.v is used when non-negative, and F
        // is computed only as the last fallback.
        var parentIndex = parentGroupIndex ?: reader.v.let {
            if (it >= 0) it else reader.F(endGroupIndex, reader.b)
        }
        var endIndex: Any? = start
        // With no start, the first offset is derived from reader fields plus the stored entry's
        // offset, where a missing entry counts as 0.
        if (start == null) {
            val offset = (reader.s?.get(endGroupIndex) as SourceEntry?)?.offset ?: 0
            endIndex = reader.i_3 - reader.O(reader.r(endGroupIndex), reader.b) + offset
        }
        var groupIndex = endGroupIndex
        // Each pass records a group with the current endIndex, then moves endIndex to
        // b(groupIndex) for the next group. A negative parentIndex makes groupIndex negative and
        // ends the loop.
        while (groupIndex >= 0) {
            collector.checkSource(reader.P(groupIndex), endIndex)
            endIndex = reader.b(groupIndex)
            if (parentIndex >= 0) {
                groupIndex = parentIndex
                parentIndex = reader.F(groupIndex, reader.b)
            } else {
                groupIndex = parentIndex
            }
        }
        return collector.children
    }

    fun findMarkedGroupIndex(
        reader: androidx.compose.runtime.g,
        context: CompositionHost,
        start: Int,
        end: Int,
    ): Int? {
        val groups = reader.b
        var currentIndex = start

        while (currentIndex < end) {
            // The right bound adds the fourth int of the group's five-int record to its index, so
            // one step skips the group and everything it spans.
            val rightBound = groups[currentIndex * 5 + 3] + currentIndex
            // All four checks must pass, and the && order keeps h from being read unless the
            // cheaper checks already succeeded.
            if (reader.j(currentIndex) &&
                reader.i(currentIndex) == 206 &&
                reader.p(currentIndex, groups) == androidx.compose.runtime.c.e &&
                (reader.h(currentIndex, 0) as? androidx.compose.runtime.Composer.a)?.a == context
            ) {
                return currentIndex
            }

            // Only groups passing d are searched inside, over currentIndex+1 until rightBound. A
            // null result falls through to skipping past the group.
            if (reader.d(currentIndex)) {
                val markedGroupIndex = findMarkedGroupIndex(
                    reader = reader,
                    context = context,
                    start = currentIndex + 1,
                    end = rightBound,
                )
                if (markedGroupIndex != null) {
                    return markedGroupIndex
                }
            }
            currentIndex = rightBound
        }

        return null
    }

    fun collectSourceInformation(
        reader: androidx.compose.runtime.g,
        startGroup: Int,
        index: Int?,
    ): ArrayList<Any?> {
        val collector = SourceCollector(reader)
        var currentGroup = startGroup
        // The offset trails one step behind. For start 5 with chain 5→2→-1, the first call is
        // checkSource(o(5), index), the second is checkSource(o(2), a(5)), and then the loop ends.
        var parentIndex = reader.q(currentGroup)
        var nextItem = reader.a(currentGroup)
        var offset: Any? = index

        while (currentGroup >= 0) {
            collector.checkSource(
                key = reader.a_4.o(currentGroup),
                offset = offset,
            )
            if (parentIndex >= 0) {
                val item = reader.a(parentIndex)
                val nextParent = reader.q(parentIndex)
                offset = nextItem
                nextItem = item
                currentGroup = parentIndex
                parentIndex = nextParent
            } else {
                offset = nextItem
                currentGroup = parentIndex
            }
        }
        return collector.children
    }
}
