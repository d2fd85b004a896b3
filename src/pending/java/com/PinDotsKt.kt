/*
 * Draws a row of PIN indicator dots and animates them according to a PinState. Idle dots pulse as
 * they fill. Loading dots pulse together forever. Finished slides the dots to the row centre.
 * Success and Failure pulse once in a state colour and pass a vibration effect to PinHandler.
 * PinScreen passes onAnimationFinished down to PinStateContent as cancelVisible, and from there it
 * is handed as onFinished to the Finished, Success and Failure animations. Every dot occupies a
 * 34.dp slot, and animatedLoadingFinishedDots relies on that width.
 */
package com

import android.os.Build
import android.os.VibrationEffect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.pellaza.pa.markets.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun animateEntering(dot: Animatable<Float, AnimationVector1D>) {
    // Keyed on the dot, so the pulse runs when this call enters composition for a dot. If the dot
    // stops counting as filled, the call leaves composition and the effect is cancelled. If the
    // dot fills again, the pulse runs again.
    LaunchedEffect(dot) {
        dot.animateTo(
            1f,
            keyframes {
                durationMillis = 250
                // Scale rises from 1 to 1.4 at 125 ms and returns to 1 at 250 ms, so the end value
                // matches the target of 1f.
                1f at 0 using FastOutSlowInEasing
                1.4f at 125 using FastOutSlowInEasing
                1f at 250 using FastOutSlowInEasing
            },
        )
        // Puts the dot back to its normal scale once the effect ends
        coroutineContext[Job]?.invokeOnCompletion {
            // The completion handler also runs when the effect is cancelled mid-pulse, for example
            // at scale 1.3. It is not a coroutine, so it launches one to snap the dot back.
            MainScope().launch { dot.snapTo(1f) }
        }
    }
}

@Composable
fun animatedPinDots(
    count: Int,
    filledState: String,
) {
    // Each index gets its own remembered Animatable, and Compose matches them to indexes by call
    // position across recompositions.
    val dots = List(count) { remember { Animatable(1f) } }
    dots.forEachIndexed { i, dot ->
        if (filledState.length > i) {
            animateEntering(dot)
        }
    }
    for (i in 0 until count) {
        // Dot i counts as filled when the string is longer than i. For example, "12" with count 4
        // colours dots 0 and 1 primary and dots 2 and 3 secondary.
        val color = if (filledState.length > i) AppTheme.colors.primary else AppTheme.colors.secondary
        Dot(
            color = color,
            scale = dots[i].value,
        )
    }
}

@Composable
fun loadingDots(count: Int) {
    val infiniteTransition = rememberInfiniteTransition(label = "loading")
    // Both end values are 1f, but the keyframes override them, so the scale goes 0 to 1 to 0 each
    // second. All dots share this one value and pulse in unison.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                0f at 0
                1f at 500
                0f at 1000
            },
        ),
        label = "loading",
    )

    for (i in 0 until count) {
        Dot(
            color = AppTheme.colors.loading,
            scale = scale,
        )
    }
}

@Composable
fun animatedLoadingFinishedDots(count: Int, onFinished: () -> Unit) {
    // Each value is a horizontal offset in pixels, starting at 0 so the dots begin in their normal
    // slots.
    val dots = List(count) { remember { Animatable(0f) } }
    val density = LocalDensity.current
    dots.forEachIndexed { i, dot ->
        LaunchedEffect(Unit) {
            // One dot slot: 14.dp dot plus 10.dp padding on each side
            val dotWidth = 34.dp
            // This offset moves dot i from its slot to the row centre. With count 4 the targets
            // are 51, 17, -17 and -51 dp, which cancel each slot's distance from the centre.
            val targetPosition = count * dotWidth / 2 - dotWidth * i - 17.dp
            dot.animateTo(
                with(density) { targetPosition.toPx() },
                tween(durationMillis = 250),
            )
            // All dots use the same 250 ms tween, so only the last dot's effect reports
            // completion. If that effect is cancelled first, onFinished is never called.
            if (i == dots.size - 1) {
                onFinished()
            }
        }
    }
    for (i in 0 until count) {
        // The pixel value is truncated to whole pixels for IntOffset.
        Dot(
            color = AppTheme.colors.loading,
            offset = IntOffset(dots[i].value.toInt(), 0),
        )
    }
}

