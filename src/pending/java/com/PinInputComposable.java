package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * Draws the slider item only when positionSource is non-null and isShown. Otherwise this
 * composition emits nothing.
 */
public final class PinInputComposable implements ComposableContent2 {
    public final PositionState.PositionSource positionSource;
    public final PositionState.PositionSettingsModel settings;
    public final IntegerVisualTransformation pipsTransformation;
    public final PriceVisualTransformation priceTransformation;
    public final FunctionCallback callback;
    public final Regex regex;
    public final PositionSaveUseCase saveUseCase;
    public final MutableStateHolder<TextStyleSpec> textStyleState;
    public final char separator;

    public PinInputComposable(PositionState.PositionSource positionSource, PositionState.PositionSettingsModel settings, IntegerVisualTransformation pipsTransformation, PriceVisualTransformation priceTransformation, FunctionCallback callback, Regex regex, PositionSaveUseCase saveUseCase, MutableStateHolder textStyleState, char separator) {
        this.positionSource = positionSource;
        this.settings = settings;
        this.pipsTransformation = pipsTransformation;
        this.priceTransformation = priceTransformation;
        this.callback = callback;
        this.regex = regex;
        this.saveUseCase = saveUseCase;
        this.textStyleState = textStyleState;
        this.separator = separator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierFactory modifierFactory = (ModifierFactory) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        int changed = ((Number) obj3).intValue();
        // If neither of the two low bits of changed is set, they are filled from a check on
        // modifierFactory, giving 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.L(modifierFactory) ? 4 : 2;
        }
        // The body is skipped only when changed & 19 equals 18 (0b10011 masked to 0b10010) and
        // composer.j() returns true. In that case composer.E() runs instead.
        if ((changed & 19) != 18 || !composer.j()) {
            PositionState.PositionSource positionSource = this.positionSource;
            if (positionSource != null && positionSource.isShown) {
                PositionInputState inputState = positionSource.inputState;
                TextStyleSpec textStyle = (TextStyleSpec) this.textStyleState.getValue();
                PositionState.PositionSettingsModel settings = this.settings;
                boolean isPips = settings.priceSettings.typeSelector.selectedType == PriceType.PIPS;
                // The text transformation follows the selected price type: pips formatting for
                // PIPS, price formatting otherwise.
                TextTransformation textTransformation = isPips ? this.pipsTransformation : this.priceTransformation;
                // Each M call is matched by a G call right after its block. Keep these pairs
                // balanced when adding or removing blocks.
                composer.M(-1224400529);
                FunctionCallback callback = this.callback;
                Regex regex = this.regex;
                // The non-short-circuit | makes every check run on every pass, even after one has
                // already returned true.
                boolean splitInvalid = composer.L(settings) | composer.L(callback) | composer.z(regex);
                Object rememberedSplit = composer.x();
                Object empty = androidx.compose.runtime.a.a_2.a;
                // The stored lambda is reused unless a keyed input changed or the slot still holds
                // the empty marker. It is then rebuilt and stored with composer.q.
                if (splitInvalid || rememberedSplit == empty) {
                    rememberedSplit = new RegexSplitFunction(settings, this.separator, regex, callback);
                    composer.q(rememberedSplit);
                }
                Function1 splitFunction = (Function1) rememberedSplit;
                composer.G();
                composer.M(-1746271574);
                boolean filterInvalid = composer.z(regex) | composer.L(callback);
                Object rememberedFilter = composer.x();
                if (filterInvalid || rememberedFilter == empty) {
                    rememberedFilter = new RegexFilterFunction(this.separator, regex, callback);
                    composer.q(rememberedFilter);
                }
                Function1 filterFunction = (Function1) rememberedFilter;
                composer.G();
                Function1 inputFunction = InputTransforms.chain(splitFunction, filterFunction, composer, 0, 1);
                DateBound bound = new DateBound(positionSource.bound);
                String title = positionSource.title;
                PriceType priceType = settings.priceSettings.typeSelector.selectedType;
                List list = settings.priceSettings.typeSelector.types;
                boolean enabled = settings.enabled;
                PositionSaveUseCase saveUseCase = this.saveUseCase;
                composer.M(5004770);
                boolean navigationInvalid = composer.L(callback);
                Object rememberedNavigation = composer.x();
                if (navigationInvalid || rememberedNavigation == empty) {
                    rememberedNavigation = new DeferredNavigation(5, callback);
                    composer.q(rememberedNavigation);
                }
                Function0 navigationFunction = (Function0) rememberedNavigation;
                composer.G();
                composer.M(5004770);
                boolean dispatchInvalid = composer.L(callback);
                Object rememberedDispatch = composer.x();
                if (dispatchInvalid || rememberedDispatch == empty) {
                    rememberedDispatch = new DispatchFunction0(11, callback);
                    composer.q(rememberedDispatch);
                }
                Function0 dispatchFunction = (Function0) rememberedDispatch;
                composer.G();
                composer.M(-1633490746);
                boolean settingsInvalid = composer.L(settings) | composer.L(callback);
                Object rememberedSettings = composer.x();
                if (settingsInvalid || rememberedSettings == empty) {
                    rememberedSettings = new SettingsAction(1, settings, callback);
                    composer.q(rememberedSettings);
                }
                Function1 settingsFunction = (Function1) rememberedSettings;
                composer.G();
                composer.M(5004770);
                boolean actionInvalid = composer.L(callback);
                Object rememberedAction = composer.x();
                if (actionInvalid || rememberedAction == empty) {
                    rememberedAction = new ActionInvoker(12, callback);
                    composer.q(rememberedAction);
                }
                Function0 actionFunction = (Function0) rememberedAction;
                composer.G();
                composer.M(-1633490746);
                boolean callbackInvalid = composer.L(callback) | composer.L(settings);
                Object rememberedCallback = composer.x();
                if (callbackInvalid || rememberedCallback == empty) {
                    rememberedCallback = new CallbackAction(1, callback, settings);
                    composer.q(rememberedCallback);
                }
                Function1 callbackFunction = (Function1) rememberedCallback;
                composer.G();
                composer.M(5004770);
                // The save action is keyed only on saveUseCase, so changes to callback or settings
                // do not rebuild it.
                boolean saveInvalid = composer.z(saveUseCase);
                Object rememberedSave = composer.x();
                if (saveInvalid || rememberedSave == empty) {
                    rememberedSave = new SaveAction(saveUseCase, null);
                    composer.q(rememberedSave);
                }
                Function1 saveFunction = (Function1) rememberedSave;
                composer.G();
                // Only bits 1 to 3 of changed (mask 14) are forwarded to the item.
                SliderContentKt.SliderItem(modifierFactory, inputState, textStyle, title, bound, textTransformation, navigationFunction, dispatchFunction, inputFunction, settingsFunction, actionFunction, callbackFunction, saveFunction, priceType, list, enabled, composer, changed & 14);
            }
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
