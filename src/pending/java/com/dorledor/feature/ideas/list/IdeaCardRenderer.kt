/*
 * Item content for a lazy list of ideas, called with a scope, an index, a composer and a
 * changed-flags number. It builds dirty from changed and from checks on the composer. Then it
 * either draws a 10 spacer and an IdeaCard for items[index], or calls composer.E() and draws
 * nothing.
 */
package com.dorledor.feature.ideas.list

import androidx.compose.foundation.layout.h

import com.FourArgLambda
import com.IdeaCard
import com.IdeaFilter
import com.ListItemScope
import com.SpacerComposable

class IdeaCardRenderer(
    val items: List<*>
) : FourArgLambda {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as ListItemScope
        val index = (o1 as Number).toInt()
        val composer = o2 as androidx.compose.runtime.a
        val changed = (o3 as Number).toInt()
        var dirty: Int
        // Worked example: with changed 0, and both L(scope) and d(index) true, dirty is 4 or 32,
        // which is 36.
        if ((changed and 6) == 0) {
            dirty = (if (composer.L(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // For dirty 36, the 0x93 bits are 0, which is not 146, so p receives 0 and true and the
        // card branch runs.
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            val fe = items[index] as IdeaFilter
            composer.M(-2058343613)
            composer.M(1009869069)
            SpacerComposable.spacer(composer, h.k(androidx.compose.ui.d.a.a, 10f))
            composer.G()
            composer.M(1849434622)
            // The stored value is compared with the sentinel; on the first pass,
            // EmptyStringConsumer is put in its place with q, and later passes reuse that
            // instance.
            var consumer = composer.x()
            if (consumer === androidx.compose.runtime.a.a_2.a) {
                consumer = EmptyStringConsumer
                composer.q(consumer)
            }
            val function1 = consumer as Function1<String, Unit>
            composer.G()
            // Each element must be an IdeaFilter, or the cast above throws.
            IdeaCard.card(fe, null, function1, composer, 384, 2)
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
