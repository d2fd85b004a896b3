/*
 * Turns each MarketsAction into a new MarketsState plus optional view effects and commands, with
 * most branches editing folderInstrumentsLce, a map from folder id to that folder's Loading,
 * Content or Error request. Edits are copy-on-write: the map is copied into a mutable map, one
 * entry is changed, and the copy is wrapped back as immutable, so the previous state object is
 * left intact. Whenever a folder is selected or its items are replaced, filterFolderItems re-sorts
 * that folder against the selected ref. Some branches depend on earlier actions: ActionUpdateItem
 * and ActionSelectFirst require selectedFolder to already hold Content, and ActionChart requires
 * selectedInstrument to be set.
 */
package com

import com.InstrumentState.Loaded
import com.FolderInstruments as FolderMap
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.dorledor.data.markets.model.InstrumentFolderId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

class MarketsReducer : Reducer<MarketsState, MarketsAction, ProductUi, MarketsCommand> {
	/**
	 * A single when over the action; any action not matched falls to the else branch, which
	 * returns the state unchanged with no effects or commands.
	 */
	override fun reduce(state: MarketsState, action: MarketsAction): ReducerResult<MarketsState, ProductUi, MarketsCommand> {
		val result: ReducerResult<MarketsState, ProductUi, MarketsCommand> = when (action) {
			is MarketsAction.ActionClose -> ReducerResult(state)
			is MarketsAction.ActionDismiss -> ReducerResult(state)
			is MarketsAction.ActionSelectFolder -> ReducerResult(
				state.copy(selectedFolder = AlertsRequest.Loading),
				listOf(
					ProductUi.ViewEffectMessage.ViewEffectShowFolder(action.folder),
					ProductUi.ViewEffectNone.ViewEffectIdle.INSTANCE,
					ProductUi.ViewEffectReset.INSTANCE,
				),
				listOf(MarketsCommand.CommandLoad),
			)

			is MarketsAction.ActionRefresh -> ReducerResult(state.copy(selectedFolder = AlertsRequest.Loading))
			is MarketsAction.ActionLoadError -> ReducerResult(state.copy(selectedFolder = AlertsRequest.Error()))
			is MarketsAction.ActionAddSymbol -> {
				// The select effect exists only when the added ref is the favourites folder;
				// otherwise it is null and listOfNotNull below drops it.
				val effect = action.ref.symbol.takeIf { it == InstrumentFolderId.FAVORITES.value }?.let { ProductUi.ViewEffectSelect(action.ref) }
				// Folder map and folder list are replaced wholesale from the action, and the ref's
				// folder is re-sorted before being stored as the selected folder.
				val newState = state.copy(
					folderInstrumentsLce = filterFolderItems(action.folders, action.ref),
					folders = action.symbols,
					selectedFolder = AlertsRequest.Content(action.ref),
					selectedInstrument = action.entry,
					chartVisible = action.hasSelection,
					mt5FeaturesDisabled = action.isEditing,
					shouldVerifyBeforeTrade = action.isLocked,
					shouldShowCryptoCellDescription = action.filter,
				)
				// Issues a sync command and emits, in order, ContentLoadedEffect, the optional
				// select effect, then an update carrying the new state.
				ReducerResult(
					newState,
					null,
					MarketsCommand.CommandSync,
					listOfNotNull(
						ContentLoadedEffect,
						effect,
						ProductUi.ViewEffectUpdate(newState),
					),
				)
			}

			is ActionSelectSymbol -> {
				val effect = ProductUi.ViewEffectMessage.ViewEffectNotify(action.ref.symbol)
				val currentItems = state.folderInstrumentsLce
				// An already loaded folder is only re-sorted and selected; any other entry, or a
				// missing key, is marked Loading below, with no command issued. Either way the
				// selected instrument is cleared and the chart hidden.
				if (currentItems[InstrumentFolderId(action.ref.symbol)] is AlertsRequest.Content<*>) {
					ReducerResult(
						state.copy(
							folderInstrumentsLce = filterFolderItems(currentItems, action.ref),
							selectedFolder = AlertsRequest.Content(action.ref),
							selectedInstrument = null,
							chartVisible = false,
						),
						effect,
					)
				} else {
					val newFolders = currentItems.toMutableMap()
					// Only the selected folder's entry changes; all other folders keep their
					// current request state.
					newFolders[InstrumentFolderId(action.ref.symbol)] = AlertsRequest.Loading
					ReducerResult(
						state.copy(
							folderInstrumentsLce = newFolders.toImmutableMap(),
							selectedFolder = AlertsRequest.Content(action.ref),
							selectedInstrument = null,
							chartVisible = false,
						),
						listOfNotNull(
							ProductUi.ViewEffectSelect(action.ref).takeIf { action.ref.symbol == InstrumentFolderId.FAVORITES.value },
							effect,
						),
					)
				}
			}

			is MarketsAction.ActionReplaceItems -> {
				val currentItems = state.folderInstrumentsLce
				val currentFlags = state.folders
				val mutableFolders = currentItems.toMutableMap()
				// The new items become Content for the ref's folder, overwriting a Loading or
				// Error entry or adding the key if it was absent.
				mutableFolders[InstrumentFolderId(action.ref.symbol)] = AlertsRequest.Content(action.items)
				val newFolders = mutableFolders.toImmutableMap()
				// The ref replaces the folder-list entry with the same symbol, e.g. list [A, B]
				// with ref B2 for B becomes [A, B2]; with no match (index -1) the list is kept as
				// is and only the map changes.
				val index = currentFlags.indexOfFirst { it.symbol == action.ref.symbol }
				val newItems = if (index != -1) {
					val mutableList = currentFlags.toMutableList()
					mutableList[index] = action.ref
					mutableList.toImmutableList()
				} else {
					currentFlags
				}
				// Sorting runs on the freshly built map so the newly stored items are the ones
				// ordered.
				ReducerResult(
					state.copy(
						folderInstrumentsLce = filterFolderItems(newFolders, action.ref),
						folders = newItems,
					),
				)
			}

			is MarketsAction.ActionRemoveSymbol -> {
				val currentFolders = state.folderInstrumentsLce
				val newFolders = currentFolders.toMutableMap()
				// The folder is marked Error rather than removed, so its key stays in the map, and
				// navigation to the action's target is requested.
				newFolders[InstrumentFolderId(action.ref.symbol)] = AlertsRequest.Error()
				ReducerResult(
					state.copy(folderInstrumentsLce = newFolders.toImmutableMap()),
					null,
					MarketsCommand.CommandNavigate(action.target),
				)
			}

			is WrappedActionHandler -> {
				// With mt5FeaturesDisabled the wrapped action is not displayed and
				// CommandHide(true) is issued instead; state stays unchanged in both cases.
				if (state.mt5FeaturesDisabled) {
					ReducerResult<MarketsState, ProductUi, MarketsCommand>(
						state,
						null,
						MarketsCommand.CommandHide(true),
					)
				} else {
					val folders = state.folderInstrumentsLce
					ReducerResult(
						state,
						ProductUi.ViewEffectDisplay(folders, action.action),
					)
				}
			}

			is MarketsAction.ActionMerge -> {
				// A LinkedHashMap copy keeps folder order, and replacing values of existing keys
				// while iterating is not a structural change, so the loop can write back into the
				// same map.
				val current = LinkedHashMap(state.folderInstrumentsLce)
				for ((folderId, value) in current) {
					if (value is AlertsRequest.Content) {
						// Items whose symbol is a key in updates are swapped, e.g. folder [X, Y]
						// with updates {X: X2} becomes [X2, Y]; this runs for every loaded folder,
						// while Loading and Error entries are skipped.
						val items = value.data.map { item -> action.updates[item.symbol] ?: item }
						current[folderId] = AlertsRequest.Content(items.toImmutableList())
					}
				}
				ReducerResult(
					state.copy(folderInstrumentsLce = current.toImmutableMap())
				)
			}

			is MarketsAction.ActionUpdateItem -> {
				val selectedRef = state.selectedFolder
				// Throws IllegalStateException unless a folder is selected with content; it also
				// smart-casts selectedRef so data can be read below.
				check(selectedRef is AlertsRequest.Content)
				val currentContent = state.folderInstrumentsLce
				val mutableFolders = currentContent.toMutableMap()
				val alertsRequest = selectedRef.orNull?.symbol?.let { symbol -> currentContent[InstrumentFolderId(symbol)] }
				// A missing or unloaded selected folder gives an empty list, so index is -1 and
				// the map is returned unchanged.
				val folderContent = (alertsRequest?.orNull ?: emptyList()).toMutableList()
				val index = folderContent.indexOfFirst { it.symbol == action.item.symbol }
				// A favourited item is replaced in place; an unfavourited one is removed when the
				// favourites folder is selected and replaced otherwise, e.g. favourites [A, B]
				// with B unfavourited becomes [A].
				if (index >= 0) {
					if (action.item.isFavourite) {
						folderContent[index] = action.item
					} else {
						if (selectedRef.data.symbol == InstrumentFolderId.FAVORITES.value) {
							folderContent.removeAt(index)
						} else {
							folderContent[index] = action.item
						}
					}
					// Only the selected folder is written back; copies of the same item in other
					// folders are left as they were.
					mutableFolders[InstrumentFolderId(selectedRef.data.symbol)] = AlertsRequest.Content(folderContent.toImmutableList())
				}
				ReducerResult(
					state.copy(folderInstrumentsLce = mutableFolders.toImmutableMap())
				)
			}

			is MarketsAction.ActionSetFilter -> {
				// The whole folder map is replaced from the action with no re-sorting.
				ReducerResult(
					state.copy(folderInstrumentsLce = action.folders)
				)
			}

			is MarketsAction.ActionOpen -> {
				ReducerResult(
					state,
					null,
					MarketsCommand.CommandNavigate(action.ref)
				)
			}

			is MarketsAction.ActionSetCursor -> {
				ReducerResult(
					state.copy(banners = action.value)
				)
			}

			is MarketsAction.ActionToggle -> {
				// When locked, a loaded favourites folder goes to Loading and loaded folders get
				// the item flagged true; if favourites is the selected folder, a select effect for
				// it is emitted too.
				if (action.isLocked) {
					val selectedItem = state.selectedFolder.orNull
					val newState = updateItemFlags(state, action, true) {
						AlertsRequest.Loading
					}
					ReducerResult(
						newState,
						if (selectedItem != null && selectedItem.symbol == InstrumentFolderId.FAVORITES.value) {
							ProductUi.ViewEffectSelect(selectedItem)
						} else {
							null
						},
					)
				} else {
					// Otherwise the item is dropped from loaded favourites and flagged false
					// elsewhere, e.g. favourites [A, B] toggling B gives [A].
					val newState = updateItemFlags(state, action, false) { items ->
						AlertsRequest.Content(items.filterNot { it.symbol == action.id }.toImmutableList())
					}
					ReducerResult(newState)
				}
			}

			is MarketsContentShown -> {
				ReducerResult(state)
			}

			is ActionNoOp -> {
				ReducerResult(state)
			}

			is ActionMarkSelected -> {
				val newState = state.copy(
					selectedInstrument = action.item,
					chartVisible = true,
				)
				// The folder symbol in the notify effect is null when no folder content is
				// selected.
				val symbol = state.selectedFolder.orNull?.symbol
				ReducerResult(
					newState,
					ProductUi.ViewEffectMessage.ViewEffectNotify(true, action.item.symbol.value, symbol)
				)
			}

			is ActionBack -> {
				ReducerResult(
					state,
					null,
					MarketsCommand.CommandBack
				)
			}

			is ActionFlagOn -> {
				// shouldVerifyBeforeTrade is checked first and gives CommandIdle, then
				// mt5FeaturesDisabled gives CommandHide(false); only otherwise is the instrument
				// opened, and ActionFlagOff below differs only by passing true as the last
				// argument.
				ReducerResult(
					state,
					null,
					if (state.shouldVerifyBeforeTrade) {
						MarketsCommand.CommandIdle
					} else {
						if (state.mt5FeaturesDisabled) {
							MarketsCommand.CommandHide(false)
						} else {
							MarketsCommand.CommandOpen(action.item.ticker, action.item.symbol, action.item.description, false)
						}
					}
				)
			}

			is ActionFlagOff -> {
				ReducerResult(
					state,
					null,
					if (state.shouldVerifyBeforeTrade) {
						MarketsCommand.CommandIdle
					} else {
						if (state.mt5FeaturesDisabled) {
							MarketsCommand.CommandHide(false)
						} else {
							MarketsCommand.CommandOpen(action.item.ticker, action.item.symbol, action.item.description, true)
						}
					}
				)
			}

			is ActionPin -> {
				// Opens the trade tool directly, without the verify or mt5 checks used by the flag
				// actions.
				ReducerResult(
					state,
					null,
					MarketsCommand.CommandOpen(
						action.item.ticker,
						action.item.symbol,
						action.item.description,
						tool = Loaded.ItemEvent.TRADE,
					),
				)
			}

			is ActionShowAll -> {
				ReducerResult(
					state,
					ProductUi.ViewEffectNone.ViewEffectCount(0),
				)
			}

			is ActionSelectFirst -> {
				// Throws unless a folder is selected with content.
				check(state.selectedFolder is AlertsRequest.Content<*>)
				// An existing selection is kept; only when it is null does the first item of the
				// selected folder's loaded list get picked, and an empty or unloaded folder leaves
				// it null, hiding the chart and notifying false.
				val selectedEntry = state.selectedInstrument ?: run {
					val currentItems = state.folderInstrumentsLce
					val selectedItem = state.selectedFolder.orNull?.symbol
					currentItems[selectedItem?.let { InstrumentFolderId(it) }]?.orNull?.firstOrNull()
				}
				val selectedSymbol = state.selectedFolder.orNull?.symbol
				ReducerResult(
					state.copy(
						selectedInstrument = selectedEntry,
						chartVisible = selectedEntry != null,
					),
					ProductUi.ViewEffectMessage.ViewEffectNotify(selectedEntry != null, selectedEntry?.symbol?.value, selectedSymbol)
				)
			}

			is ActionReload -> {
				// The chart is hidden but the selected instrument is kept, and its symbol is still
				// reported in the notify effect.
				val state = state.copy(
					chartVisible = false,
				)
				val selectedFolder = state.selectedFolder.orNull?.symbol
				val selectedSymbol = state.selectedInstrument?.symbol?.value
				ReducerResult(
					state,
					ProductUi.ViewEffectMessage.ViewEffectNotify(false, selectedSymbol, selectedFolder)
				)
			}

			is ActionChart -> {
				// Expects an instrument to be selected; when it is null the !! throws
				// NullPointerException.
				ReducerResult(
					state,
					null,
					MarketsCommand.CommandOpen(
						state.selectedInstrument!!.ticker,
						state.selectedInstrument.symbol,
						state.selectedInstrument.description,
						null,
						tool = Loaded.ItemEvent.CHART,
					)
				)
			}

			is ActionSearch -> {
				ReducerResult(
					state,
					null,
					MarketsCommand.CommandSearch(action.text),
				)
			}

			is ActionSelectDefault -> {
				// The default folder is the one whose symbol matches the crypto folder id; it is
				// selected only if its content is already loaded, otherwise the state is returned
				// unchanged after logging.
				val flags = state.folders.firstOrNull { it ->
					it.symbol == InstrumentFolderId.CRYPTO.value
				}
				if (flags != null) {
					val effect: ProductUi.ViewEffectMessage.ViewEffectNotify = ProductUi.ViewEffectMessage.ViewEffectNotify(flags.symbol)
					val items = state.folderInstrumentsLce
					if (items[InstrumentFolderId(flags.symbol)] is AlertsRequest.Content<*>) {
						ReducerResult(
							state.copy(
								folderInstrumentsLce = filterFolderItems(items, flags),
								selectedFolder = AlertsRequest.Content(flags),
								selectedInstrument = null,
								chartVisible = false,
							),
							effect,
						)
					} else {
						Logger3.log(2, "MarketsUpdate", null) { "Default folder is not loaded" }
						ReducerResult(
							state
						)
					}
				} else {
					Logger3.log(2, "MarketsUpdate", null) { "Default folder not found" }
					ReducerResult(
						state,
					)
				}
			}

			is ResetPriceIconAnimation -> {
				// Emits the price event along with CommandNone.
				ReducerResult(
					state,
					ProductUi.PriceEvent.INSTANCE,
					MarketsCommand.CommandNone,
				)
			}

			is MarketsAction.ActionSetSort -> {
				ReducerResult(state.copy(priceAlertsState = action.value))
			}

			else -> ReducerResult(state)
		}
		return result
	}

