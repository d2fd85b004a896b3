/*
 * Turns a stored AI analytics report into screen content. handleCommand reads the report JSON and
 * a chart bitmap from reportState.analytics. buildReportResult then combines them with the
 * instrument matched by findReportItem, the stored report metadata and the UI theme. The command's
 * isCurrent flag picks both the chart file and the stored symbol, so current and previous reports
 * share one JSON payload but differ in chart and instrument. A missing chart yields a Failed event
 * with a localized message instead of content.
 */
package com

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import com.pellaza.pa.markets.R
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import com.InstrumentState.Loaded

internal class AiAnalyticsReportCommandHandler(
    val uiSettings: UiSettings,
    val reportState: AiAnalyticsReportRepo,
    val sessionProvider: AppContainer,
    val strategyRepository: MarketsRepo,
    val resourceProvider: ResourceProvider,
    val jsonSerializer: Json
) : CommandHandler<AiReportCommand, Any, AiReportEvent>(AiReportCommand::class, false) {

    override suspend fun handleCommand(command: AiReportCommand): AiReportEvent {
        // The report JSON is read and decoded before the chart is looked up, so this work is done
        // even when the chart turns out to be missing.
        val json = reportState.analytics.readText("ai_analytics_report")
        val report = jsonSerializer.decode(ReportPayload.serializer(), json)
        val isCurrent = command.isCurrent
        // isCurrent is passed on to buildReportResult as well, so the symbol it picks belongs to
        // the same report as the chart read here.
        val chartFile = if (isCurrent) "ai_analytics_chart" else "previous_ai_analytics_chart"
        val bitmap = reportState.analytics.readBitmap(chartFile)

        return if (bitmap != null) {
            val state = buildReportResult(report, bitmap, isCurrent)
            AiReportEvent.Report(state)
        } else {
            AppLogger.d(2, "AIReportResult", null) { "Not found report chart bitmap" }
            AiReportEvent.Failed(
                message = resourceProvider.getString(R.string.app_toast_general_something_went_wrong)
            )
        }
    }

    /**
     * Loads the primary account's instruments and returns the first one whose symbol equals the
     * given one; a null result becomes an empty list, and first throws NoSuchElementException when
     * nothing matches.
     */
    suspend fun findReportItem(symbol: String): InstrumentResponse = sessionProvider
        .primaryAccountFlow.value.invoke()
        .let { strategyRepository.loadInstrumentsAndFavorites(it.accountId, it.symbol, it.platformId) }
        .unwrap()
        .orEmpty()
        .map { it.instrument }
        .first { it.symbol.value == symbol }

    suspend fun buildReportResult(
        report: ReportPayload,
        bitmap: Bitmap,
        isCurrent: Boolean
    ): AiReportState.Report.Content {
        // Current reports use reportInstrumentSymbol and previous ones
        // chartAnalysisInstrumentSymbol; a null symbol becomes an empty string before the lookup.
        val symbol = (
            if (isCurrent) reportState.reportInstrumentSymbol
            else reportState.chartAnalysisInstrumentSymbol
            ) ?: ""

        val sessions = report.sessions.map { session ->
            AiReportState.Report.Session(
                open = session.start,
                close = session.end
            )
        }

        val reportItem = findReportItem(symbol)
        val digits = reportItem.digits.toInt()

        // pointValue is the stop-to-entry distance in points: with digits 5, price 1.10000 and
        // quantity 1.09500, the difference -0.00500 times 10^5 is -500, and abs turns it into 500,
        // shown as "+ 500" plus the point label for either side.
        val strategies = report.strategies.map { strategy ->
            // U+202D/U+202C force left-to-right order so the sign stays in front of the number
            val pointValue = "\u202d+ " + NumberFormatter.format(
                ((strategy.quantity - strategy.price) * BigDecimal.TEN.pow(digits)).abs(),
                0,
                2
            ) + "\u202c " + resourceProvider.getString(R.string.app_smart_trading_report_strategies_point_value)

            // take, stop and entry come from total, quantity and price, and the order data below
            // receives price, quantity and total in that same order.
            AiReportState.Report.Strategy(
                name = strategy.name,
                description = strategy.description,
                pointValue = pointValue,
                values = AiReportState.Report.Strategy.Values(
                    take = NumberFormatter.format(strategy.total, digits, 2),
                    stop = NumberFormatter.format(strategy.quantity, digits, 2),
                    entry = NumberFormatter.format(strategy.price, digits, 2),
                    direction = if (strategy.side == TradeSide.BUY) {
                        AiReportState.Report.Direction.BUY
                    } else {
                        AiReportState.Report.Direction.SELL
                    }
                ),
                orderData = PrefilledOrderData(
                    if (strategy.side == TradeSide.BUY) {
                        // As with direction, any side other than BUY becomes a sell order.
                        Loaded.OrderSide.BUY
                    } else {
                        Loaded.OrderSide.SELL
                    },
                    strategy.price,
                    strategy.quantity,
                    strategy.total
                )
            )
        }

        // A null categoryInfo falls back to PriceDirectionOptions.DEFAULT, and a null
        // timeFrameInfo to an empty string.
        val reportHeader = AiReportState.Report.Header(
            timeFrame = reportState.timeFrameInfo.orEmpty(),
            category = reportState.categoryInfo?.let(EventListFactory::create)
                ?: PriceDirectionOptions.DEFAULT
        )

        // symbol is the stored symbol, while symbolName is the matched instrument's symbol;
        // createDt is converted with toLong before date formatting.
        return AiReportState.Report.Content(
            symbol = symbol,
            symbolName = reportItem.symbol,
            header = reportHeader,
            created = DateFormats.dotDateTime.format(reportState.createDt.toLong()),
            chartPainter = BitmapPainter(bitmap.asImageBitmap()),
            sessions = sessions,
            strategies = strategies,
            isFeedbackGiven = reportState.isFeedbackGiven,
            theme = uiSettings.theme
        )
    }
}
