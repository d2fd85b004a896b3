/*
 * Packs six unrelated one-argument functions into one Function1 class, with the behaviour chosen
 * by the functionId fixed at construction. Ids 1 and 2 run side effects and return Unit, and any
 * id outside 0 to 4 falls to the Scalar branch.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction3 implements Function1 {
    public final int functionId;

    public ActionFunction3(int i) {
        this.functionId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                return (Country) ((Pair) obj).b;
            case 1:
                ScopeDefaults.apply((ScopeHolder) obj);
                return Unit.INSTANCE;
            case 2:
                BundleWriter.write((ScopeHolder) obj, "instrumentList");
                return Unit.INSTANCE;
            case 3:
                return new IntegerHolder((Integer) obj);
            case 4:
                SelectionBase layout = (TextLineLayout) obj;
                String text = layout.annotatedText.text;
                long selection = layout.selection;
                int offsetInvalid = OffsetInvalid.value;
                // Takes the low 32 bits of selection as an offset into text; e.g. offset 5 with a
                // next index of 8 yields SelectionEdit(0, 3), while -1 yields null.
                int d = ModuleParser.nextIndex((int) (selection & 4294967295L), text);
                if (d != -1) {
                    return new SelectionEdit(0, d - ((int) (4294967295L & layout.selection)));
                }
                return null;
            default:
                return ((Scalar) obj).value;
        }
    }
}
