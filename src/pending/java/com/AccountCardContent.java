package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda for an account card. It reads the visibility state and passes a
 * remembered click handler to SwitchAccountContent.
 */
public final class AccountCardContent implements Function2 {
    public final FbsAccountCardModel accountCard;
    public final CardActions controller;
    public final ValueHolder<Boolean> visible;
    public final MutableStateHolder<Boolean> expanded;

    public AccountCardContent(FbsAccountCardModel accountCard, CardActions controller, MutableStateHolder visible, MutableStateHolder expanded) {
        this.accountCard = accountCard;
        this.controller = controller;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerObject;
        // Bits 0 and 1 of the changed mask equal to 2 mean the parameters are unchanged. If the
        // composer can also skip, the whole body is skipped.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.j()) {
            composer.E();
        } else {
            boolean booleanValue = this.visible.getValue().booleanValue();
            composer.M(-1746271574);
            CardActions cardActions = this.controller;
            boolean changed = composer.z(cardActions);
            FbsAccountCardModel card = this.accountCard;
            // The handler is rebuilt when either the controller or the card has changed, so it
            // never captures a stale card.
            boolean invalid = changed | composer.L(card);
            Object remembered = composer.x();
            // The same handler object is reused across recompositions until its inputs change or
            // no value has been stored yet.
            if (invalid || remembered == androidx.compose.runtime.a.a_2.a) {
                remembered = new DeferredAction2(cardActions, card, this.expanded, 0);
                composer.q(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.G();
            AccountSwitchComposables.SwitchAccountContent(booleanValue, card, onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
