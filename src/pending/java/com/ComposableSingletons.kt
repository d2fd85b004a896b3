/*
 * Builds Compose lambdas for content slots: three whose bodies can only skip their group, and one
 * four-argument lambda that wraps padded content in a Box-style layout node. The four-argument
 * body turns the caller's change bits into a dirty mask and skips when the inputs are known
 * unchanged and the composer allows it. Otherwise it starts the node, sets measure policy, locals,
 * key hash and modifier in that order, renders the inner content and ends the node.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

public object ComposableSingletons {
    @JvmField
    public val lambda1: ComposableLambda = ComposableLambda(false, -1305568384, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    @JvmField
    public val lambda3: ComposableLambda = ComposableLambda(false, 1502978047, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    @JvmField
    public val lambda4: ComposableLambda = ComposableLambda(false, -292351648, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    })

    init {
        ComposableLambda(false, -1891693961, object : QuadFunction {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                val scope = p1 as ContentScope
                val padding = p2 as ContentPadding
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the caller left bits 2 and 4 clear, the composer compares scope itself: 4
                // means changed, 2 means same; bit 8 picks changedInstance over changed for that
                // comparison.
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(padding)) 32 else 16)
                }
                // Mask 0x93 needs scope same (2), padding same (16), bit 0x80 from the caller and
                // bit 0 clear; with changed = 0 and both inputs unchanged, dirty is 18, so this
                // never skips unless the caller set 0x80.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = scope.decorate(Modifier.padding(padding), LayoutDefaults.contentSpacing(composer))
                    // inline Box layout node: measure policy, locals, key hash and modifier
                    val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.defaults.topStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(content)
                    val factory = UiNode.Setters.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        ApplierChecks.fail()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNode.Setters.setLocals)
                    val setKeyHash = UiNode.Setters.setKeyHash
                    // The key hash is pushed only for a new node or when the remembered value
                    // differs, so a reused node with the same hash skips that setter.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNode.Setters.setModifier)
                    InnerContent.render(0, composer)
                    composer.endNode()
                }
                return Unit
            }
        })
    }
}
