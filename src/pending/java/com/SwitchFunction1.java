/*
 * Acts as a one-argument Kotlin function whose behavior is picked by kind, with target and extra
 * fixed at construction. Kind 0 inserts text into an editing state and returns a Boolean, and
 * every other kind returns Unit. Kind 1 registers list items on a scope, and kind 2 forwards a
 * partner code unless the form is disabled. The default kind subtracts the argument from a shared
 * float box and reports the new value.
 */
package com;

import com.dorledor.accountSettings.attachPartner.FunctionObserverAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SwitchFunction1 implements Function1 {
    public final Object target;
    public final Object extra;
    public final int kind;

    public SwitchFunction1(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                b90 owner = (b90) target;
                gk text = (gk) value;
                // Unless owner.t is set, nothing changes and false is returned.
                if (owner.t) {
                    QZ2 session = owner.s.e;
                    // When session e exists, the edit goes through it as a two-command list and
                    // the resulting value is passed to the v callback. Otherwise the string is
                    // rebuilt locally.
                    if (session != null) {
                        Sz1 state = owner.s;
                        EZ2 newValue = state.d.a(Arrays.asList(new Tx0[]{new VT0(), new VZ(text, 1)}));
                        session.a(null, newValue);
                        state.v.invoke(newValue);
                    } else {
                        EZ2 current = owner.r;
                        int rangeCompanion = p03.c;
                        // owner.r.b packs a range into one long, with the start in the upper 32
                        // bits and the end in the lower 32. With start 3, end 5 and inserted text
                        // of length 2, characters 3 to 5 are replaced and d90.d receives 5 for
                        // both arguments.
                        String string = StringsKt.replaceRange(current.a.b, (int) (current.b >> 32), (int) (current.b & 4294967295L), text).toString();
                        int i = (int) (owner.r.b >> 32);
                        int length = text.b.length() + i;
                        owner.s.v.invoke(new EZ2(4, d90.d(length, length), string));
                    }
                    return true;
                }
                return false;
            case 1:
                ArrayList arrayList = (ArrayList) target;
                List list = (List) extra;
                Yy1 listScope = (Yy1) value;
                // size is captured once, so the count handed to the scope stays fixed even if
                // arrayList grows afterward.
                final int size = arrayList.size();
                final ItemContentTypeLambda contentType = new ItemContentTypeLambda(arrayList);
                ItemRowContent itemRowContent = new ItemRowContent(arrayList, arrayList, list);
                listScope.f(size, null, contentType, new o10(true, 2039820996, itemRowContent));
                break;
            case 2:
                PartnerFormState formState = (PartnerFormState) target;
                FunctionObserverAdapter functionObserverAdapter = (FunctionObserverAdapter) extra;
                String str = (String) value;
                // Input that arrives while the form is disabled is dropped, and Unit is still
                // returned.
                if (!formState.disabled) {
                    functionObserverAdapter.onChanged(new PartnerCodeInput(str));
                }
                break;
            default:
                FloatBox box = (FloatBox) target;
                // The argument is subtracted, not added. A box holding 10 and an argument of 3
                // leave 7, and 7 is passed to the extra callback.
                float f = box.value - ((Float) value).floatValue();
                box.value = f;
                Function1 function1 = (Function1) extra;
                function1.invoke(Float.valueOf(f));
                break;
        }
        return Unit.INSTANCE;
    }
}
