/*
 * Builds slider colors from the current color scheme and draws the slider thumb. colors() creates
 * a ten-color set the first time and stores it on the scheme for later calls. Thumb collects
 * events from its interaction source into a list of active interactions. It narrows while that
 * list is non-empty and picks its color from enabled.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.hoverable

object SliderThumbColors {
    val tickSize = SliderTokens.tickSize

    /**
     * Runs once, when the object is first initialized, after tickSize has been read.
     */
    init {
        TokenDefaults.ensureLoaded()
    }

    @ReadOnlyComposable
    @Composable
    fun colors(): ColorSet2 {
        val colorScheme = LocalColorScheme.current
        // A set already stored on this scheme is returned as is. Otherwise the set built below is
        // stored, so later calls with the same scheme skip the construction.
        val cached = colorScheme.cachedSliderColors
        // The sixth entry is OnSurface at 38% alpha laid over surface, which gives an opaque
        // color, and Thumb uses it when disabled. The first entry, Primary, is the enabled color.
        return cached
            ?: ColorSet2(
                colorScheme.color(ColorSchemeKeyTokens.Primary),
                colorScheme.color(ColorSchemeKeyTokens.Primary),
                colorScheme.color(ColorSchemeKeyTokens.SecondaryContainer),
                colorScheme.color(ColorSchemeKeyTokens.SecondaryContainer),
                colorScheme.color(ColorSchemeKeyTokens.Primary),
                colorScheme.color(ColorSchemeKeyTokens.OnSurface).withAlpha(
                    0.38f
                ).compositeOver(colorScheme.surface),
                colorScheme.color(ColorSchemeKeyTokens.OnSurface).withAlpha(0.38f),
                colorScheme.color(ColorSchemeKeyTokens.OnSurface).withAlpha(
                    0.12f
                ),
                colorScheme.color(ColorSchemeKeyTokens.OnSurface).withAlpha(
                    0.12f
                ),
                colorScheme.color(ColorSchemeKeyTokens.OnSurface).withAlpha(0.38f)
            ).also {
                colorScheme.cachedSliderColors = it
            }
    }

    @Composable
    fun Thumb(
        interactionSource: StateHandler,
        modifier: Modifier = Modifier,
        colors: ColorSet2,
        enabled: Boolean = true,
        thumbSize: DpSize = SliderDimensions.thumbSize,
    ) {
        // Holds the interactions still in progress. Start and DragStartEvent add an entry, while
        // Stop, Cancel, DragCancelEvent and ForwardingHandler remove the matching one.
        val pressedInteractions = remember { mutableStateListOf<InteractionEvent>() }

        // Keyed on interactionSource, so passing a different source restarts collection on the new
        // one.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { value ->
                if (value is Interaction.Start) {
                    pressedInteractions.add(value)
                } else if (value is Interaction.Stop) {
                    pressedInteractions.remove(value.interaction)
                } else if (value is Interaction.Cancel) {
                    pressedInteractions.remove(value.interaction)
                } else if (value is DragStartEvent) {
                    pressedInteractions.add(value)
                } else if (value is ForwardingHandler) {
                    pressedInteractions.remove(value.delegate)
                } else if (value is DragCancelEvent) {
                    pressedInteractions.remove(value.interaction)
                }
            }
        }
        // While any interaction is active the thumb is drawn at half its width
        val dpSize =
            if (pressedInteractions.isNotEmpty()) {
                // Only the width changes. For example, a 20×40 thumb is drawn 10×40 while pressed.
                DpSize(thumbSize.width / 2, thumbSize.height)
            } else {
                thumbSize
            }
        // Enabled thumbs use the first color from colors() and disabled ones use the sixth.
        val color = if (enabled) colors.first else colors.sixth
        val sizedModifier = (modifier.size(dpSize.width.dp, dpSize.height.dp)).hoverable(interactionSource)
        // The thumb is a spacer filled with that color in the fully rounded corner shape, and the
        // same interaction source also receives hover events.
        ModuleParser.Spacer(
            sizedModifier.background(color, ShapeTokens.CornerFull.toShape())
        )
    }
}
