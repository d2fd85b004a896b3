/*
 * Computes the extreme positions a layout dependency graph can reach from a node. minPosition and
 * maxPosition mirror each other. Both walk a node's dependencies into other runs, adding each
 * target's margin to the offset. When the node is the run's far anchor, they cross the run by its
 * wrap dimension to the opposite anchor.
 */
package com;

import java.util.ArrayList;

public final class ConstraintSolver {
    public WidgetRun head;
    public ArrayList<WidgetRun> chains;

    // Smallest position reachable from the node, following dependencies into other runs.
    public static long minPosition(DependencyNode node, long offset) {
        long min = offset;
        WidgetRun currentChain = node.run;
        ArrayList<Dependency> edges = node.dependencies;
        // Helper runs are not walked, and the result is just the offset.
        if (currentChain instanceof HelperRun) {
            return Math.min(min, offset);
        }
        int size = edges.size();
        for (int i = 0; i < size; i++) {
            Dependency edge = edges.get(i);
            if (edge instanceof DependencyNode) {
                DependencyNode inMeasureScope = (DependencyNode) edge;
                // Nodes in the same run are skipped here, because the anchor step below handles
                // crossing within the run.
                if (inMeasureScope.run != currentChain) {
                    min = Math.min(min, minPosition(inMeasureScope, inMeasureScope.margin + offset));
                }
            }
        }
        DependencyNode leftAnchor = currentChain.start;
        DependencyNode rightAnchor = currentChain.end;
        if (node != rightAnchor) {
            return min;
        }
        // Example: at the end anchor with offset 100 and wrap dimension 30, this gives 70. With a
        // start margin of 8 the last candidate is 62, and the result is the smallest of min, the
        // start anchor's walk from 70, and 62.
        long right = offset - currentChain.getWrapDimension();
        return Math.min(Math.min(min, minPosition(leftAnchor, right)), right - leftAnchor.margin);
    }

    // Largest position reachable from the node, following dependencies into other runs.
    public static long maxPosition(DependencyNode node, long offset) {
        long max = offset;
        WidgetRun currentChain = node.run;
        ArrayList<Dependency> edges = node.dependencies;
        if (currentChain instanceof HelperRun) {
            return Math.max(max, offset);
        }
        int size = edges.size();
        for (int i = 0; i < size; i++) {
            Dependency edge = edges.get(i);
            if (edge instanceof DependencyNode) {
                DependencyNode inMeasureScope = (DependencyNode) edge;
                if (inMeasureScope.run != currentChain) {
                    max = Math.max(max, maxPosition(inMeasureScope, inMeasureScope.margin + offset));
                }
            }
        }
        DependencyNode leftAnchor = currentChain.start;
        DependencyNode rightAnchor = currentChain.end;
        // Only the start anchor crosses to the end anchor, adding the wrap dimension; this is the
        // reverse of minPosition.
        if (node != leftAnchor) {
            return max;
        }
        long left = offset + currentChain.getWrapDimension();
        return Math.max(Math.max(max, maxPosition(rightAnchor, left)), left - rightAnchor.margin);
    }
}
