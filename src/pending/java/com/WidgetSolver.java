/*
 * Places layout nodes directly from anchors whose positions are already final, without a general
 * constraint solve. solveHorizontal and solveVertical start from a node, read its anchor values
 * and visit each anchor that depends on one of its final anchors. Each dependent child is pinned
 * to one side, centered, or stretched between two known sides, then solved recursively, so
 * placement spreads outward level by level. The centerBetween and matchConstraint helpers compute
 * a child's span and call back into the solve methods. solvedHorizontal and solvedVertical, set
 * when a node finishes, make later visits return at once, and hasFinalValue on an anchor gates
 * whether its dependents are processed.
 */
package com;

public final class WidgetSolver {

    public static final LayoutSystem.DefaultMeasurer defaultMeasurer = new LayoutSystem.DefaultMeasurer();

    /**
     * Returns true when both axes qualify, or when the node has a positive dimensionRatio and at
     * least one axis qualifies. Index 0 of dimensionBehaviors is read as the horizontal axis and
     * index 1 as the vertical one throughout this class.
     */
    public static boolean hasFlexibleSize(ScreenNode c) {
        ScreenNode.SizeBehavior horizontalBehavior = c.dimensionBehaviors[0];
        ScreenNode.SizeBehavior verticalBehavior = c.dimensionBehaviors[1];

        LayoutNode parent1 = c.parent;
        // The parent is cast to ConstraintWidgetContainer, so a non-null parent of any other type
        // throws ClassCastException here.
        ConstraintWidgetContainer parent = (parent1 != null) ? (ConstraintWidgetContainer) parent1 : null;

        ScreenNode.SizeBehavior parentHorizontalBehavior = parent != null
                ? parent.dimensionBehaviors[0] : ScreenNode.SizeBehavior.FIXED;
        ScreenNode.SizeBehavior parentVerticalBehavior = parent != null
                ? parent.dimensionBehaviors[1] : ScreenNode.SizeBehavior.FIXED;

        // The width qualifies if it is FIXED or WRAP_CONTENT, or if isHorizontalFixed() holds. It
        // also qualifies as MATCH_CONSTRAINT with default width 0, no ratio and an unresolved
        // dimension 0, or as MATCH_CONSTRAINT with default width 1 whose current width passes
        // isSatisfiedSize.
        boolean widthFlexible = horizontalBehavior == ScreenNode.SizeBehavior.FIXED
                || c.isHorizontalFixed()
                || (horizontalBehavior == ScreenNode.SizeBehavior.WRAP_CONTENT)
                || ((horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT)
                && (c.matchConstraintDefaultWidth == 0)
                && c.dimensionRatio == 0.0f && c.hasUnresolvedDimension(0))
                || ((horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT)
                && (c.matchConstraintDefaultWidth == 1)
                && (c.isSatisfiedSize(0, c.getWidth())));

        // Same tests on the vertical axis, using the height-side fields and dimension index 1.
        boolean heightFlexible = verticalBehavior == ScreenNode.SizeBehavior.FIXED
                || c.isVerticalFixed()
                || (verticalBehavior == ScreenNode.SizeBehavior.WRAP_CONTENT)
                || ((verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT)
                && (c.matchConstraintDefaultHeight == 0)
                && c.dimensionRatio == 0.0f && c.hasUnresolvedDimension(1))
                || ((verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT)
                && (c.matchConstraintDefaultHeight == 1)
                && (c.isSatisfiedSize(1, c.getHeight())));
        // Example: ratio 1.5 with a FIXED width and a height that does not qualify returns true
        // here; with ratio 0 the same node falls through and returns false.
        if ((c.dimensionRatio > 0) && (widthFlexible || heightFlexible)) {
            return true;
        }
        if (widthFlexible && heightFlexible) {
            return true;
        }
        return false;
    }

