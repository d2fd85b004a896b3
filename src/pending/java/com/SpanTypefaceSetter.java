/*
 * Applies a typeface span over a start-to-end range of a spannable text. The typeface is resolved
 * from the span's font family, weight, style and synthesis settings through the loader's font
 * resolver. Results that are not static are recorded in a dependency chain kept on the loader's
 * payload.
 */
package com;

import androidx.compose.ui.text.font.TypefaceResult;
import android.graphics.Typeface;
import android.text.Spannable;

import kotlin.Unit;

public final class SpanTypefaceSetter implements kotlin.jvm.functions.Function3 {
    public final Spannable spannable;
    public final FontOrVerificationLoader loader;

    public SpanTypefaceSetter(Spannable spannable, FontOrVerificationLoader loader) {
        this.spannable = spannable;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object specObj, Object startObj, Object endObj) {
        SpanStyleSpec spec = (SpanStyleSpec) specObj;
        int start = (Integer) startObj;
        int end = (Integer) endObj;
        PositionMapper family = spec.fontFamily;
        FontWeight weight = spec.fontWeight;
        // A missing weight means Regular and a missing style means 0; a missing synthesis value is
        // passed as 65535.
        if (weight == null) weight = FontWeight.Regular;
        FontSlant slant = spec.fontStyle;
        int slantInt = (slant != null) ? slant.value : 0;
        SynthesisMode weightAdj = spec.fontSynthesis;
        int weightAdjInt = (weightAdj != null) ? weightAdj.value : 65535;
        ParagraphFontState payload = (ParagraphFontState) loader.payload;
        TypefaceResult result = payload.fontResolver.resolve(family, weight, slantInt, weightAdjInt);
        Typeface typeface;
        if (!(result instanceof TypefaceResult.StaticValue)) {
            // Non-static results are chained so later changes can be tracked
            SnapshotDependencyNode tail = payload.resolvedChain;
            SnapshotDependencyNode newNode = new SnapshotDependencyNode(result, tail);
            payload.resolvedChain = newNode;
            typeface = (Typeface) newNode.initialValue;
        } else {
            typeface = (Typeface) ((TypefaceResult.StaticValue) result).value;
        }
        TypefaceSpan span = new TypefaceSpan(typeface);
        // The span covers start to end with the given flag value.
        spannable.setSpan(span, start, end, 33);
        return Unit.INSTANCE;
    }
}
