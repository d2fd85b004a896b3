/*
 * Turns an OpenPrefilled trade action into a stream of order actions. It also builds the initial
 * order-form state for an instrument. handleCommand2 only wraps the action in a channelFlow, whose
 * producer coroutine receives this mapper and the action. buildOrderState derives several values
 * from the instrument: the price tick from its digits, the volume decimals from its step, and the
 * minimum, maximum and step lots. It then fills the price, quantity and total fields either from
 * the optional prefill or empty, and picks the order side from the prefill or the sell flag.
 */
package com;

import com.dorledor.trading.ui.instrument.common.PrefilledOrderData;

import java.math.BigDecimal;
import java.math.MathContext;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Triple;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class PrefilledOrderMapper extends AbstractFlowUseCase<TradeAction.OpenPrefilled, TradeAction, OrderAction> {
    public final @NotNull AccountsRepository tradingContext;
    public final @NotNull ConfigProvider decimalFormatter;
    public final @NotNull SettingsDialogState volumeFormatter;
    public final @NotNull ResourceProvider timeProvider;
    public final @NotNull PriceAlertRepository tickSource;
    public final @NotNull MarketsRepo symbolProvider;
    public final @NotNull BonusInteractor clock;
    public final @NotNull VerificationRepository lotSizeProvider;
    public final @NotNull ScreenPresenter priceFormatter;
    /**
     * Parameter names do not match the fields they fill. For example, volumeAutoAdjuster2 goes to
     * volumeFormatter, volumeFormatter goes to decimalFormatter, and decimalFormatter goes to
     * timeProvider. Wire instances by type, not by name.
     */
    public PrefilledOrderMapper(@NotNull AccountsRepository instrumentProvider, @NotNull MarketsRepo tradingForm, @NotNull ScreenPresenter volumeAutoAdjuster, @NotNull VerificationRepository timeProvider, @NotNull SettingsDialogState volumeAutoAdjuster2, @NotNull PriceAlertRepository tickSource, @NotNull ResourceProvider decimalFormatter, @NotNull BonusInteractor clock, @NotNull ConfigProvider volumeFormatter) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeAction.OpenPrefilled.class), true);
        this.tradingContext = instrumentProvider;
        this.symbolProvider = tradingForm;
        this.priceFormatter = volumeAutoAdjuster;
        this.lotSizeProvider = timeProvider;
        this.volumeFormatter = volumeAutoAdjuster2;
        this.tickSource = tickSource;
        this.timeProvider = decimalFormatter;
        this.clock = clock;
        this.decimalFormatter = volumeFormatter;
    }

    @Override
    public final Object handleCommand2(final kotlin.coroutines.Continuation continuation, final Object o) {
        final TradeAction.OpenPrefilled action = (TradeAction.OpenPrefilled)o;
        return FlowKt.channelFlow(new InitInstrumentCommandHandlerCoroutine(this, action, (Continuation)null));
    }

    public final InstrumentState.Loaded.PositionSide buildOrderState(InstrumentResponse instrument, boolean sell, boolean fractionalLotEnabled, PrefilledOrderData prefilled) {
        final long rawDigits = instrument.getDigits();
        final double minVolume = instrument.getLotsMinDivided();
        final int digits = (int)rawDigits;
        // The price tick is 10^-digits in DECIMAL64 precision; for example, digits 5 gives
        // 0.00001.
        final BigDecimal divide = BigDecimal.TEN.pow(-digits, MathContext.DECIMAL64);
        final double volumeStep = instrument.getVolumeStepDivided();
        String volText = "" + volumeStep;
        // Counts the volume step's decimals from its Double string. For 0.01 the text is "0.01",
        // the part after the last dot is "01", and the length is 2. If there is no dot, the whole
        // string is counted.
        final int lastIndexOf = StringsKt.lastIndexOf(volText, '.', StringsKt.getLastIndex(volText), false);
        if (lastIndexOf != -1) {
            volText = volText.substring(lastIndexOf + 1, volText.length());
        }
        final int length = volText.length();
        // By default the volume text is the minimum lot, formatted with the step's number of
        // decimals.
        String volumeText = NumberFormatter.formatDouble(minVolume, length, 2);

        final SettingsDialogState volumeFormatter = this.volumeFormatter;
        final boolean isFlagged = volumeFormatter.isEnabled();
        // When the settings flag is on, a stored volume for this symbol and lot mode replaces the
        // default. The key joins the prefix, the symbol and the boolean, as in "volume_XYZtrue".
        if (isFlagged) {
            final String key = "volume_" + InstrumentValues.symbol(instrument) + fractionalLotEnabled;
            final String stored = volumeFormatter.store.getString(key, (String)null);
            if (stored != null) {
                volumeText = stored;
            }
        }
        InstrumentState.Loaded.OrderSide prefilledSide;
        if (prefilled != null) {
            prefilledSide = prefilled.getOrderType();
        }
        else {
            prefilledSide = null;
        }
        InstrumentState.Loaded.OrderSide side;
        // The prefill's own order type wins; only without one does the sell flag choose SELL or
        // BUY.
        if (prefilledSide == null) {
            if (sell) {
                side = InstrumentState.Loaded.OrderSide.SELL;
            }
            else {
                side = InstrumentState.Loaded.OrderSide.BUY;
            }
        }
        else {
            side = prefilled.getOrderType();
        }
        Triple triple;
        // With a prefill, the price, quantity and total fields start with its values, formatted to
        // the instrument's digits. Without one, all three start with null text.
        if (prefilled != null) {
            triple = new Triple((Object)TextFields.of(6, 0L, NumberFormatter.formatValue(prefilled.getPrice(), digits, 2)), (Object)TextFields.of(6, 0L, NumberFormatter.formatValue(prefilled.getQuantity(), digits, 2)), (Object)TextFields.of(6, 0L, NumberFormatter.formatValue(prefilled.getTotal(), digits, 2)));
        }
        else {
            triple = new Triple((Object)TextFields.of(7, 0L, (String)null), (Object)TextFields.of(7, 0L, (String)null), (Object)TextFields.of(7, 0L, (String)null));
        }
        final TextFieldValue dataStorage2 = (TextFieldValue)triple.getFirst();
        final TextFieldValue dataStorage3 = (TextFieldValue)triple.getSecond();
        final TextFieldValue dataStorage4 = (TextFieldValue)triple.getThird();
        final TextFieldValue dataStorage5 = TextFields.of(6, 0L, volumeText);
        // Step, minimum and maximum lots pass through their Double strings, so each BigDecimal
        // holds the short decimal (0.01) rather than the exact binary expansion that new
        // BigDecimal(double) would produce.
        final BigDecimal divide2 = new BigDecimal("" + volumeStep);
        final BigDecimal divide3 = new BigDecimal("" + minVolume);
        final BigDecimal divide4 = new BigDecimal("" + instrument.getLotsMaxDivided());
        final ExpirationDateTime value = ExpirationDates.create(true);
        // The same prefill-present flag is passed as checked and as the first argument of both
        // position fields. The total text goes into thirdField and the quantity text into
        // secondField.
        final boolean checked = prefilled != null;
        final PositionField thirdField = new PositionField(prefilled != null, dataStorage4, "");
        final PositionField secondField = new PositionField(prefilled != null, dataStorage3, "");
        return new InstrumentState.Loaded.PositionSide(side, instrument, divide, dataStorage5, divide2, length, null, null, divide3, divide4, checked, dataStorage2, value, secondField, thirdField, fractionalLotEnabled, prefilled, 244072216);
    }

}
