/*
 * Produces one of several default values, chosen by an integer mode fixed at construction. Mode 0
 * gives a contextual serializer for account previews, 1 gives null, 2 gives the card verification
 * file list serializer, and 3 gives a new mutable funds sheet state.
 */
package com;

import com.dorledor.data.cardVerification.models.CardVerifyRequest;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    /**
     * Set once in the constructor and read on every invoke call to pick the branch.
     */
    public final int mode;

    public DefaultValueProvider(int mode) {
        this.mode = mode;
    }

    @Override 
    public final Object invoke() {
        // The mode picks which default is produced; any mode above 3 returns the text "Domain is
        // empty".
        switch (this.mode) {
            case 0: {
                Account.Companion companion = Account.Companion;
                // The contextual serializer wraps a polymorphic serializer for the same class,
                // with an empty annotation array and no type argument serializers.
                return new ContextualSerializer(ReflectionHolder.createKotlinClass(AccountPreview.class), new PolymorphicSerializer(ReflectionHolder.createKotlinClass(AccountPreview.class), new Annotation[0]), new KSerializer[0]);
            }
            case 1: {
                CachedValue cachedValue = SharedCache.instance;
                return null;
            }
            case 2: {
                return CardVerifyRequest.fileListSerializer();
            }
            case 3: {
                String maxA_Fixed = DecimalFormatter.format(1000.0d, null, false, false, 31);
                String maxB_Fixed = DecimalFormatter.format(1000.0d, null, false, false, 31);
                String minA_Profitable = DecimalFormatter.format(0.0d, null, false, false, 31);
                // The state constructor takes these in the order min A, max B, max A, min B, which
                // differs from the order they are formatted here.
                String minB_Profitable = DecimalFormatter.format(0.0d, null, false, false, 31);
                // The sheet state starts with minimums of 0 and maximums of 1000, all formatted
                // the same way.
                return ComposeUtils.mutableStateOf(new FundsSheetState(16, minA_Profitable, maxB_Fixed, maxA_Fixed, minB_Profitable));
            }
            default:
                return "Domain is empty";
        }
    }
}
