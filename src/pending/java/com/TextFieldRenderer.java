/*
 * Renders one position-editing slider field inside a section scope, as a composable lambda taking
 * the scope, the Composer and the changed flags. When recomposition can be skipped, it jumps to
 * the group end. Otherwise, for an enabled source, it picks a pips or price formatter from the
 * tpSl input's value type and builds the field's event handlers. Each handler is cached in its own
 * replace group through rememberedValue and updateRememberedValue, keyed on the settings model,
 * callback, regex or save use case it captures. The handlers, formatter, precision mask, field
 * state and the source's label and value then go to SliderContentKt.SliderItem.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class TextFieldRenderer implements ComposableContentFunction {
    /**
     * May be null. Together with its enabled flag it decides whether anything is drawn, and it
     * supplies the label, value and precision.
     */
    public final PositionState.PositionSource source;
    public final PositionState.PositionSettingsModel settings;
    public final PipsFormatter pipsFormatter;
    public final PriceFormatter priceFormatter;
    public final FunctionCallback callback;
    public final Regex inputPattern;
    public final PositionSaveUseCase saveUseCase;
    /**
     * Kept as the state holder rather than its value, so the current InputFieldState is read
     * during each composition.
     */
    public final androidx.compose.runtime.MutableState<InputFieldState> fieldState;
    public final char separator;

    public TextFieldRenderer(PositionState.PositionSource positionSource, PositionState.PositionSettingsModel positionSettingsModel, PipsFormatter pipsFormatter, PriceFormatter priceFormatter, FunctionCallback functionCallback, Regex regex, PositionSaveUseCase positionSaveUseCase, androidx.compose.runtime.MutableState mutableStateHolder, char c) {
        this.source = positionSource;
        this.settings = positionSettingsModel;
        this.pipsFormatter = pipsFormatter;
        this.priceFormatter = priceFormatter;
        this.callback = functionCallback;
        this.inputPattern = regex;
        this.saveUseCase = positionSaveUseCase;
        this.fieldState = mutableStateHolder;
        this.separator = c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function1 function12;
        SectionScope sectionFactory = (SectionScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // obj3 holds the changed flags. The scope's state is encoded in bits 2 and 4, and bit 16
        // takes part in the skip test below.
        int intValue = ((Number) obj3).intValue();
        // When the caller gave no stability info for the scope, derive it from whether the scope
        // changed.
        if ((intValue & 6) == 0) {
            // Worked case: flags of 16 with an unchanged scope become 18, and 18 & 19 equals 18,
            // so the pass may skip. With a changed scope the flags become 20, 20 & 19 is 16, and
            // the field is rendered.
            intValue |= composer.changed(sectionFactory) ? 4 : 2;
        }
        // Nothing needed changes and recomposition may be skipped, so the previous output is
        // reused.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PositionState.PositionSource positionSource = this.source;
            // A missing or disabled source renders nothing.
            if (positionSource != null && positionSource.enabled) {
                FieldLabel label = positionSource.label;
                // Reading the state value here makes this composition observe it, so a new
                // InputFieldState triggers recomposition of the slider.
                InputFieldState contrast = (InputFieldState) this.fieldState.getValue();
                PositionState.PositionSettingsModel positionSettingsModel = this.settings;
                // The formatter follows the input type: pips values use the pips formatter,
                // everything else the price formatter.
                ValueFormatter targetColor = positionSettingsModel.tpSl.input.valueType == TpSlValueType.PIPS ? this.pipsFormatter : this.priceFormatter;
                composer.startReplaceGroup(-1224400529);
                // The | operators don't short-circuit, so every changed call runs on each pass.
                // Each call records its value in the slot table, and skipping one would shift the
                // comparisons that follow.
                boolean L = composer.changed(positionSettingsModel) | composer.changed(this.callback);
                Regex input = this.inputPattern;
                // changedInstance compares the regex by reference while changed uses equality, so
                // a new but equal Regex object still forces the change handler to be rebuilt.
                boolean z = L | composer.changedInstance(input);
                Object x = composer.rememberedValue();
                char c = this.separator;
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Each handler is remembered and rebuilt only when an input it captures changes or
                // nothing is cached yet; rebuilding every pass would hand the field new lambdas
                // each time.
                if (z || x == empty) {
                    // The change handler captures the settings model, separator, regex and
                    // callback. Only settings, callback and regex are compared as keys.
                    x = new InputChangeHandler(this.settings, c, this.inputPattern, this.callback);
                    composer.updateRememberedValue(x);
                }
                Function1 pattern = (Function1) x;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                boolean z2 = composer.changedInstance(input) | composer.changed(this.callback);
                Object x2 = composer.rememberedValue();
                if (z2 || x2 == empty) {
                    // The filter handler does not capture the settings model, so its key is only
                    // the regex and the callback.
                    x2 = new InputFilterHandler(c, this.inputPattern, this.callback);
                    composer.updateRememberedValue(x2);
                }
                Function1 function13 = (Function1) x2;
                composer.endReplaceGroup();
                // The change and filter handlers are combined into one transformation for the
                // field.
                Function1 transformation = TransformationCombiner.combine(pattern, function13, composer, 0, 1);
                // The precision mask is built anew on every pass from the source's precision and
                // is not remembered.
                DateBound mask = new DateBound(positionSource.precision);
                String value = positionSource.value;
                TpSlInput tpSlInput = positionSettingsModel.tpSl.input;
                List<TpSlFilter> filters = tpSlInput.filters;
                TpSlValueType inputType = tpSlInput.valueType;
                boolean z3 = positionSettingsModel.editing;
                composer.startReplaceGroup(5004770);
                boolean L2 = composer.changed(this.callback);
                Object x3 = composer.rememberedValue();
                if (L2 || x3 == empty) {
                    // This action and the next zero-argument action capture only the callback, so
                    // each is rebuilt only when the callback changes.
                    x3 = new ActionDispatcher2(7, this.callback);
                    composer.updateRememberedValue(x3);
                }
                Function0 function0 = (Function0) x3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean L3 = composer.changed(this.callback);
                Object x4 = composer.rememberedValue();
                if (L3 || x4 == empty) {
                    x4 = new ResetAction(7, this.callback);
                    composer.updateRememberedValue(x4);
                }
                Function0 function02 = (Function0) x4;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                boolean L4 = composer.changed(positionSettingsModel) | composer.changed(this.callback);
                Object x5 = composer.rememberedValue();
                if (L4 || x5 == empty) {
                    // This one-argument handler also captures the settings model, which is why the
                    // settings join the callback in its key.
                    x5 = new MultiActionCallback(4, positionSettingsModel, this.callback);
                    composer.updateRememberedValue(x5);
                }
                Function1 function14 = (Function1) x5;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean L5 = composer.changed(this.callback);
                Object x6 = composer.rememberedValue();
                if (L5 || x6 == empty) {
                    x6 = new LambdaDispatcher3(12, this.callback);
                    composer.updateRememberedValue(x6);
                }
                Function0 function03 = (Function0) x6;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                boolean L6 = composer.changed(this.callback) | composer.changed(positionSettingsModel);
                Object x7 = composer.rememberedValue();
                if (L6 || x7 == empty) {
                    x7 = new MultiActionFunction(5, this.callback, positionSettingsModel);
                    composer.updateRememberedValue(x7);
                }
                Function1 function15 = (Function1) x7;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                PositionSaveUseCase positionSaveUseCase = this.saveUseCase;
                // The use case is compared by reference, so an equal but different instance also
                // replaces the cached lambda.
                boolean z4 = composer.changedInstance(positionSaveUseCase);
                Object x8 = composer.rememberedValue();
                if (z4 || x8 == empty) {
                    // The save lambda is cached keyed only on the save use case.
                    EditPositionSuspendLambda function2 = new EditPositionSuspendLambda(positionSaveUseCase, null);
                    composer.updateRememberedValue(function2);
                    function12 = function2;
                } else {
                    // On a cache hit the stored lambda is reused, keeping the same instance across
                    // passes.
                    function12 = (Function1) x8;
                }
                composer.endReplaceGroup();
                // Only the scope's changed bits are forwarded to the slider item.
                SliderContentKt.SliderItem(sectionFactory, label, contrast, value, mask, targetColor, function0, function02, transformation, function14, function03, function15, function12, inputType, filters, z3, composer, intValue & 14);
            }
        }
        // A skipped pass, a null source and a disabled source all end here with Unit and nothing
        // newly emitted.
        return Unit.INSTANCE;
    }
}
