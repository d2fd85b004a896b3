/*
 * A final PopupWindow subclass whose single constructor passes context, attributes, default style
 * attribute and style resource unchanged to PopupWindow.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class ContextPopupWindow extends PopupWindow {
    public ContextPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
