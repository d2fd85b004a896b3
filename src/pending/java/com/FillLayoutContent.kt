package com

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

object FillLayoutContent :
    Function4<ContentScope, ContentState.FullScreen, Composer, Int, Unit> {
    override fun invoke(
        contentScope: ContentScope,
        state: ContentState.FullScreen,
        composer: Composer,
        changed: Int,
    ) {
        // Bit 0x80 set with bit 0x01 clear means no inputs changed, so the whole group may be
        // skipped if the composer allows it.
        if ((changed and 0x81) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Box that fills the available space and hosts a single icon
        val modifier: FillElement = androidx.compose.foundation.layout.h.c
        val measurePolicy2 = BoxLayout.measurePolicy(ContentAlignment.Companion.standard, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier2 = androidx.compose.ui.c.c(composer, modifier)
        val factory = LayoutNodeOwner.Companion.nodeFactory
        // A null applier means this node cannot be emitted; composition is aborted rather than
        // continuing without one.
        if (composer.applier == null) {
            ComposeErrors.reportInvalidApplier()
            throw NullPointerException()
        } else {
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused.
            when (composer.inserting) {
                true -> composer.createNode(factory)
                else -> composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy2, LayoutNodeOwner.Companion.layoutDirectionSetter)
            NodeUpdater.set(composer, currentCompositionLocalMap, LayoutNodeOwner.Companion.densitySetter)
            val setCompositeKeyHash = LayoutNodeOwner.Companion.compositeKeyHashSetter
            // The key hash is written only when inserting or when it differs from the remembered
            // value, avoiding redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, modifier2, LayoutNodeOwner.Companion.modifierSetter)
            // The icon must be emitted between startReusableNode and endNode so it becomes a child
            // of this box.
            Icon72General.contentIcon.render(null, 0L, composer, 0, 3)
            composer.endNode()
        }
    }
}
