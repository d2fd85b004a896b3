/*
 * Forwards refresh, reset, getParent, getChildren and getValue to the delegate of a
 * DelegatingStates.Wrapper.
 */
package com;

import java.util.List;

public abstract class DelegatingState extends StateNode.Base {

	/**
	 * Each method casts this, so every concrete subclass must be a DelegatingStates.Wrapper or
	 * these calls throw ClassCastException.
	 */
	@Override
	public final void refresh() {
		((DelegatingStates.Wrapper) this).delegate.refresh();
	}

	@Override
	public final void reset() {
		((DelegatingStates.Wrapper) this).delegate.reset();
	}

	@Override
	public final ParentState getParent() {
		return ((DelegatingStates.Wrapper) this).delegate.getParent();
	}

	@Override
	public final List<ChildState> getChildren() {
		return ((DelegatingStates.Wrapper) this).delegate.getChildren();
	}

	@Override
	public final Object getValue() {
		return ((DelegatingStates.Wrapper) this).delegate.getValue();
	}
}
