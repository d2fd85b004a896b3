/*
 * Renders one slider entry for a position as a three-argument composable lambda that takes a
 * modifier factory, the composer and change flags. When the body runs with a shown source, it
 * builds eight lambdas, each cached in its own replace group and rebuilt only when a value it is
 * keyed on reports a change. The split and filter lambdas are chained into one input function. The
 * cached functions, input state, text style, title, bound and price-type choices then go to
 * SliderItem. Captured values are fixed per instance, so new inputs need a new instance.
 */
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
public final class PinInputComposable implements kotlin.jvm.functions.Function3 {
    /**
     * Read once per pass into a local; its inputState, title and bound feed the slider.
     */
    public final PositionState.PositionSource positionSource;
    /**
     * settings keys the split, settings and callback lambdas, and its selected price type picks
     * both the transformation and the priceType argument.
     */
    public final PositionState.PositionSettingsModel settings;
    public final IntegerVisualTransformation pipsTransformation;
    public final PriceVisualTransformation priceTransformation;
    /**
     * callback is a remember key of every cached lambda except the save action, so a changed
     * callback rebuilds seven of the eight.
     */
    public final FunctionCallback callback;
    /**
     * regex is compared with changedInstance, which checks identity, so an equal but new Regex
     * still rebuilds the split and filter lambdas.
     */
    public final Regex regex;
    public final PositionSaveUseCase saveUseCase;
    /**
     * Read through getValue during composition, so a new text style value makes this scope
     * recompose.
     */
    public final androidx.compose.runtime.MutableState<TextStyleSpec> textStyleState;
    /**
     * separator is captured by the split and filter lambdas but is not one of their remember keys.
     */
    public final char separator;

