/*
 * Records horizontal constraint anchors into an AlertTypeInfo under this dispatcher's own side
 * name. Index 0 maps to "top" and 1 to "bottom", both for the dispatcher's own side at
 * construction and for the target anchor passed to apply. Any other index logs an error and falls
 * back to "top".
 */
package com;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public abstract class HorizontalAnchorDispatcher implements HorizontalAnchorTarget {

    @NotNull
    public final AlertTypeInfo anchorOwner;
    @NotNull
    public final String anchorName;

    public HorizontalAnchorDispatcher(@NotNull AlertTypeInfo cl, int i) {
        this.anchorOwner = cl;
        String str = "top";
        if (i != 0) {
            if (i == 1) {
                str = "bottom";
            } else {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            }
        }
        this.anchorName = str;
    }

    @Override
    public final void apply(@NotNull ConstraintSetState.HorizontalAnchor horizontalAnchor, float f, float f2) {
        String str;
        int index = horizontalAnchor.index;
        str = "top";
        if (index != 0) {
            if (index == 1) {
                str = "bottom";
            } else {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            }
        }
        // The stored array holds four items: the target anchor's id as text, its side name, and
        // then f and f2 as numbers.
        ContainerElement element = new ArrayElement(new char[0]);
        element.add(CharString.of(horizontalAnchor.id.toString()));
        element.add(CharString.of(str));
        element.add(new NumberElement(f));
        element.add(new NumberElement(f2));
        this.anchorOwner.put(this.anchorName, element);
    }
}
