/*
 * Builds one text style part way between two styles and hands it to the wrapped content. Each
 * property is either blended continuously (colors, text units, weight, baseline shift, transform,
 * shadow, indent) or picked whole from one side through StyleLerp.lerpDiscrete (font family,
 * style, synthesis, alignment, direction, line break, hyphens and other enum-like values). The
 * blended span and paragraph styles are joined into a TextFieldColors, which can then take the end
 * state's color. The result, the start state's packed value and the content lambda all go to
 * TextStyleProvider.provide.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Composable body that interpolates between two text styles at a fraction and provides the result.
 */
public final class TextStyleTransition extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * When true, the provided style takes its color from endValue rather than from the blended
     * foreground.
     */
    public final boolean animated;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> content;
    /**
     * The single blend position passed to every lerp call below, for both continuous and discrete
     * properties.
     */
    public final float fraction;
    /**
     * Start and end styles must both have non-null span and paragraph styles, since both are read
     * without null checks.
     */
    public final TextFieldColors startStyle;
    public final TextFieldColors endStyle;
    /**
     * Held as state objects and read only inside invoke, so each recomposition uses their current
     * values.
     */
    public final StateValue<ColorValue> startValue;
    public final StateValue<ColorValue> endValue;

    /**
     * The parameter order differs from the field order: both styles, then fraction, start state,
     * content, flag and end state; super(2) declares the two-argument arity of Function2.
     */
    TextStyleTransition(TextFieldColors textFieldColors, TextFieldColors textFieldColors2, float f, TransitionStateHolder.ValueState stateValue, Function2 function2, boolean z, TransitionStateHolder.ValueState stateValue2) {
        super(2);
        startStyle = textFieldColors;
        endStyle = textFieldColors2;
        fraction = f;
        startValue = stateValue;
        content = function2;
        animated = z;
        endValue = stateValue2;
    }

    /**
     * Takes the composer and the changed-flags int, and returns Unit from both the skip branch and
     * the compose branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips when no inputs changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object defaultStyle = TextFieldColors.DEFAULT;
            TextFieldColors textFieldColors = startStyle;
            SpanStyleSpec startSpan = textFieldColors.spanStyle;
            TextFieldColors textFieldColors2 = endStyle;
            SpanStyleSpec endSpan = textFieldColors2.spanStyle;
            ForegroundStyle defaultForeground = StyleLerp.DEFAULT_FOREGROUND;
            ForegroundStyle brush = startSpan.foreground;
            ForegroundStyle brush2 = endSpan.foreground;
            boolean startIsBrush = brush instanceof BrushForeground;
            // The foreground stays Unspecified when a blended color equals 16 or when the discrete
            // brush pick comes back null.
            ForegroundStyle foreground = ForegroundStyle.Unspecified.INSTANCE;
            float fraction = this.fraction;
            // Two solid colors blend; the result is kept only when it is not the unspecified value
            // 16.
            if (!startIsBrush && !(brush2 instanceof BrushForeground)) {
                // Only reached when neither side is a brush, so getColor is read from two plain
                // color foregrounds.
                long color = ColorLerp.lerp(brush.getColor(), brush2.getColor(), fraction);
                if (color != 16L) {
                    foreground = new ColorForeground(color);
                }
            } else if (startIsBrush && brush2 instanceof BrushForeground) {
                BrushForeground startBrush = (BrushForeground) brush;
                ShaderBrushType startShader = startBrush.brush;
                BrushForeground endBrush = (BrushForeground) brush2;
                // Brushes switch discretely while alpha blends, so a brush change jumps at the
                // discrete threshold.
                BrushBase brushSpec = (BrushBase) StyleLerp.lerpDiscrete(fraction, startShader, endBrush.brush);
                // Alpha blends on every frame even while the brush itself only switches, so the
                // opacity still moves smoothly across a brush change.
                float alpha = MathLerp.lerp(startBrush.alpha, endBrush.alpha, fraction);
                // A null pick leaves the foreground Unspecified rather than failing.
                if (brushSpec != null) {
                    if (brushSpec instanceof SolidColorBrush) {
                        // A solid-color brush is folded into a plain color by applying the blended
                        // alpha to it, so the result is a ColorForeground and not a brush.
                        long color = ColorMath.modulate(((SolidColorBrush) brushSpec).color, alpha);
                        if (color != 16L) {
                            foreground = new ColorForeground(color);
                        }
                    } else {
                        if (!(brushSpec instanceof ShaderBrushType)) {
                            // Unexpected brush kinds fail instead of being dropped.
                            throw new UnmatchedBranchException(0);
                        }
                        ShaderBrushType shader = (ShaderBrushType) brushSpec;
                        // A shader brush keeps its shader and carries the blended alpha alongside
                        // it.
                        foreground = new BrushForeground(shader, alpha);
                    }
                }
            } else {
                // A brush paired with a color cannot blend, so one side is picked outright.
                foreground = (ForegroundStyle) StyleLerp.lerpDiscrete(fraction, brush, brush2);
            }
            FontFamilyType fontFamily = (FontFamilyType) StyleLerp.lerpDiscrete(fraction, startSpan.fontFamily, endSpan.fontFamily);
            long fontSize = StyleLerp.lerpTextUnit(startSpan.fontSize, endSpan.fontSize, fraction);
            FontWeightSpec startWeightValue = startSpan.fontWeight;
            // A missing weight is replaced by the default before blending, so a style without a
            // weight still blends toward or away from the default.
            FontWeightSpec startWeight = startWeightValue == null ? FontWeightSpec.DEFAULT : startWeightValue;
            FontWeightSpec endWeightValue = endSpan.fontWeight;
            FontWeightSpec endWeight = endWeightValue == null ? FontWeightSpec.DEFAULT : endWeightValue;
            // The blended weight is clamped to 1..1000; a missing weight counts as the default.
            int weight = RangesKt.coerceIn(MathLerp.lerpInt(fraction, startWeight.weight, endWeight.weight), 1, 1000);
            FontWeightSpec fontWeight = new FontWeightSpec(weight);
            FontStyleSpec fontStyle = (FontStyleSpec) StyleLerp.lerpDiscrete(fraction, startSpan.fontStyle, endSpan.fontStyle);
            FontSynthesisSpec fontSynthesis = (FontSynthesisSpec) StyleLerp.lerpDiscrete(fraction, startSpan.fontSynthesis, endSpan.fontSynthesis);
            String fontFeatureSettings = (String) StyleLerp.lerpDiscrete(fraction, startSpan.fontFeatureSettings, endSpan.fontFeatureSettings);
            long letterSpacing = StyleLerp.lerpTextUnit(startSpan.letterSpacing, endSpan.letterSpacing, fraction);
            BaselineShiftSpec startShift = startSpan.baselineShift;
            // A missing baseline shift counts as a multiplier of 0.
            float startMultiplier = startShift != null ? startShift.multiplier : 0.0F;
            BaselineShiftSpec endShift = endSpan.baselineShift;
            // Because a missing shift counts as 0, a style without a shift blends toward or away
            // from no shift.
            float shiftMultiplier = MathLerp.lerp(startMultiplier, endShift != null ? endShift.multiplier : 0.0F, fraction);
            GeometricTransform startTransform = startSpan.geometricTransform;
            // NONE serves both as the fallback for a missing start transform and as the end
            // transform's value until a real one is found.
            GeometricTransform endTransform = GeometricTransform.NONE;
            // A missing transform counts as NONE on either side.
            if (startTransform == null) {
                startTransform = endTransform;
            }
            GeometricTransform endTransformValue = endSpan.geometricTransform;
            if (endTransformValue != null) {
                endTransform = endTransformValue;
            }
            float scaleX = MathLerp.lerp(startTransform.scaleX, endTransform.scaleX, fraction);
            float skewX = MathLerp.lerp(startTransform.skewX, endTransform.skewX, fraction);
            // Only horizontal scale and skew are carried into the blended transform.
            GeometricTransform geometricTransform = new GeometricTransform(scaleX, skewX);
            LocaleListSpec localeList = (LocaleListSpec) StyleLerp.lerpDiscrete(fraction, startSpan.localeList, endSpan.localeList);
            long background = ColorLerp.lerp(startSpan.background, endSpan.background, fraction);
            TextDecorationSpec textDecoration = (TextDecorationSpec) StyleLerp.lerpDiscrete(fraction, startSpan.textDecoration, endSpan.textDecoration);
            TextShadow startShadow = startSpan.shadow;
            // A missing shadow becomes a default-constructed shadow, so color, offset and blur can
            // always be blended pairwise.
            if (startShadow == null) {
                startShadow = new TextShadow();
            }
            TextShadow endShadow = endSpan.shadow;
            if (endShadow == null) {
                endShadow = new TextShadow();
            }
            Object defaultShadow = TextShadow.NONE;
            long shadowColor = ColorLerp.lerp(startShadow.color, endShadow.color, fraction);
            long shadowOffset = OffsetLerp.lerp(startShadow.offset, endShadow.offset, fraction);
            float blurRadius = MathLerp.lerp(startShadow.blurRadius, endShadow.blurRadius, fraction);
            TextShadow shadow = new TextShadow(shadowColor, shadowOffset, blurRadius);
            PlatformSpanStyleSpec startPlatform = startSpan.platformStyle;
            PlatformSpanStyleSpec endPlatform = endSpan.platformStyle;
            // The platform style is null only when both sides are null; otherwise the start side
            // is used, with a default when it is missing.
            PlatformSpanStyleSpec platformStyle = startPlatform == null && endPlatform == null ? null : startPlatform == null ? PlatformSpanStyleSpec.DEFAULT : startPlatform;
            DrawStyleSpec drawStyle = (DrawStyleSpec) StyleLerp.lerpDiscrete(fraction, startSpan.drawStyle, endSpan.drawStyle);
            BaselineShiftSpec baselineShift = new BaselineShiftSpec(shiftMultiplier);
            // Gathers every blended or picked span property into the final span style.
            SpanStyleSpec spanStyle = new SpanStyleSpec(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow, platformStyle, drawStyle);
            ParagraphStyleSpec startParagraph = textFieldColors.paragraphStyle;
            ParagraphStyleSpec endParagraph = textFieldColors2.paragraphStyle;
            int unspecified = ParagraphDefaults.UNSPECIFIED;
            int startAlign = startParagraph.textAlign;
            // Alignment, direction, line break and hyphens are wrapped in value objects so they
            // can pass through lerpDiscrete, then unwrapped with .value.
            TextAlignValue startAlignValue = new TextAlignValue(startAlign);
            int endAlign = endParagraph.textAlign;
            int textAlign = ((TextAlignValue) StyleLerp.lerpDiscrete(fraction, startAlignValue, new TextAlignValue(endAlign))).value;
            int startDirection = startParagraph.textDirection;
            TextDirectionValue startDirectionValue = new TextDirectionValue(startDirection);
            int endDirection = endParagraph.textDirection;
            int textDirection = ((TextDirectionValue) StyleLerp.lerpDiscrete(fraction, startDirectionValue, new TextDirectionValue(endDirection))).value;
            // Line height and both indent lengths are blended as text units, like font size and
            // letter spacing.
            long lineHeight = StyleLerp.lerpTextUnit(startParagraph.lineHeight, endParagraph.lineHeight, fraction);
            TextIndentSpec startIndent = startParagraph.textIndent;
            // A missing indent on either side counts as NONE before its first-line and rest-line
            // lengths are blended.
            if (startIndent == null) {
                startIndent = TextIndentSpec.NONE;
            }
            TextIndentSpec endIndent = endParagraph.textIndent;
            if (endIndent == null) {
                endIndent = TextIndentSpec.NONE;
            }
            Object noIndent = TextIndentSpec.NONE;
            long firstLine = StyleLerp.lerpTextUnit(startIndent.firstLine, endIndent.firstLine, fraction);
            long restLine = StyleLerp.lerpTextUnit(startIndent.restLine, endIndent.restLine, fraction);
            TextIndentSpec textIndent = new TextIndentSpec(firstLine, restLine);
            PlatformParagraphSpec startPlatformParagraph = startParagraph.platformStyle;
            PlatformParagraphSpec endPlatformParagraph = endParagraph.platformStyle;
            PlatformParagraphSpec platformParagraph;
            // The paragraph platform style stays null only when both sides lack one; otherwise the
            // start side, or the default when it is missing, is the base.
            if (startPlatformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null;
            } else {
                platformParagraph = startPlatformParagraph == null ? PlatformParagraphSpec.DEFAULT : startPlatformParagraph;
                if (endPlatformParagraph == null) {
                    // A missing end style is treated as the default here only so its padding flag
                    // can be compared.
                    endPlatformParagraph = PlatformParagraphSpec.DEFAULT;
                }
                // A new spec is built only when the padding flag differs between the two sides.
                if (platformParagraph.includeFontPadding != endPlatformParagraph.includeFontPadding) {
                    ((EmojiMatchValue) StyleLerp.lerpDiscrete(fraction, new EmojiMatchValue(0), new EmojiMatchValue(0))).getClass();
                    // The padding flag cannot be blended, so one side's value is picked whole.
                    boolean includeFontPadding = (Boolean) StyleLerp.lerpDiscrete(fraction, platformParagraph.includeFontPadding, endPlatformParagraph.includeFontPadding);
                    platformParagraph = new PlatformParagraphSpec(includeFontPadding);
                }
            }
            LineHeightStyleSpec lineHeightStyle = (LineHeightStyleSpec) StyleLerp.lerpDiscrete(fraction, startParagraph.lineHeightStyle, endParagraph.lineHeightStyle);
            int startLineBreak = startParagraph.lineBreak;
            LineBreakValue startLineBreakValue = new LineBreakValue(startLineBreak);
            int endLineBreak = endParagraph.lineBreak;
            int lineBreak = ((LineBreakValue) StyleLerp.lerpDiscrete(fraction, startLineBreakValue, new LineBreakValue(endLineBreak))).value;
            int startHyphens = startParagraph.hyphens;
            HyphensValue startHyphensValue = new HyphensValue(startHyphens);
            int endHyphens = endParagraph.hyphens;
            int hyphens = ((HyphensValue) StyleLerp.lerpDiscrete(fraction, startHyphensValue, new HyphensValue(endHyphens))).value;
            TextMotionSpec textMotion = (TextMotionSpec) StyleLerp.lerpDiscrete(fraction, startParagraph.textMotion, endParagraph.textMotion);
            // Gathers every blended or picked paragraph property into the final paragraph style.
            ParagraphStyleSpec paragraphStyle = new ParagraphStyleSpec(textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
            // The blended span and paragraph styles become a single style, which is what the color
            // override and the provider receive.
            TextFieldColors lerpedStyle = new TextFieldColors(spanStyle, paragraphStyle);
            // when enabled, the text color is replaced by the end value's color
            TextFieldColors textColor = this.animated ? TextFieldColors.copyDefault(lerpedStyle, endValue.getValue().packedValue, 0L, null, null, 0L, 0L, null, null, 16777214) : lerpedStyle;
            // The start value is passed as the first provided value.
            TextStyleProvider.provide(this.startValue.getValue().packedValue, textColor, content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
