/*
 * Compose content lambda for an account card. Unless recomposition can be skipped, it reads the
 * visibility state, builds or reuses a click action, and renders SwitchAccountContent with the
 * card. The click action captures the controller, the card and the expanded state, and it is kept
 * in the composer's remembered slot between recompositions.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountCardContent implements Function2 {
    public final FbsAccountCardModel accountCard;
    public final CardActions controller;
    public final androidx.compose.runtime.MutableState<Boolean> visible;
    public final androidx.compose.runtime.MutableState<Boolean> expanded;

    public AccountCardContent(FbsAccountCardModel accountCard, CardActions controller, androidx.compose.runtime.MutableState visible, androidx.compose.runtime.MutableState expanded) {
        this.accountCard = accountCard;
        this.controller = controller;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // group is skipped and nothing is emitted again.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean booleanValue = this.visible.getValue().booleanValue();
            composer.startReplaceGroup(-1746271574);
            CardActions cardActions = this.controller;
            boolean changed = composer.changedInstance(cardActions);
            FbsAccountCardModel card = this.accountCard;
            // The DeferredAction2 is rebuilt only when the controller instance or the card has
            // changed, or when the slot is still empty; otherwise the earlier action is reused and
            // onClick keeps its identity.
            boolean invalid = changed | composer.changed(card);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new DeferredAction2(cardActions, card, this.expanded, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AccountSwitchComposables.SwitchAccountContent(booleanValue, card, onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
