/*
 * Starts an angle animation on a ClockDialNode toward field b when a_4.c() returns 0, or toward
 * field c otherwise. It first returns early when the node's current state value, passed through k,
 * already equals the k of that target.
 */
package com

import kotlinx.coroutines.CoroutineScope

// Animates the dial to the selected value unless it is already there.
suspend fun CoroutineScope.clockDialNodeUpdate(self: ClockDialNode) {
    val selection = self.a_4
    if (selection.c() == 0 &&
        ClockDialNode.k(((self.d.e as SnapshotStateValue).value as Number).toFloat()) == ClockDialNode.k(self.b) ||
        selection.c() == 1 &&
        ClockDialNode.k(((self.d.e as SnapshotStateValue).value as Number).toFloat()) == ClockDialNode.k(self.c)
    ) {
        return
    }
    // Any c() result other than 0 targets c, but the early-return test above only covers the
    // results 0 and 1.
    val target = if (selection.c() == 0) {
        self.j(self.b)
    } else {
        self.j(self.c)
    }
    // PreventUserInput priority is passed to mutate together with the animation, so the dial moves
    // without input from the user.
    self.e.mutate(InputPriority.PreventUserInput, AngleAnimation(self, target, null))
}
