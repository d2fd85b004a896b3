/*
 * Function1 whose kind picks one of three actions using first and second. Kind 0 applies chosen
 * indicators: for each one it asks the chart bridge's evaluator to run a createStudy script,
 * passes the chosen list and the presenter's current list to CollectionsKt.T, publishes the
 * result, sends an analytics event and then runs the completion callback. Kind 1 registers list2's
 * items in a lazy list scope with key, content-type and renderer mappers. Any other kind returns a
 * ControllerState.
 */
package com;

import com.dorledor.feature.ideas.list.IdeaContentTypeMapper;
import com.dorledor.feature.ideas.list.IdeaKeyMapper;
import com.dorledor.feature.ideas.list.IdeaListItemRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndicatorsLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndicatorsLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                IndicatorsViewModel indicatorsViewModel = (IndicatorsViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                Iterable iterable = (List) obj;
                ScreenPresenter screenPresenter = indicatorsViewModel.presenter;
                List list = (List) screenPresenter.data.getValue();
                for (IndicatorType indicatorType : (Iterable<IndicatorType>) iterable) {
                    // The bridge is fetched per indicator; if it or its evaluator is null, that
                    // indicator is skipped for the chart but still reaches the list update.
                    JsTradingViewBridge jsTradingViewBridge = indicatorsViewModel.bridgeProvider.get();
                    if (jsTradingViewBridge != null) {
                        ScriptEvaluator evaluator = jsTradingViewBridge.evaluator;
                        if (evaluator != null) {
                            // The value is placed inside single quotes; e.g. "RSI" runs
                            // window.tvWidget.activeChart().createStudy('RSI').
                            evaluator.invoke("window.tvWidget.activeChart().createStudy('" + indicatorType.value + "')", null);
                        }
                    }
                }
                ArrayList updatedList = CollectionsKt.T(iterable, list);
                screenPresenter.update(updatedList);
                AnalyticsTracker analyticsTracker = indicatorsViewModel.tracker;
                Map params = new LinkedHashMap<>();
                params.put("context", indicatorsViewModel.screenContext);
                params.put("object", "applyIndicatorsButton");
                params.put("action", "tapped");
                params.put("screen_name", "indicators chart");
                // indicator_type is built from the updated list, not only from the indicators
                // chosen now.
                params.put("indicator_type", CollectionsKt.N(updatedList, null, null, null, new ValueMapper(2), 31));
                analyticsTracker.track("applyIndicatorsButton_tapped", params);
                // The callback runs last, after the list is published and the event is tracked.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) this.first;
                Function1 function1 = (Function1) this.second;
                LazyItemsScope lazyItemsScope = (LazyItemsScope) obj;
                KeyFactory keyFactory = new KeyFactory(3);
                // The item count comes from list2, the same list the mappers index into.
                int size = list2.size();
                IdeaKeyMapper ideaKeyMapper = new IdeaKeyMapper(keyFactory, list2);
                IdeaContentTypeMapper ideaContentTypeMapper = new IdeaContentTypeMapper(list2);
                IdeaListItemRenderer ideaListItemRenderer = new IdeaListItemRenderer(list2, function1);
                lazyItemsScope.items(size, ideaKeyMapper, ideaContentTypeMapper, new ComposableBlock(true, 802480018, ideaListItemRenderer));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here.
                return new ControllerState((Controller) this.first, (Controller.Config) this.second);
        }
    }
}
