/*
 * Function0 that returns a different object depending on the variant fixed at construction:
 * serializers for several model types, a fallback provider, or fixed message strings. Nothing is
 * cached in this class, so every invoke repeats its variant's work. Callers must know which
 * variant they hold, because the result type varies from case to case.
 */
package com;

import com.dorledor.data.createAccount.models.GetTariffsResponse;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class LazyProvider6 implements Function0 {
    public final int variant;

    public LazyProvider6(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 11 each have their own case, and any other value, including a negative
        // one, falls through to the default case.
        switch (this.variant) {
            case 0:
                CopyTradeModels.Subscription.Companion subscriptionCompanion = CopyTradeModels.Subscription.Companion;
                return CopyTradeModels.SubscriptionSettings.Companion.serializer();
            case 1:
                ReportRow.Companion rowCompanion = ReportRow.Companion;
                // Variant 1 builds a list serializer whose elements are handled by the shared cell
                // serializer object.
                return new ArrayListSerializer<>(ReportRow.Cell.Serializer.INSTANCE);
            case 2:
                // The three serial names pair by position with CtSubscriptionAction.values(), so
                // reordering the enum constants changes which name maps to which constant; none of
                // the constants carries annotations.
                return GeneralHelper.createEnumSerializer("com.pellaza.copytrade.data.subscription.model.CtSubscriptionAction", CtSubscriptionAction.values(), new String[]{"unsubscribe", "suspend", "keep"}, new Annotation[][]{null, null, null});
            case 3:
                return new FallbackProvider(null);
            case 4:
                // Variants 4, 8, 9 and 11 return plain strings rather than serializers.
                return "Instance id timeout";
            case 5:
                return GetTariffsResponse.createTariffListSerializer();
            case 6:
                GrpcEndpoint.Companion endpointCompanion = GrpcEndpoint.Companion;
                return Services.Companion.serializer();
            case 7:
                InstrumentResponse.Companion instrumentCompanion = InstrumentResponse.Companion;
                return TradeMode.Companion.serializer();
            case 8:
                TaskOptions.Option option = TokenAuthClientCall.AUTHORIZATION_KEY;
                return "User logged in on another device! Logout";
            case 9:
                return "Storage.restoreList failed";
            case 10:
                TpSlInput.Companion tpSlCompanion = TpSlInput.Companion;
                return PriceType.Companion.serializer();
            case 11:
                return "isPartiallyClosingInProgressAndRemoveIfTrue";
            default:
                AccountModels.Holder.Companion holderCompanion = AccountModels.Holder.Companion;
                // The default case builds a SealedClassSerializer from the AccountPreview Kotlin
                // class, a polymorphic serializer over that same class with an empty annotation
                // array, and an empty serializer array.
                KClass accountPreviewClass = ReflectionHolder.createKotlinClass(AccountPreview.class);
                Annotation[] annotations = new Annotation[0];
                return new SealedClassSerializer<>(accountPreviewClass, new PolymorphicSerializer<>(ReflectionHolder.createKotlinClass(AccountPreview.class), annotations), new KSerializer[0]);
        }
    }
}
