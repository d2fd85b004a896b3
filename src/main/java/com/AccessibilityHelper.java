/*
 * Forwards the given boolean to the accessibility event's setAccessibilityDataSensitive call,
 * marking or unmarking its data as sensitive.
 */
package com;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityHelper {
	public static void setDataSensitive(AccessibilityEvent accessibilityEvent, boolean z) {
		accessibilityEvent.setAccessibilityDataSensitive(z);
	}
}
