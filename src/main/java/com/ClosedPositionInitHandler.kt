/*
 * Builds the display model for one closed position from the primary account, a closing-deal fetch
 * and the account's instrument list. The handler takes a snapshot of the primary account and
 * returns Unsupported for MT4 platforms. Otherwise it fetches the deal, finds the deal's
 * instrument by symbol, and formats amounts, prices, volume and dates into a ClosedPositionModel
 * wrapped in Loaded. A missing instrument or a failed fetch gives Failed, except a fetch failing
 * with HTTP 404, which gives Unsupported.
 */
package com

import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.util.Date
import com.AppContainer as AccountProvider
import com.ClosingDealType as DealType
import com.MarketsRepo as InstrumentsRepository
import com.PriceFormatter.formatAmount
import com.PriceFormatter.formatPrice
import com.PriceFormatter.formatVolume

class ClosedPositionInitHandler(
    private val accountRepository: TradingRepository,
    private val instrumentRepository: InstrumentsRepository,
    private val accountProvider: AccountProvider,
    private val resourceProvider: ResourceProvider,
    private val formatter: PriceFormatter
) :
    CommandHandler<ClosedPositionInitCommand, Any, ClosedPositionInitResult>(ClosedPositionInitCommand::class, false) {

    override suspend fun handleCommand(command: ClosedPositionInitCommand): ClosedPositionInitResult {
        // Reads the flow's current value once; later changes to the primary account do not affect
        // this call.
        val mainAccount = accountProvider.primaryAccountFlow.value
        // If platform or info is null the type is null, so such accounts take the else branch and
        // are fetched like any non-MT4 account.
        return when (mainAccount.platform?.info?.type) {

            Account.PlatformType.MT4 -> {
                ClosedPositionInitResult.Unsupported
            }

            else -> {
                val dealResult = accountRepository.getClosingDeal(
                    mainAccount.accountId,
                    mainAccount.isDemo,
                    command.dealId
                )
                when (dealResult) {
                    is FetchResult.FetchSuccess -> {
                        val currencySymbol = CurrencySymbols.getCurrencySymbol(mainAccount.currency)
                        // A failed instrument load becomes an empty list, so the lookup below
                        // finds nothing and the handler returns Failed.
                        val instruments = instrumentRepository.loadInstrumentsAndFavorites(
                            mainAccount.id,
                            mainAccount.serverId,
                            mainAccount.server
                        ).getOrNull()
                            ?.map { it.instrument }
                            ?: emptyList()
                        val deal = dealResult.value.deal
                        val flag = dealResult.value.flag
                        // The return leaves handleCommand itself, so no model is built when the
                        // deal's symbol is not among the loaded instruments.
                        val instrument = instruments.firstOrNull { it.symbol == deal.symbol }
                            ?: return ClosedPositionInitResult.Failed
                        // Any deal type other than buy or sell gets an empty label rather than an
                        // error.
                        val positionType = when (deal.type) {
                            DealType.CLOSING_DEAL_TYPE_BUY -> resourceProvider.getString(R.string.app_trading_position_type_buy)
                            DealType.CLOSING_DEAL_TYPE_SELL -> resourceProvider.getString(R.string.app_trading_position_type_sell)
                            else -> ""
                        }
                        val defaultFormat = DateFormats.DotDateTimeSecondsFormat
                        // A time that does not parse falls back to Date(0), the epoch, which is
                        // then formatted like a real date instead of failing the load.
                        val closeDate = defaultFormat.parseDate(deal.closeTime.value) ?: Date(0)
                        val openDate = defaultFormat.parseDate(deal.openTime.value) ?: Date(0)
                        // The total includes swap but not commission; for example, profit 10.00
                        // and swap -1.50 give 8.50, whose signum 1 becomes profitLossSign.
                        val profitTotal = (deal.profit + deal.swap)
                        val digits = instrument.digits.toInt()
                        // Commission strings that are not valid numbers become null and count as
                        // unknown in the fee total below.
                        val openFee = deal.openCommission.toBigDecimalOrNull()
                        val closeFee = deal.closeCommission.toBigDecimalOrNull()
                        // Empty when neither commission is known, otherwise the sum of the known ones
                        val feeTotal =
                            if (openFee == null && closeFee == null) {
                                ""
                            } else {
                                // For example, an open commission of -2.5 and an unparseable close
                                // commission give a total of -2.5.
                                formatAmount(
                                    (openFee ?: BigDecimal.ZERO) + (closeFee ?: BigDecimal.ZERO),
                                    currencySymbol
                                )
                            }
                        // A stop loss or take profit of exactly zero is shown as an empty string;
                        // the other prices are formatted with the instrument's digits.
                        ClosedPositionInitResult.Loaded(
                            model = ClosedPositionModel(
                                id = deal.positionId,
                                ticker = instrument.ticker,
                                symbol = deal.symbol,
                                profitLoss = formatAmount(
                                    profitTotal,
                                    currencySymbol
                                ),
                                profitLossSign = profitTotal.signum(),
                                type = positionType,
                                volume = formatVolume(
                                    deal.closeVolume
                                ),
                                rawVolume = deal.closeVolume,
                                digits = digits,
                                description = instrument.description,
                                swap = formatAmount(
                                    deal.swap,
                                    currencySymbol
                                ),
                                commission = feeTotal,
                                openPrice = formatPrice(
                                    deal.openPrice,
                                    digits
                                ),
                                closePrice = formatPrice(
                                    deal.closePrice,
                                    digits
                                ),
                                close = defaultFormat.format(closeDate),
                                open = defaultFormat.format(openDate),
                                stopLoss = if (deal.stopLoss.signum() == 0) ""
                                else formatPrice(
                                    deal.stopLoss,
                                    digits
                                ),
                                takeProfit = if (deal.takeProfit.signum() == 0) ""
                                else formatPrice(
                                    deal.takeProfit,
                                    digits
                                ),
                                comment = deal.comment,
                                orderId = deal.orderId,
                                positionId = deal.positionId,
                                dealFlag = flag
                            )
                        )
                    }
                    is FetchResult.Failure -> {
                        // A missing deal (HTTP 404) is reported as unsupported rather than as a failure
                        when (dealResult.cause.httpCode) {
                            404 -> ClosedPositionInitResult.Unsupported
                            else -> ClosedPositionInitResult.Failed
                        }
                    }
                }
            }
        }
    }
}
