/*
 * Models a layout guideline as a node with a single anchor: top when orientation is 0, left when
 * it is 1. addToSolver places that anchor at a fixed offset from the parent's begin edge, at a
 * fixed offset from its end edge, or at a fraction of its end edge, checking them in that order.
 * applyConstraints reads the solved value back into x or y and stretches the node across the
 * parent. setPosition presets a resolved value and marks the node dirty; if the anchor is
 * resolved, the next addToSolver pins the guide to that value instead and clears the flag.
 */
package com;

import java.util.ArrayList;

public final class Guideline2 extends ScreenNode
{
    public boolean dirty;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public Anchor anchor;
    public int orientation;
    
    public Guideline2() {
        // -1 marks guidePercent, guideBegin and guideEnd as unset; addToSolver uses the first one
        // set, in the order begin, end, percent.
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        // Starts horizontal, so the single anchor is top. Every slot of listAnchors points at it,
        // so a lookup by any slot returns the guide's anchor.
        this.anchor = this.top;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        for (int length = this.listAnchors.length, i = 0; i < length; ++i) {
            this.listAnchors[i] = this.anchor;
        }
    }
    
    @Override
    public boolean allowsSolving() {
        return true;
    }
    
    @Override
    public void applyConstraints(final EquationSystem system, final boolean optimize) {
        // Without a parent there is no size to stretch across, so the position is left unchanged.
        if (this.parent == null) {
            return;
        }
        final Anchor anchor = this.anchor;
        system.getClass();
        // getClass() acts only as a null check on system; the solved value comes from the static
        // EquationSystem.valueOf.
        final int value = EquationSystem.valueOf(anchor);
        // Vertical guide: x takes the solved value, and it spans the parent's height with zero
        // width. For example, a solved value of 120 gives x=120, y=0. A horizontal guide sets y
        // instead and spans the parent's width.
        if (this.orientation == 1) {
            this.x = value;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
        }
        else {
            this.x = 0;
            this.y = value;
            this.setWidth(this.parent.getWidth());
            this.setHeight(0);
        }
    }
    
    @Override
    public void addToSolver(final EquationSystem system, final boolean optimize) {
        final ScreenNode container = (ScreenNodeContainer) this.parent;
        if (container == null) {
            return;
        }
        // Left/right edges and dimensionBehaviors[0] serve orientation 1; orientation 0 switches
        // to top/bottom and index 1 just below.
        Anchor begin = container.getAnchor(Anchor.Type.LEFT);
        Anchor end = container.getAnchor(Anchor.Type.RIGHT);
        final ScreenNode parentNode = this.parent;
        boolean parentWraps = parentNode != null && parentNode.dimensionBehaviors[0] == ScreenNode.SizeMode.WRAP_CONTENT;
        if (this.orientation == 0) {
            begin = container.getAnchor(Anchor.Type.TOP);
            end = container.getAnchor(Anchor.Type.BOTTOM);
            final ScreenNode verticalParent = this.parent;
            parentWraps = verticalParent != null && verticalParent.dimensionBehaviors[1] == ScreenNode.SizeMode.WRAP_CONTENT;
        }
        // Preset path: the guide variable is set to the stored position, and no offset equations
        // are added.
        if (this.dirty) {
            final Anchor anchor = this.anchor;
            if (anchor.resolved) {
                final EquationVariable guide = system.variableFor(anchor);
                system.setValue(guide, this.anchor.getResolvedValue());
                // With a wrapping parent, the end edge is kept at or beyond the guide; a guideEnd
                // guide is also kept at or after the begin edge.
                if (this.guideBegin != -1) {
                    if (parentWraps) {
                        system.addGreaterThan(system.variableFor(end), guide, 0, 5);
                    }
                }
                else if (this.guideEnd != -1 && parentWraps) {
                    final EquationVariable endVariable = system.variableFor(end);
                    system.addGreaterThan(guide, system.variableFor(begin), 0, 5);
                    system.addGreaterThan(endVariable, guide, 0, 5);
                }
                // dirty is cleared only on this path, so if the anchor is not resolved, dirty
                // stays true and the normal equations below are used.
                this.dirty = false;
                return;
            }
        }
        // guideBegin wins over guideEnd and guidePercent when more than one is set.
        if (this.guideBegin != -1) {
            final EquationVariable guide = system.variableFor(this.anchor);
            // guide = begin + guideBegin; for example, guideBegin 16 with the begin edge at 0
            // places the guide at 16.
            system.addEquality(guide, system.variableFor(begin), this.guideBegin, 8);
            if (parentWraps) {
                system.addGreaterThan(system.variableFor(end), guide, 0, 5);
            }
        }
        else if (this.guideEnd != -1) {
            final EquationVariable guide = system.variableFor(this.anchor);
            final EquationVariable endVariable = system.variableFor(end);
            // guide = end - guideEnd; for example, an end edge at 400 with guideEnd 50 places the
            // guide at 350.
            system.addEquality(guide, endVariable, -this.guideEnd, 8);
            if (parentWraps) {
                system.addGreaterThan(guide, system.variableFor(begin), 0, 5);
                system.addGreaterThan(endVariable, guide, 0, 5);
            }
        }
        else if (this.guidePercent != -1.0f) {
            final EquationVariable guide = system.variableFor(this.anchor);
            final EquationVariable endVariable = system.variableFor(end);
            final float percent = this.guidePercent;
            // The row weights the guide by -1 and the end edge by percent, relating the guide to
            // that fraction of the end edge; the begin edge plays no part here.
            final EquationRow row = system.createRow();
            row.terms.put(guide, -1.0f);
            row.terms.put(endVariable, percent);
            system.addRow(row);
        }
    }
    
    @Override
    public Anchor getAnchor(final Anchor.Type type) {
        // Sides at ordinals 1 and 3 belong to orientation 1, those at 2 and 4 to orientation 0
        switch (type.ordinal()) {
            case 2:
            case 4: {
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            }
            case 1:
            case 3: {
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public boolean isDirty() {
        return this.dirty;
    }
    
    @Override
    public boolean needsUpdate() {
        return this.dirty;
    }
    
    /**
     * Setting the current orientation again returns early and keeps the existing anchor lists.
     */
    public void setOrientation(final int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        final ArrayList<Anchor> list = this.anchors;
        list.clear();
        // Any value other than 1 selects the top anchor, just as orientation 0 does.
        if (this.orientation == 1) {
            this.anchor = this.left;
        }
        else {
            this.anchor = this.top;
        }
        // anchors and every listAnchors slot are rebuilt to hold only the new anchor.
        list.add(this.anchor);
        final Anchor[] array = this.listAnchors;
        for (int length = array.length, i = 0; i < length; ++i) {
            array[i] = this.anchor;
        }
    }
    
    /**
     * The position is stored on the current anchor, so set the orientation first; a later
     * orientation change switches to a different anchor without this value.
     */
    public void setPosition(final int position) {
        this.anchor.setResolvedValue(position);
        this.dirty = true;
    }
}
