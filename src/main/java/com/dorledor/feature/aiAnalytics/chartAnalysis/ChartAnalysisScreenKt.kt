/*
 * Renders the chart-analysis sheet, choosing one of four layouts from the screen state: a loading
 * spinner, a prompt to add funds, a no-reports notice, or a report with its settings, chart
 * screenshot and analyze button. Every user tap is sent back as a ChartAnalysisAction through
 * onAction.onChanged, so the caller owns all navigation and business state. The one piece of local
 * state is the FAQ dialog's open flag inside ReportContent, which the FAQ link sets and the
 * dialog's dismiss clears. SettingRow, SettingList and SeePreviousButton are shared building
 * blocks used by the state layouts.
 */
package com.dorledor.feature.aiAnalytics.chartAnalysis

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AnalyzeProgressBar
import com.WarningType as AiLimits
import com.AppIcons
import com.AppLinkSource
import com.ButtonState
import com.ChartAnalysisAction
import com.ButtonStyle
import com.ChartAnalysisScreenState
import com.FaqDialog
import com.AppTheme
import com.InfoMessage
import com.InfoMessageStyle
import com.LinkButton
import com.LinkButtonStyle
import com.LoadingIndicator
import com.Logger
import com.QTextButton
import com.SettingChip
import com.SheetTitle
import com.Tag
import com.TagColors
import com.TagSizes
import com.Warning
import com.pellaza.pa.markets.R

/**
 * Picks the layout from the concrete state type. Only the Report branch needs appLinkSource, which
 * it uses for the header icon and the FAQ dialog.
 */
@Composable
fun ChartAnalysisState(
    screenState: ChartAnalysisScreenState,
    onAction: ObserverFunctionAdapter,
    appLinkSource: AppLinkSource,
) {
    when (screenState) {
        ChartAnalysisScreenState.Initial -> InitialState()

        is ChartAnalysisScreenState.AddReports -> AddReportsState(screenState = screenState, onAction = onAction)

        is ChartAnalysisScreenState.NoReports -> NoReportsState(screenState = screenState, onAction = onAction)

        is ChartAnalysisScreenState.Report -> ReportContent(
            screenState = screenState,
            onAction = onAction,
            appLinkSource = appLinkSource,
        )
    }
}

@Composable
fun InitialState() {
    // A fixed 400 dp height keeps the sheet at a stable size while nothing but the centered
    // spinner is shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun AddReportsState(
    screenState: ChartAnalysisScreenState.AddReports,
    onAction: ObserverFunctionAdapter,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        SheetTitle(R.string.app_smart_trading_setup_bottomsheet_no_reports_title)

        // The format arguments are the price's fixedFloat and its ticker, in that order, so they
        // must match the placeholder order in the string resource.
        Text(
            text = stringResource(
                R.string.app_smart_trading_setup_bottomsheet_add_reports_description,
                screenState.price.fixedFloat,
                screenState.price.ticker,
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.padding(top = 24.dp))

        // Keyed on onAction, so the click lambda is rebuilt only when onAction stops being equal.
        // ObserverFunctionAdapter bases that equality on its wrapped function, so a fresh adapter
        // around the same function keeps the lambda.
        QTextButton(
            text = stringResource(R.string.app_funds_deposit_verb_button),
            onClick = remember(onAction) { { onAction.onChanged(ChartAnalysisAction.OnAddFundsClick) } },
            modifier = Modifier.fillMaxWidth(),
        )

        // The secondary button appears only when the state says an earlier result exists to return
        // to.
        if (screenState.canGoBack) {
            SeePreviousButton(
                onAction = onAction,
            )
        }

        Spacer(modifier = Modifier.padding(top = 24.dp))
    }
}

