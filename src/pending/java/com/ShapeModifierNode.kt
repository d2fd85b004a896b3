/*
 * Modifier node that calls onChange only when listen receives a value unequal to the last one
 * stored.
 */
package com

import androidx.compose.ui.Modifier

class ShapeModifierNode : Modifier.Node(), ResultListenable {
    var onChange: (NodeState) -> Unit = {}
    private var currentValue: NodeStateImpl? = null

    override fun listen(value: NodeStateImpl) {
        if (currentValue != value) {
            currentValue = value
            onChange(value)
        }
    }
}
