/*
 * Reducer for a country-selection screen. Given the current CountryScreenState and a
 * CountryAction, it returns a ReducerResult holding the next state plus an optional command to
 * run, a single event, or an event list. Init and LoadFailed work from any state, moving to
 * Loading with a LoadCountriesCommand or to Error; CountriesLoaded builds Content and requests
 * filtering with an empty query. Every other known action requires Content and otherwise throws
 * IllegalStateException("Check failed."). An action of no handled type throws
 * ClosingDealException.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import java.util.Collections;
import java.util.List;

public final class CountryStateReducer implements Reducer {
    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        CountryScreenState state = (CountryScreenState) obj;
        CountryAction action = (CountryAction) obj2;
        if (action instanceof CountryAction.Init) {
            CountryScreenState.Loading loading = CountryScreenState.Loading.INSTANCE;
            CountryAction.Init init = (CountryAction.Init) action;
            String str = init.accountId;
            String str2 = init.input;
            LoadCountriesCommand command = new LoadCountriesCommand(str, str2);
            // State moves to Loading. The account id and input carried by Init go into the load
            // command, and the other result slots stay null.
            return new ReducerResult(loading, command, null, null, null, 28);
        }
        if (action instanceof CountryAction.LoadFailed) {
            CountryScreenState.Error error = CountryScreenState.Error.INSTANCE;
            return new ReducerResult(error, null, null, null, null, 30);
        }
        if (action instanceof CountryAction.Update) {
            if (state instanceof CountryScreenState.Content) {
                // Update writes its value into the third copy slot of the current Content and
                // issues no command.
                return new ReducerResult(CountryScreenState.Content.copy((CountryScreenState.Content) state, null, null, ((CountryAction.Update) action).value, false, 95), null, null, null, null, 30);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof CountryAction.CountriesLoaded) {
            CountryAction.CountriesLoaded loaded = (CountryAction.CountriesLoaded) action;
            String str3 = loaded.accountId;
            List<Country> list2 = loaded.countries;
            // Fresh Content replaces whatever state came before, and FilterCountriesCommand starts
            // filtering the loaded list with an empty query.
            return new ReducerResult(new CountryScreenState.Content(108, str3, loaded.input, list2), new FilterCountriesCommand(list2, ""), null, null, null, 28);
        }
        if (action instanceof CountrySelectedAction) {
            if (state instanceof CountryScreenState.Content) {
                return new ReducerResult(CountryScreenState.Content.copy((CountryScreenState.Content) state, null, ((CountrySelectedAction) action).country, null, false, 119), null, null, null, null, 30);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof SubmitAction) {
            if (state instanceof CountryScreenState.Content) {
                // State is returned unchanged; the submit command carries the input saved in
                // Content.
                return new ReducerResult(state, new SubmitCommand(((CountryScreenState.Content) state).input), null, null, null, 28);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof OpenLinkAction) {
            if (!(state instanceof CountryScreenState.Content)) {
                throw new IllegalStateException("Check failed.");
            }
            // The link URL travels as the single event in the third result slot, not in the event
            // list.
            return new ReducerResult(state, null, new CountryEvent.OpenLink(((OpenLinkAction) action).url), null, null, 26);
        }
        if (action instanceof CountryAction.SocialAuthRequested) {
            if (state instanceof CountryScreenState.Content) {
                CountryScreenState.Content content = (CountryScreenState.Content) state;
                // The copy passes true for its flag argument, while the command uses the account
                // and selected country read from the state before that copy.
                CountryScreenState.Content updated = CountryScreenState.Content.copy(content, null, null, null, true, 63);
                String str4 = content.accountId;
                Country country = content.selectedCountry;
                AuthProvider.SocialAuthData socialAuthData = ((CountryAction.SocialAuthRequested) action).authData;
                SocialAuthCommand command = new SocialAuthCommand(str4, country, socialAuthData);
                return new ReducerResult(updated, command, null, null, null, 28);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof QueryChangedAction) {
            if (state instanceof CountryScreenState.Content) {
                CountryScreenState.Content content2 = (CountryScreenState.Content) state;
                QueryChangedAction queryAction = (QueryChangedAction) action;
                CountryScreenState updated2 = CountryScreenState.Content.copy(content2, queryAction.query, null, null, false, 123);
                // Filtering runs over the countries stored in Content using the new query, and the
                // same query is also copied into the state.
                return new ReducerResult(updated2, new FilterCountriesCommand(content2.countries, queryAction.query), null, null, null, 28);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof CountryAction.ConfirmClicked) {
            if (state instanceof CountryScreenState.Content) {
                CountryScreenState.Content content3 = (CountryScreenState.Content) state;
                CountryScreenState.Content updated3 = CountryScreenState.Content.copy(content3, null, null, null, false, 63);
                // Reads selectedCountry without a null check, so this action assumes a country was
                // chosen; a missing selection throws NullPointerException.
                String str5 = content3.selectedCountry.codeA3;
                String str6 = content3.input;
                // Continue becomes the only entry of the event list and carries codeA3 together
                // with the input.
                List list = Collections.singletonList(new CountryEvent.Continue(str5, str6));
                return new ReducerResult(updated3, null, null, null, list, 14);
            }
            throw new IllegalStateException("Check failed.");
        }
        if (action instanceof CountryAction.BackClicked) {
            if (!(state instanceof CountryScreenState.Content)) {
                throw new IllegalStateException("Check failed.");
            }
            // Close is sent as the single event, and the state copy passes false for the flag
            // argument.
            return new ReducerResult(CountryScreenState.Content.copy((CountryScreenState.Content) state, null, null, null, false, 63), null, CountryEvent.Close.INSTANCE, null, null, 26);
        }
        // Any action type not matched above ends here; only ShowError continues past this check.
        if (!(action instanceof CountryAction.ShowError)) {
            throw new ClosingDealException(0);
        }
        if (!(state instanceof CountryScreenState.Content)) {
            throw new IllegalStateException("Check failed.");
        }
        CountryScreenState updated4 = CountryScreenState.Content.copy((CountryScreenState.Content) state, null, null, null, false, 63);
        // The error message is wrapped in one ShowMessage event in the event list.
        List list = Collections.singletonList(new CountryEvent.ShowMessage(((CountryAction.ShowError) action).message));
        return new ReducerResult(updated4, null, null, null, list, 14);
    }
}
