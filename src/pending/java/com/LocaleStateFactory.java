/*
 * Answers a locale fetch command with a flow that combines the accounts repository's account flow
 * and state flow. Feature flags, and whether the default locale matches, are read once per command
 * and handed to the ListenAccountUpdatesCommandHandler that merges the two flows. Later flag
 * changes therefore do not reach a flow that was already returned.
 */
package com;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LocaleStateFactory extends AbstractFlowUseCase<LocaleState.Fetch, LocaleState, AccountCardEvent> {
    @NotNull
    public final AccountsRepository repository;
    @NotNull
    public final ConfigHolder4 settings;
    @NotNull
    public final LocaleRepository localeProvider;

    public LocaleStateFactory(@NotNull AccountsRepository repository, @NotNull ConfigHolder4 settings, @NotNull LocaleRepository localeProvider) {
        super(ReflectionHolder.createKotlinClass(LocaleState.Fetch.class), false);
        this.repository = repository;
        this.settings = settings;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object handleCommand2(SuspendContinuation continuation, Object command) {
        LocaleState.Fetch fetch = (LocaleState.Fetch) command;
        ConfigHolder4 settings = this.settings;
        AccountCreationFeature accountCreationFeature0 = settings.config;
        boolean remoteEnabled;
        // remoteEnabled is true only when the remote config flag is on; the getClass call on
        // environment throws if it is null.
        if (accountCreationFeature0.remoteConfig.isEnabled()) {
            accountCreationFeature0.environment.getClass();
            remoteEnabled = true;
        } else {
            remoteEnabled = false;
        }
        AccountCreationFeature accountCreationFeature1 = settings.config;
        boolean dispatcherEnabled = accountCreationFeature1.dispatcher.isEnabled();
        boolean mt4Enabled = accountCreationFeature1.isMt4CreatingEnabled();
        // Uses the device default locale as it is at the moment the command is handled.
        boolean localeMatches = ArrayUtils2.matchesLocale(Locale.getDefault());
        AccountsRepository repository = this.repository;
        TransformStateFlow transformStateFlow0 = repository.accountsFlow;
        StateFlowHolder stateFlowHolder0 = repository.stateFlow;
        ListenAccountUpdatesCommandHandler handler = new ListenAccountUpdatesCommandHandler(this, localeMatches, remoteEnabled, dispatcherEnabled, mt4Enabled, null);
        return new CombinedFlow(transformStateFlow0, stateFlowHolder0, handler);
    }
}
