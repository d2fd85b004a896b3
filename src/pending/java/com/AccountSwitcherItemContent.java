/*
 * Composable item callback for a list of accounts, invoked with a layout scope, an item index, a
 * composer and change flags. It looks up the account at that index and draws an account card,
 * marked as selected when its id equals the stored selected id, then a 12-unit spacer. The card's
 * click action is cached in the composer and rebuilt only when the destination, the account or the
 * navigation controller changes.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;
import com.pellaza.uikit.account.AccountCardKt;
import com.pellaza.uikit.account.FbsAccountCardModel;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountSwitcherItemContent implements QuadFunction {
    public final ArrayList $accounts;
    public final RegularDestination $destination;
    public final long $selectedAccountId;
    public final NavController $navController;
    public final int $cardVariant;

    public AccountSwitcherItemContent(ArrayList arrayList, long j, RegularDestination regularDestination, NavController navController, int i) {
        $cardVariant = i;
        $accounts = arrayList;
        $selectedAccountId = j;
        $destination = regularDestination;
        $navController = navController;
    }

    @Override // com.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope layoutScope = (LayoutScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 6 hold the scope's change state; when neither bit is set the composer is asked,
        // adding 4 if the scope changed or 2 if it did not. Bits 48 do the same for the index with
        // 32 or 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= aVar.changed(layoutScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= aVar.changed(intValue) ? 32 : 16;
        }
        // The first argument is false only when the masked flags equal 146, that is bits 2, 16 and
        // 128 set with bit 0 clear; both unchanged marks must be present for that.
        if (aVar.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // The index must be within the list, otherwise get throws.
            FbsAccountCardModel fbsAccountCardModel = (FbsAccountCardModel) this.$accounts.get(intValue);
            aVar.startReplaceGroup(-610798377);
            androidx.compose.ui.Modifier.Companion aVar2 = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifier = com.ComposeJava.padding(aVar2, 16, 0f);
            boolean z = this.$selectedAccountId == fbsAccountCardModel.accountId;
            aVar.startReplaceGroup(-1746271574);
            boolean z2 = aVar.changedInstance(this.$destination) | aVar.changed(fbsAccountCardModel);
            NavController navController = this.$navController;
            boolean changed = z2 | aVar.changed(navController);
            Object x = aVar.rememberedValue();
            // A cached action is reused only if none of the three inputs changed and a value was
            // stored before; otherwise a new AccountClickAction replaces it.
            if (changed || x == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                x = new AccountClickAction(this.$destination, fbsAccountCardModel, this.$navController);
                aVar.updateRememberedValue(x);
            }
            aVar.endReplaceGroup();
            // The stored card variant is passed through, together with fixed flag values 48 and
            // 240 for the card's own change tracking.
            AccountCardKt.AccountCard(fbsAccountCardModel, modifier, (Function0) x, z, false, null, null, false, this.$cardVariant, aVar, 48, 240);
            aVar.startReplaceGroup(1009869069);
            SpacerComposable.place(aVar, com.ComposeJava.size(aVar2, 12));
            aVar.endReplaceGroup();
            aVar.endReplaceGroup();
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
