/*
 * Serves a fixed list of stage descriptions as a RecordSource, returning the very list that was
 * passed to the constructor.
 */
package com;

import java.util.List;

public final class RecordListProvider implements RecordSource {
    public final List<StageDescription> items;

    public RecordListProvider(List<StageDescription> list) {
        this.items = list;
    }

    @Override
    public final List<StageDescription> getItems() {
        return this.items;
    }
}
