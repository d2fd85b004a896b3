package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda
        extends ArityFunction
        implements Function2 {

    public final ItemMeasurer state;
    public final float height;
    public final ElevationSpec shape;
    public final TypographySpec colors;
    public final ComposableLambda leadingContent;
    public final TextFieldColors textStyle;
    public final Function2<androidx.compose.runtime.a, Integer, Unit> trailingContent;
    public final ComposableLambda footer;

    public CardContentLambda(
            ItemMeasurer state,
            float height,
            ElevationSpec shape,
            TypographySpec colors,
            ComposableLambda leadingContent,
            TextFieldColors textStyle,
            Function2 trailingContent,
            ComposableLambda footer
    ) {
        // Arity 2: the composer and the int of change flags.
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
        final androidx.compose.runtime.a composer_ =
                (androidx.compose.runtime.a) composer;
        int n = ((Number) integer).intValue();
        // The low two bits equal to 2, together with j() returning true, take the else branch. Any
        // other combination rebuilds the content.
        if (((n & 3) != 2) || !composer_.j()) {
            final InspectorDefaults.EmptyInspector unit_ = InspectorDefaults.EMPTY;
            final MeasuredContentFactory object_ = new MeasuredContentFactory(state);
            androidx.compose.ui.d modifier =
                    androidx.compose.foundation.layout.h.e(
                            ModifierUtils.wrap(
                                    androidx.compose.ui.c.a(
                                            androidx.compose.ui.d.a.a,
                                            unit_,
                                            object_
                                    )
                            ),
                            0, height, 1
                    );
            final ElevationSpec shape = this.shape;
            // The ElevationShape is kept in the composer slot. It is rebuilt only when L reports a
            // change for shape or the slot still holds the empty marker.
            boolean isChanged =
                    composer_.L(shape);
            Object shapeValue =
                    composer_.x();
            if (isChanged || shapeValue == androidx.compose.runtime.a.a_2.a) {
                shapeValue =
                        new ElevationShape(shape);
                composer_.q(shapeValue);
            }
            ContainerShape shape_ = (ContainerShape) shapeValue;
            // Fields c, d and e of colors become the container, content and title colors, passed
            // in that order.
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
            composer_.E();
        }
        return Unit.INSTANCE;
    }
}
