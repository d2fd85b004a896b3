/*
 * Keeps the alignment-line positions of one layout node and the flags that say what about that
 * node needs redoing. recalculateAlignmentLines rebuilds the map by pulling each placed child's
 * lines up through mergeAlignmentLine. That method moves a position coordinator by coordinator
 * with the abstract calculatePosition until it reaches the owner's coordinator, then folds it into
 * any existing value with the line's combiner. invalidateOwner pushes staleness up the parent
 * chain, and updateAlignmentOwner picks which node, if any, is held in alignmentOwner.
 */
package com;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class AlignmentLinesHolder {
    /**
     * Only layoutDirty, measureDirty and the two lookahead flags count toward isDirty;
     * positionDirty matters only in invalidateOwner.
     */
    public boolean layoutDirty;
    public boolean positionDirty;
    public boolean measureDirty;
    public boolean lookaheadLayoutDirty;
    public boolean lookaheadMeasureDirty;
    @NotNull
    public final Placeable owner;
    public boolean alignmentLinesDirty;
    public LayoutNode2 alignmentOwner;
    @NotNull
    public final HashMap alignmentLines;

    public AlignmentLinesHolder(LayoutNode2 lineOwner) {
        // The argument must also be a Placeable or this cast throws; every later use casts owner
        // back to LayoutNode2.
        this.owner = (Placeable) lineOwner;
        // Starting stale makes a parent's recalculation call layoutChildren on this node before it
        // reads this map.
        this.alignmentLinesDirty = true;
        this.alignmentLines = new HashMap<>();
    }

    public abstract int getAlignmentLinePosition(@NotNull n coordinator, @NotNull IntegerCombiner line);

    @NotNull
    public abstract Map<IntegerCombiner, Integer> getAlignmentLines(@NotNull n coordinator);

    public abstract long calculatePosition(@NotNull n coordinator, long position);

    public final boolean isDirty() {
        return this.layoutDirty
                || this.measureDirty
                || this.lookaheadLayoutDirty
                || this.lookaheadMeasureDirty;
    }

    public final boolean hasAlignmentOwner() {
        this.updateAlignmentOwner();
        return this.alignmentOwner != null;
    }

    /**
     * Marks this node's lines stale and asks the parent for a new measure or layout pass, or this
     * node itself for the lookahead flags. It then repeats on the parent, so every ancestor up to
     * the root ends with alignmentLinesDirty set, while a root only marks itself.
     */
    public final void invalidateOwner() {
        this.alignmentLinesDirty = true;
        LayoutNode2 parent = ((LayoutNode2) this.owner).getParentOwner();
        if (parent == null) {
            return;
        } else {
            // layoutDirty takes precedence and asks the parent to measure; only without it do
            // measureDirty or positionDirty ask for layout.
            if (this.layoutDirty) {
                parent.requestMeasure();
            } else if (this.measureDirty || this.positionDirty) {
                parent.requestLayout();
            }

            if (this.lookaheadLayoutDirty) {
                ((LayoutNode2) this.owner).requestMeasure();
            }

            if (this.lookaheadMeasureDirty) {
                ((LayoutNode2) this.owner).requestLayout();
            }

            parent.getAlignmentLinesHolder().invalidateOwner();
        }
    }

    public final void recalculateAlignmentLines() {
        final HashMap baseAlignmentLines = this.alignmentLines;
        // Clearing first drops lines from children that are no longer placed or no longer report
        // them.
        baseAlignmentLines.clear();

        // Merges the lines of every placed child into this holder.
        final class ChildLinesCollector extends kotlin.jvm.internal.Lambda implements Function1 {
            public ChildLinesCollector() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                LayoutNode2 it = (LayoutNode2) o;
                if (it.isPlaced()) {
                    if (it.getAlignmentLinesHolder().alignmentLinesDirty) {
                        it.layoutChildren();
                    }

                    Iterator entries = it.getAlignmentLinesHolder().alignmentLines.entrySet().iterator();
                    AlignmentLinesHolder holder;
                    while (true) {
                        boolean hasNext = entries.hasNext();
                        holder = AlignmentLinesHolder.this;
                        if (!hasNext) {
                            break;
                        }

                        Map.Entry entry = (Map.Entry) entries.next();
                        mergeAlignmentLine(holder, (IntegerCombiner) entry.getKey(),
                                ((Number) entry.getValue()).intValue(), it.getCoordinator());
                    }

                    // Coordinators between the child and this owner may declare lines of their
                    // own. Following t from just above the child's coordinator, and stopping
                    // before the owner's, each such line is merged starting from the coordinator
                    // that declares it.
                    for (n coordinator = it.getCoordinator().t;
                         !coordinator.equals(((LayoutNode2) holder.owner).getCoordinator());
                         coordinator = coordinator.t) {
                        for (IntegerCombiner line : holder.getAlignmentLines(coordinator).keySet()) {
                            mergeAlignmentLine(holder, line, holder.getAlignmentLinePosition(coordinator, line), coordinator);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        ((LayoutNode2) this.owner).forEachChildOwner(new ChildLinesCollector());
        // Added last with putAll, so the owner's own lines overwrite merged child values for the
        // same line instead of being combined with them.
        baseAlignmentLines.putAll(this.getAlignmentLines(((LayoutNode2) this.owner).getCoordinator()));
        this.alignmentLinesDirty = false;
    }

    /**
     * Sets this node when any isDirty flag is set, otherwise the parent's alignmentOwner if that
     * node is dirty. Otherwise, when the current alignmentOwner is set and clean, its parent is
     * refreshed first and that parent's alignmentOwner taken, or null without a parent. Every
     * other case, including having no parent, leaves the field unchanged.
     */
    public final void updateAlignmentOwner() {
        boolean dirty = this.isDirty();
        Object newOwner = this.owner;
        if (!dirty) {
            LayoutNode2 parent = ((LayoutNode2) this.owner).getParentOwner();
            if (parent == null) {
                return;
            }

            LayoutNode2 parentAlignmentOwner = parent.getAlignmentLinesHolder().alignmentOwner;
            newOwner = parentAlignmentOwner;
            if (newOwner == null || !parentAlignmentOwner.getAlignmentLinesHolder().isDirty()) {
                LayoutNode2 ownerAlignmentOwner = this.alignmentOwner;
                if (ownerAlignmentOwner == null || ownerAlignmentOwner.getAlignmentLinesHolder().isDirty()) {
                    return;
                }

                LayoutNode2 ownerParent = ownerAlignmentOwner.getParentOwner();
                if (ownerParent != null) {
                    AlignmentLinesHolder ownerAlignmentHolder = ownerParent.getAlignmentLinesHolder();
                    if (ownerAlignmentHolder != null) {
                        ownerAlignmentHolder.updateAlignmentOwner();
                    }
                }

                LayoutNode2 grandParent = ownerAlignmentOwner.getParentOwner();
                if (grandParent != null) {
                    AlignmentLinesHolder grandParentHolder = grandParent.getAlignmentLinesHolder();
                    if (grandParentHolder != null) {
                        newOwner = grandParentHolder.alignmentOwner;
                    } else {
                        newOwner = null;
                    }
                } else {
                    newOwner = null;
                }
            }
        }

        this.alignmentOwner = (LayoutNode2) newOwner;
    }

    /**
     * Turns a child's line value into a position in this owner's coordinates. Example: 12 is
     * packed as 12.0f in both halves, and if every calculatePosition returns its input and no
     * coordinator overrides the line, the chosen half reads back 12.0f and rounds to 12.
     */
    public static final void mergeAlignmentLine(AlignmentLinesHolder alignmentLinesHolder,
                                                IntegerCombiner alignmentLineValue,
                                                int childAlignmentLinePosition, n position) {
        // The position is packed as two floats (x in the high half, y in the low half).
        float pos = childAlignmentLinePosition;
        long offset = (long) Float.floatToRawIntBits(pos) << 32
                | (long) Float.floatToRawIntBits(pos) & 4294967295L;

        n parent = position;
        while (true) {
            offset = alignmentLinesHolder.calculatePosition(parent, offset);
            parent = parent.t;
            if (parent.equals(((LayoutNode2) alignmentLinesHolder.owner).getCoordinator())) {
                break;
            }
            // A coordinator that declares this line replaces the carried value with its own,
            // discarding the earlier steps.
            if (alignmentLinesHolder.getAlignmentLines(parent).containsKey(alignmentLineValue)) {
                pos = alignmentLinesHolder.getAlignmentLinePosition(parent, alignmentLineValue);
                offset = (long) Float.floatToRawIntBits(pos) << 32
                        | (long) Float.floatToRawIntBits(pos) & 4294967295L;
            }
        }

        pos = alignmentLineValue instanceof LambdaWrapper ? Float.intBitsToFloat((int) (offset
                & 0xFFFFFFFFL))
                : Float.intBitsToFloat((int) (offset >> 32));

        // Rounds half up: 2.5 gives 3 and -2.5 gives -2.
        int newRounded = Math.round(pos);
        HashMap alignmentLines = alignmentLinesHolder.alignmentLines;
        int mergedValue;
        // An existing entry is folded with the line's combiner, called as (existing, new); a first
        // value is stored unchanged.
        if (alignmentLines.containsKey(alignmentLineValue)) {
            int existingValue = ((Number) MapUtils.getValue(alignmentLineValue, alignmentLines)).intValue();
            // Value unused; the read only triggers class initialization.
            LambdaWrapper defaultLine = LayoutUtils.defaultLine;
            mergedValue = ((Number) alignmentLineValue.combiner.invoke(existingValue, newRounded)).intValue();
        } else {
            mergedValue = newRounded;
        }

        alignmentLines.put(alignmentLineValue, mergedValue);
    }
}
