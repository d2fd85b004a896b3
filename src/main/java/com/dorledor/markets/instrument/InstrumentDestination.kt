/*
 * Declares the navigation destination for one instrument's screen and carries its arguments across
 * process death through Parcelable. Content() packs the fields into a Bundle, builds the view
 * model from them, and feeds the store's state into the screen, toolbar and dialogs. Store effects
 * go to the view model's effect handler together with the pager state and a composition-bound
 * scope. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package com.dorledor.markets.instrument

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.InstrumentDialogs
import com.InstrumentEffect
import com.InstrumentScreen
import com.InstrumentState
import com.InstrumentToolbar
import com.PrefilledOrderViewModel as InstrumentViewModel
import com.closeDialogSource
import com.effectHandler
import com.handle
import com.layoutModel
import com.observe
import com.store
import com.tab
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.rememberViewModelFactory

/**
 * Holds a ticker, a symbol, an optional description and sell flag, and the tab (type) the pager
 * opens on; CHART is the default tab.
 */
class InstrumentDestination(
    val ticker: String,
    val symbol: String,
    val description: String = "",
    val isFromSell: Boolean? = null,
    val type: InstrumentState.Loaded.ItemEvent = InstrumentState.Loaded.ItemEvent.CHART,
) : RegularDestination {
    /** The deep-link router's form: the link's symbol is the ticker and the full symbol, [screenEventVisitor] the page it opens. */
    constructor(baseSymbol: InstrumentSymbol, fullSymbol: String, screenEventVisitor: InstrumentState.Loaded.ItemEvent) :
        this(baseSymbol.value, fullSymbol, type = screenEventVisitor)

    @Composable
    override fun Content() {
        // The keys must match the ones the view model factory reads; the symbol is wrapped in
        // InstrumentSymbol, and a null isFromSell goes into the Bundle as null.
        val args = bundleOf(
            "key_instrument_symbol" to InstrumentSymbol(symbol),
            "key_instrument_ticker" to ticker,
            "key_instrument_description" to description,
            "key_is_from_sell" to isFromSell,
        )
        // Fails fast with this message when nothing provides an owner, rather than creating the
        // view model with no scope.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Scoped to the current owner, so recompositions reuse the same view model and the args
        // only matter on first creation.
        val viewModel = viewModel<InstrumentViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = rememberViewModelFactory(viewModelStoreOwner, args),
        )
        val tabs = InstrumentState.Loaded.ItemEvent.entries
        val cs = rememberCoroutineScope()
        // Page index equals the enum ordinal, so type = the entry at ordinal 1 opens the second
        // page.
        val pagerState = rememberPagerState(initialPage = type.ordinal, pageCount = { tabs.size })
        val store = viewModel.store

        // The handler gets the pager and scope, so effects can act on pages within this
        // composition's lifetime.
        fun handleEffect(effect: InstrumentEffect) {
            viewModel.effectHandler.handle(effect, pagerState, cs)
        }

        // Effects are collected only while the lifecycle allows, so an effect is handled once
        // rather than replayed as state.
        store.effects.observeWithLifecycle { effect -> handleEffect(effect) }

        val state = store.state.collectAsState()
        val closeDialog = viewModel.closeDialogSource.observe().collectAsState()
        val fieldEditorState = state.value
        val editorState = viewModel.layoutModel
        InstrumentScreen(
            fieldEditorState,
            pagerState,
            editorState,
            store::dispatch,
            overviewOption = closeDialog.value,
            topContent = {
                val opType =
                    (state.value as? InstrumentState.Loaded)?.tab ?: InstrumentState.Loaded.ItemEvent.CHART
                // Analytics screen and source names, chosen by the tab's position
                val filter = when (opType.ordinal) {
                    // Ordinal 0 gives ("positions", "create position"); ordinal 2 gives
                    // ("instrument", "info instrument"); any other ordinal throws.
                    0 -> "positions"
                    1, 2 -> "instrument"
                    else -> throw NoWhenBranchMatchedException()
                }
                val from = when (opType.ordinal) {
                    0 -> "create position"
                    1 -> "chart instrument"
                    2 -> "info instrument"
                    else -> throw NoWhenBranchMatchedException()
                }
                InstrumentToolbar(filter, from)
            },
        )

        InstrumentDialogs(
            fieldEditorState = state.value,
            dispatch = store::dispatch,
        )
    }

    /**
     * Order is ticker, symbol, description, sell flag, type; createFromParcel reads in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticker)
        parcel.writeParcelable(InstrumentSymbol(symbol), flags)
        parcel.writeString(description)
        // Nullable Boolean as a presence int then a value: null writes 0, true writes 1,1, false
        // writes 1,0.
        if (isFromSell == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromSell) 1 else 0)
        }
        // Stored by name, so reordering the enum keeps saved state valid, but renaming an entry
        // makes valueOf throw on restore.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentDestination> = object : Parcelable.Creator<InstrumentDestination> {
            // The symbol is read back through InstrumentSymbol.originalValue, and each `!!` throws
            // if the Parcel lacks that field.
            override fun createFromParcel(parcel: Parcel) = InstrumentDestination(
                ticker = parcel.readString()!!,
                symbol = parcel.readParcelable<InstrumentSymbol>(InstrumentDestination::class.java.classLoader)!!.originalValue,
                description = parcel.readString()!!,
                isFromSell = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = InstrumentState.Loaded.ItemEvent.valueOf(parcel.readString()!!),
            )

            // Required by Parcelable.Creator for arrays; the slots start null.
            override fun newArray(i: Int): Array<InstrumentDestination?> {
                return arrayOfNulls(i)
            }
        }
    }
}
