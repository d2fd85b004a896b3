/*
 * Draws a cross-fade between states of a Compose transition. Crossfade wraps its target value in a
 * transition labelled "Crossfade" and passes it to TransitionCrossfade. TransitionCrossfade keeps
 * three remembered values: a key function, a snapshot list of the states on screen, and a map from
 * each state to its composable content. When the target is new, it is swapped into the list or
 * appended to it, and the map is rebuilt. Once the current state equals the target, every other
 * state is pruned. The listed states are then emitted inside one layout node, and both functions
 * register a restart lambda with their arguments for recomposition.
 */
package com

import androidx.compose.runtime.snapshots.SnapshotStateList

fun TransitionCrossfade(
    transition: AnimationTransition,
    modifier: androidx.compose.ui.Modifier?,
    animationSpec: AnimationSpec?,
    contentKey: Function1<Any?, Any?>?,
    content: ComposableContent,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val currentStateHolder = transition.currentStateHolder
    val composerImpl = composer.startRestartGroup(-1877370462)
    var dirty: Int
    // Each parameter has a pair of bits in changed. When that pair is zero, the composer is asked
    // whether the argument changed, and the higher bit is ORed in if it did, the lower bit if not.
    // For example, a changed transition adds 4 and an unchanged one adds 2.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // The 0xc00 bits are ORed in without asking the composer, so contentKey never takes part in
    // the change check here.
    var flags = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    val usedContentKey: Function1<Any?, Any?>?
    if (composerImpl.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        // The key function is remembered once, and on first composition it is
        // CrossfadeDefaultKey.instance. It decides both slot matching and movable-group identity
        // below.
        var rememberedKey = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Companion.Empty
        if (rememberedKey === empty) {
            rememberedKey = CrossfadeDefaultKey.instance
            composerImpl.updateRememberedValue(rememberedKey)
        }
        val keyOf = rememberedKey as Function1<Any?, Any?>
        usedContentKey = keyOf
        // The list is seeded with the transition's current state on first composition only.
        // Because it is a SnapshotStateList, later adds, replacements and removals are observed by
        // the snapshot system.
        var rememberedList = composerImpl.rememberedValue()
        if (rememberedList === empty) {
            val list = SnapshotStateList<Any?>()
            rememberedList = list
            list.add(currentStateHolder.currentState())
            composerImpl.updateRememberedValue(rememberedList)
        }
        val states = rememberedList as SnapshotStateList<Any?>
        // The map from state to content is remembered, so content lambdas survive recompositions
        // until the map is cleared.
        var rememberedMap = composerImpl.rememberedValue()
        if (rememberedMap === empty) {
            rememberedMap = ScatterMaps.mutableScatterMapOf()
            composerImpl.updateRememberedValue(rememberedMap)
        }
        val contentMap = rememberedMap as MutableKeyMap
        val targetStateHolder = transition.targetStateHolder
        val currentState = currentStateHolder.currentState()
        val target = targetStateHolder as SnapshotMutableValue
        // Pruning is considered only when the transition has settled, meaning its current state
        // equals its target. If the list already holds just the target, nothing is done.
        if (currentState == target.getValue()) {
            composerImpl.startReplaceGroup(321189832)
            if (states.size == 1 && states[0] == target.getValue()) {
                composerImpl.startReplaceGroup(321514464)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(321324186)
                // A transition bit pair of 4 means the composer reported a new transition. The
                // filter is then rebuilt so it does not capture a stale one.
                val transitionChanged = (flags and 0xe) == 4
                var rememberedFilter = composerImpl.rememberedValue()
                if (transitionChanged || rememberedFilter === empty) {
                    rememberedFilter = TransitionLambda(1, transition)
                    composerImpl.updateRememberedValue(rememberedFilter)
                }
                // Transition has settled: drop every state except the target
                CollectionUtils.removeAllMatching(states, rememberedFilter as Function1<Any?, Any?>)
                // Clearing the map guarantees the next block rebuilds it, because the target is no
                // longer a key.
                contentMap.clear()
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(321520416)
            composerImpl.endReplaceGroup()
        }
        // The target is missing from the map either when it is a new target or right after the
        // pruning clear above.
        if (!contentMap.containsKey(target.getValue())) {
            composerImpl.startReplaceGroup(321581083)
            // The index becomes the first state whose key equals the target's key, or -1. Example
            // with states [A, B]: a target C whose key equals B's gives index 1, and B is replaced
            // by C; a target matching no key gives -1, and C is appended.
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
            if (index == -1) {
                states.add(target.getValue())
            } else {
                states[index] = target.getValue()
            }
            // The whole map is rebuilt so that every listed state, old or new, gets a content
            // lambda. Each lambda captures the transition, the spec, that state and the content.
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
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(322323936)
            composerImpl.endReplaceGroup()
        }
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.defaults.topStart, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = com.ComposeScopes.materializeModifier(composerImpl, modifier)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        // A new layout node is created only while inserting; otherwise the existing node is
        // reused. The updaterSet calls then write the measure policy, composition locals and
        // modifier into it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        com.ComposeJava.updaterSet(composerImpl, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(composerImpl, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is rewritten only on insertion or when the stored value differs from the
        // current hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            unnamed.KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(composerImpl, materializedModifier, com.ComposeScopes.SET_MODIFIER)
        // Each state is emitted in a movable group keyed by keyOf(state), so when the list
        // changes, existing content moves with its key instead of being recreated. A state without
        // a map entry gets an empty replace group. The two endReplaceGroup calls close the replace
        // group and then the movable group.
        composerImpl.startReplaceGroup(-1312707512)
        val count = states.size
        for (i in 0 until count) {
            val state = states[i]
            composerImpl.startMovableGroup(1171574969, keyOf.invoke(state))
            val itemContent = contentMap.get(state) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composerImpl.startReplaceGroup(1959122128)
            } else {
                composerImpl.startReplaceGroup(1171576145)
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        usedContentKey = contentKey
    }
    // endRestartGroup gives null when no restart is needed. Otherwise the scope is told to call
    // this function again with the same arguments and changed bits.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TransitionCrossfadeRestart(transition, modifier, animationSpec, usedContentKey, content, changed))
    }
}

fun Crossfade(
    targetState: Any?,
    modifier: androidx.compose.ui.Modifier?,
    animationSpec: AnimationSpec?,
    label: String?,
    content: ComposableContent,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.startRestartGroup(-513216493)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 of changed selects an identity comparison (changedInstance) instead of an equality
        // comparison (changed) for targetState.
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(targetState) else composerImpl.changedInstance(targetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 2 of defaults means no modifier was given. The modifier pair is marked with 0x30 without
    // a check, and Modifier.Companion is used when executing.
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // Bit 4 of defaults means no spec was given. The spec pair is marked without a check, and the
    // spec is replaced by a tween when executing.
    val specDefault = defaults and 4
    var spec: AnimationSpec?
    if (specDefault != 0) {
        dirty = dirty or 0x180
        spec = animationSpec
    } else if ((changed and 0x180) == 0) {
        spec = animationSpec
        dirty = dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128)
    } else {
        spec = animationSpec
    }
    var flags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    val usedLabel: String?
    val usedModifier: androidx.compose.ui.Modifier?
    if (composerImpl.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        usedModifier = if (modifierDefault != 0) androidx.compose.ui.Modifier.Companion else modifier
        if (specDefault != 0) {
            spec = AnimationSpecs.tween(0, 0, null, 7)
        }
        // The mask 0xe3f0 clears the targetState bits, so TransitionCrossfade checks the
        // transition itself. The modifier, spec and content bit pairs pass through unchanged.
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
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
        usedLabel = label
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CrossfadeRestart(targetState, usedModifier, spec, usedLabel, content, changed, defaults))
    }
}
