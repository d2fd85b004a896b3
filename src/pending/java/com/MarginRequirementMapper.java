package com;

import com.pellaza.pa.markets.R;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Validates a Swap volume and builds margin texts, highlighting any amount that exceeds the
 * commission value.
 */
public final class MarginRequirementMapper extends CommandHandler<TradeAction.Swap, TradeAction, ScreenEvent2> {
    @NotNull
    public final AccountsRepository marketDeps;
    @NotNull
    public final ResourceProvider stringProvider;
    public final long highlightColor;

    public MarginRequirementMapper(@NotNull AccountsRepository accountsRepository, @NotNull ResourceProvider resourceProvider) {
        super(ReflectionHolder.createKotlinClass(TradeAction.Swap.class), false);
        this.stringProvider = resourceProvider;
        this.marketDeps = accountsRepository;
        this.highlightColor = ColorFactory.fromArgb(4292884022L);
    }

    @Override
    public final Object handle(ContinuationToken continuation, Object obj) {
        TradeAction.Swap tradeAction6 = (TradeAction.Swap) obj;
        long accountId = ((Account3) this.marketDeps.primaryAccountFlow.current.invoke()).id;
        long expiry = tradeAction6.expiry;
        // Only the current primary account's action is handled; any other account, or an
        // unparsable value, yields IdleEvent.
        if (accountId == expiry) {
            BigDecimal volume = NumberChecks.toDecimalOrNull(tradeAction6.value);
            if (volume != null) {
                BigDecimal tick_price = tradeAction6.price;
                BigDecimal level_price = tradeAction6.stopLoss;
                // The value must lie within [price, stopLoss]; outside that range, an error
                // message is returned along with the bound it broke.
                if (volume.compareTo(tick_price) < 0) {
                    ResourceProvider resourceProvider = this.stringProvider;
                    int i = R.string.app_position_settings_volume_error_too_low;
                    return new ScreenEvent2.TimedMessageEvent(resourceProvider.getString(i, resourceProvider.formatAmount(tick_price.floatValue(), DecimalFormatter2.formatScaled(tick_price, tradeAction6.digits, 2))), expiry);
                }
                if (volume.compareTo(level_price) > 0) {
                    ResourceProvider resourceProvider2 = this.stringProvider;
                    int i2 = R.string.app_position_settings_volume_error_too_high;
                    return new ScreenEvent2.TimedMessageEvent(resourceProvider2.getString(i2, resourceProvider2.formatAmount(level_price.floatValue(), DecimalFormatter2.formatScaled(level_price, tradeAction6.digits, 2))), expiry);
                }
                // buy selects swapRate, otherwise volume.
                BigDecimal required_value = tradeAction6.buy ? tradeAction6.swapRate : tradeAction6.volume;
                BigDecimal balance = tradeAction6.commission;
                // The exact text formatted here is searched for below, so the highlight span
                // covers the same characters that are shown.
                String requiredValueText = DecimalFormatter.format(required_value, null, 0, 15);
                String requiredAndFree = stringProvider.getString(
                        R.string.app_position_settings_required_and_free_margin,
                        new Object[] { requiredValueText, DecimalFormatter.format(balance, null, 0, 15) }
                );
                DateBound.Range cVar;
                // The required amount gets the default highlight only if it exceeds the
                // commission.
                if (required_value.compareTo(balance) > 0) {
                    // Uses the first occurrence of the text; if the same digits appear earlier,
                    // that earlier position is the one highlighted.
                    int requiredFreeMarginStart = StringsKt.F(requiredAndFree, requiredValueText, 0, false, 6);
                    TextSpanStyle style = new TextSpanStyle(ColorUtils.defaultHighlight, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    cVar = new DateBound.Range<>(
                            requiredFreeMarginStart,
                            requiredValueText.length() + requiredFreeMarginStart,
                            style
                    );
                } else {
                    cVar = null;
                }
                // The sell label shows swapRate and the buy label shows volume, and the spans
                // below follow that text.
                final String buy = DecimalFormatter.format(tradeAction6.swapRate, null, 0, 15);
                final String sell = DecimalFormatter.format(tradeAction6.volume, null, 0, 15);
                String RequiredMarginBuySell = "" + stringProvider.getString(
                        R.string.app_position_settings_required_margin_sell,
                        new Object[] { buy }
                ) + " | " + stringProvider.getString(
                        R.string.app_position_settings_required_margin_buy,
                        new Object[] { sell }
                );

                DateBound.Range cVar3;
                if (tradeAction6.volume.compareTo(balance) > 0) {
                    // If buy and sell format to the same string, both spans land on the first
                    // occurrence.
                    int start2 = StringsKt.F(RequiredMarginBuySell, sell, 0, false, 6);
                    TextSpanStyle style = new TextSpanStyle(this.highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    cVar3 = new DateBound.Range<>(start2, sell.length() + start2, style);
                } else {
                    cVar3 = null;
                }
                DateBound.Range cVar2;
                if (tradeAction6.swapRate.compareTo(balance) > 0) {
                    int i3 = StringsKt.F(RequiredMarginBuySell, buy, 0, false, 6);
                    TextSpanStyle style = new TextSpanStyle(this.highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    int i4 = buy.length() + i3;
                    cVar2 = new DateBound.Range<>(i3, i4, style);
                } else {
                    cVar2 = null;
                }
                // Empty highlight lists are returned when no value exceeds the commission.
                return new ScreenEvent2.PairWithTimeEvent(new DateBound(requiredAndFree, 4, CollectionHelpers.singletonOrEmpty(cVar)), new DateBound(RequiredMarginBuySell, 4, ArrayExtensionsKt.filterNotNull(new DateBound.Range[]{cVar2, cVar3})), expiry);
            }
        }
        return ScreenEvent2.IdleEvent.INSTANCE;
    }
}
