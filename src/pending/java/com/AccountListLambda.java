/*
 * Composable preview body for the accounts screen, showing three sample account cards that are
 * active, restoring and archived. It builds an AccountListState from fixed data and remembers one
 * callback object across recompositions. It then hands both to AccountsUi.Content.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountListLambda implements Function2 {
    public static final AccountListLambda INSTANCE = new AccountListLambda();

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int intValue = ((Number) flags).intValue();
        // When the low two bits of flags equal 2 and the composer allows skipping, nothing is
        // rebuilt and the rest of the group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AccountListState.AccountListData[] accountListDataArr = new AccountListState.AccountListData[3];
            accountListDataArr[0] = new AccountListState.AccountListData(new FbsAccountCardModel(1L, "My lucky account", "110214749", com.pellaza.pa.markets.R.drawable.preview_acc_logo_standard, false, "$91 535 657.45", null, false, new FbsAccountCardModel.Badges("1:10", 28), 192), AccountStatusModel.AccountStatusEnum.ACTIVE);
            // This second card is the only one with the fifth constructor argument set to true,
            // and it uses the five-label form of Badges.
            accountListDataArr[1] = new AccountListState.AccountListData(new FbsAccountCardModel(2L, "My lucky account", "110214749", com.pellaza.pa.markets.R.drawable.preview_acc_logo_standard, true, "$91 535 657.45", null, false, new FbsAccountCardModel.Badges("MT5", "1:25", "Fix Rate", "Swap Free", "Partner"), 192), AccountStatusModel.AccountStatusEnum.RESTORING);
            accountListDataArr[2] = new AccountListState.AccountListData(new FbsAccountCardModel(3L, "My lucky account", "110214749", com.pellaza.pa.markets.R.drawable.preview_acc_logo_standard, false, "$91 535 657.45", null, false, new FbsAccountCardModel.Badges("1:25", 24), 192), AccountStatusModel.AccountStatusEnum.ARCHIVED);
            AccountListState state = new AccountListState(Arrays.asList(accountListDataArr), true, false, false, false, 132);
            // The replace group with a fixed key brackets the remembered callback, so its slot is
            // found again on each recomposition.
            composer.startReplaceGroup(1849434622);
            Object predicate = composer.rememberedValue();
            // The empty sentinel means nothing has been stored yet. The ResultMapper2 is created
            // once and stored, and later recompositions reuse that same instance as the callback.
            if (predicate == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                predicate = new ResultMapper2(1);
                composer.updateRememberedValue(predicate);
            }
            Function1 onChanged = (Function1) predicate;
            composer.endReplaceGroup();
            AccountsUi.Content(state, onChanged, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
