package com

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * Java-callable forwards to Compose functions whose JVM names are mangled for inline-class parameters
 * (`height-3ABfNKs(Modifier, float)`), which Java source can't call. The recovered Java composables call the
 * renamed originals; each function here forwards to the real
 * one with the same parameter order: Dp as Float, Color as its packed Long.
 */
object ComposeJava {
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        modifier.sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

    @JvmStatic fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null, onClick)

    /**
     * `Updater.set(value, block)` of a node being emitted (its JVM name `set-impl` is mangled and its
     * constructor is internal): the same body, on the public Composer API.
     */
    @JvmStatic fun <T, V> updaterSet(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    @JvmStatic fun place(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
        with(scope) { placeable.place(IntOffset((position shr 32).toInt(), position.toInt())) }

    /** Color.Unspecified as the packed value Java code holds colours in. */
    @JvmStatic fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

    @JvmStatic fun isUnspecifiedColor(color: Long): Boolean = Color(color.toULong()).isUnspecified

    /** A packed DpSize in pixels, as a packed Size; the unspecified size stays unspecified. */
    @JvmStatic fun dpSizeToPx(density: Density, size: Long): Long {
        if (size == UNSPECIFIED_SIZE) return size
        val width = with(density) { Float.fromBits((size ushr 32).toInt()).dp.toPx() }
        val height = with(density) { Float.fromBits(size.toInt()).dp.toPx() }
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The packed value of an unspecified Size / DpSize (both sides NaN). */
    const val UNSPECIFIED_SIZE: Long = 0x7FC000007FC00000L

    /** A Lottie animation of a raw resource (LottieCompositionSpec.RawRes: a value class, which Java can't construct). */
    @JvmStatic fun lottieRawRes(resId: Int): LottieCompositionSpec = LottieCompositionSpec.RawRes(resId)
}

/** A composable lambda with one argument in its compiled form (argument, Composer, changed flags), as recovered classes implement it. */
typealias TriFunction = (Any?, Any?, Any?) -> Any?

/** The node's composite key hash set (Updater.set of a node being emitted, after the caller's own changed check). */
object CompositeKeys {
    @JvmStatic fun update(value: Int, composer: Composer, keyHash: Int, block: Function2<Any, Int, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, block)
    }
}

/** The error a composable's exhaustive `when` throws when no branch matched (its empty replace group, then the exception). */
object BranchErrors {
    @JvmStatic fun noBranch(key: Int, composer: Composer): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
