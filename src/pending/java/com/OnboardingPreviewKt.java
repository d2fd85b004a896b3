/*
 * Composable preview of the account settings screen for onboarding. It builds a screen-state owner
 * with no controller and a lazily created state, a widget state using a localized label and the
 * accent-link color, and an event handler that ignores events, then passes all of these to
 * AccountSettingsContent. Both objects are stored in the composer on first composition so later
 * recompositions reuse them.
 */
package com;

import com.google.firebase.events.EventHandler;
import kotlinx.coroutines.flow.StateFlow;
import com.pellaza.pa.markets.R;

public final class OnboardingPreviewKt {
    public static final void OnboardingPreview(int i, androidx.compose.runtime.Composer aVar) {
        androidx.compose.runtime.Composer i2 = aVar.startRestartGroup(866617888);
        // With no change flags and a composer that is skipping, the whole body is bypassed.
        if (i == 0 && i2.getSkipping()) {
            i2.skipToGroupEnd();
        } else {
            // A new owner is created on every composition that reaches here; its state is created
            // lazily on first getState call, and reset does nothing.
            ScreenStateOwner screenStateOwner = new ScreenStateOwner() {
                public final Logger2 state = LazyFactory.createLazy(new DefaultValueProvider(3));

                @Override // com.ScreenStateOwner
                public final AnalyticsScreenViewModel2 getController() {
                    return null;
                }

                @Override // com.ScreenStateOwner
                public final StateFlow getState() {
                    return (MutableStateFlow2) this.state.getValue();
                }

                @Override // com.ScreenStateOwner
                public final void reset() {
                }
            };
            String r = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_account_switcher_button_demo, i2, 0);
            i2.startReplaceGroup(1849434622);
            Object x = i2.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The widget state is built only when nothing was remembered yet, so a later change in
            // the localized label does not replace it.
            if (x == empty) {
                x = new AccountSettingsWidgetState(r, AccentLinkProperty.ACCENT_LINK_PROPERTY, AccountSettingsWidgetState.HiddenSwitch.INSTANCE);
                i2.updateRememberedValue(x);
            }
            AccountSettingsWidgetState accountSettingsWidgetState = (AccountSettingsWidgetState) x;
            // The same group key is closed and reopened before the handler slot is read, so the
            // handler gets its own remembered value.
            Object d = ComposeGroups.switchGroup(1849434622, i2, false);
            if (d == empty) {
                d = NoOpEventConsumer.INSTANCE;
                i2.updateRememberedValue(d);
            }
            EventHandler eventHandler = (EventHandler) d;
            i2.endReplaceGroup();
            AccountSettingsView.AccountSettingsContent(accountSettingsWidgetState, screenStateOwner, "ondoarding", eventHandler, i2, 3078);
        }
        // A scope is returned only when recomposition may be needed; it is then given a restart
        // callback carrying the same flags.
        androidx.compose.runtime.ScopeUpdateScope scope = i2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OnboardingPreviewRestart(i));
        }
    }
}
