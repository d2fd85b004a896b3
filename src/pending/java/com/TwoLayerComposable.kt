/*
 * Emits a column layout node holding two box nodes, header then body, through direct Composer
 * calls. Every node follows the same steps: start a reusable node, then create it when inserting
 * or reuse the existing one. After that it sets the measure policy, composition locals, key hash
 * and modifier. The header box is weighted 1 without fill. The body box is aligned and padded, and
 * shows body under the primary color and LabelLarge text style.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

private class TwoLayerComposable(
    private val header: ContentLambda,
    private val body: ContentLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer may skip, the earlier output
        // is kept and nothing below runs.
        if (changed and 0x3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Outer column node
        val columnPolicy =
            ColumnPolicies.measurePolicy(
                Arrangements.columnVertical,
                ColorBoundsProvider.Presets.columnHorizontal,
                composer,
                6,
            )
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materializeModifier(Modifier)
        val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
        // A node can only be emitted with an applier; ApplierErrors.invalid is called when none is
        // set. Each child box repeats this check.
        if (composer.applier == null) {
            ApplierErrors.invalid()
        }
        composer.startReusableNode()
        // A node is created only when this slot is first inserted. On recomposition the existing
        // node is reused and only the setters run.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
        com.ComposeJava.updaterSet(composer, columnPolicy, setMeasurePolicy)
        val setLocals = com.ComposeScopes.SET_COMPOSITION_LOCALS
        com.ComposeJava.updaterSet(composer, columnLocals, setLocals)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The key hash is written on insert or when it differs from the remembered value, so an
        // unchanged hash causes no update.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            com.ComposeJava.updaterSet(composer, columnHash, setKeyHash)
        }
        val setModifier = com.ComposeScopes.SET_MODIFIER
        com.ComposeJava.updaterSet(composer, columnModifier, setModifier)

        // Header box, weighted without filling the column
        val headerModifier = ColumnScopeImpl.weight(1f, false)
        val boxAlignment = ColorBoundsProvider.Presets.boxContent
        val headerPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materializeModifier(headerModifier)
        if (composer.applier == null) {
            ApplierErrors.invalid()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, headerPolicy, setMeasurePolicy)
        com.ComposeJava.updaterSet(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            com.ComposeJava.updaterSet(composer, headerHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(composer, headerMaterialized, setModifier)
        // The header content runs between its box's start and endNode, so anything it emits
        // becomes a child of the header box.
        header.invoke(ColumnScopeImpl, composer, 6)
        composer.endNode()

        // Body box, aligned inside the column and padded
        val bodyModifier =
            ColumnScopeImpl
                .align(Modifier, ColorBoundsProvider.Presets.actionsHorizontal)
                .padding(DialogPaddings.actions)
        val bodyPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
        val bodyHash = composer.compoundKeyHash
        val bodyLocals = composer.currentCompositionLocalMap
        val bodyMaterialized = composer.materializeModifier(bodyModifier)
        if (composer.applier == null) {
            ApplierErrors.invalid()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        com.ComposeJava.updaterSet(composer, bodyPolicy, setMeasurePolicy)
        com.ComposeJava.updaterSet(composer, bodyLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != bodyHash) {
            com.ComposeJava.updaterSet(composer, bodyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(composer, bodyMaterialized, setModifier)
        @Suppress("UNUSED_VARIABLE")
        val actionStyle = DialogTokens.actionStyle
        // The body content runs inside the still-open body box, so its nodes become that box's
        // children.
        ContentStyleProvider.provide(
            ColorTokens.value(ColorKey.Primary, composer),
            TypographyTokens.value(TypographyKey.LabelLarge, composer),
            ComposableLambdas.remember(642347978, true, IndexedLambda(1, body), composer),
            composer,
            384,
        )
        // The first endNode closes the body box and the second closes the outer column. Dropping
        // or reordering either call would attach later nodes to the wrong parent.
        composer.endNode()
        composer.endNode()
    }
}
