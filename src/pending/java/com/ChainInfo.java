/*
 * Mutable record for one chain of ScreenNode widgets. The constructor fixes the owning widget,
 * orientation and isVertical, while the ends, side flags, size, weight, members and index are left
 * for other code to fill in.
 */
package com;

import java.util.ArrayList;

public final class ChainInfo {
    public final ScreenNode widget;
    public final int orientation;
    public ScreenNode headWidget;
    public ScreenNode tailWidget;
    public ScreenNode firstWidget;
    public ScreenNode lastWidget;
    public boolean hasLeft;
    public boolean hasTop;
    public boolean hasRight;
    public boolean hasBottom;
    public ScreenNode leftWidget;
    public ScreenNode rightWidget;
    public final boolean isVertical;
    public int chainSize;
    public float weight = 0.0F;
    public ArrayList<ScreenNode> chainWidgets;
    public int chainIndex;

    public ChainInfo(ScreenNode widget, int orientation, boolean isVertical) {
        this.widget = widget;
        this.orientation = orientation;
        this.isVertical = isVertical;
    }
}
