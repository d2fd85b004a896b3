package com;

import org.jetbrains.annotations.NotNull;

/**
 * Typed view over remote flags: each delegate binds a remote key, a default supplier and the class
 * the raw value is decoded into.
 */
public final class RemoteConfig extends FlagStore {

    /**
     * Property references passed to getValue, read by index; the index of each entry must match
     * its getter, so reordering this array breaks those getters.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(RemoteConfig.class, "userAccountConfig", "getUserAccountConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigUserAccount;", 0),
            CompositeHelper.newDescriptor(0, ClassReferences.factory, RemoteConfig.class, "userAccountConfigSc", "getUserAccountConfigSc()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigUserAccountSc;"),
            new PropertyReference1Impl(RemoteConfig.class, "mt4CreatingConfig", "getMt4CreatingConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigMt4Creating;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "mt4CreatingConfigSc", "getMt4CreatingConfigSc()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigMt4CreatingSc;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "billingWebViewDomain", "getBillingWebViewDomain()Ljava/lang/String;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "billingWebViewPreloadingEnabled", "getBillingWebViewPreloadingEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isAbOnboardingEnabled", "isAbOnboardingEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isOneClickTradingEnabled", "isOneClickTradingEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "sentryConfig", "getSentryConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigSentryConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isAiAnalyticsEnabled", "isAiAnalyticsEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "aiAnalyticsLimits", "getAiAnalyticsLimits()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigAiAnalyticsLimits;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "aiAnalyticsConfig", "getAiAnalyticsConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigAiAnalyticsConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "orderXTimeIntervalSeconds", "getOrderXTimeIntervalSeconds()J", 0),
            new PropertyReference1Impl(RemoteConfig.class, "economicCalendarConfig", "getEconomicCalendarConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigEconomicCalendarConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isClarityEnabled", "isClarityEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isFbAuthEnabled", "isFbAuthEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isClarityEnabledDebug", "isClarityEnabledDebug()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "quotesMissingTrackingConfig", "getQuotesMissingTrackingConfig()Lcom/dorledor/data/quotes/repo/QuotesMissingTrackingConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "quotesLagTrackingConfig", "getQuotesLagTrackingConfig()Lcom/dorledor/data/quotes/QuotesLagTrackingConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "screenPerformanceTrackingConfig", "getScreenPerformanceTrackingConfig()Lcom/dorledor/utils/analytics/sentry/screenLoad/ScreenPerformanceTrackingConfig;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isSeychellesLivechatEnabled", "isSeychellesLivechatEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isSeychellesPartnerEnabled", "isSeychellesPartnerEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "seychellesDomain", "getSeychellesDomain()Ljava/lang/String;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "useV2Streams", "getUseV2Streams()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isCopytradeEnabled", "isCopytradeEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isTpSlOnChartEnabled", "isTpSlOnChartEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isTpSlSliderEnabled", "isTpSlSliderEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "enableBrokerFeature", "getEnableBrokerFeature()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "singleFeatureAppEnabled", "getSingleFeatureAppEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "isFeedEnabled", "isFeedEnabled()Z", 0),
            new PropertyReference1Impl(RemoteConfig.class, "backendMrNumberMap", "getBackendMrNumberMap()Lkotlinx/serialization/json/JsonObject;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "tokenExpirationInSeconds", "getTokenExpirationInSeconds()I", 0),
            new PropertyReference1Impl(RemoteConfig.class, "skipMaintenance", "getSkipMaintenance()Z", 0)
    };
    /**
     * Each field holds the same delegate object that is registered in delegates under its key.
     */
    @NotNull
    public final FlagStore.PropertyDelegate userAccountConfig;
    @NotNull
    public final FlagStore.PropertyDelegate userAccountConfigSc;
    @NotNull
    public final FlagStore.PropertyDelegate mt4CreatingConfig;
    @NotNull
    public final FlagStore.PropertyDelegate mt4CreatingConfigSc;
    @NotNull
    public final FlagStore.PropertyDelegate billingWebViewDomain;
    @NotNull
    public final FlagStore.PropertyDelegate billingWebViewPreloadingEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isAbOnboardingEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isOneClickTradingEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate sentryConfig;
    @NotNull
    public final FlagStore.PropertyDelegate isAiAnalyticsEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate aiAnalyticsLimits;
    @NotNull
    public final FlagStore.PropertyDelegate aiAnalyticsConfig;
    @NotNull
    public final FlagStore.PropertyDelegate orderXTimeIntervalSeconds;
    @NotNull
    public final FlagStore.PropertyDelegate economicCalendarConfig;
    @NotNull
    public final FlagStore.PropertyDelegate isClarityEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isFbAuthEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isClarityEnabledDebug;
    @NotNull
    public final FlagStore.PropertyDelegate quotesMissingTrackingConfig;
    @NotNull
    public final FlagStore.PropertyDelegate quotesLagTrackingConfig;
    @NotNull
    public final FlagStore.PropertyDelegate screenPerformanceTrackingConfig;
    @NotNull
    public final FlagStore.PropertyDelegate isSeychellesLivechatEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isSeychellesPartnerEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate seychellesDomain;
    @NotNull
    public final FlagStore.PropertyDelegate useV2Streams;
    @NotNull
    public final FlagStore.PropertyDelegate isTpSlOnChartEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate isTpSlSliderEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate enableBrokerFeature;
    @NotNull
    public final FlagStore.PropertyDelegate isFeedEnabled;
    @NotNull
    public final FlagStore.PropertyDelegate tokenExpirationInSeconds;
    @NotNull
    public final FlagStore.PropertyDelegate skipMaintenance;

