/*
 * A no-argument function that returns one of ten fixed values, chosen by the integer given at
 * construction. The values are payload and list serializers, enum serializers, a key-value
 * serializer that uses the text serializer on both sides, a positions destination, a marker
 * object, or one of two message strings.
 */
package com;

import com.dorledor.positions.main.PositionsDestination;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int i;

    public IndexedSupplier(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 8 are listed explicitly. Any other value, including a negative one, falls
        // through to the transaction-type serializer.
        switch (i) {
            case 0:
                return RequestPayload.Companion.serializer();
            case 1:
                return new ElementListSerializer<>(AccountList.Item.Serializer.INSTANCE);
            case 2:
                return new PositionsDestination(null);
            case 3:
                return "Could not get app instance id";
            case 4:
                return ResponsePayload.Companion.serializer();
            case 5:
                return EmptyMarker.INSTANCE;
            case 6:
                {
                    TextSerializer serializer;
                    return new KeyValueSerializer<>(serializer = TextSerializer.INSTANCE, serializer);
                }
            case 7:
                {
                    TpSlInputType[] values = TpSlInputType.values();
                    return new NamedEnumSerializer<>("com.dorledor.data.trading.model.TpSlInputType", values);
                }
            case 8:
                return "TradingWebView recreate required";
            default:
                // Five wire names and five empty annotation slots are passed in matching order
                // alongside the enum constants.
                return SerializerFactories.createAnnotatedEnumSerializer("com.dorledor.data.transactions.model.TransactionResponse.Type", TransactionResponse.Type.values(),
                        new String[]{"withdrawal", "deposit", "internal transfer", "partner transfer", "dividend"},
                        new Annotation[][]{null, null, null, null, null});
        }
    }
}
