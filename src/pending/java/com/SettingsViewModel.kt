package com

public class SettingsViewModel(
    public val navigator: DepositBonusRepository,
    public val resources: AppContainer,
    public val config: FeatureConfig,
    public val logger: NavigationState,
    public val preferences: Notifier,
    public val dispatcher: AppContext2,
    public val analytics: Analytics
) : CloseableViewModel() {
    /**
     * Mirrors config.isEnabled() once at construction; later config changes are not reflected.
     */
    public val isConfigEnabled: Boolean = when (config.isEnabled()) {
        true -> true
        else -> false
    }
}