    /**
     * debugMode is passed straight to FlagStore and is not used here.
     */
    public RemoteConfig(@NotNull RemoteValuesProvider remoteValuesProvider,
                 @NotNull JsonCodec jsonCodec,
                 @NotNull PreferenceStore preferenceStore,
                 boolean debugMode) {
        // The base constructor has to run first, because delegates is filled below and each
        // delegate takes this as its owner.
        super(remoteValuesProvider, jsonCodec, preferenceStore, debugMode);
        // Every delegate is put into delegates by its remote key, so two entries sharing a key
        // would leave only the later one in the map.
        FlagStore.PropertyDelegate delegate = new FlagStore.PropertyDelegate<>(this, "remote_key_default_user_accounts", new UserAccountsDefault(5), ClassReferences.createKotlinClass(RemoteConfigUserAccount.class));
        delegates.put("remote_key_default_user_accounts", delegate);
        userAccountConfig = delegate;
        // The key says mt5 while the field says userAccountConfigSc; the key string is what gets
        // looked up remotely, so it must stay as it is.
        delegate = new FlagStore.PropertyDelegate<>(this, "mt5_sc_creating", new ScCreatingDefault(4), ClassReferences.createKotlinClass(RemoteConfigUserAccountSc.class));
        delegates.put("mt5_sc_creating", delegate);
        userAccountConfigSc = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "mt4_creating", new Mt4CreatingDefault(1), ClassReferences.createKotlinClass(RemoteConfigMt4Creating.class));
        delegates.put("mt4_creating", delegate);
        mt4CreatingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "mt4_sc_creating", new Mt4ScCreatingDefault(3), ClassReferences.createKotlinClass(RemoteConfigMt4CreatingSc.class));
        delegates.put("mt4_sc_creating", delegate);
        mt4CreatingConfigSc = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "billing_webview_domain", new LazyProvider2(3), ClassReferences.createKotlinClass(String.class));
        delegates.put("billing_webview_domain", delegate);
        billingWebViewDomain = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "billing_webview_preloading_enabled", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("billing_webview_preloading_enabled", delegate);
        billingWebViewPreloadingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "ab_onboarding", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("ab_onboarding", delegate);
        isAbOnboardingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "one_click_trading", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("one_click_trading", delegate);
        isOneClickTradingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "sentry_config", new SentryConfigDefault(4), ClassReferences.createKotlinClass(RemoteConfigSentryConfig.class));
        delegates.put("sentry_config", delegate);
        sentryConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_enabled", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("aianalytic_enabled", delegate);
        isAiAnalyticsEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_limits", new AiLimitsDefault(3), ClassReferences.createKotlinClass(RemoteConfigAiAnalyticsLimits.class));
        delegates.put("aianalytic_limits", delegate);
        aiAnalyticsLimits = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_config", new ConfigSupplier(3), ClassReferences.createKotlinClass(RemoteConfigAiAnalyticsConfig.class));
        delegates.put("aianalytic_config", delegate);
        aiAnalyticsConfig = delegate;
        // Decoded as Long, which matches the getter descriptor ending in J.
        delegate = new FlagStore.PropertyDelegate<>(this, "orderx_time_interval", new TimeIntervalDefault(5), ClassReferences.createKotlinClass(Long.class));
        delegates.put("orderx_time_interval", delegate);
        orderXTimeIntervalSeconds = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "calendar_config", new WorkerFactory(2), ClassReferences.createKotlinClass(RemoteConfigEconomicCalendarConfig.class));
        delegates.put("calendar_config", delegate);
        economicCalendarConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "clarity", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("clarity", delegate);
        isClarityEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "isFbAuthEnabled", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("isFbAuthEnabled", delegate);
        isFbAuthEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "clarity_debug", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("clarity_debug", delegate);
        isClarityEnabledDebug = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "quotes_missing_tracking_config", new MessageListSerializerProvider(2), ClassReferences.createKotlinClass(QuotesMissingTrackingConfig.class));
        delegates.put("quotes_missing_tracking_config", delegate);
        quotesMissingTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "quotes_lag_tracking_config", new ToolListSerializerProvider(5), ClassReferences.createKotlinClass(QuotesLagTrackingConfig.class));
        delegates.put("quotes_lag_tracking_config", delegate);
        quotesLagTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "screen_performance_tracking_config", new ContentListSerializerProvider(2), ClassReferences.createKotlinClass(ScreenPerformanceTrackingConfig.class));
        delegates.put("screen_performance_tracking_config", delegate);
        screenPerformanceTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "is_seychelles_live_chat_enabled", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("is_seychelles_live_chat_enabled", delegate);
        isSeychellesLivechatEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "is_seychelles_partner_enabled", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("is_seychelles_partner_enabled", delegate);
        isSeychellesPartnerEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "seychelles_domain", new DomainDefault(7), ClassReferences.createKotlinClass(String.class));
        delegates.put("seychelles_domain", delegate);
        seychellesDomain = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "use_v2_streams", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("use_v2_streams", delegate);
        useV2Streams = delegate;
        // This delegate is registered under "ct" but no field is assigned, so it is reached only
        // through delegates.
        delegate = new FlagStore.PropertyDelegate<>(this, "ct", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("ct", delegate);
        delegate = new FlagStore.PropertyDelegate<>(this, "tp_sl_on_chart", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("tp_sl_on_chart", delegate);
        isTpSlOnChartEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "tp_sl_slider", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("tp_sl_slider", delegate);
        isTpSlSliderEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "enable_broker_feature", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("enable_broker_feature", delegate);
        enableBrokerFeature = delegate;
        // Registered only in the map; no field holds this delegate.
        delegate = new FlagStore.PropertyDelegate<>(this, "enable_single_feature_app", new BooleanDefaultProvider(2), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("enable_single_feature_app", delegate);
        delegate = new FlagStore.PropertyDelegate<>(this, "feed", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("feed", delegate);
        isFeedEnabled = delegate;
        // The key uses a local_key prefix while the others are remote names; this delegate is also
        // kept only in the map.
        delegate = new FlagStore.PropertyDelegate<>(this, "local_key_backend_mr_number_map", new MrNumberMapDefault(1), ClassReferences.createKotlinClass(JsonObject.class));
        delegates.put("local_key_backend_mr_number_map", delegate);
        // Decoded as Integer, which matches the getter descriptor ending in I.
        delegate = new FlagStore.PropertyDelegate<>(this, "token_expiration_time_in_seconds", new TokenExpirationDefault(3), ClassReferences.createKotlinClass(Integer.class));
        delegates.put("token_expiration_time_in_seconds", delegate);
        tokenExpirationInSeconds = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "debug_skip_maintenance", new LazyProvider(7), ClassReferences.createKotlinClass(Boolean.class));
        delegates.put("debug_skip_maintenance", delegate);
        skipMaintenance = delegate;
    }

    /**
     * Index 27 in properties is the enableBrokerFeature reference.
     */
    public final boolean getEnableBrokerFeature() {
        KProperty<Object> property = properties[27];
        // The unboxing cast fails if the stored value is not a Boolean.
        return (Boolean) enableBrokerFeature.getValue(this, property);
    }

    public final boolean isOneClickTradingEnabled() {
        // Index 7 in properties is the isOneClickTradingEnabled reference.
        KProperty<Object> property = properties[7];
        return (Boolean) isOneClickTradingEnabled.getValue(this, property);
    }
}
