/*
 * Turns the account's event stream into repository updates for deposit bonuses. Events are
 * narrowed by valueCase, then dispatched by eventType to add a bonus, set the enabled or active
 * flags, or replace bonus data. The mapping step returns null for every event, so the resulting
 * flow emits nothing and its only work happens as each event is collected.
 */
package com

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

internal class DepositBonusStreamEventsHandler(
    private val source: AccountInfo,
    private val repository: DepositBonusRepository
) : EventsHandler {

    override fun handleEvents(): Flow<Nothing?> {
        // Only events whose valueCase is one of the four listed values go on to the dispatch
        // below; all others are dropped.
        return source.streamEvents().asEventFlow()
            .filter { event ->
                event.valueCase in listOf(45, 46, 47, 48)
            }
            .mapNotNull { event ->
                val type = event.eventType
                when (type) {
                    StreamProto.BonusEvent.BonusUpdated -> {
                        val audit = event.bonusUpdated
                        // Statuses other than active, cancelled and expired are stored as NONE.
                        val status = when (audit.bonus.status) {
                            StreamProto.BonusStatus.BONUS_STATUS_ACTIVE -> DepositBonusStatus.ACTIVE
                            StreamProto.BonusStatus.BONUS_STATUS_CANCELLED -> DepositBonusStatus.CANCELLED
                            StreamProto.BonusStatus.BONUS_STATUS_EXPIRED -> DepositBonusStatus.EXPIRED
                            else -> DepositBonusStatus.NONE
                        }
                        repository.addBonus(
                            audit.accountId,
                            DepositBonus(
                                audit.bonus.id,
                                audit.bonus.createdAt,
                                status,
                                BigDecimal(audit.bonus.rate.toString()),
                                BigDecimal(audit.bonus.leverage.toString()),
                                audit.bonus.issuedAt,
                                audit.bonus.expireAt
                            )
                        )
                        // The bonus is stored first; only an active bonus also sets the account's
                        // active flag, and other statuses leave the flags as they were.
                        if (audit.bonus.status == StreamProto.BonusStatus.BONUS_STATUS_ACTIVE) {
                            repository.updateBonusFlags(audit.accountId, isActive = true)
                        }
                    }
                    StreamProto.BonusEvent.BonusEnabledChanged -> {
                        val update = event.bonusEnabledChanged
                        repository.updateBonusFlags(update.accountId, isEnabled = update.enabled)
                    }
                    StreamProto.BonusEvent.BonusAvailabilityChanged -> {
                        val change = event.bonusAvailabilityChanged
                        // Becoming available changes nothing; only losing availability clears the
                        // active flag.
                        if (!change.available) {
                            repository.updateBonusFlags(change.accountId, isActive = false)
                        }
                    }
                    StreamProto.BonusEvent.BonusDataChanged -> {
                        val change = event.bonusDataChanged
                        repository.updateBonusData(change.accountId, BonusData(change.data))
                    }
                    else -> {}
                }
                // Returning null makes mapNotNull drop the event.
                null
            }
    }
}
