/*
 * Handles the log-out command by wiping session-related state held by its collaborators and
 * returning the logged-out effect. In order, it clears the accounts, the key-value store and the
 * API cache, nulls three fields of the injected form, and resets the session store. It then
 * records an informational Sentry breadcrumb describing the clear.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LogoutCommandHandler extends CommandHandler<SessionCommand.LogOut, SessionCommand, SessionEffect> {
   @NotNull
   public final AccountsRepository session;
   @NotNull
   public final Api cache;
   @NotNull
   public final Form user;
   @NotNull
   public final SessionStore repository;
   @NotNull
   public final KeyValueStore store;

   public LogoutCommandHandler(@NotNull AccountsRepository session, @NotNull Api cache, @NotNull Form user, @NotNull SessionStore repository, @NotNull KeyValueStore store) {
      super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionCommand.LogOut.class), false);
      this.session = session;
      this.cache = cache;
      this.user = user;
      this.repository = repository;
      this.store = store;
   }

   @Override
   public final Object handle(Continuation $completion, Object command) {
      SessionCommand.LogOut logOut = (SessionCommand.LogOut)command;
      this.session.clearAccounts();
      this.store.clear();
      this.cache.reset();
      // Changes the injected form in place instead of replacing it, so other holders of the same
      // object see the nulled fields.
      Form user = this.user;
      user.secondary = null;
      user.primary = null;
      user.extra = null;
      this.repository.reset();
      io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
      breadcrumb.setLevel(io.sentry.SentryLevel.INFO);
      breadcrumb.g = "log out";
      breadcrumb.d = "repos were cleared in command handler";
      breadcrumb.e = "clear";
      io.sentry.Sentry.addBreadcrumb(breadcrumb);
      // The same singleton effect is returned on every log-out, and an exception from any clear
      // step propagates to the caller.
      return SessionEffect.LoggedOut.INSTANCE;
   }
}
