/*
 * Composes one piece of toggle content inside a box layout node whose graphics-layer alpha follows
 * a transition. The alpha is 1 when the transition's state equals selectedState and 0 otherwise.
 * The code reads the transition's current state and a derived target state, then creates a float
 * animation between the two alphas. That animation uses the spec that properties yields for the
 * active segment, and a remembered layer block applies it. The node is then created or reused, its
 * measure policy, locals, key hash and modifier are set, and the content lambda is composed inside
 * it with selectedState.
 */
package com

/** Shows [selectedState]'s content, fading it in and out as [animationState] moves to or away from it. */
class AnimatedToggleContent(
    val animationState: StateTransition<Any?>,
    val properties: AnimSpec<Float>,
    val selectedState: Any?,
    val function: ComposableContent
) : Lambda(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(mContext: androidx.compose.runtime.Composer, i: Int): Unit {
        val noChanges = 0
        // The low two bits of i carry the caller's change state; when they equal 2 the composer
        // may skip, and the else branch jumps to the end of the group.
        if (mContext.shouldExecute((i and 3) != 2, i and 1)) {
            val specProvider = AnimationSpecProvider(properties)
            val converter = VectorConverters.floatConverter
            val animationState = this.animationState
            // While the transition is seeking, the current state is read fresh on every pass;
            // otherwise it is remembered and keyed on animationState.
            val seeking = animationState.isSeeking()
            val currentHolder = animationState.currentStateHolder
            val empty = androidx.compose.runtime.Composer.Companion.Empty
            var current: Any?
            if (!seeking) {
                mContext.startReplaceGroup(1666599280)
                val changed = mContext.changed(animationState)
                current = mContext.rememberedValue()
                // The value is recomputed on first composition (the Empty sentinel) or when a
                // different transition object is passed in.
                if (changed || current === empty) {
                    // read the current state without registering a snapshot read
                    val snapshot = SnapshotHolder.current()
                    val readObserver = snapshot?.readObserver()
                    // The read observer is suspended for the read and restored in finally, so the
                    // original snapshot state comes back even if the read throws.
                    val previous = SnapshotHolder.enter(snapshot)
                    try {
                        current = currentHolder.read()
                    } finally {
                        SnapshotHolder.restore(snapshot, previous, readObserver)
                    }
                    mContext.updateRememberedValue(current)
                }
                mContext.endReplaceGroup()
            } else {
                mContext.startReplaceGroup(1666853325)
                mContext.endReplaceGroup()
                current = currentHolder.read()
            }
            mContext.startReplaceGroup(1378811975)
            // For example, if the transition currently sits on selectedState, the animation starts
            // at 1.0, so content that is already showing stays opaque.
            val initialAlpha = if (current == selectedState) 1.0f else 0.0f
            mContext.endReplaceGroup()
            val targetChanged = mContext.changed(animationState)
            var targetState = mContext.rememberedValue()
            if (targetChanged || targetState === empty) {
                // derivedStateOf recomputes the target only when the transition's target changes,
                // and it is remembered per animationState.
                targetState = androidx.compose.runtime.derivedStateOf(TransitionTargetState(animationState))
                mContext.updateRememberedValue(targetState)
            }
            val value = (targetState as ValueHolder).value
            mContext.startReplaceGroup(1378811975)
            val targetAlpha = if (value == selectedState) 1.0f else 0.0f
            mContext.endReplaceGroup()
            val segmentChanged = mContext.changed(animationState)
            var segmentState = mContext.rememberedValue()
            if (segmentChanged || segmentState === empty) {
                // The segment (initial and target state pair) is what the spec provider receives
                // to choose the animation spec.
                segmentState = androidx.compose.runtime.derivedStateOf(TransitionSegment(animationState))
                mContext.updateRememberedValue(segmentState)
            }
            val alphaAnimation = TransitionAnimations.createAnimation(
                animationState,
                initialAlpha,
                targetAlpha,
                specProvider.invoke((segmentState as ValueHolder).value, mContext, noChanges) as AnimSpec<Float>,
                converter,
                mContext,
                0
            )
            val animationChanged = mContext.changed(alphaAnimation)
            var layerBlock = mContext.rememberedValue()
            // The layer block is rebuilt only when the animation object changes; otherwise the
            // same lambda instance is reused, and the modifier built from it reads the animated
            // alpha.
            if (animationChanged || layerBlock === empty) {
                layerBlock = ToggleBinding(alphaAnimation)
                mContext.updateRememberedValue(layerBlock)
            }
            val modifier = androidx.compose.ui.graphics.a.a(
                androidx.compose.ui.Modifier.Companion,
                layerBlock as Function1<Any?, Unit>
            )
            // box layout node holding the content
            val measurePolicy = BoxPolicies.measurePolicy(LayoutAlignment.Companion.topStart, false)
            val keyHash = mContext.compositeKeyHashCode.hashCode()
            val localValues = mContext.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(mContext, modifier)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // The applier must exist before any node operation below.
            if (mContext.applier == null) {
                ApplierChecks.invalidApplier()
            }
            mContext.startReusableNode()
            // On first insertion a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (mContext.inserting) {
                mContext.createNode(nodeFactory)
            } else {
                mContext.useNode()
            }
            com.ComposeJava.updaterSet(mContext, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(mContext, localValues, UiNode.Companion.setLocalValues)
            val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids redundant updates.
            if (mContext.inserting || mContext.rememberedValue() != keyHash) {
                com.ComposeJava.updaterSet(mContext, keyHash, setKeyHash)
            }
            com.ComposeJava.updaterSet(mContext, materialized, com.ComposeScopes.SET_MODIFIER)
            // The content is composed before endNode, so whatever it emits becomes children of
            // this box.
            function.invoke(selectedState, mContext, noChanges)
            mContext.endNode()
        } else {
            mContext.skipToGroupEnd()
        }
        return Unit
    }
}
