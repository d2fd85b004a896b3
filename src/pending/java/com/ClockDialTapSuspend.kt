/*
 * Suspend lambda that calls L13.p with node fields and two values computed from position.
 */
package com

import kotlinx.coroutines.CoroutineScope

class ClockDialTapSuspend(val node: ClockDialNode, val position: Long) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        L13.p(node.q, CZ1.d(position), CZ1.e(position), qn0.f(node).x.o1(L13.f_3), node.r, node.v)
    }
}
