/*
 * Acts as a no-argument Kotlin function that returns one fixed kind of value for the kind chosen
 * at construction. The value can be Unit, a fixed message string, a default object or a
 * kotlinx-serialization serializer. Some branches build a new object on each call, namely kinds 2,
 * 4, 7 and 11, while the others return shared constants or whatever a serializer() call returns.
 */
package com;

import android.os.Parcelable;

import com.dorledor.app.ui.Fbs2MainDestination;
import com.dorledor.feed.main.destinations.FeedMainDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {
    public final int kind;

    public LazySupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 3 both return Unit, and kinds 5, 8 and 9 return plain message text. Any kind
        // outside 0 to 11 returns the SerializedRecord.Item serializer.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Reading ParentModel.Companion makes sure ParentModel's static initialization has
                // run before the ChildModel serializer is fetched; kinds 2, 10, 11 and the default
                // touch a static field the same way.
                ParentModel.Companion companion = ParentModel.Companion;
                return ChildModel.Companion.serializer();
            case 2:
                Parcelable.Creator<Fbs2MainDestination> creator = Fbs2MainDestination.CREATOR;
                return new FeedMainDestination();
            case 3:
                return Unit.INSTANCE;
            case 4:
                CategoryOptions[] categoryOptionsValues = CategoryOptions.values();
                // Pairs the fully qualified FeedCategory name with every CategoryOptions constant,
                // in the declaration order that values() returns.
                return new PC0<>("com.dorledor.utils.feed.model.FeedCategory", categoryOptionsValues);
            case 5:
                return "Could not get firebase instance id";
            case 6:
                return SharedDefaults.DEFAULT;
            case 7:
                return new vC2(0);
            case 8:
                return "Storage.store failed";
            case 9:
                return "Cannot parse form last closing time";
            case 10:
                TpSlInputValue.Companion companion2 = TpSlInputValue.Companion;
                return TpSlValueType.Companion.serializer();
            case 11:
                TradingViewChartType.Companion companion3 = TradingViewChartType.Companion;
                // Builds a serializer for TradingViewChartType from its class reference, five
                // subclass references and five serializers. The serializers are listed in the same
                // order as the subclass references: Area, Bars, Candles, HollowCandles, Custom.
                xV classReference = us2.a(TradingViewChartType.class);
                du1[] subclassReferences = {
                        us2.a(TradingViewChartType.Area.class),
                        us2.a(TradingViewChartType.Bars.class),
                        us2.a(TradingViewChartType.Candles.class),
                        us2.a(TradingViewChartType.HollowCandles.class),
                        us2.a(TradingViewChartType.Custom.class)
                };
                // Area, Bars, Candles and HollowCandles each get an mZ1 built from their qualified
                // name, their INSTANCE and an empty annotation array. Custom uses its own
                // Serializer.INSTANCE instead.
                TradingViewChartType.Area area = TradingViewChartType.Area.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                mZ1 areaSerializer = new mZ1<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Area", area, annotationArr);
                TradingViewChartType.Bars bars = TradingViewChartType.Bars.INSTANCE;
                Annotation[] annotationArr2 = new Annotation[0];
                mZ1 barsSerializer = new mZ1<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Bars", bars, annotationArr2);
                TradingViewChartType.Candles candles = TradingViewChartType.Candles.INSTANCE;
                Annotation[] annotationArr3 = new Annotation[0];
                mZ1 candlesSerializer = new mZ1<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Candles", candles, annotationArr3);
                TradingViewChartType.HollowCandles hollow = TradingViewChartType.HollowCandles.INSTANCE;
                Annotation[] annotationArr4 = new Annotation[0];
                mZ1 hollowSerializer = new mZ1<>("com.dorledor.utils.tradingView.models.TradingViewChartType.HollowCandles", hollow, annotationArr4);
                TradingViewChartType.Custom.Serializer customSerializer = TradingViewChartType.Custom.Serializer.INSTANCE;
                return new UC2<>("com.dorledor.utils.tradingView.models.TradingViewChartType", classReference, subclassReferences, new qu1[]{areaSerializer, barsSerializer, candlesSerializer, hollowSerializer, customSerializer}, new Annotation[0]);
            default:
                Aw1<qu1<Object>>[] childSerializers = SerializedRecord.childSerializers;
                return SerializedRecord.Item.Companion.serializer();
        }
    }
}
