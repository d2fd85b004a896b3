/*
 * Builds a text label from tag entries as space-separated key/value pairs in set iteration order,
 * fixed at construction, and appends the registry's current tags on each getLabel call. Example:
 * entries a=1 and b=2 give "a/1 b/2".
 */
package com;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class TagSetLabel implements LabelProvider {

    public final String label;

    public final TagRegistry source;

    public TagSetLabel(Set<TagEntry> set, TagRegistry source) {
        this.label = joinKeys(set);
        this.source = source;
    }

    public static String joinKeys(Set<TagEntry> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<TagEntry> it = set.iterator();
        while (it.hasNext()) {
            TagEntry entry = it.next();
            sb.append(entry.getKey());
            sb.append('/');
            sb.append(entry.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getLabel() {
        Set current;
        String str = this.label;
        TagRegistry registry = this.source;
        synchronized (registry.tags) {
            current = Collections.unmodifiableSet(registry.tags);
        }
        // With no registry tags the fixed label is returned as is, with no trailing space.
        if (current.isEmpty()) {
            return str;
        }
        StringBuilder builder = new StringBuilder().append(str).append(' ');
        Set snapshot;
        // unmodifiableSet is a view over the live set, not a copy, so the join runs while the lock
        // is still held.
        synchronized (registry.tags) {
            snapshot = Collections.unmodifiableSet(registry.tags);
            builder.append(joinKeys(snapshot));
        }
        return builder.toString();
    }
}
