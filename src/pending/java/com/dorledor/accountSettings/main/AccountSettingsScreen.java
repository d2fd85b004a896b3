/*
 * Renders a close control only when the Callbacks2 contract's settings report showsCloseButton.
 * The close action wraps the dispatcher and is kept in the composition. It is rebuilt only when
 * composer.L returns true for the dispatcher or the stored slot still holds Composer.Companion.a.
 * A missing contract throws before anything is drawn.
 */
package com.dorledor.accountSettings.main;

import com.AccountSettingsEvent;
import com.BooleanAppendKt;
import com.Callbacks2;
import com.ClickableBox;
import com.CloseScreenAction;
import com.EventHandler2;
import com.LocalUiContracts;
import com.ReflectionHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsScreen implements Function2 {

    public final EventHandler2<AccountSettingsEvent> dispatcher;

    public AccountSettingsScreen(EventHandler2<? super AccountSettingsEvent> eventHandler2) {
        this.dispatcher = (EventHandler2<AccountSettingsEvent>) eventHandler2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // With flags 2, the masked value 2 & 3 is 2, so composer.E() runs whenever composer.j()
        // returns true. With flags 3 the content is always built.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.j()) {
            Object contract = ((Map) composer.F(LocalUiContracts.contracts)).get(ReflectionHolder.createKotlinClass(Callbacks2.class));
            Callbacks2 callbacks2 = (Callbacks2) (!(contract instanceof Callbacks2) ? null : contract);
            if (callbacks2 == null) {
                throw new IllegalStateException(BooleanAppendKt.buildMessage(Callbacks2.class, new StringBuilder("UiContract "), " not found"));
            }
            if (callbacks2.settings.showsCloseButton()) {
                composer.M(5004770);
                EventHandler2<AccountSettingsEvent> eventHandler2 = this.dispatcher;
                boolean changed = composer.L(eventHandler2);
                Object cached = composer.x();
                if (changed || cached == androidx.compose.runtime.Composer.Companion.a) {
                    // The cached action closes over the current dispatcher. Reusing it after the
                    // dispatcher changes would send close events to the old handler, which is why
                    // the L check forces a rebuild.
                    cached = new CloseScreenAction(eventHandler2, 0);
                    composer.q(cached);
                }
                Function0 function = (Function0) cached;
                composer.G();
                // The cached action becomes the click handler of ClickableBox, so a click goes to
                // the dispatcher through CloseScreenAction.
                ClickableBox.ClickableBox(null, function, composer, 0);
            }
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
