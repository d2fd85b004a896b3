package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Where PullToRefreshBox's indicator stands: [offset] follows the finger; once the pull ends [animatable] settles it,
 * and [scope] copies each animated value into [offset].
 */
class IndicatorOffsetState(scope: CoroutineScope) {
    val animatable = Animatable(0f)
    val offset: MutableFloatState = mutableFloatStateOf(0f)

    init {
        scope.launch {
            snapshotFlow { animatable.value }.collect { value -> offset.floatValue = value }
        }
    }
}

/** The pull-to-refresh indicator: a spinner ([iterations] above 1 keeps it turning; 1 shows it once, still). */
@Composable
fun RefreshIndicator(iterations: Int) {
    if (iterations > 1) {
        CircularProgressIndicator(Modifier.size(32.dp))
    } else {
        CircularProgressIndicator(progress = { 1f }, modifier = Modifier.size(32.dp))
    }
}