    /**
     * Propagates horizontal positions from c to every node attached to c's left or right anchor;
     * ignoreTCs is only handed on to the recursive calls.
     */
    public static void solveHorizontal(int level, LayoutSystem.Measurer measurer, ScreenNode c, boolean ignoreTCs) {
        // A node that already finished is skipped, so subtrees reached again through other anchors
        // are not placed twice.
        if (c.solvedHorizontal) {
            return;
        }
        // For a non-container node that isSolved and qualifies in hasFlexibleSize, solveChain runs
        // first, with the caller's measurer and a new DefaultMeasurer.
        if (!(c instanceof ConstraintWidgetContainer)) {
            boolean leafResize = c.isSolved();
            if (leafResize) {
                if (hasFlexibleSize(c)) {
                    ConstraintWidgetContainer.solveChain(c, measurer, new LayoutSystem.DefaultMeasurer());
                }
            }
        }
        ConstraintAnchor left = c.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = c.getAnchor(ConstraintAnchor.Type.RIGHT);
        // Read once before the loops: children attached to the left side are placed relative to
        // left_position, and right-side children relative to right_position.
        int left_position = left.getValue();
        int right_position = right.getValue();

        // Only a final left anchor propagates. Each dependent is an anchor owned by a child, and
        // comparing it with that child's leftAnchor or rightAnchor tells which of the child's
        // sides is attached here.
        if ((left.dependents != null) && (left.hasFinalValue)) {
            for (ConstraintAnchor anchor : left.dependents) {
                ScreenNode child = anchor.owner;
                int level_child = level + 1;

                boolean flexibleChild = hasFlexibleSize(child);
                ConstraintAnchor barrierCandidateLeft = child.leftAnchor;
                ConstraintAnchor barrierCandidateRight = child.rightAnchor;

                boolean layout = child.isSolved();
                if (layout) {
                    if (flexibleChild) {
                        ConstraintWidgetContainer.solveChain(child, measurer, new LayoutSystem.DefaultMeasurer());
                    }
                }

                // True when the child's other side also targets an anchor with a final value, so
                // both of its horizontal bounds are known.
                boolean inLevelLogic = false;
                if (anchor == barrierCandidateLeft && barrierCandidateRight.target != null
                        && barrierCandidateRight.target.hasFinalValue) {
                    inLevelLogic = true;
                } else if (anchor == barrierCandidateRight) {
                    if ((barrierCandidateLeft.target != null) && (barrierCandidateLeft.target.hasFinalValue)) {
                        inLevelLogic = true;
                    }
                }

                ScreenNode.SizeBehavior horizontalBehavior = child.dimensionBehaviors[0];

                // A MATCH_CONSTRAINT child that does not qualify is never pinned to one side. It
                // is either stretched by matchConstraintHorizontal or left as it is, and in both
                // cases the loop moves on to the next dependent.
                if (horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT
                        && !flexibleChild) {
                    if (horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT) {
                        // A negative min or max width skips the child.
                        if (child.maxWidth < 0 || child.minWidth < 0) {
                            continue;
                        }
                        // Only visibility 8, or default width 0 with no dimension ratio, gets past
                        // this test; any other mode skips the child.
                        if (!(child.visibility == 8
                                || (child.matchConstraintDefaultWidth == 0
                                && child.dimensionRatio == 0))) {
                            continue;
                        }
                        if (child.isHorizontalCenterResolved()) {
                            continue;
                        }
                        if (child.isInVirtualLayout) {
                            continue;
                        }
                        // Stretching needs both bounds known; c is passed as the parent whose
                        // width the mode-2 sizing reads.
                        if (inLevelLogic && !child.isHorizontalCenterResolved()) {
                            matchConstraintHorizontal(level_child, c, measurer, child, ignoreTCs);
                        }
                    }
                    continue;
                }

                // Children that are already solved keep their position.
                if (child.isSolved()) {
                    continue;
                }
                // The child's left side is pinned to c's left and its right side is free, so its
                // width is kept. Example: left_position 100, margin 8, width 50 gives 108..158.
                if (anchor == barrierCandidateLeft && barrierCandidateRight.target == null) {
                    int left_child = left_position + barrierCandidateLeft.getMargin();
                    int right_child = left_child + child.getWidth();

                    child.setHorizontalDimension(left_child, right_child);
                    // Recurse so the child's own dependents are placed from its new position.
                    solveHorizontal(level_child, measurer, child, ignoreTCs);
                } else if (anchor == barrierCandidateRight && barrierCandidateLeft.target == null) {
                    // The child's right side is attached to c's left anchor, so the margin is
                    // subtracted. Example: left_position 100, margin 8, width 50 gives 42..92.
                    int right_child = left_position - barrierCandidateRight.getMargin();
                    int left_child = right_child - child.getWidth();

                    child.setHorizontalDimension(left_child, right_child);
                    solveHorizontal(level_child, measurer, child, ignoreTCs);
                } else if (inLevelLogic && !child.isHorizontalCenterResolved()) {
                    centerBetweenHorizontal(level_child, measurer, child, ignoreTCs);
                }
            }
        }

        // A Guideline2 propagates only from its left anchor, and it returns before
        // solvedHorizontal is set, so each later visit runs this pass again.
        if ((c instanceof Guideline2)) {
            return;
        }

        // Same rules as the left pass, with right_position as the base.
        if ((right.dependents != null) && (right.hasFinalValue)) {
            for (ConstraintAnchor anchor : right.dependents) {
                ScreenNode child = anchor.owner;
                int level_child = level + 1;

                boolean flexibleChild = hasFlexibleSize(child);
                ConstraintAnchor barrierCandidateLeft = child.leftAnchor;
                ConstraintAnchor barrierCandidateRight = child.rightAnchor;

                boolean layout = child.isSolved();
                if (layout) {
                    if (flexibleChild) {
                        ConstraintWidgetContainer.solveChain(child, measurer, new LayoutSystem.DefaultMeasurer());
                    }
                }

                boolean inLevelLogic = false;
                if (anchor == barrierCandidateLeft && barrierCandidateRight.target != null
                        && barrierCandidateRight.target.hasFinalValue) {
                    inLevelLogic = true;
                } else if (anchor == barrierCandidateRight) {
                    if ((barrierCandidateLeft.target != null) && (barrierCandidateLeft.target.hasFinalValue)) {
                        inLevelLogic = true;
                    }
                }

                ScreenNode.SizeBehavior horizontalBehavior = child.dimensionBehaviors[0];

                if (horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT
                        && !flexibleChild) {
                    if (horizontalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT) {
                        if (child.maxWidth < 0 || child.minWidth < 0) {
                            continue;
                        }
                        if (!(child.visibility == 8
                                || (child.matchConstraintDefaultWidth == 0
                                && child.dimensionRatio == 0))) {
                            continue;
                        }
                        if (child.isHorizontalCenterResolved()) {
                            continue;
                        }
                        if (child.isInVirtualLayout) {
                            continue;
                        }
                        if (inLevelLogic && !child.isHorizontalCenterResolved()) {
                            matchConstraintHorizontal(level_child, c, measurer, child, ignoreTCs);
                        }
                    }
                    continue;
                }

                if (child.isSolved()) {
                    continue;
                }
                if (anchor == barrierCandidateLeft && barrierCandidateRight.target == null) {
                    // Example: right_position 300, margin 10, width 40 gives 310..350.
                    int left_child = right_position + barrierCandidateLeft.getMargin();
                    int right_child = left_child + child.getWidth();

                    child.setHorizontalDimension(left_child, right_child);
                    solveHorizontal(level_child, measurer, child, ignoreTCs);
                } else if (anchor == barrierCandidateRight && barrierCandidateLeft.target == null) {
                    // Example: right_position 300, margin 10, width 40 gives 250..290.
                    int right_child = right_position - barrierCandidateRight.getMargin();
                    int left_child = right_child - child.getWidth();

                    child.setHorizontalDimension(left_child, right_child);
                    solveHorizontal(level_child, measurer, child, ignoreTCs);
                } else if (inLevelLogic && !child.isHorizontalCenterResolved()) {
                    centerBetweenHorizontal(level_child, measurer, child, ignoreTCs);
                }
            }
        }

        // Set only after both passes, so a node counts as solved once all its dependents were
        // visited.
        c.solvedHorizontal = true;
    }

