/*
 * Navigation host entry that also keeps a scope object of any type.
 */
package com;

import android.app.Application;

import dev.olshevski.navigation.reimagined.NavId;

import org.jetbrains.annotations.NotNull;

public final class ScopedNavHostEntry<S> extends NavHostEntry {

   public final S scope;

   public ScopedNavHostEntry(@NotNull NavId id, S scope, @NotNull ViewModelStore viewModelStore, Application application) {
      super(id, viewModelStore, application);
      this.scope = scope;
   }

   @Override
   @NotNull
   public final String toString() {
      // Builds "ScopedNavHostEntry(id=..., scope=" and passes the scope and the closing ')' to
      // ExecutorProvider.appendWithSeparator.
      StringBuilder builder = (new StringBuilder("ScopedNavHostEntry(id=")).append(this.id).append(", scope=");
      return ExecutorProvider.appendWithSeparator(builder, this.scope, ')');
   }
}
