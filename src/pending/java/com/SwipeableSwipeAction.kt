/*
 * Passes the priority, the swipe state's mutex and the drag action to PriorityMutexAction and runs
 * it as a coroutineScope block, which suspends until that block and its children complete.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.swipeableSwipeAction(
    self: SwipeState<Any>,
    channel: InputPriority,
    dragAnimaton: suspend () -> Unit,
) {
    coroutineScope(PriorityMutexAction(channel, self.mutex, dragAnimaton, null))
}
