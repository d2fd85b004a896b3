/*
 * Turns profile-model commands into More navigation events: only Open commands pass, each one's
 * row goes through destinationOf, and rows without a screen are dropped instead of emitted.
 */
package com

import com.dorledor.accountSettings.main.AccountSettingsDestination
import com.dorledor.feature.bonusCenter.main.BonusCenterDestination
import com.dorledor.features.livechat.ChatDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination
import com.dorledor.more.ui.appSettings.AppSettingsDestination
import com.dorledor.more.ui.legalDocuments.LegalDocumentsDestination
import com.dorledor.more.ui.personal.PersonalDestination
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * Finds the screen a More row leads to: the trading account row the account settings, the profile
 * row the profile-and-security screen, the economic calendar row the calendar list.
 */
class NavigationEffectHandler : MoreEffectHandler {

    /**
     * Commands other than Open are filtered out before any row is looked at.
     */
    override fun createFlow(commands: Flow<ProfileModel>): Flow<MoreEvent> =
        commands.filterIsInstance<ProfileModel.Open>().mapNotNull { command ->
            destinationOf(command.row)?.let { MoreEvent.Navigate(it) }
        }

    /**
     * Any row not matched here gives null, which createFlow's mapNotNull drops, so such a row
     * yields no event.
     */
    fun destinationOf(row: MoreEvent): RegularDestination? = when (row) {
        MoreEvent.OpenAppSettings -> AppSettingsDestination()
        MoreEvent.OpenSupport -> ChatDestination()
        MoreEvent.OpenDocuments -> LegalDocumentsDestination()
        MoreEvent.OpenRewardsHub -> BonusCenterDestination()
        MoreEvent.OpenEconomicCalendar -> EconomicCalendarDestination()
        is MoreEvent.OpenHistory -> when (row.destination) {
            // This inner when has no else, so every HistoryDestination value needs a branch here
            // or the outer when fails to compile.
            HistoryDestination.TradingAccount -> AccountSettingsDestination()
            HistoryDestination.ProfileAndSecurity -> PersonalDestination()
        }
        else -> null
    }
}
