/*
 * Composes the body of a sheet as a filling box holding one of four sheet contents, chosen from
 * the SheetContentState passed to invoke. Auth content gets the state, isExpanded and onAction
 * directly. The error and update-available screens get a remembered no-argument callback built
 * from onAction. The update-required screen gets contentState instead of the state, and any other
 * state throws through BranchErrors.noBranch.
 */
package com

import androidx.compose.foundation.layout.fillMaxSize

class SheetStateContent(
    @JvmField val isExpanded: Boolean,
    @JvmField val onAction: (SheetAction) -> Unit,
    @JvmField val contentState: ValueHolder,
) : TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, composerValue: Any?, flags: Any?): Any? {
        val state = value as SheetContentState
        val composer = composerValue as androidx.compose.runtime.Composer
        val changed = (flags as Number).toInt()
        // The state owns the 0x6 slot: when the caller left it at zero the composer is asked,
        // giving 4 for changed and 2 for unchanged; a value of 18 under mask 0x13, with a skipping
        // composer, skips the whole box.
        val dirty = if (changed and 6 == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = androidx.compose.ui.Modifier.fillMaxSize()
            // A top-start box that fills its parent; each content screen is composed as its single
            // child.
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.Defaults.topStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, fill)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.ComposeJava.updaterSet(composer, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, locals, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            val isExpanded = this.isExpanded
            val onAction = this.onAction
            if (state is SheetContentState.Auth) {
                composer.startReplaceGroup(-1632508366)
                SheetContents.SheetContentAuth(state, isExpanded, onAction, composer, 6)
                composer.endReplaceGroup()
            } else {
                val empty = androidx.compose.runtime.Composer.Companion.Empty
                if (state is SheetContentState.Error) {
                    composer.startReplaceGroup(-1632505519)
                    composer.startReplaceGroup(5004770)
                    // The retry callback is rebuilt only when onAction changes, or on the first
                    // pass when the slot is Empty.
                    val invalid = composer.changed(onAction)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = SheetActionCallback(0, onAction)
                        composer.updateRememberedValue(callback)
                    }
                    val onRetry = callback as Function0<Unit>
                    composer.endReplaceGroup()
                    SheetContents.SheetContentErrorContent(onRetry, composer, 6)
                    composer.endReplaceGroup()
                } else if (state is SheetContentState.UpdateAvailable) {
                    composer.startReplaceGroup(-1632502088)
                    composer.startReplaceGroup(-1633490746)
                    // isExpanded is part of the key because BooleanCallback captures it, so
                    // toggling expansion replaces the remembered callback.
                    val invalid = composer.changed(onAction) or composer.changed(isExpanded)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = BooleanCallback(isExpanded, 1, onAction)
                        composer.updateRememberedValue(callback)
                    }
                    val onUpdate = callback as Function0<Unit>
                    composer.endReplaceGroup()
                    SheetContents.SheetContentUpdateContent(onUpdate, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    // After Auth, Error and UpdateAvailable, UpdateRequired is the only state
                    // accepted.
                    if (state !is SheetContentState.UpdateRequired) {
                        throw BranchErrors.noBranch(-1632509606, composer)
                    }
                    composer.startReplaceGroup(-1632498433)
                    // This screen reads contentState, the holder given to the constructor, rather
                    // than the cast state.
                    SheetContents.SheetContentUpdateRequired(contentState, composer, 6)
                    composer.endReplaceGroup()
                }
            }
            // Closes the box opened above, for every branch that did not throw.
            composer.endNode()
        }
        return Unit
    }
}