	companion object {
		// Re-sorts the loaded content of the ref's folder, if any.
		private fun filterFolderItems(
			currentItems: FolderMap,
			ref: SymbolRef
		): FolderMap {
			// When the folder is missing or not loaded, the same map instance is returned without
			// copying.
			var entries = currentItems
			val content = entries[InstrumentFolderId(ref.symbol)]
			if (content != null) {
				val folder = content.orNull
				if (folder != null) {
					// Order comes from SymbolFilter built over SymbolMatcher(ref); sortedWith is
					// stable, so items comparing equal keep their relative order.
					val filtered = folder.sortedWith(SymbolFilter(SymbolMatcher(ref))).toImmutableList()
					val mutableContent = entries.toMutableMap()
					mutableContent[InstrumentFolderId(ref.symbol)] = AlertsRequest.Content(filtered)
					entries = mutableContent.toImmutableMap()
				}
			}
			return entries
		}
	}

	// The favorites folder is rebuilt by the given function; other loaded folders get the toggled item's flag updated.
	private fun updateItemFlags(
		state: MarketsState,
		action: MarketsAction,
		value: Boolean,
		default: (ImmutableList<InstrumentEntry>) -> AlertsRequest<ImmutableList<InstrumentEntry>>,
	): MarketsState {
		// mapValues builds a new map; non-Content entries pass through untouched, so an unloaded
		// favourites folder is not changed by the given function.
		val result = state.folderInstrumentsLce.mapValues { (key, item) ->
			when (item) {
				is AlertsRequest.Content<*> -> {
					val items = item.orNull ?: emptyList()
					when (key.value) {
						InstrumentFolderId.FAVORITES.value -> {
							default(items.toImmutableList())
						}

						else -> {
							val result = items.map {
								// Callers pass only ActionToggle here; any other action type would
								// throw ClassCastException at this cast.
								if (it.symbol == (action as MarketsAction.ActionToggle).id) {
									MarketsState.InstrumentEntry.withFavourite(it, value)
								} else it
							}
							AlertsRequest.Content(result.toImmutableList())
						}
					}
				}

				else -> item
			}
		}
		return state.copy(
			folderInstrumentsLce = result.toImmutableMap()
		)
	}
}
