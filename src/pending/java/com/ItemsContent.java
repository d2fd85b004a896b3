/*
 * Stores the arguments of a PositionsSheets.PositionsList call so a Composer can run it again
 * later. The stored values include the listeners, page, selection, range, items, icon, action,
 * state and event consumer. invoke ignores its int argument, derives two changed-flag words
 * through updateChangedFlags and passes them with the stored values in their original order.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsContent implements Function2 {
	public final OnClickListeners listeners;
	public final Page page;
	public final TabBarUiState.Selection selection;
	public final boolean isSelectable;
	public final TabBarUiState.Range range;
	public final boolean isPersistentTabs;
	public final List items;
	public final Long customListId;
	public final Icon icon;
	public final TabBarUiState.Action action;
	public final androidx.compose.runtime.MutableState state;
	public final EventConsumer2 eventConsumer;
	/**
	 * Second changed-flags word; invoke passes it through updateChangedFlags each time.
	 */
	public final int changed1;

	public ItemsContent(OnClickListeners listeners, Page page, TabBarUiState.Selection selection, boolean isSelectable, TabBarUiState.Range range, boolean isPersistentTabs, List items, Long customListId, Icon icon, TabBarUiState.Action action, androidx.compose.runtime.MutableState state, EventConsumer2 eventConsumer, int changed, int changed1) {
		this.listeners = listeners;
		this.page = page;
		this.selection = selection;
		this.isSelectable = isSelectable;
		this.range = range;
		this.isPersistentTabs = isPersistentTabs;
		this.items = items;
		this.customListId = customListId;
		this.icon = icon;
		this.action = action;
		this.state = state;
		this.eventConsumer = eventConsumer;
		this.changed1 = changed1;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		((Integer) p1).intValue();
		// The first flags word is built from the constant 1 alone, not from any stored value.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
		int updatedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
		// Argument order must match the PositionsList signature, since every value is passed
		// positionally.
		PositionsSheets.PositionsList(listeners, page, selection, isSelectable, range, isPersistentTabs, items, customListId, icon, action, state, eventConsumer, composer, updatedFlags, updatedFlags1);
		return Unit.INSTANCE;
	}
}
