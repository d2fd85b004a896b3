package com;

import com.dorledor.trading.ui.instrument.common.PrefilledOrderData;

import java.math.BigDecimal;
import java.math.MathContext;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Handles a prefilled open-order action by building the initial order form state inside a flow.
 */
public final class PrefilledOrderMapper extends AbstractFlowUseCase<TradeAction.OpenPrefilled, TradeAction, OrderAction> {
    public final @NotNull AccountsRepository tradingContext;
    public final @NotNull ConfigProvider decimalFormatter;
    public final @NotNull VolumeSettings volumeFormatter;
    public final @NotNull ResourceProvider timeProvider;
    public final @NotNull PriceAlertRepository tickSource;
    public final @NotNull MarketsRepo symbolProvider;
    public final @NotNull BonusInteractor clock;
    public final @NotNull CardVerificationState2 lotSizeProvider;
    public final @NotNull ScreenPresenter priceFormatter;
    /**
     * Constructor parameter names do not match the fields they fill; the assignments below are the
     * binding.
     */
    public PrefilledOrderMapper(@NotNull AccountsRepository instrumentProvider, @NotNull MarketsRepo tradingForm, @NotNull ScreenPresenter volumeAutoAdjuster, @NotNull CardVerificationState2 timeProvider, @NotNull VolumeSettings volumeAutoAdjuster2, @NotNull PriceAlertRepository tickSource, @NotNull ResourceProvider decimalFormatter, @NotNull BonusInteractor clock, @NotNull ConfigProvider volumeFormatter) {
        super(ReflectionHolder.createKotlinClass(TradeAction.OpenPrefilled.class), true);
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
    public final Object handle(final Continuation continuation, final Object o) {
        final TradeAction.OpenPrefilled action = (TradeAction.OpenPrefilled)o;
        return ComposeUtils.flow(new InitInstrumentCommandHandlerCoroutine(this, action, (Continuation)null));
    }

    public final OrderForm.State.FooterEvent buildOrderState(InstrumentResponse instrument, boolean sell, boolean fractionalLotEnabled, PrefilledOrderData prefilled) {
        final long rawDigits = instrument.digits;
        final double minVolume = instrument.minVolume;
        final int digits = (int)rawDigits;
        // Price step as 10 to the minus digits, e.g. 5 digits gives 0.00001.
        final BigDecimal divide = BigDecimal.TEN.pow(-digits, MathContext.DECIMAL64);
        final double volumeStep = instrument.volumeStep;
        // Decimal places of the volume step come from its string form, e.g. 0.01 yields "01" and 2
        // places.
        String volText = "" + volumeStep;
        // If no dot is found, the whole text counts, so a step of 1E-4 would give its full length.
        final int lastIndexOf = StringsKt.E('.', 0, 6, volText);
        if (lastIndexOf != -1) {
            volText = volText.substring(lastIndexOf + 1, volText.length());
        }
        final int length = volText.length();
        String volumeText = DecimalFormatter2.formatDouble(minVolume, length, 2);

        final VolumeSettings volumeFormatter = this.volumeFormatter;
        final boolean isFlagged = volumeFormatter.isEnabled();
        // When enabled, a saved volume for this symbol and lot mode replaces the minimum volume.
        if (isFlagged) {
            final String key = "volume_" + instrument.symbol + fractionalLotEnabled;
            final String stored = volumeFormatter.prefs.getString(key, (String)null);
            if (stored != null) {
                volumeText = stored;
            }
        }
        OrderForm.State.OrderSide prefilledSide;
        if (prefilled != null) {
            prefilledSide = prefilled.orderType;
        }
        else {
            prefilledSide = null;
        }
        OrderForm.State.OrderSide side;
        // A prefilled side wins; otherwise the sell flag selects SELL or BUY.
        if (prefilledSide == null) {
            if (sell) {
                side = OrderForm.State.OrderSide.SELL;
            }
            else {
                side = OrderForm.State.OrderSide.BUY;
            }
        }
        else {
            side = prefilled.orderType;
        }
        Triple triple;
        if (prefilled != null) {
            // Prefilled price, quantity and total are all formatted with the instrument's price
            // digits.
            triple = new Triple((Object)new DataStore(6, 0L, DecimalFormatter2.formatValue(prefilled.price, digits, 2)), (Object)new DataStore(6, 0L, DecimalFormatter2.formatValue(prefilled.quantity, digits, 2)), (Object)new DataStore(6, 0L, DecimalFormatter2.formatValue(prefilled.total, digits, 2)));
        }
        else {
            // Without prefill the three fields start empty using state code 7 instead of 6.
            triple = new Triple((Object)new DataStore(7, 0L, (String)null), (Object)new DataStore(7, 0L, (String)null), (Object)new DataStore(7, 0L, (String)null));
        }
        final DataStore dataStorage2 = (DataStore)triple.first;
        final DataStore dataStorage3 = (DataStore)triple.second;
        final DataStore dataStorage4 = (DataStore)triple.third;
        final DataStore dataStorage5 = new DataStore(6, 0L, volumeText);
        // Built from the double's string form so a step of 0.01 stays exact rather than taking
        // binary noise.
        final BigDecimal divide2 = new BigDecimal("" + volumeStep);
        final BigDecimal divide3 = new BigDecimal("" + minVolume);
        final BigDecimal divide4 = new BigDecimal("" + instrument.maxVolume);
        final ExpirationDateTime value = DecimalFormatter.create(true);
        final boolean checked = prefilled != null;
        // Total and quantity fields are enabled only when prefill data exists.
        final OrderForm.State.PositionField thirdField = new OrderForm.State.PositionField(prefilled != null, dataStorage4, 124);
        final OrderForm.State.PositionField secondField = new OrderForm.State.PositionField(prefilled != null, dataStorage3, 124);
        // The final integer is a default-arguments mask for the state constructor.
        return new OrderForm.State.FooterEvent(side, instrument, divide, dataStorage5, divide2, length, null, null, divide3, divide4, checked, dataStorage2, value, secondField, thirdField, fractionalLotEnabled, prefilled, 244072216);
    }

}