    /**
     * Requires both of the child's horizontal anchors to have non-null targets, since both are
     * dereferenced. The free space between the inner edges is split by horizontalBias.
     */
    public static void centerBetweenHorizontal(int level,
                                               LayoutSystem.Measurer measurer,
                                               ScreenNode child,
                                               boolean ignoreTCs) {
        float bias = child.horizontalBias;
        ConstraintAnchor barrierCandidateLeft = child.leftAnchor;
        ConstraintAnchor barrierCandidateRight = child.rightAnchor;

        int left_target = barrierCandidateLeft.target.getValue();
        int right_target = barrierCandidateRight.target.getValue();
        int left = left_target + barrierCandidateLeft.getMargin();
        int right = right_target - barrierCandidateRight.getMargin();

        int left2 = left, right2 = right;
        if (left_target == right_target) {
            // both sides target the same position: center on it without margins
            bias = 0.5f;
            // Example: both targets at 200 with width 40 give space -40, margin -20 and a span of
            // 180..220, centered on the shared coordinate.
            left2 = left_target;
            right2 = right_target;
        }

        int width = child.getWidth();
        int space = right2 - left2 - width;

        // When left2 is greater than right2, the free space is measured from right2 to left2
        // instead.
        if (left2 > right2) {
            space = left2 - right2 - width;
        }

        // Non-positive space truncates toward zero, and positive space rounds half up. Example:
        // span 0..200, width 50 and bias 0.3 give space 150 and margin (int)(45.5) = 45, so
        // 45..95.
        int margin_left = (int) (space * bias);
        if (space > 0) {
            margin_left = (int) (0.5f + (space * bias));
        }

        int x1 = left2 + margin_left;
        int x2 = x1 + width;

        // For inverted bounds the child extends leftward from x1, so x2 ends up below x1.
        if (left2 > right2) {
            x2 = x1 - width;
        }
        child.setHorizontalDimension(x1, x2);
        // Continues propagation from the child once its span is set.
        solveHorizontal(level + 1, measurer, child, ignoreTCs);
    }

