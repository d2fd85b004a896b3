/*
 * Logs supplier-built messages under a fixed name through Logger3. In debug mode the supplier is
 * first wrapped in a SwitchableFunction0 with argument 1.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class TagLogger {

   @NotNull
   public final String name;
   public final boolean isDebug;

   public TagLogger(@NotNull String name, boolean isDebug) {
      super();
      this.name = name;
      this.isDebug = isDebug;
   }

   /**
    * Both branches pass the same name and trailing 2; only the supplier differs.
    */
   public final void log(@NotNull Function0<String> message) {
      if (this.isDebug) {
         Logger3.log(this.name, null, new SwitchableFunction0(message, 1), 2);
      } else {
         Logger3.log(this.name, null, message, 2);
      }
   }
}
