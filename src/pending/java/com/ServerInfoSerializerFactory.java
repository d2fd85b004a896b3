/*
 * Lazy supplier whose index picks the value returned. Most indexes give serializers for response
 * models, enums or object singletons. A few give message strings, a destination or a shared holder
 * value instead, so the result type varies by index.
 */
package com;

import android.os.Parcelable;

import com.pellaza.countries.data.api.models.Country;
import com.pellaza.countries.data.api.models.CountriesResponse;
import com.pellaza.serviceData.api.models.CheckVersionResponse;
import com.dorledor.app.ui.Fbs2MainDestination;
import com.dorledor.data.createAccount.models.Tariff;
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse;
import com.dorledor.more.ui.main.MoreDestination;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class ServerInfoSerializerFactory implements Function0 {
    public final int index;

    public ServerInfoSerializerFactory(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 12 and above, and negative ones, fall to the default branch and get the
        // UserState.Details serializer.
        switch (this.index) {
            case 0:
                return CheckVersionResponse.Status.createSerializer();
            case 1:
                // Builds a new enum serializer on each call, named by the fully qualified
                // CloseStatus name and built from its values array.
                CloseStatus[] values = CloseStatus.values();
                return new EnumTypeSerializer<>("com.dorledor.utils.tradingView.models.CloseStatus", values);
            case 2:
                CountriesResponse.Companion countriesCompanion = CountriesResponse.Companion;
                // Cases 2 and 7 each build a new list serializer over a single element serializer
                // instance.
                return new ElementListSerializer<>(Country.CountrySerializer.instance);
            case 3:
                SubscriptionDataBase.Companion subscriptionCompanion = SubscriptionDataBase.Companion;
                return CtSubscriptionDataResponse2.Companion.serializer();
            case 4:
                // Indexes 4 and 9 return plain message strings rather than serializers.
                return "FacebookAuthorizer fail logout";
            case 5:
                Parcelable.Creator<Fbs2MainDestination> creator = Fbs2MainDestination.CREATOR;
                // Returns a new MoreDestination on each call.
                return new MoreDestination();
            case 6:
                return DefaultHolder.value;
            case 7:
                ItemListHolder.Companion itemListCompanion = ItemListHolder.Companion;
                return new ElementListSerializer<>(ListEntry.EntrySerializer.instance);
            case 8:
                return PendingOrdersStreamResponse.PendingOrderState.createSerializer();
            case 9:
                return "No document state in previous destination";
            case 10:
                return Tariff.serversSerializer();
            case 11:
                TradingViewChartType.Bars bars = TradingViewChartType.Bars.INSTANCE;
                // The singleton serializer carries the Bars instance and an empty annotation
                // array.
                return new SingletonSerializer<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Bars", bars, new Annotation[0]);
            default:
                LazyValue<TypeSerializer<Object>>[] childSerializers = UserState.childSerializers;
                return UserState.Details.Companion.serializer();
        }
    }
}
