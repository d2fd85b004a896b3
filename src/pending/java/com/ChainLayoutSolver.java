/*
 * Turns the chains recorded on a ConstraintWidgetContainer into LinearSystem constraints for one
 * orientation. For each chain, a first walk runs only while the chain's hasBottom flag is false.
 * It links consecutive widgets, finds the first and last visible ones, counts match-constraint
 * widgets and sums their weights into the ChainInfo. A second walk adds begin, wrap-content and
 * end constraints for each widget. Weighted match-constraint widgets are then tied by size ratios,
 * and the style read from chain.tail picks packed, spread or spread-inside placement of the
 * visible widgets between the chain's outer targets.
 */
package com;

import java.util.ArrayList;

public final class ChainLayoutSolver {
    /**
     * Adds constraints for each chain stored on the container for the given orientation: 0 selects
     * the horizontal chain array and size, any other value the vertical ones. When arrayList is
     * null every chain is constrained; otherwise only chains whose first widget is listed. The
     * first walk and the hasBottom flag still update every chain. Each ChainInfo is mutated and
     * keeps its collected data across calls.
     */
    public static void applyChain(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem linearSystem, ArrayList<ConstraintWidget> arrayList, int orientation) {
        int mStartIndex;
        int chainsSize;
        ChainInfo[] chainInfos;
        // mStartIndex is the index of a widget's begin anchor in mListAnchors for this
        // orientation, and the matching end anchor sits at mStartIndex + 1. Horizontal chains
        // therefore use anchors 0 and 1, vertical chains 2 and 3.
        if (orientation == 0) {
            chainsSize = constraintWidgetContainer.horizontalChainsSize;
            chainInfos = constraintWidgetContainer.horizontalChainsArray;
            mStartIndex = 0;
        } else {
            chainsSize = constraintWidgetContainer.verticalChainsSize;
            chainInfos = constraintWidgetContainer.verticalChainsArray;
            mStartIndex = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            ChainInfo chain = chainInfos[chainIndex];
            // hasBottom marks a chain whose first walk has already run. It is set true below for
            // every chain, so later calls skip the walk and reuse the counters already stored on
            // the ChainInfo.
            boolean defined = chain.hasBottom;
            ConstraintWidget first = chain.widget;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // Reset for each chain. It only receives a value when trailing gone widgets make last
            // differ from lastVisible and last's end anchor has a target.
            SolverVariable lastEndVariable = null;
            if (!defined) {
                // Walk the chain once to collect its visible and match-constraint widgets
                int chainOrientation = chain.orientation;
                // The first walk indexes anchors with the chain's own orientation, while the
                // second walk uses the orientation argument through mStartIndex.
                int anchorIndex = chainOrientation * 2;
                ConstraintWidget widget = first;
                ConstraintWidget previous = widget;
                boolean done = false;
                while (!done) {
                    // chainIndex counts every widget visited, gone ones included. The spread
                    // styles compare it with chainSize to pick strength 8 when every widget was
                    // counted as match-constraint.
                    chain.chainIndex++;
                    ConstraintWidget[] nextChainWidgets = widget.nextChainWidgets;
                    ConstraintAnchor[] anchors = widget.mListAnchors;
                    // Links are cleared before being rebuilt. The link into this widget is written
                    // on its predecessor later in the iteration, so the final widget, and any
                    // match widget with no follower, keeps null links.
                    nextChainWidgets[chainOrientation] = null;
                    widget.mListNextMatchConstraintsWidget[chainOrientation] = null;
                    if (widget.visibility != 8) {
                        widget.getLength(chainOrientation);
                        anchors[anchorIndex].getMargin();
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].getMargin();
                        anchors[anchorIndex].getMargin();
                        anchors[endIndex].getMargin();
                        // chain.first ends as the first visible widget. chain.head, overwritten on
                        // each visible widget, ends as the last visible one. Both stay null when
                        // every widget is gone.
                        if (chain.first == null) {
                            chain.first = widget;
                        }
                        chain.head = widget;
                        ConstraintWidget.DimensionBehaviour behaviour = widget.dimensionBehaviors[chainOrientation];
                        if (behaviour == matchConstraint) {
                            int matchDefault = widget.matchConstraintDefault[chainOrientation];
                            // Match-constraint widgets with default 0, 3 or 2 are counted in
                            // chainSize, and their positive weights are summed into chain.weight.
                            // Weights of zero or less add nothing to the sum.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.chainSize++;
                                float weight = widget.mWeight[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.weight += weight;
                                }
                                // Only defaults 0 and 3 enter chainWidgets. A negative weight sets
                                // hasLeft and any other weight sets hasRight, so a chain mixing
                                // both kinds later gets hasTop.
                                if (widget.visibility != 8 && behaviour == matchConstraint && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chain.hasLeft = true;
                                    } else {
                                        chain.hasRight = true;
                                    }
                                    if (chain.chainWidgets == null) {
                                        chain.chainWidgets = new ArrayList<>();
                                    }
                                    chain.chainWidgets.add(widget);
                                }
                                // leftWidget keeps the first counted widget and rightWidget the
                                // latest one. Each earlier counted widget points to the next
                                // through mListNextMatchConstraintsWidget.
                                if (chain.leftWidget == null) {
                                    chain.leftWidget = widget;
                                }
                                ConstraintWidget lastMatch = chain.rightWidget;
                                if (lastMatch != null) {
                                    lastMatch.mListNextMatchConstraintsWidget[chainOrientation] = widget;
                                }
                                chain.rightWidget = widget;
                            }
                            if (chainOrientation == 0) {
                                if (widget.horizontalMin == 0 && widget.horizontalMax == 0) {
                                    int horizontalMatchSize = widget.horizontalMatchSize;
                                }
                            } else if (widget.verticalMin == 0 && widget.verticalMax == 0) {
                                int verticalMatchSize = widget.verticalMatchSize;
                            }
                        }
                    }
                    // On the first iteration previous is the widget itself, so no self-link is
                    // written. After that, each widget, gone or not, is linked from its
                    // predecessor.
                    if (previous != widget) {
                        previous.nextChainWidgets[chainOrientation] = widget;
                    }
                    // The next widget belongs to the chain only if it links back to this one
                    ConstraintAnchor endTarget = anchors[anchorIndex + 1].target;
                    ConstraintWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        // For example, if A's end targets an anchor of B and B's begin targets an
                        // anchor of A, then B is next. If B's begin targets another widget or
                        // nothing, the walk stops at A.
                        ConstraintAnchor backTarget = next.mListAnchors[anchorIndex].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // With no next, widget stays on the final widget. After the loop it therefore
                    // holds the chain's last widget, even when that widget is gone.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                ConstraintWidget firstVisible = chain.first;
                if (firstVisible != null) {
                    firstVisible.mListAnchors[anchorIndex].getMargin();
                }
                ConstraintWidget lastVisible = chain.head;
                if (lastVisible != null) {
                    lastVisible.mListAnchors[anchorIndex + 1].getMargin();
                }
                chain.last = widget;
                // chain.tail, read later for chain style and bias, is the last widget only for
                // orientation 0 with isVertical set; otherwise it is the first widget.
                if (chainOrientation == 0 && chain.isVertical) {
                    chain.tail = widget;
                } else {
                    chain.tail = first;
                }
                // hasTop is true only when chainWidgets holds both negative and non-negative
                // weights. The weight step uses it to decide how negative weights are handled.
                chain.hasTop = chain.hasRight && chain.hasLeft;
            }
            // Set even for chains the filter below skips. The counters are never reset here, so a
            // second walk would add to them.
            chain.hasBottom = true;
            // A null list constrains every chain; otherwise a chain is skipped unless its first
            // widget is in the list.
            if (arrayList == null || arrayList.contains(first)) {
                ConstraintWidget last = chain.last;
                ConstraintWidget firstVisible = chain.first;
                ConstraintWidget lastVisible = chain.head;
                ConstraintWidget head = chain.tail;
                // totalWeights starts as the sum of positive weights and may be replaced by
                // chainSize in the weight step.
                float totalWeights = chain.weight;
                ConstraintWidget.DimensionBehaviour[] containerBehaviours = constraintWidgetContainer.dimensionBehaviors;
                ConstraintAnchor[] containerAnchors = constraintWidgetContainer.mListAnchors;
                boolean isWrapContent = containerBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // Style 0 is spread, 1 is spread inside and 2 is packed. Any other value leaves
                // all three flags false, so no centering block runs and only the per-widget, end
                // and weight constraints are added.
                if (orientation == 0) {
                    int style = head.horizontalChainStyle;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                } else {
                    int style = head.verticalChainStyle;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                }
                ConstraintWidget widget = first;
                boolean done = false;
                // The second walk visits all widgets, following the same back-link rule as the
                // first, and adds each widget's begin constraints.
                while (!done) {
                    ConstraintAnchor[] anchors = widget.mListAnchors;
                    ConstraintWidget.DimensionBehaviour[] behaviours = widget.dimensionBehaviors;
                    ConstraintAnchor begin = anchors[mStartIndex];
                    // Strength is 1 in a packed chain and 4 otherwise. In a packed chain, widgets
                    // other than the first widget and the first visible one get 8.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    boolean isSpreadMatch = behaviours[orientation] == matchConstraint && widget.matchConstraintDefault[orientation] == 0;
                    ConstraintAnchor beginTarget = begin.target;
                    // For widgets after the first, the target anchor's margin is added, so the gap
                    // includes margins on both sides. A begin margin of 8 toward a target with
                    // margin 4 gives 12.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    ConstraintAnchor target = begin.target;
                    if (target != null) {
                        if (widget == firstVisible) {
                            // The inequality uses strength 6 for the first visible widget and 8
                            // for every other widget with a begin target.
                            linearSystem.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 6);
                        } else {
                            linearSystem.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 8);
                        }
                        // In a non-packed chain, a match-constraint widget with default 0 uses
                        // strength 5 for its equality. In a packed chain, the first visible widget
                        // also uses 5 when its inBarrier flag is set.
                        if (isSpreadMatch && !isChainPacked) {
                            strength = 5;
                        }
                        int equalityStrength = widget == firstVisible && isChainPacked && widget.inBarrier[orientation] ? 5 : strength;
                        linearSystem.addEquality(begin.solverVariable, begin.target.solverVariable, margin, equalityStrength);
                    }
                    // With wrap content, each visible match-constraint widget gets an inequality
                    // between its end and begin. Every widget, gone or not, also gets one between
                    // its begin and the container's begin.
                    if (isWrapContent) {
                        if (widget.visibility != 8 && behaviours[orientation] == matchConstraint) {
                            linearSystem.addGreaterThan(anchors[mStartIndex + 1].solverVariable, anchors[mStartIndex].solverVariable, 0, 5);
                        }
                        linearSystem.addGreaterThan(anchors[mStartIndex].solverVariable, containerAnchors[mStartIndex].solverVariable, 0, 8);
                    }
                    ConstraintAnchor endTarget = anchors[mStartIndex + 1].target;
                    ConstraintWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        ConstraintAnchor backTarget = next.mListAnchors[mStartIndex].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // End constraints run only when a visible widget exists and the chain's last
                // widget, gone or not, has an end target. The anchor constrained is lastVisible's
                // end, while the target comes from last.
                if (lastVisible != null) {
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    int endIndex = mStartIndex + 1;
                    if (lastAnchors[endIndex].target != null) {
                        ConstraintAnchor end = lastVisible.mListAnchors[endIndex];
                        ConstraintAnchor endTarget;
                        // end.target is read only after the other tests pass. A spread
                        // match-constraint last visible widget bound to the container gets an
                        // equality at strength 5. A packed chain whose end is bound to the
                        // container gets one at strength 4.
                        if (lastVisible.dimensionBehaviors[orientation] == matchConstraint && lastVisible.matchConstraintDefault[orientation] == 0 && !isChainPacked && (endTarget = end.target).owner == constraintWidgetContainer) {
                            linearSystem.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            ConstraintAnchor packedTarget = end.target;
                            if (packedTarget.owner == constraintWidgetContainer) {
                                linearSystem.addEquality(end.solverVariable, packedTarget.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        linearSystem.addLowerThan(end.solverVariable, last.mListAnchors[endIndex].target.solverVariable, -end.getMargin(), 6);
                    }
                }
                // The wrap-content end constraint uses last rather than lastVisible, so a trailing
                // gone widget's end anchor and margin are the ones compared with the container's
                // end.
                if (isWrapContent) {
                    int endIndex = mStartIndex + 1;
                    SolverVariable containerEnd = containerAnchors[endIndex].solverVariable;
                    ConstraintAnchor lastEnd = last.mListAnchors[endIndex];
                    linearSystem.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }
                // Distribute the space between weighted match-constraint widgets
                ArrayList<ConstraintWidget> matchWidgets = chain.chainWidgets;
                // Sizes are linked only when at least two widgets are in chainWidgets. If every
                // weight is negative (hasLeft without hasTop), totalWeights becomes chainSize,
                // which also counts default-2 widgets, and each negative weight is treated as 1
                // below.
                if (matchWidgets != null) {
                    int count = matchWidgets.size();
                    if (count > 1) {
                        if (chain.hasLeft && !chain.hasTop) {
                            totalWeights = chain.chainSize;
                        }
                        ConstraintWidget previousMatch = null;
                        float previousWeight = 0.0F;
                        for (int index = 0; index < count; index++) {
                            ConstraintWidget match = matchWidgets.get(index);
                            float[] weights = match.mWeight;
                            ConstraintAnchor[] matchAnchors = match.mListAnchors;
                            float weight = weights[orientation];
                            // In a chain mixing negative and non-negative weights, a
                            // negative-weight widget gets an equality between its end and begin at
                            // strength 4 and is left out of the ratio links. Otherwise it counts
                            // as weight 1.
                            if (weight < 0.0F) {
                                if (chain.hasTop) {
                                    linearSystem.addEquality(matchAnchors[mStartIndex + 1].solverVariable, matchAnchors[mStartIndex].solverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            // A zero weight gets an end-to-begin equality at strength 8 and never
                            // becomes previousMatch, so its neighbours are linked to each other
                            // instead.
                            if (weight == 0.0F) {
                                linearSystem.addEquality(matchAnchors[mStartIndex + 1].solverVariable, matchAnchors[mStartIndex].solverVariable, 0, 8);
                            } else {
                                // Each weighted widget is linked only to the previous weighted
                                // one. The row holds previousBegin - previousEnd + ratio *
                                // (currentEnd - currentBegin) with constant 0.
                                if (previousMatch != null) {
                                    ConstraintAnchor[] previousAnchors = previousMatch.mListAnchors;
                                    SolverVariable previousBegin = previousAnchors[mStartIndex].solverVariable;
                                    int endIndex = mStartIndex + 1;
                                    SolverVariable previousEnd = previousAnchors[endIndex].solverVariable;
                                    SolverVariable currentBegin = matchAnchors[mStartIndex].solverVariable;
                                    SolverVariable currentEnd = matchAnchors[endIndex].solverVariable;
                                    ArrayRow row = linearSystem.createRow();
                                    row.constant = 0.0F;
                                    // When totalWeights is 0 or both weights are equal, the two
                                    // sizes are related one to one.
                                    if (totalWeights != 0.0F && previousWeight != weight) {
                                        if (previousWeight == 0.0F) {
                                            row.variables.addVariable(previousBegin, 1.0F);
                                            row.variables.addVariable(previousEnd, -1.0F);
                                        } else if (weight == 0.0F) {
                                            row.variables.addVariable(currentBegin, 1.0F);
                                            row.variables.addVariable(currentEnd, -1.0F);
                                        } else {
                                            // The ratio reduces to previousWeight / weight. With
                                            // weights 2 then 1 and a total of 3, the ratio is
                                            // (2/3)/(1/3) = 2, which relates the previous widget's
                                            // size to twice this one's.
                                            float ratio = previousWeight / totalWeights / (weight / totalWeights);
                                            row.variables.addVariable(previousBegin, 1.0F);
                                            row.variables.addVariable(previousEnd, -1.0F);
                                            row.variables.addVariable(currentEnd, ratio);
                                            row.variables.addVariable(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.addVariable(previousBegin, 1.0F);
                                        row.variables.addVariable(previousEnd, -1.0F);
                                        row.variables.addVariable(currentEnd, 1.0F);
                                        row.variables.addVariable(currentBegin, -1.0F);
                                    }
                                    linearSystem.addConstraint(row);
                                }
                                previousWeight = weight;
                                previousMatch = match;
                            }
                        }
                    }
                }
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    // Packed chain, or a single visible widget: center it with the head's bias
                    ConstraintAnchor begin = first.mListAnchors[mStartIndex];
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    int endIndex = mStartIndex + 1;
                    ConstraintAnchor end = lastAnchors[endIndex];
                    ConstraintAnchor beginTarget = begin.target;
                    SolverVariable beginTargetVariable;
                    // Targets come from the outer widgets first and last, gone or not, while the
                    // anchors constrained belong to firstVisible and lastVisible. Leading or
                    // trailing gone widgets thus pass their targets on to the visible ones.
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.solverVariable;
                    } else {
                        beginTargetVariable = null;
                    }
                    ConstraintAnchor endTarget = end.target;
                    SolverVariable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.solverVariable;
                    } else {
                        endTargetVariable = null;
                    }
                    ConstraintAnchor firstBegin = firstVisible.mListAnchors[mStartIndex];
                    if (lastVisible != null) {
                        end = lastVisible.mListAnchors[endIndex];
                    }
                    // Centering is skipped unless both outer ends have targets. The bias comes
                    // from chain.tail and the strength is 7.
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        linearSystem.addCentering(firstBegin.solverVariable, beginTargetVariable, beginMargin, bias, endTargetVariable, end.solverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    // applyFixedEquality holds only when every walked widget was counted in
                    // chainSize. Three widgets all counted give 3 == 3 and strength 8; with one
                    // fixed-size widget, 3 != 2 gives strength 5.
                    int matchCount = chain.chainSize;
                    boolean applyFixedEquality = matchCount > 0 && chain.chainIndex == matchCount;
                    ConstraintWidget current = firstVisible;
                    ConstraintWidget previousVisible = current;
                    ConstraintWidget nextVisible;
                    for (; current != null; current = nextVisible) {
                        ConstraintAnchor[] currentAnchors = current.mListAnchors;
                        // Skip gone widgets
                        for (nextVisible = current.nextChainWidgets[orientation]; nextVisible != null && nextVisible.visibility == 8; nextVisible = nextVisible.nextChainWidgets[orientation]) {}
                        if (nextVisible != null || current == lastVisible) {
                            ConstraintAnchor beginAnchor = currentAnchors[mStartIndex];
                            SolverVariable begin = beginAnchor.solverVariable;
                            ConstraintAnchor beginTarget = beginAnchor.target;
                            SolverVariable beginTargetVariable;
                            if (beginTarget != null) {
                                beginTargetVariable = beginTarget.solverVariable;
                            } else {
                                beginTargetVariable = null;
                            }
                            // A widget after the first visible one uses the previous visible
                            // widget's end as its begin target. The first visible widget uses the
                            // target of the chain's first widget's begin anchor, gone or not.
                            if (previousVisible != current) {
                                beginTargetVariable = previousVisible.mListAnchors[mStartIndex + 1].solverVariable;
                            } else if (current == firstVisible) {
                                ConstraintAnchor firstTarget = first.mListAnchors[mStartIndex].target;
                                if (firstTarget != null) {
                                    beginTargetVariable = firstTarget.solverVariable;
                                } else {
                                    beginTargetVariable = null;
                                }
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = mStartIndex + 1;
                            int nextMargin = currentAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable nextVariable;
                            // The next variable is the following visible widget's begin. For the
                            // last visible widget it is the end target of the chain's last widget,
                            // which may be null; the widget is then skipped.
                            if (nextVisible != null) {
                                nextAnchor = nextVisible.mListAnchors[mStartIndex];
                                nextVariable = nextAnchor.solverVariable;
                            } else {
                                nextAnchor = last.mListAnchors[endIndex].target;
                                if (nextAnchor != null) {
                                    nextVariable = nextAnchor.solverVariable;
                                } else {
                                    nextVariable = null;
                                }
                            }
                            SolverVariable end = currentAnchors[endIndex].solverVariable;
                            if (nextAnchor != null) {
                                nextMargin += nextAnchor.getMargin();
                            }
                            // Interior margins sum both sides: a previous end margin of 4 plus a
                            // begin margin of 8 gives 12. The first visible widget uses only its
                            // own begin margin, and the last visible only its own end margin.
                            int previousMargin = previousVisible.mListAnchors[endIndex].getMargin() + beginMargin;
                            if (begin != null && beginTargetVariable != null && nextVariable != null && end != null) {
                                if (current == firstVisible) {
                                    previousMargin = firstVisible.mListAnchors[mStartIndex].getMargin();
                                }
                                if (current == lastVisible) {
                                    nextMargin = lastVisible.mListAnchors[endIndex].getMargin();
                                }
                                linearSystem.addCentering(begin, beginTargetVariable, previousMargin, 0.5F, nextVariable, end, nextMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    int matchCount = chain.chainSize;
                    boolean applyFixedEquality = matchCount > 0 && chain.chainIndex == matchCount;
                    ConstraintWidget current = firstVisible;
                    ConstraintWidget previousVisible = current;
                    ConstraintWidget nextVisible;
                    for (; current != null; current = nextVisible) {
                        ConstraintAnchor[] currentAnchors = current.mListAnchors;
                        // Skip gone widgets
                        for (nextVisible = current.nextChainWidgets[orientation]; nextVisible != null && nextVisible.visibility == 8; nextVisible = nextVisible.nextChainWidgets[orientation]) {}
                        // Only interior visible widgets are centered here; the first and last
                        // visible ones are pinned after the loop.
                        if (current != firstVisible && current != lastVisible && nextVisible != null) {
                            // Clearing nextVisible also ends the loop after this widget, because
                            // the loop advances to nextVisible. The widget before lastVisible then
                            // uses lastVisible's begin and its own end.
                            if (nextVisible == lastVisible) {
                                nextVisible = null;
                            }
                            ConstraintAnchor beginAnchor = currentAnchors[mStartIndex];
                            SolverVariable begin = beginAnchor.solverVariable;
                            ConstraintAnchor[] previousAnchors = previousVisible.mListAnchors;
                            int endIndex = mStartIndex + 1;
                            SolverVariable beginTargetVariable = previousAnchors[endIndex].solverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int nextMargin = currentAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable nextVariable;
                            SolverVariable endTargetVariable;
                            if (nextVisible != null) {
                                nextAnchor = nextVisible.mListAnchors[mStartIndex];
                                nextVariable = nextAnchor.solverVariable;
                                ConstraintAnchor nextTarget = nextAnchor.target;
                                endTargetVariable = nextTarget != null ? nextTarget.solverVariable : null;
                            } else {
                                nextAnchor = lastVisible.mListAnchors[mStartIndex];
                                nextVariable = nextAnchor != null ? nextAnchor.solverVariable : null;
                                endTargetVariable = currentAnchors[endIndex].solverVariable;
                            }
                            if (nextAnchor != null) {
                                nextMargin += nextAnchor.getMargin();
                            }
                            int previousMargin = previousVisible.mListAnchors[endIndex].getMargin() + beginMargin;
                            // Strength is 8 when every walked widget was a counted
                            // match-constraint widget, otherwise 4.
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTargetVariable != null && nextVariable != null && endTargetVariable != null) {
                                linearSystem.addCentering(begin, beginTargetVariable, previousMargin, 0.5F, nextVariable, endTargetVariable, nextMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    ConstraintAnchor begin = firstVisible.mListAnchors[mStartIndex];
                    ConstraintAnchor beginTarget = first.mListAnchors[mStartIndex].target;
                    ConstraintAnchor[] lastAnchors = lastVisible.mListAnchors;
                    int endIndex = mStartIndex + 1;
                    ConstraintAnchor end = lastAnchors[endIndex];
                    ConstraintAnchor endTarget = last.mListAnchors[endIndex].target;
                    // With several visible widgets, the first visible begin and last visible end
                    // are each pinned to the outer targets at strength 5. A single visible widget
                    // is instead centered at 0.5 when both targets exist.
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            linearSystem.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            linearSystem.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        linearSystem.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                    }
                }
                // For spread and spread-inside chains with at least two visible widgets, the
                // visible span is also centered between the outer targets at strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    ConstraintAnchor[] firstAnchors = firstVisible.mListAnchors;
                    ConstraintAnchor begin = firstAnchors[mStartIndex];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    ConstraintAnchor[] lastAnchors = lastVisible.mListAnchors;
                    int endIndex = mStartIndex + 1;
                    ConstraintAnchor end = lastAnchors[endIndex];
                    ConstraintAnchor beginTarget = begin.target;
                    SolverVariable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.solverVariable;
                    } else {
                        beginTargetVariable = null;
                    }
                    ConstraintAnchor endTarget = end.target;
                    SolverVariable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.solverVariable;
                    } else {
                        endTargetVariable = null;
                    }
                    // With trailing gone widgets the end target is taken from last. If last has no
                    // end target, endTargetVariable becomes null and the centering is skipped.
                    if (last != lastVisible) {
                        ConstraintAnchor lastEndTarget = last.mListAnchors[endIndex].target;
                        if (lastEndTarget != null) {
                            lastEndVariable = lastEndTarget.solverVariable;
                        }
                        endTargetVariable = lastEndVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        // The end margin comes from lastVisible's end anchor, not from last's.
                        int endMargin = lastAnchors[endIndex].getMargin();
                        linearSystem.addCentering(begin.solverVariable, beginTargetVariable, beginMargin, 0.5F, endTargetVariable, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }
}
