/*
 * Builds a grouped alerts list inside a composer scope. For each key in the alert map it emits one
 * named header item, then a block of items, one per alert in that key's list. The callback adapter
 * and repository are passed on to both the header and the item content lambdas.
 */
package com;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertsEntryHandler implements Function1 {
    public final FolderMap alertsByKey;
    public final AlertCallbackAdapter alertsCallback;
    public final AlertsRepository repository;

    public AlertsEntryHandler(FolderMap alertsByKey, AlertCallbackAdapter alertsCallback, AlertsRepository repository) {
        this.alertsByKey = alertsByKey;
        this.alertsCallback = alertsCallback;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object jumpKey) {
        ComposerScope composerScope = (ComposerScope) jumpKey;
        // The iteration order of alertsByKey decides the order of the groups that are emitted.
        Iterator iterator = this.alertsByKey.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry theMapEntry = (Map.Entry)iterator.next();
            String key = (String)theMapEntry.getKey();
            List list = (List)theMapEntry.getValue();
            // Header for the group, followed by one item per alert
            composerScope.composeNamed(key, ReflectionHolder.createKotlinClass(String.class), new ComposableLambdaWrapper(true, 711482141, new GoToChartButton(key, this.alertsCallback, list)));
            // The same list supplies the item count, the key provider, the content type and the
            // content, so all four stay in step for each group.
            composerScope.layoutAt(list.size(), new AlertItemKey(new ItemKeyProvider(4), list), new AlertItemContentType(list), new ComposableLambdaWrapper(true, 802480018, new AlertItemContent(list, alertsCallback, key, repository)));
        }
        return Unit.INSTANCE;
    }
}
