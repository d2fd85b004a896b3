/*
 * Contract for reading and setting a pointer icon, with a separate stylus-hover icon setter.
 */
package com;

import android.os.PointerIconType;

public interface MutableValueSource {
    void setIcon(PointerIconType icon);

    PointerIconType getIcon();

    void setStylusHoverIcon(PointerIconType icon);
}
