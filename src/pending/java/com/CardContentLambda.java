/*
 * A composable content lambda that lays out a card. It builds a height-capped composed modifier
 * around a measurement factory for the captured ItemMeasurer and remembers an ElevationShape keyed
 * on the elevation spec. It then passes three colour values from the typography spec, the slot
 * lambdas and the text field colours to FundsScaffold.render. All captured fields are fixed at
 * construction and are read again on every recomposition.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda
        extends kotlin.jvm.internal.Lambda
        implements Function2 {

    public final ItemMeasurer state;
    public final float height;
    public final ElevationSpec shape;
    public final TypographySpec colors;
    public final androidx.compose.runtime.internal.ComposableLambda leadingContent;
    public final TextFieldColors textStyle;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> trailingContent;
    public final androidx.compose.runtime.internal.ComposableLambda footer;

    public CardContentLambda(
            ItemMeasurer state,
            float height,
            ElevationSpec shape,
            TypographySpec colors,
            androidx.compose.runtime.internal.ComposableLambda leadingContent,
            TextFieldColors textStyle,
            Function2 trailingContent,
            androidx.compose.runtime.internal.ComposableLambda footer
    ) {
        // Arity 2 matches Function2, whose two arguments are the composer and the changed-flags
        // integer.
        super(2);
        this.state = state;
        this.height = height;
        this.shape = shape;
        this.colors = colors;
        this.leadingContent = leadingContent;
        this.textStyle = textStyle;
        this.trailingContent = trailingContent;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final androidx.compose.runtime.Composer composer_ =
                (androidx.compose.runtime.Composer) composer;
        int n = ((Number) integer).intValue();
        // When the low two bits of the flags equal 2 and the composer reports it is skipping, the
        // group end is jumped to. Otherwise the card is emitted.
        if (((n & 3) != 2) || !composer_.getSkipping()) {
            final InspectorDefaults.EmptyInspector unit_ = InspectorDefaults.EMPTY;
            final MeasuredContentFactory object_ = new MeasuredContentFactory(state);
            androidx.compose.ui.Modifier modifier =
                    com.ComposeJava.heightIn(ModifierUtils.wrap(
                                    androidx.compose.ui.ComposedModifierKt.composed(androidx.compose.ui.Modifier.Companion, unit_, object_)
                            ), Float.NaN, height);
            final ElevationSpec shape = this.shape;
            boolean isChanged =
                    composer_.changed(shape);
            Object shapeValue =
                    composer_.rememberedValue();
            // A new shape is built only when the spec changed or nothing was remembered yet.
            // Recompositions with the same spec reuse the stored shape object.
            if (isChanged || shapeValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                shapeValue =
                        new ElevationShape(shape);
                composer_.updateRememberedValue(shapeValue);
            }
            ContainerShape shape_ = (ContainerShape) shapeValue;
            final TypographySpec typography = colors;
            final long containerColor = typography.c;
            final long contentColor = typography.d;
            final long titleColor = typography.e;
            FundsScaffold.render(
                    modifier, shape_, containerColor, contentColor,
                    titleColor, leadingContent, textStyle,
                    ArrangementPresets.STANDARD,
                    ArrangementPresets.STANDARD,
                    trailingContent,
                    footer, composer_,
                    113246208, 3126
            );
        } else {
            composer_.skipToGroupEnd();
        }
        // Both branches return Unit, because Function2 has to yield a value.
        return Unit.INSTANCE;
    }
}
