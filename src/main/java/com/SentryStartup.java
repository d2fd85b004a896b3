package com;

/**
 * The Sentry startup step: the DSN and sample rates as AppComponent case 72 reads them from the
 * remote config, with the user, balance and session it tags reports with.
 */
public final class SentryStartup {
    public final AppVersionProvider buildInfo;
    public final String dsn;
    public final double sampleRate;
    public final double tracesSampleRate;
    public final double profilesSampleRate;
    public final UserLoader userRepository;
    public final BalanceRepository balanceRepository;
    public final AccountStore sessionStore;
    public final SentryErrorReporter errorReporter;

    public SentryStartup(AppVersionProvider buildInfo, String dsn, double sampleRate, double tracesSampleRate,
            double profilesSampleRate, UserLoader userRepository, BalanceRepository balanceRepository,
            AccountStore sessionStore, SentryErrorReporter errorReporter) {
        this.buildInfo = buildInfo;
        this.dsn = dsn;
        this.sampleRate = sampleRate;
        this.tracesSampleRate = tracesSampleRate;
        this.profilesSampleRate = profilesSampleRate;
        this.userRepository = userRepository;
        this.balanceRepository = balanceRepository;
        this.sessionStore = sessionStore;
        this.errorReporter = errorReporter;
    }
}
