/*
 * A Function0 whose kind, fixed at construction, picks one of seven results: Unit, a tB1 built
 * from MR2.a, a value from n.i, the number 0, a string or null. Any other kind throws nd3.
 */
package com;

import kotlin.reflect.KProperty;
import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int kind;

    public SwitchFunction0(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                DestinationTrackInfo.Companion destinationTrackInfoCompanion = DestinationTrackInfo.Companion;
                MR2 serializer = MR2.a;
                // The same MR2.a serializer fills both tB1 arguments.
                return new tB1<>(serializer, serializer);
            }
            case 2:
                // The name array and the annotation array both have five entries, and the first
                // name is null.
                return n.i("com.dorledor.data.markets.model.ExecutionType", ExecutionType.values(), new String[]{null, "request", "instant", "market", "exchange"}, new Annotation[][]{null, null, null, null, null});
            case 3: {
                KProperty<Object>[] properties = RemoteConfig.properties;
                return 0;
            }
            case 4:
                return Unit.INSTANCE;
            case 5:
                return "onMessageShown";
            case 6: {
                CachedValue cachedValue = CachedValueHolder.value;
                return null;
            }
            default:
                throw new nd3();
        }
    }
}
