/*
 * View tag accessor for a Boolean value that reads and writes through the ViewCompatUtils.Api28
 * helpers.
 */
package com;

import android.view.View;

public final class BooleanViewTag extends ViewCompatUtils.Tag {

    public BooleanViewTag(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatUtils.Api28.getBoolean(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewCompatUtils.Api28.setBoolean(view, (Boolean) obj);
    }

    @Override
    public final boolean isValueChanged(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // Null counts as false, so null versus Boolean.FALSE is not a change, while null versus
        // Boolean.TRUE is.
        boolean z = bool != null && bool.booleanValue();
        boolean z2 = bool2 != null && bool2.booleanValue();
        return z != z2;
    }
}
