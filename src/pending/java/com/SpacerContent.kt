package com

import androidx.compose.runtime.a

object SpacerContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer: a = rawComposer as a
        val changed: Int = (rawChanged as Number).toInt()
        // Content runs unless bit 4 is set, bit 0 is clear and j() is true.
        if ((changed and 17 xor 16) != 0 || !composer.j()) {
            val height = 20f
            // M with this key must stay paired with G() below, with nothing skipping between them.
            composer.M(1009869069)
            SpacerComposable.composeLayoutNode(composer, androidx.compose.foundation.layout.h.k(androidx.compose.ui.d.a.a, height))
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