    /**
     * Sizes a MATCH_CONSTRAINT child between its two known horizontal targets, both of which must
     * be non-null. Nothing is set and no recursion happens when the right bound, after its margin,
     * is left of the left bound.
     */
    public static void matchConstraintHorizontal(int level,
                                                 ScreenNode parent,
                                                 LayoutSystem.Measurer measurer,
                                                 ScreenNode child,
                                                 boolean ignoreTCs) {
        float bias = child.horizontalBias;

        ConstraintAnchor anchor = child.leftAnchor;
        int left_target = anchor.target.getValue();
        int left = left_target + anchor.getMargin();

        anchor = child.rightAnchor;
        // right_target already has the right margin subtracted, so it equals right.
        int right_target = anchor.target.getValue() - anchor.getMargin();
        int right = right_target;

        if (right_target >= left) {
            int width = child.getWidth();
            // A child with visibility 8 keeps getWidth() unchanged and skips the min and max
            // clamp.
            if (child.visibility != 8) {
                // Mode 2 scales the parent width: horizontalBias 0.5 and parent width 400 give
                // 100. When parent is not a container, its own parent must be non-null.
                if (child.matchConstraintDefaultWidth == 2) {
                    int parentW = 0;
                    if (parent instanceof ConstraintWidgetContainer) {
                        parentW = parent.getWidth();
                    } else {
                        parentW = parent.parent.getWidth();
                    }
                    width = (int) (child.horizontalBias * 0.5f * parentW);
                } else if (child.matchConstraintDefaultWidth == 0) {
                    width = right - left;
                }
                // minWidth always applies and maxWidth only when positive; a clamped width wider
                // than the span makes the margin below negative.
                width = Math.max(child.minWidth, width);
                if (child.maxWidth > 0) {
                    width = Math.min(child.maxWidth, width);
                }
            }
            // Example: bounds 10 and 210, width 100 and bias 0.5 give margin (int)(50.5) = 50, so
            // 60..160.
            int margin_left = (int) (0.5f + bias * (right - left - width));
            int x1 = left + margin_left;
            int x2 = x1 + width;
            child.setHorizontalDimension(x1, x2);
            solveHorizontal(level + 1, measurer, child, ignoreTCs);
        }
    }

