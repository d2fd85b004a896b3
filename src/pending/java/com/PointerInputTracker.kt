package com

/**
 * Tracks each pointer's path of nodes in a tree below rootNode. Removals, refreshes and cleanups
 * requested while isDispatching is set are deferred through the pending flags until dispatchEvent
 * finishes.
 */
class PointerInputTracker(val owner: TextLayoutInput) {
    val rootNode = NodeTree()
    val pointerIdMap = LongObjectMap<ObjectList<NodeEntry>>(10)

    var isDispatching = false
    var hasPendingRefresh = false
    var hasPendingCleanup = false

    var hasPendingRemovals = false
    val pendingRemovals = ObjectList<androidx.compose.ui.Modifier.Node>()

    /**
     * Records the attached nodes of [pointers] as a path below the root for [pointerId].
     * Existing entries are reused as long as the path still matches the tree; from the first
     * mismatch on, new entries are created. When [isDispatching] is set, every root child is
     * then updated against the recorded pointer ids.
     */
    fun updateNodes(pointerId: Long, pointers: List<androidx.compose.ui.Modifier.Node>, isDispatching: Boolean) {
        // The shared map is cleared on every call, so afterwards it holds only the ids recorded by
        // this call.
        val idMap = pointerIdMap.also { it.clear() }

        val size = pointers.size
        var parent: NodeTree = rootNode
        var walkingTree = true

        for (i in 0 until size) {
            val modifier = pointers[i]
            // Nodes without n set are skipped entirely and never become the parent of a later
            // entry.
            if(modifier.n) {
                // The callback removes this node's entries. During a dispatch the removal is
                // queued instead.
                modifier.m_2 = { removeModifier(modifier) }
                val entry = run {
                    if (walkingTree) {
                        val children = parent.children
                        val content = children.content
                        val count = children.size
                        var found: NodeEntry? = null
                        for (j in 0 until count) {
                            val candidate = content[j] as NodeEntry
                            if (candidate.modifierNode == modifier) {
                                found = candidate
                                break
                            }
                        }
                        // Once one node has no matching child, walkingTree stays false. Every
                        // later node then gets a new entry, even where a matching child exists
                        // further down.
                        found ?: null.also { walkingTree = false }
                    } else null
                }

                when (entry) {
                    null -> {
                        val newEntry = NodeEntry(modifier)
                        newEntry.pointerIds.add(pointerId)

                        // Entries for the same pointer id accumulate in path order, root side
                        // first.
                        val pointerSet = idMap.get(pointerId) ?: ObjectList<NodeEntry>().also {
                            idMap.set(pointerId, it)
                        }
                        pointerSet.add(newEntry)

                        parent.children.add(newEntry)

                        parent = newEntry
                        continue
                    }

                    else -> {
                        entry.isIn = true
                        entry.pointerIds.add(pointerId)

                        val pointerSet = idMap.get(pointerId) ?: ObjectList<NodeEntry>().also {
                            idMap.set(pointerId, it)
                        }
                        pointerSet.add(entry)

                        parent = entry
                        continue
                    }
                }
            }
        }

        if(isDispatching) {
            pointerIdMap.keys.let { keys ->
                val values = pointerIdMap.values
                pointerIdMap.metadata.let {  array ->
                    var i = 0
                    val lastIndex = array.size - 2
                    // An empty metadata array returns here without visiting any key.
                    if (lastIndex < 0) return
                    while (true) {
                        var t = array[i]
                        var high = t and (t.inv() shl 7) and -9187201950435737472L
                        // When the masked word equals the constant, none of its slots are visited.
                        if (high != -9187201950435737472L) {
                            // This gives 8 slots for every word but the last, and 7 for the last:
                            // when i equals lastIndex, the inverted difference is -1 and the shift
                            // yields 1.
                            val intermediate = 8 - (i - lastIndex).inv().ushr(31)
                            for (k in 0 until intermediate) {
                                // Only slots whose low metadata byte is below 128 are visited. t
                                // moves 8 bits per slot.
                                if ((t and 0xffL) < 128L) {
                                    // The slot index is the word index times 8 plus the byte
                                    // position, so word 2 and byte 3 give slot 19.
                                    val realSlot = (i shl 3) + k
                                    val key = keys[realSlot]
                                    val value = values[realSlot] as ObjectList<NodeEntry>

                                    val children = rootNode.children
                                    val content = children.content
                                    val count = children.size
                                    for (n in 0 until count) {
                                        (content[n] as NodeEntry).removeInvalidPointerIds(key, value)
                                    }
                                }
                                t = t shr 8
                            }
                            // Only the last word scans fewer than 8 slots, so the loop ends after
                            // it.
                            if (intermediate != 8) return
                        }

                        if (i == lastIndex) {
                            return
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * Dispatches [event] through the tracked node tree and then applies the removals, refreshes
     * and cleanups that were requested while dispatching.
     *
     * @param event The event to dispatch.
     * @param isInBounds Passed on to the tree and to the main pass of each node.
     *
     * @return true if a node reported a hit in either pass.
     */
    fun dispatchEvent(event: InternalPointerEvent, isInBounds: Boolean): Boolean {
        val changes = event.changes
        val owner = owner
        val tree = rootNode

        // Prepare the tree for this event; if there is nothing to dispatch, bail out.
        if (!tree.buildCache(changes, owner, event, isInBounds)) {
            return false
        }

        // Dispatch the event down the tree in a main and a final pass.
        var dispatchHit = false

        // Set before both passes, so removeModifier and refreshPending called by nodes queue their
        // work instead of changing children during the loops.
        isDispatching = true

        val children = tree.children
        val mainContent = children.content
        val mainCount = children.size
        for (i in 0 until mainCount) {
            // The call comes before the OR, so every child is dispatched even after an earlier
            // hit.
            dispatchHit = (mainContent[i] as NodeEntry).dispatchMainPass(event, isInBounds) || dispatchHit
        }

        // Content and size are read again because the main pass may have added children.
        val finalContent = children.content
        val finalCount = children.size
        for (i in 0 until finalCount) {
            dispatchHit = (finalContent[i] as NodeEntry).dispatchFinalPass(event) || dispatchHit
        }

        tree.cleanUpHits(event)
        val result = dispatchHit

        isDispatching = false

        // isDispatching is already false here, so each removeModifier call acts on the tree at
        // once.
        hasPendingRemovals.let {
            if(it) {
                hasPendingRemovals = false

                val tempRemovals = pendingRemovals
                val count = tempRemovals.size
                for (i in 0 until count) {
                    removeModifier(tempRemovals.get(i))
                }
                tempRemovals.clear()
            }
        }

        // Run the refresh that was requested while dispatching.
        hasPendingRefresh.let {
            if(it) {
                hasPendingRefresh = false
                refreshPending()
            }
        }

        hasPendingCleanup.let {
            if (it) {
                hasPendingCleanup = false
                // A pending cleanup drops every root child only after removals and refresh have
                // run.
                children.clear()
            }
        }

        return result
    }

    /**
     * Cancels every child of the root and clears the root, or defers the work while an event is
     * being dispatched.
     */
    fun refreshPending() {
        when(isDispatching) {
            true -> hasPendingRefresh = true
            false -> {
                val children = rootNode.children
                val content = children.content
                val count = children.size
                for (i in 0 until count) {
                    (content[i] as NodeEntry).dispatchCancel()
                }

                // If a cleanup is already pending, the children are left for dispatchEvent to
                // clear.
                when(hasPendingCleanup) {
                    true -> hasPendingCleanup = true
                    false -> rootNode.children.clear()
                }
            }
        }
    }

    /**
     * Removes every entry for node anywhere in the tree and cancels each one. A removed entry's
     * subtree is not searched further. During a dispatch the node is only queued.
     */
    fun removeModifier(node: androidx.compose.ui.Modifier.Node) {
        if (isDispatching) {
            hasPendingRemovals = true
            pendingRemovals.add(node)
        } else {
            val queue = rootNode.removalQueue
            queue.clear()
            queue.add(rootNode)

            var parent: NodeTree?
            while (queue.isNotEmpty()) {
                // removalQueue is used as a stack, giving a depth-first walk.
                parent = queue.removeAt(queue.size - 1) as NodeTree
                var index = 0
                while (index < parent.children.size) {
                    val entry = parent.children.content[index] as NodeEntry
                    if (entry.modifierNode == node) {
                        // The next entry moves into this index, so it is not advanced.
                        parent.children.remove(entry)
                        entry.dispatchCancel()
                        continue
                    }
                    queue.add(entry)
                    index++
                }
            }
        }
    }
}
