package com

import android.view.View
import androidx.compose.runtime.Recomposer
import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.first

/**
 * Waits until [recomposer] has shut down, then removes it from [view]'s composition context tag
 * if it is still the one set there. The tag is also cleared when the wait fails or is cancelled.
 */
private suspend fun RecomposerUnsetter(
    recomposer: Recomposer,
    view: View,
) {
    try {
        recomposer.currentState.first { it == Recomposer.State.ShutDown }
    } finally {
        // Identity check keeps a newer recomposer set on the view from being cleared.
        if (view.findCompositionContext() === recomposer) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
