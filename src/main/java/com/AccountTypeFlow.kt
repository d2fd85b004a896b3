/*
 * Maps each account from the source flow to a Checked tab-bar action whose flag says whether its
 * trading platform is MT5.
 */
package com

import com.Account as AccountInfo
import com.TabBarEvent as UiAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountTypeFlow(
    private val source: Flow<AccountInfo>,
) : Flow<UiAction.Checked> {
    override suspend fun collect(collector: FlowCollector<UiAction.Checked>) {
        source.collect {
            val type = it.tradingAccount?.details()?.platform
            // A missing trading account or details gives a null type, which is unequal to MT5, so
            // Checked(false) is emitted.
            val isMt5 = type == AccountInfo.PlatformType.MT5
            collector.emit(UiAction.Checked(isMt5))
        }
    }
}
