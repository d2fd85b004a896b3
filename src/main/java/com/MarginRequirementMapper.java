package com;

import com.pellaza.pa.markets.R;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.math.BigDecimal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Validates a Swap volume and builds margin texts, highlighting any amount that exceeds the
 * free margin (swap; InstrumentReducer sends the volume text, its min / max, the buy / sell margins and the free margin).
 */
public final class MarginRequirementMapper extends CommandHandler<TradeAction.Swap, TradeAction, OrderAction> {
    @NotNull
    public final AppContainer marketDeps;
    @NotNull
    public final ResourceProvider stringProvider;
    public final long highlightColor;

    public MarginRequirementMapper(@NotNull AppContainer accountsRepository, @NotNull ResourceProvider resourceProvider) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.Swap.class), false);
        this.stringProvider = resourceProvider;
        this.marketDeps = accountsRepository;
        this.highlightColor = ColorKt.Color(4292884022L);
    }

    @Override
    public final Object buildState(kotlinx.coroutines.CoroutineScope continuation, Object obj) {
        TradeAction.Swap tradeAction6 = (TradeAction.Swap) obj;
        long accountId = ((Account) this.marketDeps.primaryAccountFlow.getValue()).id;
        long expiry = tradeAction6.expiry;
        // Only the current primary account's action is handled; any other account, or an
        // unparsable value, yields Heartbeat.
        if (accountId == expiry) {
            BigDecimal volume = NumberChecks.INSTANCE.parseOrNull(tradeAction6.symbol);
            if (volume != null) {
                BigDecimal tick_price = tradeAction6.price;
                BigDecimal level_price = tradeAction6.spread;
                // The value must lie within [price, spread]; outside that range, an error
                // message is returned along with the bound it broke.
                if (volume.compareTo(tick_price) < 0) {
                    ResourceProvider resourceProvider = this.stringProvider;
                    int i = R.string.app_position_settings_volume_error_too_low;
                    return new OrderAction.VolumeErrorChanged(resourceProvider.getString(i, PositionHandlersKt.formatNumber(resourceProvider, tick_price.floatValue(), LotsFormatter.INSTANCE.format(tick_price, tradeAction6.digits, 2))), expiry);
                }
                if (volume.compareTo(level_price) > 0) {
                    ResourceProvider resourceProvider2 = this.stringProvider;
                    int i2 = R.string.app_position_settings_volume_error_too_high;
                    return new OrderAction.VolumeErrorChanged(resourceProvider2.getString(i2, PositionHandlersKt.formatNumber(resourceProvider2, level_price.floatValue(), LotsFormatter.INSTANCE.format(level_price, tradeAction6.digits, 2))), expiry);
                }
                // buy (a sell order) selects commission (the sell margin), otherwise volume (the buy margin).
                BigDecimal required_value = tradeAction6.buy ? tradeAction6.commission : tradeAction6.volume;
                BigDecimal balance = tradeAction6.swap;
                // The exact text formatted here is searched for below, so the highlight span
                // covers the same characters that are shown.
                String requiredValueText = AmountFormatter.Companion.format(required_value, null, 0, 15);
                String requiredAndFree = stringProvider.getString(
                        R.string.app_position_settings_required_and_free_margin,
                        new Object[] { requiredValueText, AmountFormatter.Companion.format(balance, null, 0, 15) }
                );
                AnnotatedString.Range<SpanStyle> cVar;
                // The required amount gets the default highlight only if it exceeds the
                // free margin.
                if (required_value.compareTo(balance) > 0) {
                    // Uses the first occurrence of the text; if the same digits appear earlier,
                    // that earlier position is the one highlighted.
                    int requiredFreeMarginStart = StringsKt.indexOf(requiredAndFree, requiredValueText, 0, false);
                    SpanStyle style = MarginTexts.colored(MarginTexts.defaultHighlight);
                    cVar = new AnnotatedString.Range<>(
                            style,
                            requiredFreeMarginStart,
                            requiredValueText.length() + requiredFreeMarginStart
                    );
                } else {
                    cVar = null;
                }
                // The sell label shows commission and the buy label shows volume, and the spans
                // below follow that text.
                final String buy = AmountFormatter.Companion.format(tradeAction6.commission, null, 0, 15);
                final String sell = AmountFormatter.Companion.format(tradeAction6.volume, null, 0, 15);
                String RequiredMarginBuySell = "" + stringProvider.getString(
                        R.string.app_position_settings_required_margin_sell,
                        new Object[] { buy }
                ) + " | " + stringProvider.getString(
                        R.string.app_position_settings_required_margin_buy,
                        new Object[] { sell }
                );

                AnnotatedString.Range<SpanStyle> cVar3;
                if (tradeAction6.volume.compareTo(balance) > 0) {
                    // If buy and sell format to the same string, both spans land on the first
                    // occurrence.
                    int start2 = StringsKt.indexOf(RequiredMarginBuySell, sell, 0, false);
                    SpanStyle style = MarginTexts.colored(this.highlightColor);
                    cVar3 = new AnnotatedString.Range<>(style, start2, sell.length() + start2);
                } else {
                    cVar3 = null;
                }
                AnnotatedString.Range<SpanStyle> cVar2;
                if (tradeAction6.commission.compareTo(balance) > 0) {
                    int i3 = StringsKt.indexOf(RequiredMarginBuySell, buy, 0, false);
                    SpanStyle style = MarginTexts.colored(this.highlightColor);
                    int i4 = buy.length() + i3;
                    cVar2 = new AnnotatedString.Range<>(style, i3, i4);
                } else {
                    cVar2 = null;
                }
                // Empty highlight lists are returned when no value exceeds the free margin.
                return new OrderAction.MarginTextsChanged(new AnnotatedString(requiredAndFree, CollectionsKt.listOfNotNull(cVar)), new AnnotatedString(RequiredMarginBuySell, ArraysKt.filterNotNull((AnnotatedString.Range<SpanStyle>[]) new AnnotatedString.Range[]{cVar2, cVar3})), expiry);
            }
        }
        return OrderAction.Heartbeat.INSTANCE;
    }
}
