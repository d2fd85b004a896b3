/*
 * An ImageButton that remembers the last visibility value passed to setVisibility, stored after
 * the superclass has applied it, and exposes it through getUserSetVisibility.
 */
package com;

import android.widget.ImageButton;

public class VisibilityTrackingImageButton extends ImageButton {
    public int userSetVisibility;

    protected VisibilityTrackingImageButton() {
        super(null);
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override // android.widget.ImageView, android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.userSetVisibility = visibility;
    }
}
