/*
 * Builds a layout Modifier from a text style spec and caches each derived value in composition
 * slots, so recomposition reuses it until its inputs change. Density, the
 * LocalPositionMapperBuilder value and layout direction come from composition locals. A derived
 * spec yields a ValueState, and a RequestData2 object keeps the last inputs together with the
 * computeTextSize result for ComposableContent2 to read.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

internal class TextStyleModifier(
    private val textState: TextStyleSpec
) : ComposableContentFunction {
    override fun invoke(modifier: Modifier, composer: Composer, changed0: Int): Modifier {
        // The group key must stay fixed, because the remembered slots inside it are matched by
        // their position in the group.
        composer.startReplaceableGroup(1582736677)
        val localDensity = composer.consume(LocalDensity)
        val colors = composer.consume(LocalPositionMapperBuilder)
        val direction = composer.consume(LocalLayoutDirection)
        val styleChanged = composer.changed(textState) or composer.changed(direction.ordinal)
        var rememberedValue = composer.rememberedValue()
        if (styleChanged || rememberedValue == Composer.Empty) {
            rememberedValue = createColors(textState, direction)
            composer.updateRememberedValue(rememberedValue)
        }
        val styleProvider = rememberedValue as TextStyleSpec
        val typefaceChanged = composer.changed(colors) or composer.changed(styleProvider)
        var rememberedTypeface = composer.rememberedValue()
        // The ValueState is rebuilt when the builder or the derived spec changes; a missing font
        // style falls back to 0 and a missing decoration to 65535.
        if (typefaceChanged || rememberedTypeface == Composer.Empty) {
            val style = styleProvider.state
            rememberedTypeface = colors.build(
                style.positionMapper,
                style.fontWeight ?: FontWeightSpec.Normal,
                style.fontStyle?.value ?: 0,
                style.textDecoration?.value ?: 65535
            )
            composer.updateRememberedValue(rememberedTypeface)
        }
        val targetObject = rememberedTypeface as ValueState<*>
        var rememberedValue1 = composer.rememberedValue()
        // Created once with no key; later changes are caught by the field comparison below, not by
        // the composer.
        if (rememberedValue1 == Composer.Empty) {
            val initialValue = targetObject.value
            rememberedValue1 = RequestData2().apply {
                oldCode = direction
                config = localDensity
                androidHandler = colors
                timerDelegate = textState
                oldInsetsHashCode = initialValue
                result = computeTextSize(textState, localDensity, colors)
            }
            composer.updateRememberedValue(rememberedValue1)
        }
        val scrollHeightMax = rememberedValue1 as RequestData2
        val targetObject2 = targetObject.value
        // Recompute the cached result only when one of its inputs has changed.
        if (direction != scrollHeightMax.oldCode || localDensity != scrollHeightMax.config || colors != scrollHeightMax.androidHandler || styleProvider != scrollHeightMax.timerDelegate || targetObject2 != scrollHeightMax.oldInsetsHashCode) {
            scrollHeightMax.oldCode = direction
            scrollHeightMax.config = localDensity
            scrollHeightMax.androidHandler = colors
            scrollHeightMax.timerDelegate = styleProvider
            scrollHeightMax.oldInsetsHashCode = targetObject2
            scrollHeightMax.result = computeTextSize(styleProvider, localDensity, colors)
        }
        // The cache is updated in place, so its instance normally stays the same and the
        // remembered layout function is reused.
        val changed = composer.changedInstance(scrollHeightMax)
        var rememberedValue2 = composer.rememberedValue()
        if (changed || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = ComposableContent2(scrollHeightMax)
            composer.updateRememberedValue(rememberedValue2)
        }
        val layout = Modifier.layout(rememberedValue2 as ComposableContentFunction)
        // The group is closed before returning, so start and end calls stay paired.
        composer.endReplaceableGroup()
        return layout
    }
}
