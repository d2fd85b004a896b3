/*
 * Describes a toolbar button fixed to the end position, whose getOnClick returns the given click
 * handler unchanged.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class EndToolbarButton(
    override val icon: IconSource,
    override val tint: Color,
    val onClick: () -> Unit
) : ToolbarItem {
    override val position: ButtonPosition = ButtonPosition.END

    @Composable
    override fun getOnClick(): () -> Unit = onClick
}
