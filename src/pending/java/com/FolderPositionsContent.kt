package com

import com.dorledor.data.markets.model.InstrumentFolderId

/**
 * Column body: the header comes first, then an error placeholder, a loader or the instrument list,
 * chosen by viewState.folderInstrumentsLce.
 */
class FolderPositionsContent(
    @JvmField val header: ComposableBlock,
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
        val insets = value as InsetValues
        val composer = composerValue as androidx.compose.runtime.a
        var changed = (flags as Number).toInt()
        // The insets slot is filled only when the caller left it empty: 4 if insets are reported
        // changed, otherwise 2.
        if (changed and 6 == 0) {
            changed = changed or (if (composer.L(insets)) 4 else 2)
        }
        // Skipping needs bits 1 and 4 set and bit 0 clear, giving 18 under mask 0x13. j() must
        // also return true.
        if (changed and 0x13 == 18 && composer.j()) {
            composer.E()
        } else {
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
            val keyHash = composer.l().hashCode()
            val locals = composer.n()
            val modifierCompanion = androidx.compose.ui.d.a.a
            val materialized = androidx.compose.ui.c.c(composer, modifierCompanion)
            val nodeFactory = UiNodeOps.Setters.nodeFactory
            // With a null k(), ComposeErrors.invalidApplier() runs first. If it returns, a
            // NullPointerException is thrown before any node is started.
            if (composer.k() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
            Updaters.set(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = UiNodeOps.Setters.setCompositionLocals
            Updaters.set(composer, locals, setCompositionLocals)
            val setCompositeKeyHash = UiNodeOps.Setters.setCompositeKeyHash
            // The key hash is written on first insertion, or when the stored value differs from
            // keyHash.
            if (composer.g() || composer.x() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = UiNodeOps.Setters.setModifier
            Updaters.set(composer, materialized, setModifier)
            // The header is emitted before the state-dependent content, so it always sits above
            // the error, loader or list.
            header.invoke(composer, 0)
            val state = viewState
            val lce = state.folderInstrumentsLce
            val center = Alignments.Defaults.center
            val boxScope = androidx.compose.foundation.layout.b.a_4
            val topStart = Alignments.Defaults.topStart
            val folderState = this.folderState
            // Error and Loading each wrap their view in a full-size box padded by insets, with the
            // child centred. Content receives insets as an argument instead.
            if (lce is Lce.Error) {
                composer.M(-681982102)
                val padded = androidx.compose.foundation.layout.f.e(androidx.compose.foundation.layout.h.c, insets)
                val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val boxKeyHash = composer.l().hashCode()
                val boxLocals = composer.n()
                val boxModifier = androidx.compose.ui.c.c(composer, padded)
                if (composer.k() == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.g()) {
                    composer.D(nodeFactory)
                } else {
                    composer.o()
                }
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                Updaters.set(composer, boxLocals, setCompositionLocals)
                if (composer.g() || composer.x() != boxKeyHash) {
                    CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                Updaters.set(composer, boxModifier, setModifier)
                val aligned = boxScope.a(modifierCompanion, center)
                composer.M(-1633490746)
                val stateChanged = composer.L(folderState)
                val folderId = this.folderId
                // The retry callback is rebuilt when folderState or the folder id changes. A null
                // folderId is compared as null rather than wrapped.
                val invalid = stateChanged or composer.L(if (folderId != null) InstrumentFolderId(folderId) else null)
                var retry = composer.x()
                if (invalid || retry === androidx.compose.runtime.a.a_2.a) {
                    retry = RetryFolderCallback(1, folderState, folderId)
                    composer.q(retry)
                }
                val onRetry = retry as Function0<Unit>
                composer.G()
                ErrorViews.errorPlaceholder(aligned, null, null, null, null, onRetry, composer, 0, 30)
                composer.r()
                composer.G()
            } else if (lce is Lce.Loading) {
                composer.M(-681969510)
                val padded = androidx.compose.foundation.layout.f.e(androidx.compose.foundation.layout.h.c, insets)
                val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val boxKeyHash = composer.l().hashCode()
                val boxLocals = composer.n()
                val boxModifier = androidx.compose.ui.c.c(composer, padded)
                if (composer.k() == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.g()) {
                    composer.D(nodeFactory)
                } else {
                    composer.o()
                }
                Updaters.set(composer, boxPolicy, setMeasurePolicy)
                Updaters.set(composer, boxLocals, setCompositionLocals)
                if (composer.g() || composer.x() != boxKeyHash) {
                    CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                Updaters.set(composer, boxModifier, setModifier)
                Loaders.loaderLines(boxScope.a(modifierCompanion, center), 0L, 0, null, composer, 0, 14)
                composer.r()
                composer.G()
            } else {
                // Any Lce subtype other than Error, Loading or Content ends composition with the
                // exception from BranchErrors.noBranch.
                if (lce !is Lce.Content) {
                    throw BranchErrors.noBranch(-681983210, composer)
                }
                composer.M(334076327)
                // changed shl 9 and 0x1c00 moves the insets slot from bits 1–3 to bits 10–12. That
                // is the fourth-parameter slot, where insets is passed. For example, 6 shl 9 =
                // 3072.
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
                composer.G()
            }
            // This pairs with the column's C(). The Error and Loading boxes call r() for their own
            // C() before G().
            composer.r()
        }
        return Unit
    }
}
