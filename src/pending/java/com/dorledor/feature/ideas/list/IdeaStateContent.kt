/*
 * Draws the pagination footer of a loaded list, choosing by the ordinal of pageState. Ordinal 0
 * draws nothing. Ordinal 1 draws two loading placeholders and launches a stored LoadingEffect.
 * Ordinal 2 shows a LoadErrorView, padded 24 vertically, with a stored RetryAction(4). Any other
 * ordinal throws through WhenBranchErrors.noBranch.
 */
package com.dorledor.feature.ideas.list

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h

import com.EffectHost
import com.IdeaFilter
import com.IdeaListContentState
import com.LoadErrorView
import com.RetryAction
import com.ThreeArgLambda
import com.WhenBranchErrors

class IdeaStateContent(
    val state: IdeaListContentState.Loaded<IdeaFilter>
) : ThreeArgLambda {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val a1 = o1 as androidx.compose.runtime.a
        // When the 0x11 bits of o2 are exactly 16 and a1.j() is true, only a1.E() runs and nothing
        // is drawn.
        if (((o2 as Number).toInt() and 0x11) == 16 && a1.j()) {
            a1.E()
        } else {
            val ordinal = state.pageState.ordinal
            if (ordinal != 0) {
                val empty = androidx.compose.runtime.a.a_2.a
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // This throw is reached only for ordinals above 2.
                        throw WhenBranchErrors.noBranch(224367262, a1)
                    }
                    a1.M(-1634105207)
                    val modifier = f.h(h.a_4, 0f, 24f, 1)
                    a1.M(1849434622)
                    var retry = a1.x()
                    // The retry action is created once, when the stored value is still the
                    // sentinel, and reused on every later pass.
                    if (retry === empty) {
                        retry = RetryAction(4)
                        a1.q(retry)
                    }
                    val onRetry = retry as Function0<Unit>
                    a1.G()
                    LoadErrorView.show(modifier, null, null, null, null, onRetry, a1, 196614, 30)
                    a1.G()
                } else {
                    a1.M(-1634457956)
                    a1.M(224370681)
                    for (i in 0 until 2) {
                        LoadingPlaceholder(0, a1)
                    }
                    a1.G()
                    // Unlike the nextPage key in SearchEmptyOrResults, the key here is Unit, so a
                    // change of page does not make the effect start again.
                    val effectKey = Unit
                    a1.M(1849434622)
                    var effect = a1.x()
                    // Same pattern as the retry action: LoadingEffect(2, null) is created on the
                    // first pass and the stored instance is reused after that.
                    if (effect === empty) {
                        effect = LoadingEffect(2, null)
                        a1.q(effect)
                    }
                    val block = effect as Function2<Any?, Any?, Any?>
                    a1.G()
                    EffectHost.launchedEffect(a1, effectKey, block)
                    a1.G()
                }
            } else {
                a1.M(-1633625420)
                a1.G()
            }
        }
        return Unit
    }
}
