/*
 * Renders a card scaffold as a composable lambda taking a composer and a change mask. When the
 * mask's low two bits equal 2 and the composer reports skipping, the whole group is skipped.
 * Otherwise it wraps bodyContent and focusColor in a BodyContentLambda keyed 1163543932 and calls
 * CardScaffold.layout with the captured colors, elevation and content slots.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> bodyContent;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> bottomContent;
    public final VisualTransformationModel contentColor;
    public final long backgroundColor;
    public final float elevation;
    public final long borderColor;
    public final androidx.compose.runtime.internal.ComposableLambda focusColor;
    public final long focusIndicatorColor;
    public final long shadowColor;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> topContent;

    /**
     * Constructor order differs from field order: bodyContent and focusColor come last.
     */
    public ThemedContentLambda(Function2 topContent, Function2 bottomContent, VisualTransformationModel contentColor, long backgroundColor, float elevation, long borderColor, long focusIndicatorColor, long shadowColor, Function2 bodyContent, androidx.compose.runtime.internal.ComposableLambda focusColor) {
        super(2);
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.focusIndicatorColor = focusIndicatorColor;
        this.shadowColor = shadowColor;
        this.bodyContent = bodyContent;
        this.focusColor = focusColor;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Masks whose low bits are 1 or 3 always render, because 1 & 3 is 1 and 3 & 3 is 3; only a
        // low-bit value of 2 lets getSkipping() decide.
        if ((((Number) obj).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            androidx.compose.runtime.internal.ComposableLambda nullableContent = ComposeUtils2.rememberHandlerWithKey(1163543932, true, new BodyContentLambda(this.bodyContent, this.focusColor), composer2);
            ShapeToken shapeToken = CardTokens.defaultShape;
            // The primary color is resolved from the composition on each render rather than
            // captured, and goes between elevation and borderColor in the layout call.
            long primaryColor = ColorTokens.resolve(ColorToken.Primary, composer2);
            long shadowColor = this.shadowColor;
            CardScaffold.layout(nullableContent, null, this.topContent, this.bottomContent, this.contentColor, this.backgroundColor, this.elevation, primaryColor, this.borderColor, this.focusIndicatorColor, shadowColor, composer2, 6);
        }
        return Unit.INSTANCE;
    }
}
