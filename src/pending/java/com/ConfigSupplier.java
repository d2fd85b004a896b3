/*
 * Implements Function0 as a lazy supplier whose result is chosen by the kind fixed at
 * construction. Kinds 0 to 6 each produce a specific serializer, message string or state object.
 * Any other value, negatives included, falls through to the position-result list serializer. Each
 * call builds a new result rather than caching one.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int kind;

    public ConfigSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                IntListPayload.Companion companion = IntListPayload.Companion;
                return new ElementListSerializer<>(IntValueSerializer.INSTANCE);
            }
            case 1:
                return "Error loading chart bitmap";
            case 2: {
                SealedPayload.Companion companion = SealedPayload.Companion;
                return PayloadVariant.Companion.serializer();
            }
            case 3:
                return new DefaultState(0);
            case 4: {
                GoodTokenState goodTokenState = GoodTokenState.INSTANCE;
                // This message is built when invoke runs, so the thread description reflects the
                // calling thread each time.
                return CoreUtils.threadDescription() + " GoodTokenState start credentials validation";
            }
            case 5:
                return "instrument symbol cannot be null";
            case 6: {
                ResponsePayload.Companion companion = ResponsePayload.Companion;
                return ResponseVariant.Companion.serializer();
            }
            default: {
                PositionResultResponse.Companion companion = PositionResultResponse.Companion;
                return new ElementListSerializer<>(PositionResultItem.Serializer.INSTANCE);
            }
        }
    }
}
