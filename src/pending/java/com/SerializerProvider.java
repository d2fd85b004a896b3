/*
 * A single Function0 that chooses what to build from the index it was constructed with, so one
 * class stands in for several lazy factories. Most cases return a serializer. Index 2 instead
 * returns a list of document sources: a camera source and the gallery singleton. Any index outside
 * 0 to 6, including negative ones, falls to the default case.
 */
package com;

import com.pellaza.countries.data.api.models.Country;
import com.pellaza.documents.ui.CameraSource;
import com.pellaza.documents.ui.DocumentSource;
import com.pellaza.documents.ui.GallerySource;
import com.pellaza.documents.ui.TakePictureWithUriContract;
import com.dorledor.data.createAccount.models.Tariff;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {
    public final int index;

    public SerializerProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Country.Companion companion = Country.Companion;
                Country.PhoneCode.PhoneCodeSerializer phoneCodeSerializer = Country.PhoneCode.PhoneCodeSerializer.instance;
                // Serializer for a list whose elements are written by the phone-code serializer.
                return new ArrayListSerializer<>(phoneCodeSerializer);
            case 1:
                // The names array is paired with values() by position, so the first enum constant
                // is serialised as "balance" and the second as "equity". Both annotation entries
                // are null, so no annotations are attached to either constant.
                return EnumSerializers.createAnnotatedEnumSerializer(
                        "com.pellaza.copytrade.data.subscription.model.CtSubscriptionFundsType",
                        CtSubscriptionFundsType.values(),
                        new String[]{"balance", "equity"},
                        new Annotation[][]{null, null});
            case 2:
                LazyValue lazyCreator = DocumentSource.lazyCreator$delegate;
                // Fixed two-element list: the camera source, built with a null string, comes
                // first, followed by the shared gallery instance.
                return Arrays.asList(
                        new CameraSource(new TakePictureWithUriContract((String) null)),
                        GallerySource.INSTANCE);
            case 3:
                return DefaultSerializers.DEFAULT;
            case 4:
                OrderResultResponse.Companion companion2 = OrderResultResponse.Companion;
                ResultRefuseResponse.ResultRefuseResponseSerializer resultRefuseResponseSerializer =
                        ResultRefuseResponse.ResultRefuseResponseSerializer.INSTANCE;
                // Serializer for a list whose elements are ResultRefuseResponse values.
                return new ArrayListSerializer<>(resultRefuseResponseSerializer);
            case 5:
                return Tariff.currenciesSerializer();
            case 6:
                // Serializer for the Candles singleton, given its fully qualified name and an
                // empty annotation array.
                ObjectSerializer candlesSerializer =
                        new ObjectSerializer<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Candles",
                                TradingViewChartType.Candles.INSTANCE, new Annotation[0]);
                return candlesSerializer;
            default:
                // Default case for index 7 and any other unmatched value: an enum serializer over
                // all ConfirmationMethod constants.
                return new EnumSerializer<>("com.dorledor.userData.model.UserResponse.ConfirmationMethod", UserResponse.ConfirmationMethod.values());
        }
    }
}
