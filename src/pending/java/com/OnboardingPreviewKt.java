package com;

import com.pellaza.pa.markets.R;

public final class OnboardingPreviewKt {
    public static final void OnboardingPreview(int i, androidx.compose.runtime.a aVar) {
        androidx.compose.runtime.b i2 = aVar.i(866617888);
        // With i 0 and skipping allowed, the content is not drawn again.
        if (i == 0 && i2.j()) {
            i2.E();
        } else {
            // The preview state owner has no controller, a lazy state flow, and a reset that does
            // nothing.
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
            String r = ComposeStrings.stringResource(R.string.app_account_switcher_button_demo, i2);
            i2.M(1849434622);
            Object x = i2.x();
            // The sentinel marks an empty slot; the state and handler are built only the first
            // time and then cached.
            Object empty = androidx.compose.runtime.a.a_2.a;
            if (x == empty) {
                x = new AccountSettingsWidgetState(r, AccentLinkProperty.ACCENT_LINK_PROPERTY, AccountSettingsWidgetState.HiddenSwitch.INSTANCE);
                i2.q(x);
            }
            AccountSettingsWidgetState accountSettingsWidgetState = (AccountSettingsWidgetState) x;
            // Ends the first group and opens a new group with the same key for the handler.
            Object d = ComposeGroups.switchGroup(1849434622, i2, false);
            if (d == empty) {
                d = NoOpEventConsumer.INSTANCE;
                i2.q(d);
            }
            EventHandler eventHandler = (EventHandler) d;
            i2.U(false);
            // The screen name string is passed through as written.
            AccountSettingsView.AccountSettingsContent(accountSettingsWidgetState, screenStateOwner, "ondoarding", eventHandler, i2, 3078);
        }
        androidx.compose.runtime.f scope = i2.W();
        // When a restart scope exists, it redraws the preview with the same i.
        if (scope != null) {
            scope.d = new OnboardingPreviewRestart(i);
        }
    }
}
