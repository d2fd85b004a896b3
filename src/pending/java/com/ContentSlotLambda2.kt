/*
 * Emits one row layout node that centers its children horizontally and vertically. It sets the
 * node's measure policy, composition locals, key hash and modifier, then runs content inside the
 * node with the shared row scope instance.
 */
package com

class ContentSlotLambda2(
    @JvmField val content: ComposableContentFunction<RowContentScope, androidx.compose.runtime.Composer, Int, Unit>
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // The group is skipped only when the low two bits of changedArg equal 2 and the composer
        // reports skipping; in every other case the node is emitted again.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                LayoutArrangement.center,
                Alignments.Defaults.centerVertically,
                composer,
                54
            )
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.ComposeScopes.materializeModifier(composer, androidx.compose.ui.Modifier.Companion)
            val nodeFactory = com.ComposeScopes.NODE_CONSTRUCTOR
            // A node cannot be emitted without an applier, so this path reports the problem and
            // then throws.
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
            com.ComposeJava.updaterSet(composer, rowPolicy, com.ComposeScopes.SET_MEASURE_POLICY)
            com.ComposeJava.updaterSet(composer, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
            val setCompositeKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
            // The key hash is written on first insertion, or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                com.ComposeJava.updaterSet(composer, hashCode, setCompositeKeyHash)
            }
            com.ComposeJava.updaterSet(composer, materialized, com.ComposeScopes.SET_MODIFIER)
            this.content.invoke(RowScopeImplementation.instance, composer, 6)
            composer.endNode()
        }
        return Unit
    }
}
