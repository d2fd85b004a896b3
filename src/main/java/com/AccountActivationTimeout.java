/*
 * Supplies, when invoked, a log message saying the given account was not activated within ten
 * seconds.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class AccountActivationTimeout implements Function0 {

  public AccountActivationTimeout(long accountId) {
    this.accountId = accountId;
  }

  public final long accountId;

@Override
  public final Object invoke() {

    return "RestoringAccount: Account " + accountId + " was not activated after 10 seconds";
  }
}
