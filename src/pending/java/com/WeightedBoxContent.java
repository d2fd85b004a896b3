/*
 * Composable body that draws a tagged text field. It builds a modifier from the test tag, the
 * height and a fixed layout weight, and adds remembered semantics. It picks colours from the
 * current theme palette and chooses a visual transformation from the checked state. It then hands
 * all of this, with the stored value and callbacks, to TextFieldComposer.compose. The body is
 * skipped only when the flags report no change and the composer allows skipping.
 */
package com;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeightedBoxContent implements Function2 {
    public final String contentDescription;
    public final int maxLines;
    public final int minLines;
    public final Function1<DataStore, Unit> onValueChange;
    public final String placeholder;
    public final boolean readOnly;
    public final boolean singleLine;
    public final InputActions visualTransformation;
    public final float weight;
    public final androidx.compose.runtime.MutableState<Boolean> checkedState;
    public final boolean enabled;
    public final StrategyContinuation interactionSource;
    public final TextStyles textStyle;
    public final TextTransformation colors;
    public final boolean isChecked;
    public final DataStore value;

    public WeightedBoxContent(String contentDescription, float weight, TextStyles textStyle, boolean isChecked, androidx.compose.runtime.MutableState checkedState, TextTransformation colors, int minLines, int maxLines, DataStore value, Function1 onValueChange, boolean enabled, boolean readOnly, InputActions visualTransformation, StrategyContinuation interactionSource, String placeholder, boolean singleLine) {
        this.contentDescription = contentDescription;
        this.weight = weight;
        this.textStyle = textStyle;
        this.isChecked = isChecked;
        this.checkedState = checkedState;
        this.colors = colors;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low two bits of changed equal 2 only when no input changed, and even then the body
        // still runs if the composer cannot skip.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The weight field feeds the height modifier, and contentDescription becomes the test
            // tag.
            androidx.compose.ui.Modifier taggedModifier = com.ComposeJava.height(androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, contentDescription), weight);
            float f = 1.0F;
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // The layout weight is always 1, with fill set to true; a value above Float.MAX_VALUE
            // would be capped at that maximum.
            androidx.compose.ui.Modifier weightedModifier = taggedModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
            // remembered semantics block, created once per composition
            composer.startReplaceGroup(1849434622);
            Object semantics = composer.rememberedValue();
            // The semantics block is built only on the first composition, and later passes reuse
            // the remembered instance.
            if (semantics == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                semantics = new SemanticsLambda(2);
                composer.updateRememberedValue(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier fieldModifier = SemanticsModifiers.appendSemantics(weightedModifier, false, semanticsBlock);
            FieldColorDefaults defaults = FieldColorDefaults.INSTANCE;
            // Every palette-based colour reads the same baseColor, and the Transparent constant
            // fills the remaining slots.
            long onSurfaceVariant = ThemePalette.current(composer).baseColor;
            long onSurface = ThemePalette.current(composer).baseColor;
            long onSurface2 = ThemePalette.current(composer).baseColor;
            long onSurfaceVariant2 = ThemePalette.current(composer).baseColor;
            long transparent = ColorUtils.Transparent;
            FieldColors fieldColors = FieldColorDefaults.colors(onSurfaceVariant, onSurface, onSurface2, onSurfaceVariant2, transparent, transparent, transparent, transparent, ThemePalette.current(composer).baseColor, ThemePalette.current(composer).baseColor, transparent, transparent, transparent, transparent, composer, 2147451904);
            TextFieldShape shape = TextFieldDefaults.shape(12);
            PositionRepository titleDefaultStyle = textStyle.headlineSmall;
            StateValue checkedState = this.checkedState;
            boolean isChecked = this.isChecked;
            TextTransformation visualTransformation;
            // When isChecked is set and checkedState is false, the text is shown untransformed; in
            // every other case colors supplies the transformation.
            if (isChecked && !((Boolean) checkedState.getValue())) {
                visualTransformation = TextTransformation.None.INSTANCE;
            } else {
                visualTransformation = colors;
                if (isChecked) {
                    ((Boolean) checkedState.getValue()).booleanValue();
                }
            }
            InputOptions defaultOptions = InputOptions.DEFAULT;
            // The line limits come from minLines and maxLines.
            InputOptions options = InputOptions.of(minLines, maxLines);
            // The placeholder content is remembered under a fixed key and receives the placeholder
            // text and singleLine.
            androidx.compose.runtime.internal.ComposableLambda function2 = ComposeUtils2.rememberHandlerWithKey(483589205, true, new PlaceholderContent(placeholder, singleLine), composer);
            // The visualTransformation field is passed separately from the transformation chosen
            // above.
            TextFieldComposer.compose(value, onValueChange, fieldModifier, enabled, titleDefaultStyle, function2, readOnly, visualTransformation, options, this.visualTransformation, true, 0, 0, interactionSource, shape, fieldColors, composer, 1572864);
            return Unit.INSTANCE;
        } else {
            // Skipping leaves the previous output in place, and the call still returns Unit.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
