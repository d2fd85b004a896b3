/*
 * Renders the country picker by passing search data and remembered callbacks into
 * CountryComposables.CountryList. It follows the Compose restart-group pattern: the caller's flag
 * bits in n plus change checks build a dirty mask, the body is skipped when nothing changed and
 * skipping is allowed, and a restart lambda can re-run the function with the same arguments. Every
 * callback, the agreement one included, is remembered and rebuilt only when actionHandler changes
 * instance.
 */
package com;


import com.pellaza.countries.data.api.models.Country;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountryPickerScreenKt {
    public static final void CountryPickerContent(Dimensions dimensions, CountrySearchState countrySearchState, ActionHandler<? super CountryPickerAction> actionHandler, DialogState dialogState, androidx.compose.runtime.Composer aVar, int n) {
        androidx.compose.runtime.Composer composer = aVar.startRestartGroup(-1424318867);
        int dirty;
        // Each parameter owns a 3-bit slot of n. If the caller left a slot zero, it is compared
        // now and gets the changed bit (4 shifted into the slot) or the unchanged bit (2 shifted).
        // E.g. n = 0 with a changed dimensions gives dirty = 0x4.
        if ((n & 0x6) == 0) {
            dirty = (composer.changed(dimensions) ? 0x4 : 0x2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            // Bit 0x40 in n picks instance comparison instead of equality for the search state.
            dirty |= ((n & 0x40) == 0 ? composer.changed(countrySearchState) : composer.changedInstance(countrySearchState)) ? 0x20 : 0x10;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.changedInstance(actionHandler) ? 0x100 : 0x80;
        }
        if ((n & 0xc00) == 0) {
            dirty |= composer.changed(dialogState) ? 0x800 : 0x400;
        }
        // Mask 0x493 keeps the unchanged bit of all four slots plus bit 0. It equals 1170 (0x492)
        // only when every slot is marked unchanged and bit 0 is clear, and only then may the body
        // be skipped.
        if ((dirty & 0x493) != 1170
                || !composer.getSkipping()) {
            // Any search state other than CountrySearchData stops composition with an
            // IllegalStateException.
            if (!(countrySearchState
                    instanceof CountrySearchState.CountrySearchData)) {
                throw new IllegalStateException("Check failed.");
            }
            final CountrySearchState.CountrySearchData countrySearchData = (CountrySearchState.CountrySearchData)countrySearchState;
            final List<Country> filteredCountries = countrySearchData.filteredCountries;
            final Country selectedCountry = countrySearchData.selectedCountry;
            final Country initialCountry = countrySearchData.initialCountry;
            final String searchInput = countrySearchData.searchInput;
            // Each replace group caches one lambda and makes a new one only when actionHandler
            // changed or nothing is stored yet, so CountryList sees the same callbacks across
            // recompositions.
            composer.startReplaceGroup(5004770);
            final boolean changed = composer.changedInstance(actionHandler);
            Object cached = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed || cached == empty) {
                cached = new ActionForwarder(actionHandler, 1);
                composer.updateRememberedValue(cached);
            }
            final Function1 function1 = (Function1)cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            final boolean changed2 = composer.changedInstance(actionHandler);
            Object cached2 = composer.rememberedValue();
            if (changed2 || cached2 == empty) {
                cached2 = new ActionTrigger(actionHandler, 1);
                composer.updateRememberedValue(cached2);
            }
            final Function0 function2 = (Function0)cached2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            final boolean changed3 = composer.changedInstance(actionHandler);
            Object cached3 = composer.rememberedValue();
            if (changed3 || cached3 == empty) {
                cached3 = new IndexedActionForwarder(2, actionHandler);
                composer.updateRememberedValue(cached3);
            }
            final Function1 function3 = (Function1)cached3;
            composer.endReplaceGroup();
            // Shifting dirty left by 24 and masking with 0xe000000 moves the dimensions slot (bits
            // 0xe) into the place CountryList reads for its dimensions argument.
            CountryComposables.CountryList(filteredCountries, selectedCountry, initialCountry, searchInput, false, function1, function2, function3, dimensions, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_general_continue_button, composer, 0), CountryPickerSingletons.content, ComposeUtils2.rememberHandlerWithKey(-1223232567, true, new Function2() {
                @Override
                public final Object invoke(final Object obj, final Object o) {
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer)obj;
                    // Skips this content when the low two bits of its flags are 2 (unchanged) and
                    // the composer allows skipping.
                    if ((((Number)o).intValue() & 0x3) == 0x2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // Reads the license text of the selected country from the search state
                        // captured by this call.
                        String s = ((CountrySearchState.CountrySearchData)countrySearchState).selectedCountry.registrationLicense;
                        innerComposer.startReplaceGroup(5004770);
                        ActionHandler<? super CountryPickerAction> handler = actionHandler;
                        final boolean handlerChanged = innerComposer.changedInstance(handler);
                        Object cachedCallback = innerComposer.rememberedValue();
                        if (handlerChanged || cachedCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cachedCallback = new SwitchLambda(5, handler);
                            innerComposer.updateRememberedValue(cachedCallback);
                        }
                        final Function1 agreementCallback = (Function1)cachedCallback;
                        innerComposer.endReplaceGroup();
                        dialogState.showAgreementText(s, agreementCallback, innerComposer);
                    }
                    return Unit.INSTANCE;
                }
            }, composer), composer, dirty << 24 & 0xe000000, 54, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that re-runs this function with the same four arguments
        // and the original flags.
        final androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartGroupLambda(dimensions, countrySearchState, actionHandler, dialogState, n, 1));
        }
    }
}