@Composable
fun animatedSuccessOrFailDots(count: Int, color: Color, onFinished: () -> Unit) {
    // A single Animatable drives every dot, so all dots pulse together.
    val scale = remember { Animatable(1f) }
    LaunchedEffect(Unit) {
        scale.animateTo(
            1f,
            keyframes {
                durationMillis = 500
                1f at 0 using FastOutSlowInEasing
                1.4f at 250 using FastOutSlowInEasing
                1f at 500 using FastOutSlowInEasing
            },
        )
        // This is reached only after the 500 ms pulse completes. A cancelled animateTo throws,
        // which skips the callback.
        onFinished()
    }
    for (i in 0 until count) {
        Dot(
            color = color,
            scale = scale.value,
        )
    }
}

@Composable
fun PinButton(
    text: String,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    // The interaction source is remembered so the ripple keeps its press state across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .testTag("pin_button_" + text)
            .defaultMinSize(minWidth = 56.dp)
            .semantics { contentDescription = text }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = { onClick(text) },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun PinScreen(
    countFilled: String,
    title: String,
    state: PinState,
    onClickValue: (String) -> Unit,
    onValueChanged: (String) -> Unit,
    onAnimationFinished: () -> Unit,
    cancelContent: () -> Unit,
    cancelTitle: String = stringResource(R.string.app_general_button_cancel),
    isLoading: Boolean = false,
    count: Int = 4,
    shouldBeFilled: Boolean = false,
    cancelVisible: () -> Unit = {},
) {
    val context = LocalContext.current
    // Created once per composition and reused on every state change.
    val pinHandler = remember { PinHandler(context) }

    // Forcing left-to-right keeps the dot order and horizontal offsets the same in right-to-left
    // locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // onAnimationFinished reaches the finishing animations through the cancelVisible
            // parameter.
            PinStateContent(
                filledState = countFilled,
                modifier = Modifier,
                digitsCount = count,
                pinState = state,
                cancelVisible = onAnimationFinished,
                pinHandler = pinHandler,
            )
            // The button shows cancelTitle and ignores the text it is given, calling cancelContent
            // instead.
            if (shouldBeFilled) {
                PinButton(
                    text = cancelTitle,
                    modifier = Modifier,
                    onClick = { cancelContent() },
                )
            }
        }
    }
}

@Composable
fun PinStateContent(
    filledState: String,
    modifier: Modifier,
    digitsCount: Int,
    pinState: PinState,
    cancelVisible: () -> Unit,
    pinHandler: PinHandler,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each branch composes its own dot function. When the state changes, the old branch's
        // animations leave composition and are cancelled.
        when (pinState) {
            is PinState.Loading -> {
                loadingDots(count = digitsCount)
            }
            is PinState.Finished -> {
                animatedLoadingFinishedDots(count = digitsCount, onFinished = cancelVisible)
            }
            is PinState.Success -> {
                animatedSuccessOrFailDots(
                    count = digitsCount,
                    color = AppTheme.colors.loading,
                    onFinished = cancelVisible,
                )
                pinHandler.handle(
                    if (Build.VERSION.SDK_INT >= 26) {
                        VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
                    } else {
                        null
                    },
                    50L,
                )
            }
            is PinState.Failure -> {
                animatedSuccessOrFailDots(
                    count = digitsCount,
                    color = AppTheme.colors.error,
                    onFinished = cancelVisible,
                )
                pinHandler.handle(
                    if (Build.VERSION.SDK_INT >= 26) {
                        // A failure passes a 500 ms effect, ten times the success duration, with
                        // the same null fallback below API 26.
                        VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
                    } else {
                        null
                    },
                    500L,
                )
            }
            is PinState.Idle -> {
                animatedPinDots(
                    count = digitsCount,
                    filledState = filledState,
                )
            }
        }
    }
}

@Composable
fun Dot(
    color: Color,
    scale: Float = 1f,
    offset: IntOffset = IntOffset(0, 0),
) {
    // Scale is applied as a graphics transform and leaves the layout size unchanged, so a growing
    // dot does not push its neighbours. Padding comes before size, which gives a 34.dp slot around
    // a 14.dp circle. Clipping before the background rounds the fill.
    Box(
        modifier = Modifier
            .offset { offset }
            .scale(scale, scale)
            .padding(horizontal = 10.dp)
            .size(14.dp)
            .clip(CircleShape)
            .background(color),
    )
}
