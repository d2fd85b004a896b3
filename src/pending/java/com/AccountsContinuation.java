/*
 * Holds the suspended state of an account-loading coroutine. When resumed, it stores the result,
 * flags the label and calls loadAccounts(false, this) again.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugInfo(c = "com.dorledor.accounts.repository.AccountsRepo", f = "AccountsRepo.kt", l = {88}, m = "getAccounts")
public final class AccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AccountsRepository repository;
   public boolean seenFirstPage;

   public AccountsContinuation(AccountsRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The high bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Passing itself lets loadAccounts see the flagged label and continue from its saved step.
      return this.repository.loadAccounts(false,  this);
   }
}
