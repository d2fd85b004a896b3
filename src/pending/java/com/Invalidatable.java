/*
 * Marks a Compose modifier element that can be asked to invalidate itself.
 */
package com;

import androidx.compose.ui.Modifier;

@ApiMarker
public interface Invalidatable extends Modifier.Element {
    void invalidate();
}
