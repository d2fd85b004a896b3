/*
 * Holds one immutable snapshot of a markets screen: instrument results per folder, the folder
 * list, the selected folder and instrument, banners, display flags and price-alert state. Every
 * property has a default, so MarketsState() starts with no folders or banners, the selected folder
 * in AlertsRequest.Loading and price alerts Hidden. Because it is a data class, a changed state is
 * a new instance made with copy. The nested types describe a folder, an instrument row, the banner
 * variants and the price-alert modes.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * folderInstrumentsLce holds one request result per folder, keyed by the same InstrumentFolderId
 * that SymbolRef.id carries.
 */
data class MarketsState(
    val folderInstrumentsLce: ImmutableMap<InstrumentFolderId, AlertsRequest<ImmutableList<InstrumentEntry>>> = persistentMapOf(),
    val folders: ImmutableList<SymbolRef> = persistentListOf(),
    val selectedFolder: AlertsRequest<SymbolRef> = AlertsRequest.Loading,
    val banners: ImmutableList<BannerUi> = persistentListOf(),
    val selectedInstrument: InstrumentEntry? = null,
    val chartVisible: Boolean = false,
    val mt5FeaturesDisabled: Boolean = false,
    val shouldVerifyBeforeTrade: Boolean = false,
    val priceAlertsState: PriceAlertsState = PriceAlertsState.Hidden,
    val shouldShowCryptoCellDescription: Boolean = true
) {

    /**
     * A folder entry; originalInstrumentsOrder maps each instrument symbol to an Int, so a list of
     * instruments can be ordered by those values.
     */
    data class SymbolRef(
        val id: InstrumentFolderId,
        val name: String,
        val originalInstrumentsOrder: ImmutableMap<InstrumentSymbol, Int>
    ) {
        /** The folder id's value, as the reducer compares folders. */
        val symbol: String get() = id.value

        /** The folder id under the name the loaders read. */
        val folderId: InstrumentFolderId get() = id
    }

    data class InstrumentEntry(
        val symbol: InstrumentSymbol,
        val ticker: String,
        val description: String,
        val isFavourite: Boolean,
        val digits: Int,
        val status: SymbolState
    ) {
        companion object {
            /**
             * Copies every field of item except isFavourite, which takes the given value, so the
             * result equals item.copy(isFavourite = isFavourite).
             */
            fun withFavourite(item: InstrumentEntry, isFavourite: Boolean) =
                InstrumentEntry(
                    symbol = item.symbol,
                    ticker = item.ticker,
                    description = item.description,
                    isFavourite = isFavourite,
                    digits = item.digits,
                    status = item.status,
                )
        }
    }

    /**
     * Every variant exposes an id; Fixed carries only text, while Closable and FixedWithButton add
     * button text and an action target.
     */
    sealed interface BannerUi {
        val id: String
        data class Fixed(
            override val id: String,
            val description: String,
        ) : BannerUi
        /**
         * All four fields have defaults, so Closable() yields a complete banner with a fixed id,
         * default text and ActionBack as its action.
         */
        data class Closable(
            override val id: String = "123",
            val description: String = "Standard MT5 4525442 установлен как главный счет для торговли. Главный счет можно сменить в настройках",
            val buttonText: String = "Перейти в настройки",
            val buttonAction: ActionBack = ActionBack,
        ) : BannerUi

        data class FixedWithButton(
            override val id: String,
            val description: String,
            val buttonText: String,
            val buttonAction: ActionButtonTarget = ActionButtonTarget,
        ) : BannerUi
    }

    /**
     * Loading and Hidden carry no data; Data holds the symbols with active alerts and an animation
     * flag, which default to empty and false.
     */
    sealed interface PriceAlertsState {
        object Loading : PriceAlertsState
        object Hidden : PriceAlertsState
        data class Data(
            val animatePriceAlertIcon: Boolean = false,
            val instrumentsWithActiveAlerts: ImmutableSet<InstrumentSymbol> = persistentSetOf()
        ) : PriceAlertsState
    }
}
