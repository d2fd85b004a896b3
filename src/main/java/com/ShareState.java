package com;

import android.content.Context;

/**
 * What the main activity shares and tags: the remote config, the share helper, the AppsFlyer id,
 * the user, the app's foreground state, the build, the balance and the accounts.
 */
public final class ShareState implements AppShellDispatchers {
    public final RemoteConfig remoteConfig;
    public final ShareHelper shareHelper;
    public final AppsFlyerIdHolder appsFlyerId;
    public final UserLoader userRepository;
    public final UserAgentProvider foregroundState;
    public final Context context;
    public final AppVersionProvider buildInfo;
    public final BalanceRepository balanceRepository;
    public final AccountsRepository accountRepository;

    public ShareState(RemoteConfig remoteConfig, ShareHelper shareHelper, AppsFlyerIdHolder appsFlyerId,
            UserLoader userRepository, UserAgentProvider foregroundState, Context context,
            AppVersionProvider buildInfo, BalanceRepository balanceRepository, AccountsRepository accountRepository) {
        this.remoteConfig = remoteConfig;
        this.shareHelper = shareHelper;
        this.appsFlyerId = appsFlyerId;
        this.userRepository = userRepository;
        this.foregroundState = foregroundState;
        this.context = context;
        this.buildInfo = buildInfo;
        this.balanceRepository = balanceRepository;
        this.accountRepository = accountRepository;
    }
}
