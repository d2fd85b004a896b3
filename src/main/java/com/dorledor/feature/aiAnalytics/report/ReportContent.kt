/*
 * Draws the AI report screen from ReportUiState: a top bar that is always there, then a body
 * chosen by the report's state. The private Report function lays the loaded content out in one
 * scrolling column. Every tap becomes a ReportAction or ReportUserAction handed to dispatchAction.
 * The only state kept here is the feedback flag that Report remembers.
 */
package com.dorledor.feature.aiAnalytics.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AiReportState
import com.AppTheme
import com.FbsButton
import com.FbsLoader
import com.FbsText
import com.FeedbackContent
import com.ReportAction
import com.ReportUiState
import com.ReportUserAction
import com.TopBar
import com.pellaza.pa.markets.R

/**
 * The AI analytics report: the instrument, timeframe and time of the analysis, the analysed chart, the trading
 * sessions and the strategies (each can prefill an order), then the like / dislike feedback. [overlayState] is the
 * feedback form's flag: the form sends through SendFeedbackHandler, which is not in the build yet, so it never opens.
 */
@Composable
fun ReportContent(
    state: ReportUiState,
    @Suppress("UNUSED_PARAMETER") overlayState: MutableState<Boolean>,
    dispatchAction: (ReportAction) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // Back is sent from every report state, so the user can leave while the report is still
        // loading.
        TopBar(title = stringResource(R.string.app_smart_trading_intro_bottomsheet_title), onBackClicked = { dispatchAction(ReportAction.Back) })
        // Loading centres a loader and Content draws the report; any other report state leaves the
        // screen empty under the top bar.
        when (val report = state.report) {
            AiReportState.Loading -> Box(Modifier.fillMaxSize()) { FbsLoader(Modifier.align(Alignment.Center)) }
            is AiReportState.Report.Content -> Report(report, dispatchAction)
            else -> Unit
        }
    }
}

@Composable
private fun Report(report: AiReportState.Report.Content, dispatchAction: (ReportAction) -> Unit) {
    // verticalScroll comes before padding, so the 16 dp inset scrolls with the content instead of
    // staying fixed at the edges.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        FbsText(text = report.symbolName.value, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        // The timeframe and the creation time share one secondary line, two spaces apart.
        FbsText(text = "${report.header.timeFrame}  ${report.created}", color = AppTheme.colors.textSecondary)
        Spacer(Modifier.height(12.dp))
        // Fit inside a full-width box of fixed 220 dp height keeps the whole chart visible,
        // leaving empty bands when its aspect ratio differs.
        Image(
            painter = report.chartPainter,
            contentDescription = report.symbol,
            modifier = Modifier.fillMaxWidth().height(220.dp),
            contentScale = ContentScale.Fit,
        )
        // One line per session, shown as open - close.
        report.sessions.forEach { session ->
            FbsText(text = "${session.open} - ${session.close}", color = AppTheme.colors.textSecondary)
        }
        report.strategies.forEach { strategy ->
            Spacer(Modifier.height(16.dp))
            // The name takes the remaining width through weight, so the direction stays at the
            // row's end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                FbsText(text = strategy.name, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary, modifier = Modifier.weight(1f))
                // Only BUY gets the positive colour; any other direction is drawn in the negative
                // colour.
                FbsText(
                    text = strategy.values.direction.name,
                    color = if (strategy.values.direction == AiReportState.Report.Direction.BUY) AppTheme.colors.positive else AppTheme.colors.negative,
                )
            }
            // Entry, stop loss and take profit are printed as they come, all on one line.
            FbsText(text = "Entry ${strategy.values.entry}   SL ${strategy.values.stop}   TP ${strategy.values.take}", color = AppTheme.colors.textPrimary)
            FbsText(text = strategy.pointValue, color = AppTheme.colors.textSecondary)
            FbsText(text = strategy.description, color = AppTheme.colors.textPrimary)
            Spacer(Modifier.height(8.dp))
            // The button hands on this strategy's own orderData, so each strategy prefills its own
            // order.
            FbsButton(
                text = stringResource(R.string.app_smart_trading_report_create_order_button),
                onClick = { dispatchAction(ReportUserAction.CreateOrderTapped(strategy.orderData)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(Modifier.height(16.dp))
        // Remembered without a key, the flag takes report.isFeedbackGiven only at first
        // composition; a later report with another value does not reset it while Report stays
        // composed. FeedbackContent gets this same MutableState as feedbackState.
        val submitted = remember { mutableStateOf(report.isFeedbackGiven) }
        // Like sends FeedbackTapped(1) and dislike sends FeedbackTapped(0).
        FeedbackContent(
            isSubmitted = submitted.value,
            message = stringResource(R.string.app_vip_analytics_feedback_sent),
            title = stringResource(R.string.app_smart_trading_leave_feedback_button),
            subtitle = stringResource(R.string.app_smart_trading_leave_feedback_description),
            onLikeClick = { dispatchAction(ReportUserAction.FeedbackTapped(1)) },
            onDislikeClick = { dispatchAction(ReportUserAction.FeedbackTapped(0)) },
            feedbackState = submitted,
        )
    }
}
