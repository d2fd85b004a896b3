/*
 * Keeps the modifier, nav controller, destination list and current destination from one
 * renderDestinations call. It replays that call when Compose invokes it with a Composer. Only bit
 * 1 goes into updateChangedFlags, so the replay carries no change information from the first call.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for renderDestinations. The incoming changed flags are dropped and only bit 1 is
 * passed on, so the call always re-runs.
 */
public final class DestinationContent2 implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final NavController navController;
   public final List destinations;
   public final RegularDestination currentDestination;

   /**
    * $$changed is taken but not kept. The list reference is stored as given, so later changes to
    * that list show up in the replay.
    */
   public DestinationContent2(androidx.compose.ui.Modifier $modifier, NavController $navController, List $destinations, RegularDestination $currentDestination, int $$changed) {
      this.modifier = $modifier;
      this.navController = $navController;
      this.destinations = $destinations;
      this.currentDestination = $currentDestination;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)var1;
      ((Integer)var2).getClass();
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      DestinationBar.renderDestinations(this.modifier, this.navController, this.destinations, this.currentDestination, $composer, $changed);
      return Unit.INSTANCE;
   }
}
