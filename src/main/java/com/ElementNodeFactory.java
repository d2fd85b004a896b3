/*
 * Declares a Compose modifier element that can produce a node object on demand.
 */
package com;

import androidx.compose.ui.Modifier;

public interface ElementNodeFactory extends Modifier.Element {
    Object createNode();
}