    public PinInputComposable(PositionState.PositionSource positionSource, PositionState.PositionSettingsModel settings, IntegerVisualTransformation pipsTransformation, PriceVisualTransformation priceTransformation, FunctionCallback callback, Regex regex, PositionSaveUseCase saveUseCase, androidx.compose.runtime.MutableState textStyleState, char separator) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // Compose change flags for the parameters; the bits in mask 6 describe modifierFactory.
        int changed = ((Number) obj3).intValue();
        // If neither of the two low bits of changed is set, they are filled from a check on
        // modifierFactory, giving 4 or 2.
        if ((changed & 6) == 0) {
            // 4 means composer.changed reported modifierFactory as different from the value stored
            // on the last pass; 2 means it compared equal.
            changed |= composer.changed(modifierFactory) ? 4 : 2;
        }
        // The body is skipped only when changed & 19 equals 18 (0b10011 masked to 0b10010) and
        // composer.j() returns true. In that case composer.E() runs instead.
        if ((changed & 19) != 18 || !composer.getSkipping()) {
            PositionState.PositionSource positionSource = this.positionSource;
            // An absent or hidden source still runs the body but starts no groups, so nothing is
            // emitted on that pass.
            if (positionSource != null && positionSource.isShown) {
                PositionInputState inputState = positionSource.inputState;
                TextStyleSpec textStyle = (TextStyleSpec) this.textStyleState.getValue();
                PositionState.PositionSettingsModel settings = this.settings;
                // The same selectedType is read again further down as the priceType argument.
                boolean isPips = settings.priceSettings.typeSelector.selectedType == PriceType.PIPS;
                // The text transformation follows the selected price type: pips formatting for
                // PIPS, price formatting otherwise.
                TextTransformation textTransformation = isPips ? this.pipsTransformation : this.priceTransformation;
                // Each M call is matched by a G call right after its block. Keep these pairs
                // balanced when adding or removing blocks.
                composer.startReplaceGroup(-1224400529);
                FunctionCallback callback = this.callback;
                Regex regex = this.regex;
                // The non-short-circuit | makes every check run on every pass, even after one has
                // already returned true.
                boolean splitInvalid = composer.changed(settings) | composer.changed(callback) | composer.changedInstance(regex);
                // rememberedValue returns the next slot in the current group, so each group reads
                // exactly one slot and the groups must stay in this order.
                Object rememberedSplit = composer.rememberedValue();
                // getEmpty is the marker held by a slot that has never been written, which forces
                // a build on first composition.
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // The stored lambda is reused unless a keyed input changed or the slot still holds
                // the empty marker. It is then rebuilt and stored with composer.q.
                if (splitInvalid || rememberedSplit == empty) {
                    rememberedSplit = new RegexSplitFunction(settings, this.separator, regex, callback);
                    // Storing the new lambda replaces the slot, so later passes get it back until
                    // a key changes again.
                    composer.updateRememberedValue(rememberedSplit);
                }
                Function1 splitFunction = (Function1) rememberedSplit;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                // The filter lambda has no settings key, so a settings change leaves it cached.
                boolean filterInvalid = composer.changedInstance(regex) | composer.changed(callback);
                Object rememberedFilter = composer.rememberedValue();
                if (filterInvalid || rememberedFilter == empty) {
                    rememberedFilter = new RegexFilterFunction(this.separator, regex, callback);
                    composer.updateRememberedValue(rememberedFilter);
                }
                Function1 filterFunction = (Function1) rememberedFilter;
                composer.endReplaceGroup();
                // chain is called on every pass, outside any replace group of this class, with the
                // two cached functions.
                Function1 inputFunction = InputTransforms.chain(splitFunction, filterFunction, composer, 0, 1);
                // A new DateBound is made on each pass from the source's bound.
                DateBound bound = new DateBound(positionSource.bound);
                String title = positionSource.title;
                PriceType priceType = settings.priceSettings.typeSelector.selectedType;
                List list = settings.priceSettings.typeSelector.types;
                boolean enabled = settings.enabled;
                PositionSaveUseCase saveUseCase = this.saveUseCase;
                // Key 5004770 repeats across several sibling groups; they are told apart by their
                // order, so reordering the blocks changes which slot each one reads.
                composer.startReplaceGroup(5004770);
                boolean navigationInvalid = composer.changed(callback);
                Object rememberedNavigation = composer.rememberedValue();
                if (navigationInvalid || rememberedNavigation == empty) {
                    rememberedNavigation = new DeferredNavigation(5, callback);
                    composer.updateRememberedValue(rememberedNavigation);
                }
                Function0 navigationFunction = (Function0) rememberedNavigation;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean dispatchInvalid = composer.changed(callback);
                Object rememberedDispatch = composer.rememberedValue();
                if (dispatchInvalid || rememberedDispatch == empty) {
                    rememberedDispatch = new DispatchFunction0(11, callback);
                    composer.updateRememberedValue(rememberedDispatch);
                }
                Function0 dispatchFunction = (Function0) rememberedDispatch;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                boolean settingsInvalid = composer.changed(settings) | composer.changed(callback);
                Object rememberedSettings = composer.rememberedValue();
                if (settingsInvalid || rememberedSettings == empty) {
                    rememberedSettings = new SettingsAction(1, settings, callback);
                    composer.updateRememberedValue(rememberedSettings);
                }
                Function1 settingsFunction = (Function1) rememberedSettings;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean actionInvalid = composer.changed(callback);
                Object rememberedAction = composer.rememberedValue();
                if (actionInvalid || rememberedAction == empty) {
                    rememberedAction = new ActionInvoker(12, callback);
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 actionFunction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                // These are the same two keys as the settings group, in the other order; both
                // checks still run, so the result is unchanged.
                boolean callbackInvalid = composer.changed(callback) | composer.changed(settings);
                Object rememberedCallback = composer.rememberedValue();
                if (callbackInvalid || rememberedCallback == empty) {
                    rememberedCallback = new CallbackAction(1, callback, settings);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Function1 callbackFunction = (Function1) rememberedCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                // The save action is keyed only on saveUseCase, so changes to callback or settings
                // do not rebuild it.
                boolean saveInvalid = composer.changedInstance(saveUseCase);
                Object rememberedSave = composer.rememberedValue();
                if (saveInvalid || rememberedSave == empty) {
                    rememberedSave = new SaveAction(saveUseCase, null);
                    composer.updateRememberedValue(rememberedSave);
                }
                Function1 saveFunction = (Function1) rememberedSave;
                composer.endReplaceGroup();
                // Only bits 1 to 3 of changed (mask 14) are forwarded to the item.
                SliderContentKt.SliderItem(modifierFactory, inputState, textStyle, title, bound, textTransformation, navigationFunction, dispatchFunction, inputFunction, settingsFunction, actionFunction, callbackFunction, saveFunction, priceType, list, enabled, composer, changed & 14);
            }
        } else {
            // Skipping reuses this group's previous output; no remembered lambda is read or
            // rebuilt.
            composer.skipToGroupEnd();
        }
        // Unit is returned on every path, including the skip and the hidden-source case.
        return Unit.INSTANCE;
    }
}
