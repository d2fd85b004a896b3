/*
 * Callback for toggling a favorite drawing tool. It builds a new favorites list from the current
 * state and the item, stores the list, updates the view model state with a compare-and-set loop,
 * and then passes the same two arguments on to onConfirm.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SelectionToggleAction implements Function2 {
     public final ChartDrawingToolsViewModel viewModel;
    public final Function2 onConfirm;

     public SelectionToggleAction(ChartDrawingToolsViewModel chartDrawingToolsViewModel, Function2 function2) {
      this.viewModel = chartDrawingToolsViewModel;
      this.onConfirm = function2;
   }

    @Override
    public final Object invoke(Object obj, Object obj2) {
       FavoriteItem displayNames = (FavoriteItem)obj;
       Boolean groupSearchResultState = (Boolean)obj2;
      // Unboxing throws NullPointerException if the flag is null, before any list is built or
      // stored.
      boolean booleanValue = groupSearchResultState;
      ChartDrawingToolsViewModel viewModel = this.viewModel;
      PrefixedStorage prefixedStorage = viewModel.storage;
      MutableStateSource chartDrawingToolsViewModel = viewModel.state;
      ArrayList list;
      // The flag chooses which CollectionsKt helper combines the item with the favorites currently
      // held in state.
      if (booleanValue) {
         list = CollectionsKt.U(((ChartDrawingToolsViewModel.ChartDrawingToolsState)chartDrawingToolsViewModel.getValue()).favorites, displayNames);
      } else {
         list = CollectionsKt.S(displayNames, ((ChartDrawingToolsViewModel.ChartDrawingToolsState)chartDrawingToolsViewModel.getValue()).favorites);
      }

      // Storage is written before the state update, and both use the same list computed above.
      prefixedStorage.setFlags(true, false, viewModel.tipKey);
      prefixedStorage.putList(viewModel.favoritesKey, list, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteItem.class), false);

      // Retries until compareAndSet succeeds, so a concurrent state change is never overwritten.
      // Each attempt copies the latest state and replaces only its favorites, taken from the list.
      while (true) {
         Object obj3 = chartDrawingToolsViewModel.getValue();
         ChartDrawingToolsViewModel.ChartDrawingToolsState state = (ChartDrawingToolsViewModel.ChartDrawingToolsState) obj3;
         if (chartDrawingToolsViewModel.compareAndSet(obj3, ChartDrawingToolsViewModel.ChartDrawingToolsState.copy(state, EventListFactory.toFavorites(list), 4))) {
            break;
         }
      }

       // Runs only after storage and state are updated, and receives the original boxed flag.
       this.onConfirm.invoke(displayNames, groupSearchResultState);
       return Unit.INSTANCE;
   }
}
