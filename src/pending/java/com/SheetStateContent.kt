package com

/**
 * Box body that shows one sheet view per SheetContentState subtype. isExpanded and onAction come
 * from this instance, not from the state.
 */
class SheetStateContent(
    @JvmField val isExpanded: Boolean,
    @JvmField val onAction: (SheetAction) -> Unit,
    @JvmField val contentState: ValueHolder,
) : TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, composerValue: Any?, flags: Any?): Any? {
        val state = value as SheetContentState
        val composer = composerValue as androidx.compose.runtime.a
        val changed = (flags as Number).toInt()
        // Skipping needs the state slot at 2 with bit 4 set and bit 0 clear, giving 18 under mask
        // 0x13.
        val dirty = if (changed and 6 == 0) changed or (if (composer.L(state)) 4 else 2) else changed
        if (dirty and 0x13 == 18 && composer.j()) {
            composer.E()
        } else {
            val fill = androidx.compose.foundation.layout.h.c
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.Defaults.topStart, false)
            val keyHash = composer.l().hashCode()
            val locals = composer.n()
            val materialized = androidx.compose.ui.c.c(composer, fill)
            val nodeFactory = UiNodeOps.Setters.nodeFactory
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
            Updaters.set(composer, measurePolicy, UiNodeOps.Setters.setMeasurePolicy)
            Updaters.set(composer, locals, UiNodeOps.Setters.setCompositionLocals)
            val setCompositeKeyHash = UiNodeOps.Setters.setCompositeKeyHash
            if (composer.g() || composer.x() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            Updaters.set(composer, materialized, UiNodeOps.Setters.setModifier)
            val isExpanded = this.isExpanded
            val onAction = this.onAction
            // Auth receives isExpanded and onAction directly, so no callback is built for it.
            if (state is SheetContentState.Auth) {
                composer.M(-1632508366)
                SheetContents.SheetContentAuth(state, isExpanded, onAction, composer, 6)
                composer.G()
            } else {
                val empty = androidx.compose.runtime.a.a_2.a
                if (state is SheetContentState.Error) {
                    composer.M(-1632505519)
                    composer.M(5004770)
                    // The Error retry callback depends only on onAction, so it is rebuilt only
                    // when onAction changes.
                    val invalid = composer.L(onAction)
                    var callback = composer.x()
                    if (invalid || callback === empty) {
                        callback = SheetActionCallback(0, onAction)
                        composer.q(callback)
                    }
                    val onRetry = callback as Function0<Unit>
                    composer.G()
                    SheetContents.SheetContentErrorContent(onRetry, composer, 6)
                    composer.G()
                } else if (state is SheetContentState.UpdateAvailable) {
                    composer.M(-1632502088)
                    composer.M(-1633490746)
                    // isExpanded is part of the check because BooleanCallback captures it. Without
                    // it, the callback would keep the first isExpanded value.
                    val invalid = composer.L(onAction) or composer.b(isExpanded)
                    var callback = composer.x()
                    if (invalid || callback === empty) {
                        callback = BooleanCallback(isExpanded, 1, onAction)
                        composer.q(callback)
                    }
                    val onUpdate = callback as Function0<Unit>
                    composer.G()
                    SheetContents.SheetContentUpdateContent(onUpdate, composer, 6)
                    composer.G()
                } else {
                    // Any subtype other than the four handled ends composition with the
                    // BranchErrors.noBranch exception.
                    if (state !is SheetContentState.UpdateRequired) {
                        throw BranchErrors.noBranch(-1632509606, composer)
                    }
                    composer.M(-1632498433)
                    // UpdateRequired is driven by contentState alone and never calls onAction.
                    SheetContents.SheetContentUpdateRequired(contentState, composer, 6)
                    composer.G()
                }
            }
            composer.r()
        }
        return Unit
    }
}
