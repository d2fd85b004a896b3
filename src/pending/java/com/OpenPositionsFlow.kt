/*
 * Maps each onboarding screen to a stream of fake positions, running one coroutine per emitted
 * screen. When the screen lists an item of type OpenPositionItem, the store's three state streams
 * are combined and wrapped in FakePositionsStream. A null screen, an empty item list or a list
 * without such an item yields an empty stream instead. Each stream is forwarded to the collector
 * with emitAll, suspending until it finishes.
 */
package com

@CoroutineDebugInfo(
    c = "com.dorledor.onboarding.fakePositions.FakePositionsViewModel\$special\$\$inlined\$flatMapLatest\$1",
    f = "FakePositionsViewModel.kt",
    l = [189],
    m = "invokeSuspend",
)
class OpenPositionsFlow(
    completion: ContinuationRef<*>?,
    @JvmField val store: FakePositionsStore,
) : SuspendBlock(3, completion), TriFunction {

    @JvmField
    var label = 0

    @JvmField
    var collector: ValueCollector? = null

    @JvmField
    var latest: Any? = null

    /**
     * Each upstream value gets a new instance holding the collector and the screen, so one run's
     * label and fields never affect another.
     */
    override fun invoke(value: Any?, screen: Any?, completion: Any?): Any? {
        val sink = value as ValueCollector
        val continuation = completion as ContinuationRef<*>
        val next = OpenPositionsFlow(continuation, store)
        next.collector = sink
        next.latest = screen
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val sink = collector
                val screen = latest as OnboardingScreen?
                val items = screen?.items
                // Positions are only combined when the screen shows an open position item.
                val stream: ValueStream =
                    if (items != null && !items.isEmpty() && items.any { it.type == "OpenPositionItem" }) {
                        val store = this.store
                        val primary = store.primaryState
                        val secondary = store.secondaryState
                        val tertiary = store.tertiaryState
                        val transform = CombineTransform(4, null)
                        val sources = arrayOf<ValueStream>(primary, secondary, tertiary)
                        val combined = CombinedStream(sources, transform)
                        FakePositionsStream(combined, store)
                    } else {
                        EmptyStream.INSTANCE
                    }
                // Label moves to 1 before emitAll, so a suspended run resumes in the second
                // branch, which only rethrows a failure.
                label = 1
                if (RuntimeHelpers.emitAll(sink, stream, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
