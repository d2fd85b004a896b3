package com

import androidx.compose.runtime.snapshots.SnapshotStateList

fun TransitionCrossfade(
    transition: AnimationTransition,
    modifier: androidx.compose.ui.d?,
    animationSpec: AnimationSpec?,
    contentKey: Function1<Any?, Any?>?,
    content: ComposableContent,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val currentStateHolder = transition.currentStateHolder
    val composerImpl = composer.i(-1877370462)
    var dirty: Int
    // Each parameter has a small bit field in changed; when the caller left it unset, the slot
    // comparison decides, with 4 marking changed and 2 marking unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.L(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    // contentKey's bits are always forced on, so it never counts as changed here; the default key
    // below is used instead.
    var flags = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.z(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composerImpl.z(content)) 16384 else 8192)
    }
    val usedContentKey: Function1<Any?, Any?>?
    if (composerImpl.p(flags and 1, (flags and 0x2493) != 9362)) {
        var rememberedKey = composerImpl.x()
        // This sentinel means the slot has no value yet, so each remember block runs only on first
        // composition.
        val empty = androidx.compose.runtime.a.a_2.a
        if (rememberedKey === empty) {
            rememberedKey = CrossfadeDefaultKey.instance
            composerImpl.q(rememberedKey)
        }
        val keyOf = rememberedKey as Function1<Any?, Any?>
        usedContentKey = keyOf
        var rememberedList = composerImpl.x()
        if (rememberedList === empty) {
            // The list is seeded with the current state, so the first composition shows exactly
            // one item.
            val list = SnapshotStateList<Any?>()
            rememberedList = list
            list.add(currentStateHolder.currentState())
            composerImpl.q(rememberedList)
        }
        val states = rememberedList as SnapshotStateList<Any?>
        var rememberedMap = composerImpl.x()
        if (rememberedMap === empty) {
            rememberedMap = ScatterMaps.mutableScatterMapOf()
            composerImpl.q(rememberedMap)
        }
        val contentMap = rememberedMap as MutableKeyMap
        val targetStateHolder = transition.targetStateHolder
        val currentState = currentStateHolder.currentState()
        val target = targetStateHolder as SnapshotMutableValue
        // Pruning waits until the transition has settled, so states that are still fading keep
        // their slots.
        if (currentState == target.getValue()) {
            composerImpl.M(321189832)
            // When the list already holds only the target, there is nothing to prune.
            if (states.size == 1 && states[0] == target.getValue()) {
                composerImpl.M(321514464)
                composerImpl.U(false)
            } else {
                composerImpl.M(321324186)
                // Pattern 4 means the transition argument changed, so the filter must capture the
                // new one.
                val transitionChanged = (flags and 0xe) == 4
                var rememberedFilter = composerImpl.x()
                if (transitionChanged || rememberedFilter === empty) {
                    rememberedFilter = TransitionLambda(1, transition)
                    composerImpl.q(rememberedFilter)
                }
                // Transition has settled: drop every state except the target
                CollectionUtils.removeAllMatching(states, rememberedFilter as Function1<Any?, Any?>)
                // Clearing the map also makes the target absent, which forces the rebuild below.
                contentMap.clear()
                composerImpl.U(false)
            }
            composerImpl.U(false)
        } else {
            composerImpl.M(321520416)
            composerImpl.U(false)
        }
        if (!contentMap.containsKey(target.getValue())) {
            composerImpl.M(321581083)
            val iterator = states.listIterator()
            var index = 0
            // Finds the slot whose key matches the target's key
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (keyOf.invoke(iterator.next()) == keyOf.invoke(target.getValue())) {
                    break
                }
                index++
            }
            // A new key is appended and drawn last; a matching key is replaced in place. For
            // example, [A, B] with target B' keyed like B becomes [A, B'].
            if (index == -1) {
                states.add(target.getValue())
            } else {
                states[index] = target.getValue()
            }
            // Every state gets a fresh lambda, so each one captures the current animationSpec and
            // content.
            contentMap.clear()
            val size = states.size
            for (i in 0 until size) {
                val state = states[i]
                contentMap.set(
                    state,
                    ComposableLambdas.composableLambda(
                        -934471669,
                        true,
                        CrossfadeItemContent(transition, animationSpec, state, content),
                        composerImpl
                    )
                )
            }
            composerImpl.U(false)
        } else {
            composerImpl.M(322323936)
            composerImpl.U(false)
        }
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.defaults.topStart, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.P()
        val materializedModifier = androidx.compose.ui.c.c(composerImpl, modifier)
        val nodeFactory = UiNode.Setters.nodeFactory
        composerImpl.C()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.o()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNode.Setters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, UiNode.Setters.setLocalMap)
        val setKeyHash = UiNode.Setters.setKeyHash
        if (composerImpl.S || composerImpl.x() != keyHash) {
            unnamed.KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, UiNode.Setters.setModifier)
        composerImpl.M(-1312707512)
        val count = states.size
        for (i in 0 until count) {
            val state = states[i]
            // Each item's group is keyed by keyOf(state), so its composition follows the key
            // rather than its position.
            composerImpl.B(1171574969, keyOf.invoke(state))
            val itemContent = contentMap.get(state) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composerImpl.M(1959122128)
            } else {
                composerImpl.M(1171576145)
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.U(false)
            composerImpl.U(false)
        }
        composerImpl.U(false)
        composerImpl.U(true)
    } else {
        composerImpl.E()
        usedContentKey = contentKey
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // On restart, the function is called again with the original changed bits.
        scope.d = TransitionCrossfadeRestart(transition, modifier, animationSpec, usedContentKey, content, changed)
    }
}

fun Crossfade(
    targetState: Any?,
    modifier: androidx.compose.ui.d?,
    animationSpec: AnimationSpec?,
    label: String?,
    content: ComposableContent,
    composer: androidx.compose.runtime.a,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.i(-513216493)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 3 of changed chooses which composer comparison is used for targetState.
        dirty = (if (if ((changed and 8) == 0) composerImpl.L(targetState) else composerImpl.z(targetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    // An omitted modifier gets both bits set and is treated as static.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
    }
    val specDefault = defaults and 4
    var spec: AnimationSpec?
    if (specDefault != 0) {
        dirty = dirty or 0x180
        spec = animationSpec
    } else if ((changed and 0x180) == 0) {
        spec = animationSpec
        dirty = dirty or (if (composerImpl.z(animationSpec)) 256 else 128)
    } else {
        spec = animationSpec
    }
    var flags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composerImpl.z(content)) 16384 else 8192)
    }
    val usedLabel: String?
    val usedModifier: androidx.compose.ui.d?
    if (composerImpl.p(flags and 1, (flags and 0x2493) != 9362)) {
        usedModifier = if (modifierDefault != 0) androidx.compose.ui.d.a.a else modifier
        if (specDefault != 0) {
            // This default tween takes all three of its own defaults (mask 7).
            spec = AnimationSpecs.tween(0, 0, null, 7)
        }
        TransitionCrossfade(
            Transitions.updateTransition(targetState, "Crossfade", composerImpl, (flags and 0xe) or ((flags shr 6) and 0x70), 0),
            usedModifier,
            spec,
            null,
            content,
            composerImpl,
            flags and 0xe3f0
        )
        usedLabel = "Crossfade"
    } else {
        composerImpl.E()
        usedModifier = modifier
        usedLabel = label
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = CrossfadeRestart(targetState, usedModifier, spec, usedLabel, content, changed, defaults)
    }
}
