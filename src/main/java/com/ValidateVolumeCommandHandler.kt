/*
 * Checks a lot volume entered for a position against the command's minimum and maximum and turns
 * the result into a UiEvent4. A volume out of range yields a Link carrying a localized error with
 * the bound formatted. A volume in range computes the position's profit or loss for that volume
 * and yields a Rename with the message and the formatted PnL. An unparseable volume, a missing
 * position or an unavailable PnL all fall back to Back.
 */
package com

import com.LotsFormatter as DecimalFormatter

import com.pellaza.pa.markets.R
import com.dorledor.data.trading.model.position.TradeDirection

class ValidateVolumeCommandHandler(
    private val dependencies: AppContainer,
    private val resourceProvider: ResourceProvider,
    private val orderRepository: PnlCalculator,
) : CommandHandler<PositionCommand.ValidateVolume, PositionCommand, UiEvent4>(
    PositionCommand.ValidateVolume::class,
    false,
) {
    override suspend fun handleCommand(command: PositionCommand.ValidateVolume): UiEvent4 {
        // Text that NumberChecks can't parse ends validation quietly with Back, showing no error
        // message.
        val volume = NumberChecks.parseOrNull(command.volume) ?: return UiEvent4.Back.INSTANCE
        val account = dependencies.accountHolder.account()
        val min = command.minLots
        val max = command.maxLots
        // Bounds are inclusive: with minLots 0.01, a volume of 0.01 passes on to the PnL branch.
        return when {
            volume < min -> {
                // The formatter rescales the bound from command.digits to scale 2, and the result
                // is then localized for the message.
                val minLotsFormatted = resourceProvider.formatNumber(
                    number = min.toFloat(),
                    formatted = DecimalFormatter.format(
                        value = min,
                        scale = command.digits,
                        newScale = 2,
                    ),
                )
                val message = resourceProvider.getString(
                    R.string.app_position_settings_volume_error_less_than_minimum,
                    minLotsFormatted,
                )
                UiEvent4.Link(message)
            }
            volume > max -> {
                val message = resourceProvider.getString(
                    R.string.app_position_settings_volume_error_more_than_available,
                    resourceProvider.formatNumber(
                        number = max.toFloat(),
                        formatted = DecimalFormatter.format(max, command.digits, 2),
                    ),
                )
                UiEvent4.Link(message)
            }
            else -> {
                // Without a position there is nothing to price, so Back is returned before any PnL
                // call.
                val currentPosition = command.position ?: run {
                    return UiEvent4.Back.INSTANCE
                }
                // PnL is computed for the entered volume, reusing the position's direction, open
                // price and swap.
                val pnl = orderRepository.calculatePnl(
                    accountId = account.id,
                    login = account.serverId,
                    accountCurrency = account.currency,
                    server = account.server,
                    instrument = command.instrument,
                    isSell = currentPosition.type == TradeDirection.SELL,
                    openPrice = currentPosition.price,
                    lots = volume,
                    swap = currentPosition.swap,
                )

                if (pnl != null) {
                    val pnlFormatted = AmountFormatter.format(pnl, null, 0, 7)
                    UiEvent4.Rename(
                        resourceProvider.getString(
                            R.string.app_open_position_partial_close_available_lots_and_pnl,
                            resourceProvider.formatNumber(
                                number = max.toFloat(),
                                formatted = DecimalFormatter.format(max, command.digits, 2),
                            ),
                            pnlFormatted,
                        ),
                        pnlFormatted,
                    )
                } else {
                    UiEvent4.Back.INSTANCE
                }
            }
        }
    }
}
