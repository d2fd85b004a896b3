/*
 * Implements NestedScrollView.d with no members of its own.
 */
package com;

import androidx.core.widget.NestedScrollView;

public final class ScrollListenerStub implements NestedScrollView.d {
}
