/*
 * Prepares active price alerts for a chart. One function keeps the alerts that belong on the
 * chart's timeframe, and the other turns a list into immutable chart entries with localized
 * titles. The filter returns an ArrayList, which matches the second function's parameter type.
 */
package com;

import com.pellaza.pa.markets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PriceAlertFilters {

    @NotNull
    public static final ArrayList filterAlertsByTimeframe(@NotNull List list, @NotNull ChartConfig.ChartModel chartModel) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ActivePriceAlertResponse activePriceAlertResponse = (ActivePriceAlertResponse) next;
            boolean isCandleClose = ArrayHelpers.contains(activePriceAlertResponse.type,
                    new AlertCondition[]{AlertCondition.CANDLE_CLOSE_ABOVE, AlertCondition.CANDLE_CLOSE_BELOW});
            // Price-crossing alerts are kept whatever the chart. Candle-close alerts are kept only
            // when their timeframe maps to the given chart model, and every other type is dropped.
            boolean isCrossing = activePriceAlertResponse.type == AlertCondition.PRICE_CROSSING;
            if (!isCrossing) {
                if (!isCandleClose) {
                    continue;
                }
                ChartConfig.ChartModel alertModel;
                // Timeframe ordinals 0 to 6 map to the 1, 5, 15, 30, 60 and 240 minute models and
                // the daily model, so ordinal 2 matches only MINUTE_15. Any other ordinal throws
                // NoMatchingBranchException and stops the whole filter.
                switch (activePriceAlertResponse.timeframe.ordinal()) {
                    case 0:
                        alertModel = ChartConfig.ChartModel.MINUTE_1;
                        break;
                    case 1:
                        alertModel = ChartConfig.ChartModel.MINUTE_5;
                        break;
                    case 2:
                        alertModel = ChartConfig.ChartModel.MINUTE_15;
                        break;
                    case 3:
                        alertModel = ChartConfig.ChartModel.MINUTE_30;
                        break;
                    case 4:
                        alertModel = ChartConfig.ChartModel.MINUTE_60;
                        break;
                    case 5:
                        alertModel = ChartConfig.ChartModel.MINUTE_240;
                        break;
                    case 6:
                        alertModel = ChartConfig.ChartModel.DAY_1;
                        break;
                    default:
                        throw new NoMatchingBranchException(0);
                }
                if (alertModel != chartModel) {
                    continue;
                }
            }
            // Alerts are added in input order, so the result keeps the original ordering.
            arrayList.add(next);
        }
        return arrayList;
    }

    @NotNull
    public static final ImmutableItemList toChartAlerts(@NotNull ArrayList list, @NotNull StringResources stringResources) {
        ArrayList arrayList = new ArrayList(CollectionSizeHelper.sizeOrDefault(list, 10));
        for (ActivePriceAlertResponse activePriceAlertResponse : (ArrayList<ActivePriceAlertResponse>) list) {
            double doubleValue = activePriceAlertResponse.value.doubleValue();
            String title = "";
            // The title template is chosen by type ordinal: 0 is price crosses, 1 is candle close
            // above and 2 is candle close below. Any other ordinal leaves the title empty. Each
            // template is filled with the alert value as a double.
            int ordinal = activePriceAlertResponse.type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        title = stringResources.getString(R.string.app_price_alert_on_chart_title_candle_close_below_level, Double.valueOf(doubleValue));
                    }
                } else {
                    title = stringResources.getString(R.string.app_price_alert_on_chart_title_candle_close_above_level, Double.valueOf(doubleValue));
                }
            } else {
                title = stringResources.getString(R.string.app_price_alert_on_chart_title_price_crosses_level, Double.valueOf(doubleValue));
            }
            arrayList.add(new ChartAlert(activePriceAlertResponse.id, doubleValue, title));
        }
        // The entries are returned as an immutable list in input order.
        return EventListFactory.toImmutableList(arrayList);
    }
}
