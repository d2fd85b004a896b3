/*
 * Emits a Compose column for a folder's positions screen. The header lambda is composed first,
 * then one of three bodies picked from the load state of viewState.selectedFolder. The error and
 * loading bodies each sit in a full-size box padded by the scaffold insets, with their content
 * centered. The error body also gets a remembered retry callback built from folderState and
 * folderId. The content body passes the whole state, the callbacks and the text fields to
 * InstrumentLists.instrumentListContent, forwarding the insets change bits. invoke expects the
 * insets, the composer and an Int of change flags, in that order.
 */
package com

import com.dorledor.data.markets.model.InstrumentFolderId
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import com.AlertsRequest as Lce

/**
 * Column body: the header comes first, then an error placeholder, a loader or the instrument list,
 * chosen by viewState.selectedFolder.
 */
class FolderPositionsContent(
    @JvmField val header: ComposableLambda,
    @JvmField val viewState: MarketsState,
    @JvmField val callbacks: MarketsCallbacks,
    @JvmField val folderState: ObservedState<MarketsAction>,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val isLoading: Boolean,
    @JvmField val sourceId: String,
    @JvmField val actions: MarketsActions,
    @JvmField val folderId: String?,
) : TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, composerValue: Any?, flags: Any?): Any? {
        // The three untyped arguments are cast to padding insets, the active composer and a
        // change-flag Int; a different type in any position throws ClassCastException.
        val insets = value as PaddingValues
        val composer = composerValue as androidx.compose.runtime.Composer
        var changed = (flags as Number).toInt()
        // Bits 0x6 hold the change state of the insets; when the caller left them at zero, the
        // composer is asked, storing 4 for changed or 2 for unchanged.
        if (changed and 6 == 0) {
            changed = changed or (if (composer.changed(insets)) 4 else 2)
        }
        // Skipping needs the masked bits to equal 18 and the composer to allow skipping; for
        // example, flags of 16 with unchanged insets give 16 or 2 = 18, while plain unchanged
        // insets give 2, and the column is recomposed.
        if (changed and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val modifierCompanion = androidx.compose.ui.Modifier.Companion
            val materialized = com.ComposeScopes.materializeModifier(composer, modifierCompanion)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // Without an applier no node can be emitted, so invalidApplier is called and a
            // NullPointerException stops composition.
            if (composer.applier == null) {
                com.ComposeScopes.invalidApplier()
                throw NullPointerException()
            }
            // On first composition a new layout node is created from the shared factory; on later
            // passes the existing node is reused and only its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
            com.ComposeJava.updaterSet(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
            com.ComposeJava.updaterSet(composer, locals, setCompositionLocals)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, which avoids a redundant update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = com.ComposeScopes.SET_MODIFIER
            com.ComposeJava.updaterSet(composer, materialized, setModifier)
            // Invoking the header before the branch makes it the first child of the column in
            // every state.
            header.invoke(composer, 0)
            val state = viewState
            val lce = state.selectedFolder
            val center = Alignment.Center
            val boxScope = com.ComposeScopes.BOX
            val topStart = Alignment.TopStart
            val folderState = this.folderState
            // Each branch opens a replace group with its own key, so switching between error,
            // loading and content swaps the subtree instead of reusing the other branch's slots.
            if (lce is Lce.Error) {
                composer.startReplaceGroup(-681982102)
                val padded = androidx.compose.ui.Modifier.fillMaxSize().padding(insets)
                val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = com.ComposeScopes.materializeModifier(composer, padded)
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
                com.ComposeJava.updaterSet(composer, boxPolicy, setMeasurePolicy)
                com.ComposeJava.updaterSet(composer, boxLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                com.ComposeJava.updaterSet(composer, boxModifier, setModifier)
                val aligned = with(boxScope) { modifierCompanion.align(center) }
                // The retry callback is remembered and rebuilt only when folderState or folderId
                // changes, or on the first pass when the slot still holds Empty.
                composer.startReplaceGroup(-1633490746)
                val stateChanged = composer.changed(folderState)
                val folderId = this.folderId
                // folderId is wrapped in InstrumentFolderId for the comparison, and a null
                // folderId compares as null.
                val invalid = stateChanged or composer.changed(if (folderId != null) InstrumentFolderId(folderId) else null)
                var retry = composer.rememberedValue()
                if (invalid || retry === androidx.compose.runtime.Composer.Companion.Empty) {
                    retry = RetryFolderCallback(1, folderState, folderId)
                    composer.updateRememberedValue(retry)
                }
                val onRetry = retry as Function0<Unit>
                composer.endReplaceGroup()
                ErrorViews.errorPlaceholder(aligned, null, null, null, null, onRetry, composer, 0, 30)
                // This endNode closes the error box; the column itself is closed after the branch.
                composer.endNode()
                composer.endReplaceGroup()
            } else if (lce is Lce.Loading) {
                composer.startReplaceGroup(-681969510)
                val padded = androidx.compose.ui.Modifier.fillMaxSize().padding(insets)
                val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = com.ComposeScopes.materializeModifier(composer, padded)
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
                com.ComposeJava.updaterSet(composer, boxPolicy, setMeasurePolicy)
                com.ComposeJava.updaterSet(composer, boxLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                com.ComposeJava.updaterSet(composer, boxModifier, setModifier)
                // The loader is centered in the padded box, the same placement the error
                // placeholder uses.
                Loaders.loaderLines(with(boxScope) { modifierCompanion.align(center) }, 0L, 0, null, composer, 0, 14)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Any state other than Error, Loading or Content reaches BranchErrors.noBranch,
                // and the call throws.
                if (lce !is Lce.Content) {
                    throw BranchErrors.noBranch(-681983210, composer)
                }
                composer.startReplaceGroup(334076327)
                // The insets flags move up by nine bits into the 0x1c00 slot of the callee, the
                // fourth parameter position; for example, changed = 4 gives 4 shl 9 = 2048, which
                // stays set after the 0x1c00 mask.
                InstrumentLists.instrumentListContent(
                    state,
                    callbacks,
                    folderState,
                    insets,
                    title,
                    subtitle,
                    isLoading,
                    sourceId,
                    actions,
                    composer,
                    changed shl 9 and 0x1c00,
                )
                composer.endReplaceGroup()
            }
            // Closes the column node opened before the header, for every branch that did not
            // throw.
            composer.endNode()
        }
        return Unit
    }
}
