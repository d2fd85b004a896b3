/*
 * Sets a view's pointer icon from a PointerIconType, and assigns it only when it differs from the
 * current icon.
 */
package com

import android.content.Context
import android.view.PointerIcon
import android.view.View

internal object PointerIconHelper {
	fun View.setPointerIcon(iconType: PointerIconType) {
		val context: Context = context

		// PointerIconWrapper gives null, and any other type falls back to the arrow.
		val icon: PointerIcon? = when (iconType) {
			is PointerIconWrapper -> null
			is SystemPointerType -> PointerIcon.getSystemIcon(
				context,
				iconType.type
			)
			else -> PointerIcon.getSystemIcon(
				context,
				PointerIcon.TYPE_ARROW
			)
		}

		if (pointerIcon != icon) {
			pointerIcon = icon
		}
	}
}
