/*
 * Holds one static ImageVector shared by all callers; it is null until something assigns it.
 */
package com;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector cachedIcon;
}
