/*
 * A multi-mode callback whose mode is fixed at construction. Mode 0 turns an enabled flag and
 * funds limits into a FundsSheetState for the view model's current account. Mode 1 renders an
 * OpenOrderDestination's content, and every other mode renders a PickDocumentDestination's
 * content. The target is stored untyped and cast in `invoke` according to the mode.
 */
package com;

import com.pellaza.core.navigation2.BottomSheetDestination;
import com.pellaza.documents.ui.PickDocumentDestination;
import com.dorledor.markets.instrument.OpenOrderDestination;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetActionLambda implements Function2 {
    public final int mode;
    public final Object destination;

    /**
     * Mode 1 requires an OpenOrderDestination. Any other nonzero mode requires a
     * PickDocumentDestination. The middle int is unused.
     */
    public SheetActionLambda(BottomSheetDestination bottomSheetDestination, int ignored, int mode) {
        this.mode = mode;
        this.destination = bottomSheetDestination;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                FundsSheetViewModel viewModel = (FundsSheetViewModel) this.destination;
                boolean booleanValue = ((Boolean) first).booleanValue();
                FundsLimits updatedLimits = (FundsLimits) second;
                // The current account is fetched on every call, so the state reflects whichever
                // account is active at that moment.
                Account account = (Account) viewModel.dependencies.accountStore.currentAccount.invoke();
                List<String> list = CurrencySymbols.legacyCurrencyCodes;
                String currencySymbol = CurrencySymbols.getCurrencySymbol(account.currencyCode);
                // Each amount is formatted with the account's currency symbol. The fee uses a last
                // argument of 6, and the available, maximum and minimum amounts use 14.
                return new FundsSheetState(
                        DecimalFormatter.format(updatedLimits.fee, currencySymbol, 0, 6),
                        DecimalFormatter.format(updatedLimits.availableAmount, currencySymbol, 0, 14),
                        DecimalFormatter.format(updatedLimits.maxAmount, currencySymbol, 0, 14),
                        DecimalFormatter.format(updatedLimits.minAmount, currencySymbol, 0, 14),
                        updatedLimits.timestamp,
                        account.enabled,
                        booleanValue);
            case 1:
                ((OpenOrderDestination) this.destination).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) first);
                return Unit.INSTANCE;
            default:
                ((PickDocumentDestination) this.destination).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) first);
                return Unit.INSTANCE;
        }
    }

    public SheetActionLambda(FundsSheetViewModel viewModel) {
        this.mode = 0;
        this.destination = viewModel;
    }
}
