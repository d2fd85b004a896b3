/*
 * Gives multimaps a map view that is built on first request and reused after. The kind of view
 * matches the backing map: navigable, sorted or plain.
 */
package com;

import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class LazyEntrySetMap<K, V> extends MapBackedMultimap<K, V> {
    private static final long serialVersionUID = 6588350623831699109L;

    // Creates the map view once, matching the kind of the backing map.
    @Override
    public final MapBackedMultimap.AsMap getEntrySet() {
        if (this.asMapView == null) {
            // The cast assumes every concrete subclass is a ConcreteMultimap, whose backing map
            // and inner view classes are needed here.
            ConcreteMultimap multimap = (ConcreteMultimap) this;
            Map map = multimap.backingMap;
            // NavigableMap is checked before SortedMap because every NavigableMap is also a
            // SortedMap; the reverse order would give navigable maps only the sorted view.
            this.asMapView = map instanceof NavigableMap ? multimap.new NavigableAsMap((NavigableMap) multimap.backingMap) : map instanceof SortedMap ? multimap.new SortedAsMap((SortedMap) multimap.backingMap) : multimap.new AsMap(multimap.backingMap);
        }
        return this.asMapView;
    }
}
