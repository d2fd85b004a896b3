package com

class ScrollTrackerContinuation(private val tracker: ComposeScrollCaptureCallback) {
    suspend operator fun invoke(value: Float): Float {
        // This throws if the required semantics action is absent.
        val shouldSendPreScrollEvents = KE2.a(tracker.a.d, JE2.e) ?: error("Required value was null.")
        val axisRange = tracker.a.d.k(UE2.u)
        // c is the axis range's reverse-scrolling flag: a reversed container is scrolled by the
        // negated delta, and what it consumed is negated back.
        val delta = if (axisRange.c) -value else value
        // The float is packed into the low 32 bits, with 0f in the high 32 bits. The result's low
        // 32 bits are read back the same way.
        val l = ((0.0f.toRawBits().toLong()) shl 32) or (delta.toRawBits().toLong() and 0xFFFFFFFFL)
        val cz = CZ1(l)
        val invoke = shouldSendPreScrollEvents.invoke(cz)
        val intBitsToFloat = java.lang.Float.intBitsToFloat((invoke.a and 0xFFFFFFFFL).toInt())
        return if (axisRange.c) -intBitsToFloat else intBitsToFloat
    }

}