    /**
     * Vertical counterpart of centerBetweenHorizontal, splitting the free space by verticalBias;
     * both vertical targets must be non-null.
     */
    public static void centerBetweenVertical(int level, LayoutSystem.Measurer measurer,
                                             ScreenNode child) {
        float bias = child.verticalBias;

        ConstraintAnchor anchorTop = child.topAnchor;
        ConstraintAnchor anchorBottom = child.bottomAnchor;
        int top_target = anchorTop.target.getValue();
        int bottom_target = anchorBottom.target.getValue();
        int top = top_target + anchorTop.getMargin();
        int bottom = bottom_target - anchorBottom.getMargin();

        if (top_target == bottom_target) {
            // both sides target the same position: center on it without margins
            bias = 0.5f;
            top = top_target;
            bottom = bottom_target;
        }

        int height = child.getHeight();
        int space = bottom - top - height;

        if (top > bottom) {
            space = top - bottom - height;
        }

        int margin_top = (int) (space * bias);
        if (space > 0) {
            margin_top = (int) (0.5f + (space * bias));
        }
        int y1 = top + margin_top;
        int y2 = y1 + height;
        // Unlike the horizontal version, inverted bounds step down from top. Example: top 300,
        // bottom 100, height 50 and bias 0.5 give space 150 and margin 75, so y1 is 225 and y2 is
        // 175.
        if (top > bottom) {
            y1 = top - margin_top;
            y2 = y1 - height;
        }

        child.setVerticalDimension(y1, y2);
        solveVertical(level + 1, measurer, child);
    }

    /**
     * Vertical counterpart of matchConstraintHorizontal; c supplies the parent height for mode 2.
     */
    public static void matchConstraintVertical(int level,
                                               ScreenNode c,
                                               LayoutSystem.Measurer measurer,
                                               ScreenNode child) {
        float bias = child.verticalBias;

        ConstraintAnchor anchor = child.topAnchor;
        int top_target = anchor.target.getValue();
        int top = top_target + anchor.getMargin();

        anchor = child.bottomAnchor;
        int bottom_target = anchor.target.getValue() - anchor.getMargin();
        int bottom = bottom_target;

        if (bottom_target >= top) {
            int height = child.getHeight();
            if (child.visibility != 8) {
                if (child.matchConstraintDefaultHeight == 2) {
                    int parentH = 0;
                    if (c instanceof ConstraintWidgetContainer) {
                        parentH = c.getHeight();
                    } else {
                        parentH = c.parent.getHeight();
                    }
                    // Mode 2 uses verticalBias times half the parent height, e.g. bias 0.5 and
                    // height 800 give 200.
                    height = (int) (bias * 0.5f * parentH);
                } else if (child.matchConstraintDefaultHeight == 0) {
                    height = bottom - top;
                }
                int minimumHeight = child.minHeight;
                height = Math.max(minimumHeight, height);
                if (child.maxHeight > 0) {
                    height = Math.min(child.maxHeight, height);
                }
            }
            // Example: top 0, bottom 100, height 40 and bias 0.25 give margin (int)(15.5) = 15, so
            // 15..55.
            int margin_top = (int) (0.5f + bias * (bottom - top - height));
            int y1 = top + margin_top;
            int y2 = y1 + height;
            child.setVerticalDimension(y1, y2);
            solveVertical(level + 1, measurer, child);
        }
    }