@Composable
fun NoReportsState(
    screenState: ChartAnalysisScreenState.NoReports,
    onAction: ObserverFunctionAdapter,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // The title's own bottom padding is zeroed here, and the 8 dp spacer below sets the gap to
        // the description instead.
        SheetTitle(
            R.string.app_smart_trading_setup_bottomsheet_no_reports_title,
            bottomPadding = 0.dp,
        )

        Spacer(modifier = Modifier.padding(top = 8.dp))

        // Unlike AddReportsState, the price is passed whole rather than through fixedFloat,
        // together with the plan's display name.
        Text(
            text = stringResource(
                R.string.app_smart_trading_setup_bottomsheet_no_reports_has_money_description,
                screenState.price,
                screenState.plan.displayName,
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.padding(top = 24.dp))

        QTextButton(
            text = stringResource(R.string.app_general_got_it_button),
            onClick = remember(onAction) {
                {
                    onAction.onChanged(ChartAnalysisAction.OnNoReportsOkClick)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )

        if (screenState.canGoBack) {
            SeePreviousButton(
                onAction = onAction,
            )
        }

        Spacer(modifier = Modifier.padding(top = 24.dp))
    }
}

@Composable
fun ReportContent(
    screenState: ChartAnalysisScreenState.Report,
    onAction: ObserverFunctionAdapter,
    appLinkSource: AppLinkSource,
) {
    // Plain remember, not rememberSaveable, so the dialog flag survives recomposition but goes
    // back to false whenever this composable leaves the composition.
    val isAnalyzeDialogOpenState = remember { mutableStateOf(false) }

    // The upper column takes all remaining height through weight(1f) and scrolls. The lower column
    // holds the action buttons and stays below it, outside the scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.padding(top = 32.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(appLinkSource.iconRes),
                    contentDescription = null,
                    tint = AppTheme.colors.iconPrimary,
                )

                Spacer(modifier = Modifier.padding(start = 8.dp))

                Text(
                    text = stringResource(R.string.app_smart_trading_setup_bottomsheet_title),
                    modifier = Modifier
                        .weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headlineSmall,
                )

                Spacer(modifier = Modifier.padding(start = 12.dp))

                // The tag shows the report price and the AI usage count from info, filled into the
                // limit string in that order.
                Tag(
                    text = stringResource(
                        R.string.app_smart_trading_setup_bottomsheet_limit,
                        screenState.info.price,
                        screenState.info.aiCount,
                    ),
                    colors = TagColors(
                        AppTheme.colors.accent,
                        AppTheme.colors.action,
                    ),
                    sizes = TagSizes(
                        PaddingValues(
                            start = 8.dp,
                            top = 2.dp,
                            end = 8.dp,
                            bottom = 2.dp
                        ),
                        16.dp,
                        4.dp,
                        AppTheme.typography.titleSmall,
                        4.dp
                    ),
                )
            }

            Spacer(modifier = Modifier.padding(top = 8.dp))

            Text(
                text = stringResource(R.string.app_smart_trading_setup_bottomsheet_description),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.padding(top = 4.dp))

            // The link only sets the flag; the FaqDialog after the layout reads it and opens.
            LinkButton(
                text = stringResource(R.string.app_smart_trading_setup_bottomsheet_faq_link),
                onClick = remember(isAnalyzeDialogOpenState) {
                    {
                        isAnalyzeDialogOpenState.value = true
                    }
                },
                size = LinkButtonStyle.Size.Regular,
            )

            Spacer(modifier = Modifier.padding(top = 12.dp))

            // No enabled argument is given, so the instrument chip always gets SettingRow's
            // default of false.
            SettingRow(
                title = stringResource(R.string.app_smart_trading_setup_bottomsheet_settings_instrument),
                value = screenState.info.reportData.instrument,
            )

            // The timeframe chip is enabled only for TIME_FRAME or BOTH. The indicators check
            // below mirrors this with INDICATORS or BOTH.
            val isTimeFrameEnabled = screenState.info.aiLimits in listOf(
                AiLimits.TIME_FRAME,
                AiLimits.BOTH,
            )

            SettingRow(
                title = stringResource(R.string.app_smart_trading_setup_bottomsheet_settings_timeframe),
                value = screenState.info.reportData.timeFrame,
                enabled = isTimeFrameEnabled,
            )

            val isIndicatorsEnabled = screenState.info.aiLimits in listOf(
                AiLimits.INDICATORS,
                AiLimits.BOTH,
            )

            // An empty indicator collection becomes a single placeholder item, so the row is never
            // blank. Otherwise each entry becomes one chip label: a count of exactly 1 shows only
            // the name, and any other count, including 0, appends "• count". For example, a count
            // of 3 gives "Name • 3".
            val indicators = if (screenState.info.reportData.indicators.isEmpty()) {
                listOf(
                    stringResource(
                        R.string.app_smart_trading_setup_bottomsheet_settings_indicators_empty,
                    )
                )
            } else {
                // Keys are indicator name resources, values are how many times the indicator is used
                screenState.info.reportData.indicators.map { (nameRes, count) ->
                    if (count == 1) {
                        stringResource(nameRes)
                    } else {
                        val countPart = "• $count"
                        "${
                            stringResource(
                                nameRes
                            )
                        } $countPart"
                    }
                }
            }

            SettingList(
                title = stringResource(R.string.app_smart_trading_setup_bottomsheet_settings_indicators),
                items = indicators,
                enabled = isIndicatorsEnabled,
            )

            // The warning message is shown only when some limit applies. Its text names timeframe,
            // indicators or both, matching the chip flags above.
            if (screenState.info.aiLimits != AiLimits.NONE) {
                Spacer(modifier = Modifier.padding(top = 4.dp))

                val limitsText = when (screenState.info.aiLimits) {
                    // Not reached: NONE is excluded by the check above
                    AiLimits.NONE -> {
                        Logger.warn("AIAnalyticsWarning") { "Unexpected AI limits" }
                        ""
                    }

                    AiLimits.TIME_FRAME -> stringResource(
                        R.string.app_smart_trading_setup_bottomsheet_chart_recommendation_tf,
                    )

                    AiLimits.INDICATORS -> stringResource(
                        R.string.app_smart_trading_setup_bottomsheet_chart_recommendation_indicators,
                    )

                    AiLimits.BOTH -> stringResource(
                        R.string.app_smart_trading_setup_bottomsheet_chart_recommendation,
                    )
                }

                InfoMessage(
                    text = limitsText,
                    style = InfoMessageStyle(
                        AppTheme.colors.warning,
                        AppIcons.Warning,
                    ),
                )
            }

            Spacer(modifier = Modifier.padding(top = 12.dp))

            // The painter is remembered against the converted bitmap, so a new BitmapPainter is
            // built only when that key changes.
            val chartScreenshot = screenState.info.screenshot.asImageBitmap()

            val painter = remember(chartScreenshot) {
                BitmapPainter(chartScreenshot)
            }

            // The 1 dp padding after the 1 dp border insets the image so the border stroke is not
            // drawn over it.
            Image(
                painter = painter,
                contentDescription = "Chart Screenshot",
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.dispute,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(1.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.padding(top = 6.dp))
        }

        // This bottom block sits outside the scrolling column, so the analyze button stays visible
        // however long the report is.
        Column(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.info,
                ),
        ) {
            Spacer(modifier = Modifier.padding(top = 12.dp))

            // The button's look follows screenState.status, so a Loading status is rendered by
            // QTextButton itself.
            QTextButton(
                text = stringResource(R.string.app_smart_trading_setup_bottomsheet_button_analyze),
                onClick = remember(onAction) {
                    {
                        onAction.onChanged(ChartAnalysisAction.OnAnalyzeClick)
                    }
                },
                state = screenState.status,
                modifier = Modifier.fillMaxWidth(),
            )

            // This check reads info.canGoBack, whereas the other states read canGoBack on the
            // state itself. The back button is disabled while status is Loading, so the user
            // cannot trigger it during analysis.
            if (screenState.info.canGoBack) {
                SeePreviousButton(
                    onAction = onAction,
                    enabled = screenState.status != ButtonState.Loading,
                )
            }

            Spacer(modifier = Modifier.padding(top = 8.dp))

            // The content animates only when the loading flag flips. It swaps between the progress
            // bar and a 24 dp spacer that reserves space while idle.
            AnimatedContent(
                targetState = screenState.status == ButtonState.Loading,
                label = "ai_analytics_report_animated_content",
            ) { isLoading ->
                if (isLoading) {
                    AnalyzeProgressBar()
                } else {
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                }
            }

            Spacer(modifier = Modifier.padding(top = 24.dp))
        }
    }

    // The dialog is placed after the main column, outside the scroll. Its open flag comes from the
    // local state, and dismissing it resets the flag to false.
    FaqDialog(
        isAnalyzeAiDialogOpenState = isAnalyzeDialogOpenState.value,
        onDismiss = remember(isAnalyzeDialogOpenState) {
            {
                isAnalyzeDialogOpenState.value = false
            }
        },
        appLinkSource = appLinkSource,
        appType = screenState.info.appType,
    )
}

