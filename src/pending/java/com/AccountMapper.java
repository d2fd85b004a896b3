/*
 * Function1 whose mapping is chosen by the kind field, turning one input object into a value such
 * as an id, a flag, a wrapper or a string.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;
import com.pellaza.countries.data.api.models.Country;
import com.dorledor.more.ui.personal.PersonalDestination;

import kotlin.jvm.functions.Function1;

public final class AccountMapper implements Function1 {
    public final int kind;

    public AccountMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each kind from 0 to 5 casts the input to a different type, and any other kind treats it
        // as a Country, so an input of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AccountListState.AccountListData) obj).account.id;
            case 1:
                // The input is still cast, so a wrong type throws, but any ValueResult maps to
                // TRUE.
                ValueResult valueResult = (ValueResult) obj;
                return Boolean.TRUE;
            case 2:
                // True only for a PersonalDestination; a null input gives false.
                return (RegularDestination) obj instanceof PersonalDestination;
            case 3:
                return ((IdeaFilter) obj).value;
            case 4:
                return new StateHolderKinds.PayloadHolder((AccountSettingsWidgetState) obj);
            case 5:
                // A null input becomes an OptionalText holding null text instead of failing the
                // cast.
                String text = null;
                if (obj != null) {
                    text = (String) obj;
                }
                return new OptionalText(text);
            default:
                Country country = (Country) obj;
                // Every Country maps to the same constant string.
                return "country";
        }
    }
}
