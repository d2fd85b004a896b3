/*
 * Immutable bundle of five dependencies. It also defines a Result type that is either Found,
 * carrying a key and a cache flag, or the single NotFound instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DependencyBundle {

   @NotNull
   public final TradingRepository config;
   @NotNull
   public final AppContext2 repository;
   @NotNull
   public final AccountsRepository analytics;
   @NotNull
   public final TradingStreamHandler session;
   @NotNull
   public final ErrorMessageResolver storage;

   /**
    * Parameters arrive in a different order from the field declarations (analytics, repository,
    * storage, config, session), and each one is stored in the field of the same name, so
    * positional callers must follow this order.
    */
   public DependencyBundle(@NotNull AccountsRepository analytics, @NotNull AppContext2 repository, @NotNull ErrorMessageResolver storage, @NotNull TradingRepository config, @NotNull TradingStreamHandler session) {
      super();
      this.config = config;
      this.repository = repository;
      this.analytics = analytics;
      this.session = session;
      this.storage = storage;
   }

   public interface Result {
      final class Found implements Result {
         public final String key;
         public final boolean isCached;

         public Found(String key, boolean isCached) {
            this.key = key;
            this.isCached = isCached;
         }
      }

      final class NotFound implements Result {
         @NotNull
         public static final NotFound INSTANCE = new NotFound();
      }
   }
}
