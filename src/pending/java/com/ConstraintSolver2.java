/*
 * Resolves a node's position directly, without general solving, when a dimension matches its
 * parent inside a container that is not wrap-content on that axis. For each such axis it pins both
 * anchors to fixed values taken from the margins, stores position and size, and marks the axis
 * resolved with 2. Any other axis is left at -1 for the solver to handle.
 */
package com;

public final class ConstraintSolver2 {

    public static final boolean[] flagMask = new boolean[3];

    public static void applyMatchConstraints(ConstraintWidgetContainer container, LinearSolver solver, ScreenNode node) {
        node.horizontalResolution = -1;
        ConstraintAnchor baselineAnchor = node.baseline;
        ScreenNode.SizeBehaviour[] sizeConstraints = node.sizeBehaviours;
        ConstraintAnchor bottomAnchor = node.bottom;
        ConstraintAnchor topAnchor = node.top;
        ConstraintAnchor rightAnchor = node.right;
        ConstraintAnchor leftAnchor = node.left;
        node.verticalResolution = -1;
        ScreenNode.SizeBehaviour horizontalSize = container.sizeBehaviours[0];
        ScreenNode.SizeBehaviour wrapContent = ScreenNode.SizeBehaviour.WRAP_CONTENT;
        ScreenNode.SizeBehaviour matchParent = ScreenNode.SizeBehaviour.MATCH_PARENT;
        // Example: container width 400 with left margin 10 and right margin 20 gives x 10 and
        // width 370.
        if (horizontalSize != wrapContent && sizeConstraints[0] == matchParent) {
            int left = leftAnchor.margin;
            int right = container.getWidth() - rightAnchor.margin;
            leftAnchor.solverVariable = solver.createVariable(leftAnchor);
            rightAnchor.solverVariable = solver.createVariable(rightAnchor);
            solver.addEquality(leftAnchor.solverVariable, left);
            solver.addEquality(rightAnchor.solverVariable, right);
            node.horizontalResolution = 2;
            node.x = left;
            int width = right - left;
            node.width = width;
            int minWidth = node.minWidth;
            // Min width wins over the span between anchors. With minWidth 400 in the example
            // above, width becomes 400 while the anchors stay at 10 and 380.
            if (width < minWidth) {
                node.width = minWidth;
            }
        }
        if (container.sizeBehaviours[1] != wrapContent && sizeConstraints[1] == matchParent) {
            int top = topAnchor.margin;
            int bottom = container.getHeight() - bottomAnchor.margin;
            topAnchor.solverVariable = solver.createVariable(topAnchor);
            bottomAnchor.solverVariable = solver.createVariable(bottomAnchor);
            solver.addEquality(topAnchor.solverVariable, top);
            solver.addEquality(bottomAnchor.solverVariable, bottom);
            // The baseline is pinned only when the node has a baseline distance or its visibility
            // is 8, at top plus that distance. With top 5 and distance 12 it sits at 17.
            if (node.baselineDistance > 0 || node.visibility == 8) {
                baselineAnchor.solverVariable = solver.createVariable(baselineAnchor);
                solver.addEquality(baselineAnchor.solverVariable, node.baselineDistance + top);
            }
            node.verticalResolution = 2;
            node.y = top;
            int height = bottom - top;
            node.height = height;
            int minHeight = node.minHeight;
            if (height < minHeight) {
                node.height = minHeight;
            }
        }
    }

    public static final boolean hasFlag(int flags, int mask) {
        // True only when every bit of mask is set in flags. For example, flags 6 with mask 4 gives
        // true, but with mask 5 gives false. A zero mask always gives true.
        return (flags & mask) == mask;
    }
}