/**
 * Wraps a single value in a one-item list so it looks the same as multi-value rows. Chips are
 * disabled unless a caller passes enabled = true.
 */
@Composable
fun SettingRow(
    title: String,
    value: String,
    enabled: Boolean = false,
) {
    SettingList(
        title = title,
        items = listOf(value),
        enabled = enabled,
    )
}

/**
 * The title sits on the left and the chips flow from the right edge, wrapping onto new lines with
 * 6 dp gaps both across and down. Every chip shares the same enabled flag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingList(
    title: String,
    items: List<String>,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 7.dp, end = 8.dp, bottom = 7.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
        )

        FlowRow(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items.forEach { item ->
                SettingChip(text = item, enabled = enabled)
            }
        }
    }
}

/**
 * Emits a spacer and a button straight into the caller's layout with no wrapper, so both stack in
 * the caller's Column. The enabled flag maps to Enabled or Disabled for the button.
 */
@Composable
fun SeePreviousButton(
    onAction: ObserverFunctionAdapter,
    enabled: Boolean = true
) {
    Spacer(modifier = Modifier.padding(top = 8.dp))

    QTextButton(
        text = stringResource(R.string.app_smart_trading_setup_bottomsheet_button_see_previous),
        onClick = remember(onAction) { { onAction.onChanged(ChartAnalysisAction.OnSeePreviousClick) } },
        modifier = Modifier.fillMaxWidth(),
        buttonColors = ButtonStyle.Secondary.colors(
            containerColor = AppTheme.colors.alternative,
            contentColor = AppTheme.colors.textPrimary,
        ),
        state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
    )
}
