/*
 * A composable two-argument lambda that captures the settings of a text field. When it is
 * recomposed, it renders the field with a minimum size and a brush built from the layout
 * callback's color. The field's decoration comes from a nested composable lambda. The captured
 * fields are set once in the constructor and passed through unchanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper2 extends kotlin.jvm.internal.Lambda implements Function2 {
        public final androidx.compose.ui.Modifier $modifier;
        public final DensityScope $density;
        public final LayoutCallback $layoutCallback;
        public final String $label;
        public final Function1<String, Unit> $onValueChange;
        public final boolean $enabled;
        public final PositionRepository $colors;
        public final InteractionSourceModel $interactionSource;
        public final ScreenCallbacks $callbacks;
        public final int $maxLines;
        public final int $minLines;
        public final TextTransformation $keyboardOptions;
        public final StateHandler $textStyle;
        public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $content;
        public final Shape $shape;

        public ComposableContentWrapper2(androidx.compose.ui.Modifier dVar, DensityScope densityScope,
                                 LayoutCallback layoutCallback, String str, Function1 function1,
                                 boolean z, PositionRepository colors, InteractionSourceModel interactionSource, ScreenCallbacks callbacks, int i, int i2,
                                 TextTransformation textTransformation, StateHandler textStyle,
                                 Function2 function2, Shape shape) {
            super(2);
            this.$modifier = dVar;
            this.$density = densityScope;
            this.$layoutCallback = layoutCallback;
            this.$label = str;
            this.$onValueChange = function1;
            this.$enabled = z;
            this.$colors = colors;
            this.$interactionSource = interactionSource;
            this.$callbacks = callbacks;
            this.$maxLines = i;
            this.$minLines = i2;
            this.$keyboardOptions = textTransformation;
            this.$textStyle = textStyle;
            this.$content = function2;
            this.$shape = shape;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
            // By the composer's convention, the low two bits of the changed flags equal 2 when no
            // input has changed; if the composer can also skip, the whole group is skipped instead
            // of being rebuilt.
            if ((((Number) obj2).intValue() & 3) == 2 && aVar.getSkipping()) {
                aVar.skipToGroupEnd();
            } else {
                // Starts from the captured modifier chained with Modifier.Companion.
                androidx.compose.ui.Modifier l = this.$modifier.l(androidx.compose.ui.Modifier.Companion);
                CoreUtils.stringResource(com.pellaza.pa.markets.R.string.default_error_message, aVar);
                float f = FieldMetrics.height;
                // Applies the default minimum width and height to the field.
                androidx.compose.ui.Modifier v = com.ComposeJava.defaultMinSize(l, FieldDefaults.minWidth, FieldDefaults.minHeight);
                LayoutCallback layoutCallback = this.$layoutCallback;
                // Wraps the layout callback's color in the brush that is passed to the text field.
                BrushSpec brushSpec = new BrushSpec(layoutCallback.color);
                // The decoration is a composable lambda under a fixed key; it receives the label,
                // enabled flag, keyboard options, text style, content, layout callback and shape.
                androidx.compose.runtime.internal.ComposableLambda c = ComposeUtils2.composableLambda(1474611661, true, new FieldContentLambda(this.$label, this.$enabled, this.$keyboardOptions, this.$textStyle, this.$content, layoutCallback, this.$shape), aVar);
                // Sends the captured settings straight to the text field; false and null fill two
                // fixed parameters, and the three trailing integers are flag masks for the call.
                ComposeWidgets.textField(this.$label, this.$onValueChange, v, this.$enabled, this.$colors, this.$interactionSource, this.$callbacks, false, this.$maxLines, this.$minLines, this.$keyboardOptions, null, this.$textStyle, brushSpec,
                        c, aVar, 0, 196608, 4096);
            }
            return Unit.INSTANCE;
        }
    }
