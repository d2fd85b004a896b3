package com

/** Shows [selectedState]'s content, fading it in and out as [animationState] moves to or away from it. */
class AnimatedToggleContent(
    val animationState: StateTransition<Any?>,
    val properties: AnimSpec<Float>,
    val selectedState: Any?,
    val function: ComposableContent
) : Lambda(2), Function2<androidx.compose.runtime.a, Int, Unit> {

    /**
     * The stored slot values and the spec from the provider are untyped and are cast back here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(mContext: androidx.compose.runtime.a, i: Int): Unit {
        val noChanges = 0
        // Skip the whole body when the caller reports no changes and skipping is allowed.
        if (mContext.p(i and 1, (i and 3) != 2)) {
            val specProvider = AnimationSpecProvider(properties)
            val converter = VectorConverters.floatConverter
            val animationState = this.animationState
            val seeking = animationState.isSeeking()
            val currentHolder = animationState.currentStateHolder
            val empty = androidx.compose.runtime.a.a_2.a
            var current: Any?
            if (!seeking) {
                mContext.M(1666599280)
                val changed = mContext.L(animationState)
                current = mContext.x()
                // Recompute the cached current state only when the transition object changed or
                // the slot was never filled.
                if (changed || current === empty) {
                    // read the current state without registering a snapshot read
                    val snapshot = SnapshotHolder.current()
                    val readObserver = snapshot?.readObserver()
                    // Read inside the entered snapshot so the read is not recorded as a
                    // dependency; the finally block restores the previous snapshot even if the
                    // read throws.
                    val previous = SnapshotHolder.enter(snapshot)
                    try {
                        current = currentHolder.read()
                    } finally {
                        SnapshotHolder.restore(snapshot, previous, readObserver)
                    }
                    mContext.q(current)
                }
                mContext.G()
            } else {
                mContext.M(1666853325)
                mContext.G()
                // While seeking, the current state is read directly each time instead of from the
                // cache.
                current = currentHolder.read()
            }
            mContext.M(1378811975)
            // Alpha is 1 when the state matches this content's state and 0 otherwise, so only the
            // selected content is fully visible.
            val initialAlpha = if (current == selectedState) 1.0f else 0.0f
            mContext.G()
            val targetChanged = mContext.L(animationState)
            var targetState = mContext.x()
            if (targetChanged || targetState === empty) {
                // The target state holder is remembered per transition, so it is rebuilt only when
                // the transition changes.
                targetState = androidx.compose.runtime.l.d(TransitionTargetState(animationState))
                mContext.q(targetState)
            }
            val value = (targetState as ValueHolder).value
            mContext.M(1378811975)
            val targetAlpha = if (value == selectedState) 1.0f else 0.0f
            mContext.G()
            val segmentChanged = mContext.L(animationState)
            var segmentState = mContext.x()
            if (segmentChanged || segmentState === empty) {
                segmentState = androidx.compose.runtime.l.d(TransitionSegment(animationState))
                mContext.q(segmentState)
            }
            // The alpha animation runs from the current-state alpha to the target-state alpha
            // using the spec for the active segment.
            val alphaAnimation = TransitionAnimations.createAnimation(
                animationState,
                initialAlpha,
                targetAlpha,
                specProvider.invoke((segmentState as ValueHolder).value, mContext, noChanges) as AnimSpec<Float>,
                converter,
                mContext,
                0
            )
            val animationChanged = mContext.L(alphaAnimation)
            var layerBlock = mContext.x()
            // Rebuild the layer block only when the animation object changes, so the modifier
            // stays stable across recompositions.
            if (animationChanged || layerBlock === empty) {
                layerBlock = ToggleBinding(alphaAnimation)
                mContext.q(layerBlock)
            }
            val modifier = androidx.compose.ui.graphics.a.a(
                androidx.compose.ui.d.a.a,
                layerBlock as Function1<Any?, Unit>
            )
            // box layout node holding the content
            val measurePolicy = BoxPolicies.measurePolicy(LayoutAlignment.Companion.topStart, false)
            val keyHash = mContext.l().hashCode()
            val localValues = mContext.n()
            val materialized = androidx.compose.ui.c.c(mContext, modifier)
            val nodeFactory = UiNode.Companion.nodeFactory
            // Creating a layout node needs an applier; without one, an invalid-applier error is
            // raised.
            if (mContext.k() == null) {
                ApplierChecks.invalidApplier()
            }
            mContext.C()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (mContext.g()) {
                mContext.D(nodeFactory)
            } else {
                mContext.o()
            }
            NodeUpdater.set(mContext, measurePolicy, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(mContext, localValues, UiNode.Companion.setLocalValues)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is written when inserting or when the stored value differs from the new
            // one.
            if (mContext.g() || mContext.x() != keyHash) {
                KeyHashUpdater.update(keyHash, mContext, keyHash, setKeyHash)
            }
            NodeUpdater.set(mContext, materialized, UiNode.Companion.setModifier)
            // Content receives the selected state, not the transition's current state.
            function.invoke(selectedState, mContext, noChanges)
            mContext.r()
        } else {
            mContext.E()
        }
        return Unit
    }
}
