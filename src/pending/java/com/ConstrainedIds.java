/*
 * A keyed entry that owns four constraint anchors for one id, two vertical and two horizontal, and
 * reports that id as its key.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConstrainedIds extends KeyedEntry {
    @NotNull
    public final Object id;
    @NotNull
    public final ConstraintAnchors.VerticalAnchor parentStart;
    @NotNull
    public final ConstraintAnchors.HorizontalAnchor start;
    @NotNull
    public final ConstraintAnchors.VerticalAnchor parentEnd;
    @NotNull
    public final ConstraintAnchors.HorizontalAnchor end;

    /**
     * Each anchor gets the same id, a distinct integer index and a back-reference to this entry.
     */
    public ConstrainedIds(@NotNull Object obj) {
        super(obj);
        this.id = obj;
        this.parentStart = new ConstraintAnchors.VerticalAnchor(obj, -2, this);
        this.start = new ConstraintAnchors.HorizontalAnchor(obj, 0, this);
        this.parentEnd = new ConstraintAnchors.VerticalAnchor(obj, -1, this);
        this.end = new ConstraintAnchors.HorizontalAnchor(obj, 1, this);
    }

    @Override
    @NotNull
    public final Object getKey() {
        return this.id;
    }
}
