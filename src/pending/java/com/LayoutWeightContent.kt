/*
 * Composable content lambda that, unless skipped, emits one layout node with a weight-1 fill
 * modifier. It passes the measure policy, composition locals, key hash and modifier to the node,
 * runs the wrapped content inside it and closes the node.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LayoutWeightContent(val content:Function2<androidx.compose.runtime.Composer,Int,Unit>):Lambda<Any?>(2),Function2<Any?,Any?,Any?>{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Skips when nothing changed and the composer allows skipping
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val f = 1.0f
            // The weight is the constant 1.0, so this check passes and the clamp below keeps 1.0.
            if (!(1.0f > 0.0)) {
                Ti1.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f, true)
            val measurePolicy = TE.d(eb.a.a, false)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val modifier = com.ComposeScopes.materializeModifier(composer, element)
            val constructor = k30.a.b
            // A node is emitted only when the composer has an applier.
            if (composer.applier == null) {
                L62.o()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A fresh node is created while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            JQ.i(composer, measurePolicy, k30.a.f)
            JQ.i(composer, compositionLocalMap, k30.a.e)
            val setCompositeKeyHash = k30.a.g
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                i1.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            JQ.i(composer, modifier, k30.a.d)
            // The wrapped content runs inside the node with changed flags 0 and must finish before
            // endNode closes it.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
