package com

class EditHistory {
    var head: Node? = null
    var redoHead: Node? = null
    var totalLength = 0 // summed text length of the recorded entries

    val maxLength = 100_000 // once totalLength exceeds this, the oldest entry is dropped
    var pendingTimestamp: Long? = null
    var merging = false

    /**
     * Any new record ends a merge in progress.
     */
    fun record(dataStore: DataStore) {
        merging = false
        if (dataStore == head?.value) return
        if (dataStore.content.text == head?.value?.content?.text) { // same text; this overwrites the value
            head?.value = dataStore
            return
        }
        head = Node(head, dataStore)
        // A new entry makes the redo chain unreachable.
        redoHead = null
        totalLength += dataStore.content.text.length
        if (totalLength > maxLength) { // remove oldest entry
            var node = head
            // Stops at the second-oldest node. With one entry nothing is cut.
            while (node?.previous?.previous != null) node = node.previous
            node?.previous?.let { totalLength -= it.value.content.text.length }
            node?.previous = null
        }
    }

    class Node(var previous: Node?, var value: DataStore)
}
