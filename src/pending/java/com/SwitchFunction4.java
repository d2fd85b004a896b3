/*
 * Packs ten small one-argument functions into one class, choosing the behavior by tag on every
 * invoke. Each case casts its argument to the type it expects, so a wrong type throws
 * ClassCastException. Cases 1 and 8 only return Unit, and case 4 returns a new ProfileData
 * whatever the input.
 */
package com;

import androidx.compose.animation.core.AnimationVector2D;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction4 implements Function1 {
    public final int tag;

    public SwitchFunction4(int tag) {
        this.tag = tag;
    }


    @Override
    public final Object invoke(Object oo) {
        switch (this.tag) {
            case 0:

                Float sumOfSize = (Float) oo;
                // Example: 10.0f gives 5.0f; a null argument fails on unboxing.
                return sumOfSize / 2.0F;
            case 1:
                String sumOfSize1 = (String) oo;
                return Unit.INSTANCE;
            case 2:
                CoroutineContext.Element item = (CoroutineContext.Element) oo;

                if(item instanceof CoroutineDispatcherImpl){
                    return (CoroutineDispatcherImpl)item;
                }else{
                    // Any element that is not a CoroutineDispatcherImpl yields null.
                    return (CoroutineDispatcherImpl)null;

                }
            case 3:
                int sumOfSize2 = (Integer) oo;

                // Integer.MIN_VALUE negates to itself because of int overflow.
                return -sumOfSize2;
            case 4:
                ProfileData state = (ProfileData) oo;
                return new ProfileData(null, null, null, 14);


            case 5:
                Object sumOfHeightdp = (Object) oo;

                return ((IdeaFilter) sumOfHeightdp).value;
            case 6:
                Object item8 = (Object) oo;

                ElementRegistry $this$register = (ElementRegistry) item8;
                IndexedSupplier serializer = new IndexedSupplier(5);

                // Registers five JSON element names, each with a BuilderAdapter over a freshly
                // built serializer factory.
                ElementRegistry.register($this$register,"JsonPrimitive", new BuilderAdapter(serializer));

                LazySupplier serializer$iv1 = new LazySupplier(6);
                ElementRegistry.register($this$register,"JsonNull", new BuilderAdapter(serializer$iv1));

                EnumSerializerFactory serializer$iv2 = new EnumSerializerFactory(9);
                ElementRegistry.register($this$register,"JsonLiteral", new BuilderAdapter(serializer$iv2));

                ServerInfoSerializerFactory serializer$iv3 = new ServerInfoSerializerFactory(6);
                ElementRegistry.register($this$register,"JsonObject", new BuilderAdapter(serializer$iv3));

                SerializerProvider serializer$iv4 = new SerializerProvider(3);
                ElementRegistry.register($this$register,"JsonArray", new BuilderAdapter(serializer$iv4));

                return Unit.INSTANCE;


            case 7:
                Integer coordinates = (Integer) oo;
                return new  IntValueWrapper((coordinates));

            case 8:
                Float it = (Float) oo;
                it.floatValue();
                return Unit.INSTANCE;
            default:
                LongBox scale = (LongBox) oo;
                // Two ints packed into one long: high half first, low half second.
                long packed = scale.value;
                // Example: packed (3L << 32) | 5 yields the vector (3.0, 5.0); the int casts keep
                // each half's sign, so a low half of 0xFFFFFFFF becomes -1.0.
                return new AnimationVector2D((float) (int) (packed >> 32), (float) (int) (packed & 0xFFFFFFFFL));
        }


    }


}
