/*
 * Draws a trading report card in Compose. TradeReportSection stacks the instrument name,
 * derivative type and order type inside a bordered, padded column, then hands the position's
 * strategy item to StrategyDetails, and in compact mode adds a set-up-order button that sends
 * OnSetupOrderClick to onAction plus an info caption. StrategyDetails shows stop loss, take profit
 * and the side with open price either as full-width rows (WeightedLabelRow) or as three centred
 * columns split by dividers (StrategyLabelRow), chosen by isCompactLayout(). Most spacing values
 * are aliases of each other, so changing one base value moves several gaps at once.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.SmartTradingReport.Content.PositionDetails
import com.SmartTradingReport.Content.PositionDetails.PositionItem
import com.pellaza.pa.markets.R

@Suppress("FunctionName")
object TradingReportContent {

    /**
     * TinySpacing is 2dp; it is reused as RowGap and CardPadding and as the card's border width.
     */
    val TinySpacing = 2.dp
    val SmallSpacing = 16.dp
    val MediumSpacing = 8.dp
    val ChipSpacing = MediumSpacing
    val SectionSpacing = 6.dp
    val TextTopPadding = 4.dp
    val RowGap = TinySpacing
    val BottomPadding = 7.dp
    /**
     * IconGap, ContentGap and DividerGap chain back through ChipSpacing to MediumSpacing, so all
     * are 8dp, while SmallSpacing, used as the card's inner padding, is 16dp.
     */
    val IconGap = ChipSpacing
    val CardPadding = RowGap
    val ContentGap = IconGap
    val DividerGap = ContentGap
    /**
     * A button size preset, passed as the size of the set-up-order button.
     */
    val DefaultTextStyle: AppButtonDefaults.Size.Preset = AppButtonDefaults.Size.Preset.Large

    @Composable
    fun textHeightDp(
        textMeasurer: TextMeasurer,
        text: String,
        style: TextStyle,
        width: Int,
    ): Dp {
        // Measures the text wrapped at width pixels, with no minimum and no height limit, and
        // converts the pixel height with the current density: three lines of 20px at density 2
        // give 60px, which is 30.dp.
        return with(LocalDensity.current) {
            textMeasurer
                .measure(
                    text = text,
                    style = style,
                    constraints = Constraints(maxWidth = width),
                ).size
                .height
                .toDp()
        }
    }

    @Composable
    fun WeightedLabelRow(
        text1: String,
        text2: String,
    ) {
        // Row measures the unweighted value first, at its natural width on one line, and the
        // label's weight(1f) gives it the width left over, so a long label wraps rather than
        // pushing the value out.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = text1,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Text(
                text = text2,
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                style = AppTheme.typography.subtitle,
            )
        }
    }

    @Composable
    fun StrategyLabelRow(
        text1: String,
        text2: String,
    ) {
        Column(
            modifier = Modifier.padding(top = TextTopPadding, bottom = BottomPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The value (text2) is shown above its label (text1), the reverse of the parameter
            // order.
            Text(
                text = text2,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(RowGap))
            Text(
                text = text1,
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }
    }

    @Composable
    fun StrategyDetails(
        details: PositionItem,
        isCompactContent: Boolean,
    ) {
        // Positional destructuring takes the first four components of PositionItem in order, so
        // reordering its properties would swap these values without a compile error.
        val (stopLoss, takeProfit, openPrice, side) = details
        // isCompactContent only controls the 16dp top padding here; the choice between rows and
        // columns comes from isCompactLayout() on its own.
        Box(
            modifier =
                if (isCompactContent) {
                    Modifier
                } else {
                    Modifier.padding(top = 16.dp)
                },
        ) {
            // Compact layouts stack the values in rows, wider ones place them side by side.
            if (isCompactLayout()) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(start = 2.dp, end = 2.dp, bottom = CardPadding),
                    verticalArrangement = Arrangement.spacedBy(IconGap),
                ) {
                    WeightedLabelRow(
                        text1 = stringResource(R.string.app_smart_trading_report_strategies_stop_loss),
                        text2 = stopLoss,
                    )
                    WeightedLabelRow(
                        text1 = stringResource(R.string.app_smart_trading_report_strategies_take_profit),
                        text2 = takeProfit,
                    )
                    WeightedLabelRow(
                        text1 =
                            if (side == SmartTradingReport.Content.Side.BUY) {
                                stringResource(R.string.app_general_buy_button)
                            } else {
                                stringResource(R.string.app_general_sell_button)
                            },
                        text2 = openPrice,
                    )
                }
            } else {
                // SpaceBetween puts the first and last columns at the padded edges and spreads the
                // equal leftover space between the five children.
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    StrategyLabelRow(
                        text1 = stringResource(R.string.app_smart_trading_report_strategies_stop_loss),
                        text2 = stopLoss,
                    )
                    // A fixed 24dp height centred in the row, so the divider keeps its size
                    // whatever the columns' text height.
                    VerticalDivider(
                        modifier = Modifier.height(24.dp).align(Alignment.CenterVertically),
                        color = AppTheme.colors.stroke,
                    )
                    StrategyLabelRow(
                        text1 = stringResource(R.string.app_smart_trading_report_strategies_take_profit),
                        text2 = takeProfit,
                    )
                    VerticalDivider(
                        modifier = Modifier.height(24.dp).align(Alignment.CenterVertically),
                        color = AppTheme.colors.stroke,
                    )
                    StrategyLabelRow(
                        text1 =
                            if (side == SmartTradingReport.Content.Side.BUY) {
                                stringResource(
                                    R.string.app_general_buy_button,
                                )
                            } else {
                                stringResource(R.string.app_general_sell_button)
                            },
                        text2 = openPrice,
                    )
                }
            }
        }
    }

    @Composable
    fun TradeReportSection(
        modifier: Modifier = Modifier,
        positionDetails: PositionDetails,
        onAction: EventHandler2<SmartTradingReportEvent>,
        isCompactContent: Boolean = true,
    ) {
        // Modifier order matters: the border is drawn at the outer edge, the 16dp padding follows,
        // and background comes after padding, so it fills only the inner content area and not the
        // ring between border and content.
        Column(
            modifier =
                modifier
                    .border(
                        width = TinySpacing,
                        color = AppTheme.colors.stroke,
                        shape = RoundedCornerShape(12.dp),
                    ).padding(SmallSpacing)
                    .background(color = AppTheme.colors.background),
        ) {
            Text(
                text = positionDetails.instrumentName,
                color = AppTheme.colors.textTitle,
                style = AppTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(MediumSpacing))
            Text(
                text = positionDetails.derivativeType,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            Spacer(modifier = Modifier.height(ChipSpacing))
            // In a column whose height is bounded, weight(1f) gives the order type the height left
            // after the other children, and text that does not fit ends in an ellipsis.
            Text(
                text = positionDetails.orderType,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(SectionSpacing))
            StrategyDetails(details = positionDetails.strategyDetails, isCompactContent = isCompactContent)
            // The button and caption appear only in compact content; otherwise the card ends with
            // the strategy block.
            if (isCompactContent) {
                Spacer(modifier = Modifier.height(ContentGap))
                // Maps the order's side to the button style; the when covers both sides without an
                // else, so a new side must be added here. This reads positionDetails.order.side,
                // while the strategy label reads the side inside strategyDetails.
                val buttonColor =
                    when (positionDetails.order.side) {
                        Trade.Order.Side.BUY -> TradeButtonType.BUY
                        Trade.Order.Side.SELL -> TradeButtonType.SELL
                    }
                // The click passes the whole positionDetails to onAction, not just the order.
                AppButton(
                    text = stringResource(R.string.app_smart_trading_report_set_up_order_button),
                    modifier = Modifier.fillMaxWidth(),
                    size = DefaultTextStyle,
                    colors = buttonColor.colors(),
                    onClick = { onAction(SmartTradingReportEvent.OnSetupOrderClick(positionDetails)) },
                )
                Spacer(modifier = Modifier.height(DividerGap))
                val info = stringResource(R.string.app_smart_trading_report_set_up_order_info_subline)
                Text(
                    text = info,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