    /**
     * Vertical propagation following the same rules as solveHorizontal, followed by a baseline
     * pass; there is no ignoreTCs parameter here.
     */
    public static void solveVertical(int level,
                                     LayoutSystem.Measurer measurer,
                                     ScreenNode c) {
        if (c.solvedVertical) {
            return;
        }
        if (!(c instanceof ConstraintWidgetContainer)) {
            boolean leafResize = c.isSolved();
            if (leafResize) {
                if (hasFlexibleSize(c)) {
                    ConstraintWidgetContainer.solveChain(c, measurer, new LayoutSystem.DefaultMeasurer());
                }
            }
        }
        ConstraintAnchor top = c.getAnchor(ConstraintAnchor.Type.TOP);
        ConstraintAnchor bottom = c.getAnchor(ConstraintAnchor.Type.BOTTOM);
        int top_position = top.getValue();
        int bottom_position = bottom.getValue();
        // Top-side children use top_position as their base, whether their own top or their bottom
        // is the attached side.
        if ((top.dependents != null) && (top.hasFinalValue)) {
            for (ConstraintAnchor anchor : top.dependents) {
                ScreenNode child = anchor.owner;
                int level_child = level + 1;

                boolean flexibleChild = hasFlexibleSize(child);
                ConstraintAnchor barrierCandidateTop = child.topAnchor;
                ConstraintAnchor barrierCandidateBottom = child.bottomAnchor;

                boolean layout = child.isSolved();
                if (layout) {
                    if (flexibleChild) {
                        ConstraintWidgetContainer.solveChain(child, measurer, new LayoutSystem.DefaultMeasurer());
                    }
                }

                boolean inLevelLogic = false;
                if (anchor == barrierCandidateTop && barrierCandidateBottom.target != null
                        && barrierCandidateBottom.target.hasFinalValue) {
                    inLevelLogic = true;
                } else if (anchor == barrierCandidateBottom) {
                    if ((barrierCandidateTop.target != null) && (barrierCandidateTop.target.hasFinalValue)) {
                        inLevelLogic = true;
                    }
                }

                ScreenNode.SizeBehavior verticalBehavior = child.dimensionBehaviors[1];

                if (verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT
                        && !flexibleChild) {
                    if (verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT) {
                        if (child.maxHeight < 0 || child.minHeight < 0) {
                            continue;
                        }
                        if (!(child.visibility == 8
                                || (child.matchConstraintDefaultHeight == 0
                                && child.dimensionRatio == 0))) {
                            continue;
                        }
                        if (child.isVerticalCenterResolved()) {
                            continue;
                        }
                        if (child.isInVirtualLayout) {
                            continue;
                        }
                        if (inLevelLogic && !child.isVerticalCenterResolved()) {
                            matchConstraintVertical(level_child, c, measurer, child);
                        }
                    }
                    continue;
                }

                if (child.isSolved()) {
                    continue;
                }
                if (anchor == barrierCandidateTop && barrierCandidateBottom.target == null) {
                    int top_child = top_position + barrierCandidateTop.getMargin();
                    int bottom_child = top_child + child.getHeight();

                    child.setVerticalDimension(top_child, bottom_child);
                    solveVertical(level_child, measurer, child);
                } else if (anchor == barrierCandidateBottom && barrierCandidateTop.target == null) {
                    // A child whose bottom is attached to c's top sits above it: top_position 50,
                    // margin 5 and height 20 give 25..45.
                    int bottom_child = top_position - barrierCandidateBottom.getMargin();
                    int top_child = bottom_child - child.getHeight();

                    child.setVerticalDimension(top_child, bottom_child);
                    solveVertical(level_child, measurer, child);
                } else if (inLevelLogic && !child.isVerticalCenterResolved()) {
                    centerBetweenVertical(level_child, measurer, child);
                }
            }
        }

        // As in the horizontal case, a Guideline2 skips the bottom and baseline passes and is
        // never marked solvedVertical.
        if ((c instanceof Guideline2)) {
            return;
        }

        // Bottom-side children use bottom_position as their base.
        if ((bottom.dependents != null) && (bottom.hasFinalValue)) {
            for (ConstraintAnchor anchor : bottom.dependents) {
                ScreenNode child = anchor.owner;
                int level_child = level + 1;

                boolean flexibleChild = hasFlexibleSize(child);
                ConstraintAnchor barrierCandidateTop = child.topAnchor;
                ConstraintAnchor barrierCandidateBottom = child.bottomAnchor;

                boolean layout = child.isSolved();
                if (layout) {
                    if (flexibleChild) {
                        ConstraintWidgetContainer.solveChain(child, measurer, new LayoutSystem.DefaultMeasurer());
                    }
                }

                boolean inLevelLogic = false;
                if (anchor == barrierCandidateTop && barrierCandidateBottom.target != null
                        && barrierCandidateBottom.target.hasFinalValue) {
                    inLevelLogic = true;
                } else if (anchor == barrierCandidateBottom) {
                    if ((barrierCandidateTop.target != null) && (barrierCandidateTop.target.hasFinalValue)) {
                        inLevelLogic = true;
                    }
                }

                ScreenNode.SizeBehavior verticalBehavior = child.dimensionBehaviors[1];

                if (verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT
                        && !flexibleChild) {
                    if (verticalBehavior == ScreenNode.SizeBehavior.MATCH_CONSTRAINT) {
                        if (child.maxHeight < 0 || child.minHeight < 0) {
                            continue;
                        }
                        if (!(child.visibility == 8
                                || (child.matchConstraintDefaultHeight == 0
                                && child.dimensionRatio == 0))) {
                            continue;
                        }
                        if (child.isVerticalCenterResolved()) {
                            continue;
                        }
                        if (child.isInVirtualLayout) {
                            continue;
                        }
                        if (inLevelLogic && !child.isVerticalCenterResolved()) {
                            matchConstraintVertical(level_child, c, measurer, child);
                        }
                    }
                    continue;
                }

                if (child.isSolved()) {
                    continue;
                }
                if (anchor == barrierCandidateTop && barrierCandidateBottom.target == null) {
                    // Example: bottom_position 400, margin 12 and height 30 give 412..442.
                    int top_child = bottom_position + barrierCandidateTop.getMargin();
                    int bottom_child = top_child + child.getHeight();

                    child.setVerticalDimension(top_child, bottom_child);
                    solveVertical(level_child, measurer, child);
                } else if (anchor == barrierCandidateBottom && barrierCandidateTop.target == null) {
                    int bottom_child = bottom_position - barrierCandidateBottom.getMargin();
                    int top_child = bottom_child - child.getHeight();

                    child.setVerticalDimension(top_child, bottom_child);
                    solveVertical(level_child, measurer, child);
                } else if (inLevelLogic && !child.isVerticalCenterResolved()) {
                    centerBetweenVertical(level_child, measurer, child);
                }
            }
        }

        // The baseline pass runs last, after the top and bottom passes, for children whose
        // baseline is attached to c's baseline.
        ConstraintAnchor baseline = c.getAnchor(ConstraintAnchor.Type.BASELINE);
        if ((baseline.dependents != null) && (baseline.hasFinalValue)) {
            int baseLineValue = baseline.getValue();
            for (ConstraintAnchor anchor : baseline.dependents) {
                ScreenNode child = anchor.owner;
                int level_child = level + 1;

                boolean flexibleChild = hasFlexibleSize(child);
                ConstraintAnchor barrierCandidateBaseline = child.baselineAnchor;

                boolean layout = child.isSolved();
                if (layout) {
                    if (flexibleChild) {
                        ConstraintWidgetContainer.solveChain(child, measurer, new LayoutSystem.DefaultMeasurer());
                    }
                }

                // Unlike the top and bottom passes, a MATCH_CONSTRAINT height that does not
                // qualify is never stretched here; it is skipped outright.
                if ((child.dimensionBehaviors[1]
                        == ScreenNode.SizeBehavior.MATCH_CONSTRAINT) && !flexibleChild) {
                    continue;
                }

                if (child.isSolved()) {
                    continue;
                }

                // Only a dependent that is the child's own baseline anchor gets aligned; other
                // dependents are ignored.
                if (anchor == barrierCandidateBaseline) {
                    int baseline_position = baseLineValue + anchor.getMargin();

                    // The anchors get final values directly. Example: baseline 200 and margin 4
                    // put the baseline at 204; baselineDistance 30 and heightValue 60 then give
                    // top 174 and bottom 234.
                    if (child.hasBaseline) {
                        int top_child = baseline_position - child.baselineDistance;
                        int bottom_child = top_child + child.heightValue;
                        child.baselineY = top_child;

                        child.topAnchor.setFinalValue(top_child);
                        child.bottomAnchor.setFinalValue(bottom_child);
                        barrierCandidateBaseline.setFinalValue(baseline_position);
                        child.needsLayout = true;
                    }

                    // The recursion runs even when the child has no baseline, so its dependents
                    // are still visited from whatever values its anchors hold.
                    solveVertical(level_child, measurer, child);
                }
            }
        }

        // Marked solved only after all three passes have run.
        c.solvedVertical = true;
    }

}
