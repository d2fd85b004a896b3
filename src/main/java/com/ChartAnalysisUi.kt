package com

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** What the chart analysis sheet shows: loading, "deposit for more", "none left today", or the analysis to start. */
sealed interface ChartAnalysisScreenState {
    data object Initial : ChartAnalysisScreenState

    /** [price]: the deposit that gives more analyses ([Price.fixedFloat]) and how many more ([Price.ticker]). */
    data class AddReports(val price: Price, val canGoBack: Boolean) : ChartAnalysisScreenState

    /** [price]: the analyses a day, all used; [plan]: when new ones come. */
    data class NoReports(val price: String, val plan: Plan, val canGoBack: Boolean) : ChartAnalysisScreenState

    data class Report(val info: Info, val status: ButtonState) : ChartAnalysisScreenState

    data class Price(val fixedFloat: String, val ticker: String)

    data class Plan(val displayName: String)

    /** [price] analyses left of [aiCount] a day; [reportData]: the chart's settings; [aiLimits]: the settings that weaken it. */
    data class Info(
        val price: String,
        val aiCount: String,
        val reportData: ReportData,
        val aiLimits: WarningType,
        val screenshot: Bitmap,
        val canGoBack: Boolean,
        @StringRes val appType: Int,
    )

    /** [indicators]: each indicator's name (a string resource) and how often it is on the chart. */
    data class ReportData(val instrument: String, val timeFrame: String, val indicators: Map<Int, Int>)
}

/** The sheet's state as the screen shows it. */
fun ChartAnalysisState.toScreenState(): ChartAnalysisScreenState = when (this) {
    ChartAnalysisState.Initial -> ChartAnalysisScreenState.Initial
    is ChartAnalysisState.NoFreeAnalyses -> ChartAnalysisScreenState.AddReports(
        ChartAnalysisScreenState.Price(extraAnalysesCondition.minDepositUsd, extraAnalysesCondition.extraAnalyses.toString()),
        previousReportAvailable,
    )
    is ChartAnalysisState.NoAnalysesForToday -> ChartAnalysisScreenState.NoReports(
        dailyAnalyses.toString(), ChartAnalysisScreenState.Plan(analysisCountResetTime.time), previousReportAvailable,
    )
    is ChartAnalysisState.ChartAnalysis -> ChartAnalysisScreenState.Report(
        ChartAnalysisScreenState.Info(
            data.analysesCountLeft.toString(),
            data.analysesCountDaily.toString(),
            ChartAnalysisScreenState.ReportData(
                data.aiReportParamsInfo.instrumentSymbol,
                data.aiReportParamsInfo.timeFrame,
                data.aiReportParamsInfo.indicators.mapKeys { (id, _) -> indicatorNameRes(id) },
            ),
            data.warningType,
            data.chartBitmap,
            data.previousReportAvailable,
            R.string.app_smart_trading_setup_bottomsheet_title,
        ),
        analyzeButtonStatus,
    )
}

@StringRes
fun indicatorNameRes(id: Int): Int = when (IndicatorType.entries.firstOrNull { it.id == id }) {
    IndicatorType.MovingAverage -> R.string.app_chart_indicator_moving_average
    IndicatorType.ExponentialMovingAverage -> R.string.app_chart_indicator_ema
    IndicatorType.BollingerBands -> R.string.app_chart_indicator_bollinger_bands
    IndicatorType.RelativeStrengthIndex -> R.string.app_chart_indicator_rsi
    IndicatorType.Macd -> R.string.app_chart_indicator_macd
    IndicatorType.Stochastic -> R.string.app_chart_indicator_stochastic
    IndicatorType.Volume -> R.string.app_chart_indicator_volume
    null -> R.string.app_chart_indicator_other
}

/** A listener of the screen's actions (ObserverFunctionAdapter hands them on). */
interface ValueObserver {
    fun onChanged(value: Any?)
}

/** Holds the function it hands calls to (two adapters of one function are equal). */
interface FunctionDelegateHolder {
    val functionDelegate: Function<*>
}

/** A full-width action button; [state] Loading shows a spinner in place of the text, Disabled can't be pressed. */
@Composable
fun QTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Enabled,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colors.accent,
        contentColor = AppTheme.colors.onAccent,
    ),
) {
    Button(onClick = onClick, modifier = modifier.height(48.dp), enabled = state == ButtonState.Enabled, colors = buttonColors) {
        if (state == ButtonState.Loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = buttonColors.contentColor, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = AppTheme.typography.baseButton)
        }
    }
}

class TagColors(val background: Color, val content: Color)

class TagSizes(val padding: PaddingValues, val height: Dp, val cornerRadius: Dp, val textStyle: TextStyle, val iconSpacing: Dp)

/** A small label on a coloured rounded background. */
@Composable
fun Tag(text: String, colors: TagColors, sizes: TagSizes, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(colors.background, RoundedCornerShape(sizes.cornerRadius))
            .padding(sizes.padding),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = colors.content, style = sizes.textStyle)
    }
}

class InfoMessageStyle(val color: Color, val icon: Int)

/** A notice: its icon in [InfoMessageStyle.color] beside the text. */
@Composable
fun InfoMessage(text: String, style: InfoMessageStyle, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(style.icon), contentDescription = null, tint = style.color, modifier = Modifier.size(20.dp))
        Text(text = text, color = style.color, style = AppTheme.typography.bodyMedium, modifier = Modifier.padding(start = 8.dp))
    }
}

/** The warning notice's icon. */
val AppIcons.Warning: Int get() = R.drawable.ic_fbs_warning_attention

object LinkButtonStyle {
    enum class Size { Small, Regular }
}

@Composable
fun LinkButton(text: String, onClick: () -> Unit, size: LinkButtonStyle.Size) {
    TextButton(onClick = onClick, contentPadding = PaddingValues(horizontal = 0.dp, vertical = if (size == LinkButtonStyle.Size.Small) 0.dp else 4.dp)) {
        Text(text = text, color = AppTheme.colors.textLink, style = AppTheme.typography.bodyMedium)
    }
}

/** One of the chart's settings; drawn muted unless the sheet asks to change it ([enabled]). */
@Composable
fun SettingChip(text: String, enabled: Boolean) {
    val color = if (enabled) AppTheme.colors.warning else AppTheme.colors.textPrimary
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.bodyMedium,
        modifier = Modifier
            .border(1.dp, if (enabled) color else AppTheme.colors.divider, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

/** The running analysis. */
@Composable
fun AnalyzeProgressBar() {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).height(4.dp), color = AppTheme.colors.accent)
}

/** What the AI chart analysis is, with the link to the app [appLinkSource] names ([appType]: the analysis' name). */
@Composable
fun FaqDialog(isAnalyzeAiDialogOpenState: Boolean, onDismiss: () -> Unit, appLinkSource: AppLinkSource, @StringRes appType: Int) {
    if (!isAnalyzeAiDialogOpenState) return
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.app_general_got_it_button)) }
        },
        dismissButton = if (appLinkSource.url.isEmpty()) null else {
            { TextButton(onClick = { uriHandler.openUri(appLinkSource.url) }) { Text(stringResource(appLinkSource.titleRes)) } }
        },
        title = { Text(stringResource(R.string.app_smart_trading_setup_bottomsheet_faq_link)) },
        text = {
            Text(
                text = stringResource(R.string.app_smart_trading_setup_faq_text, stringResource(appType)),
                style = AppTheme.typography.bodyMedium,
            )
        },
        icon = { Icon(painter = painterResource(appLinkSource.iconRes), contentDescription = null) },
        modifier = Modifier,
    )
}

