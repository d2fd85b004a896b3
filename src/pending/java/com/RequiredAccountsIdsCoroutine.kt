/*
 * Fetches, in parallel, the accounts for the first MT5 real request and the first MT5 demo
 * request, using the Seychelles account config in that region and the default config elsewhere.
 * The real fetch runs only when the flag is enabled, so the awaited list holds one or two results,
 * with demo last.
 */
package com

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun getOrCreateRequiredAccountsIds(
  requests: List<Account>,
  contract: Fbs2StartupRequestManagerContract,
  resultHolder: AccountCreationWorker,
) = coroutineScope {
  val remoteConfig = contract.remoteConfig
  // Null when no MT5 demo request exists; fetchAccount still receives it unchanged.
  val demoRequest = requests.firstOrNull {
    it.platform?.info()?.type == Account.PlatformType.MT5 && it.isDemo
  }
  val realRequest = requests.firstOrNull {
    it.platform?.info()?.type == Account.PlatformType.MT5 && !it.isDemo
  }
  val userAccountConfig = when (contract.userState.getCurrentRegion()) {
    RegionInfo.Region.SEYCHELLES -> remoteConfig.userAccountConfigSc
    else -> remoteConfig.userAccountConfig
  }
  val deferreds = listOf(
    if (contract.flags.isEnabled()) {
      async {
        contract.fetchAccount(realRequest, resultHolder, userAccountConfig.firstAccountParams())
      }
    } else {
      null
    },
    async {
      contract.fetchAccount(demoRequest, resultHolder, userAccountConfig.secondAccountParams())
    },
  ).filterNotNull()
  deferreds.awaitAll().let { if (contract.returnsRaw()) it else it.X() }
}
