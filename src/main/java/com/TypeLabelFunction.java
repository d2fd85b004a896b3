/*
 * Turns an index into a fixed label string chosen by the type field: 0 looks up a Deal and yields
 * "closingDealItem", and any other value looks up a Country and yields "country".
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TypeLabelFunction implements Function1 {

    public final int type;

    public final List items;

    public TypeLabelFunction(Function1 function, List itemList, int kind) {
        this.type = kind;
        this.items = itemList;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.type) {
            case 0:
                // The element is fetched and cast even though the label does not use it, so an
                // index out of range or an element of the wrong class throws instead of returning
                // the label.
                int intValue = ((Number) o).intValue();
                DealContract.Deal deal = (DealContract.Deal) items.get(intValue);
                return "closingDealItem";
            default:
                int intValue2 = ((Number) o).intValue();
                Country country = (Country) this.items.get(intValue2);
                return "country";
        }
    }
}
