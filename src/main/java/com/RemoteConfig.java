/*
 * Holds typed remote-configuration values, each read through a FlagStore.PropertyDelegate. The
 * constructor builds each delegate from a string key, a default-value supplier and the value's
 * KClass, then registers it in the inherited delegates map under that same key. Public getters
 * call getValue on their delegate with this instance and the KProperty at a fixed index of the
 * static properties array. They then cast the result and, in the boolean, long and int getters,
 * unbox it. Each index must point at the entry whose name matches the delegate, so the order of
 * properties and the indices used in the getters have to change together.
 */
package com;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfig extends FlagStore {

    /**
     * Kotlin property references, each built from the owner class, a property name and a JVM
     * getter signature. Getters pick entries by position, so reordering, inserting or removing an
     * entry means updating every index used below. For example, getEnableBrokerFeature reads entry
     * 27, whose name is enableBrokerFeature, and getTokenExpirationInSeconds reads entry 31,
     * tokenExpirationInSeconds.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(RemoteConfig.class, "userAccountConfig", "getUserAccountConfig()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigUserAccount;", 0),
            new PropertyReference1Impl(RemoteConfig.class, "userAccountConfigSc", "getUserAccountConfigSc()Lcom/dorledor/app/remoteConfig/model/Fbs2RemoteConfigUserAccountSc;", 0),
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
     * Delegate for key remote_key_default_user_accounts holding a RemoteConfigUserAccount;
     * getUserAccountConfig reads it with properties[0].
     */
    @NotNull
    private final FlagStore.PropertyDelegate userAccountConfig;
    /**
     * Delegate for key mt5_sc_creating holding a RemoteConfigUserAccountSc; read with
     * properties[1].
     */
    @NotNull
    private final FlagStore.PropertyDelegate userAccountConfigSc;
    /**
     * Delegate for key mt4_creating holding an Fbs2RemoteConfigMt4Creating; read with
     * properties[2].
     */
    @NotNull
    private final FlagStore.PropertyDelegate mt4CreatingConfig;
    /**
     * Delegate for key mt4_sc_creating holding an Fbs2RemoteConfigMt4CreatingSc; read with
     * properties[3].
     */
    @NotNull
    private final FlagStore.PropertyDelegate mt4CreatingConfigSc;
    /**
     * String delegate for key billing_webview_domain, matching properties[4].
     */
    @NotNull
    private final FlagStore.PropertyDelegate billingWebViewDomain;
    /**
     * Boolean delegate for key billing_webview_preloading_enabled whose default supplier yields
     * false, matching properties[5].
     */
    @NotNull
    private final FlagStore.PropertyDelegate billingWebViewPreloadingEnabled;
    /**
     * Boolean delegate for key ab_onboarding, false by default, matching properties[6].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isAbOnboardingEnabled;
    /**
     * Boolean delegate for key one_click_trading, false by default; both one-click getters read it
     * with properties[7].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isOneClickTradingEnabled;
    /**
     * Delegate for key sentry_config holding a SentryConfig; read with properties[8].
     */
    @NotNull
    private final FlagStore.PropertyDelegate sentryConfig;
    /**
     * Boolean delegate for key aianalytic_enabled, false by default, matching properties[9].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isAiAnalyticsEnabled;
    /**
     * Delegate for key aianalytic_limits holding AiAnalyticsLimits; read with properties[10].
     */
    @NotNull
    private final FlagStore.PropertyDelegate aiAnalyticsLimits;
    /**
     * Delegate for key aianalytic_config holding AiAnalyticsConfig; read with properties[11].
     */
    @NotNull
    private final FlagStore.PropertyDelegate aiAnalyticsConfig;
    /**
     * Long delegate for key orderx_time_interval whose default supplier yields 5; read with
     * properties[12].
     */
    @NotNull
    private final FlagStore.PropertyDelegate orderXTimeIntervalSeconds;
    /**
     * Delegate for key calendar_config holding a RemoteEconomicCalendarConfig; read with
     * properties[13].
     */
    @NotNull
    private final FlagStore.PropertyDelegate economicCalendarConfig;
    /**
     * Boolean delegate for key clarity, false by default, matching properties[14].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isClarityEnabled;
    /**
     * Boolean delegate whose key is the camel-case isFbAuthEnabled, unlike the snake-case keys
     * around it; matches properties[15].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isFbAuthEnabled;
    /**
     * Boolean delegate for key clarity_debug, false by default, matching properties[16].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isClarityEnabledDebug;
    /**
     * Delegate for key quotes_missing_tracking_config holding a QuotesMissingTrackingConfig; read
     * with properties[17].
     */
    @NotNull
    private final FlagStore.PropertyDelegate quotesMissingTrackingConfig;
    /**
     * Delegate for key quotes_lag_tracking_config holding a QuotesLagTrackingConfig; read with
     * properties[18].
     */
    @NotNull
    private final FlagStore.PropertyDelegate quotesLagTrackingConfig;
    /**
     * Delegate for key screen_performance_tracking_config; read with properties[19].
     */
    @NotNull
    private final FlagStore.PropertyDelegate screenPerformanceTrackingConfig;
    /**
     * Boolean delegate for key is_seychelles_live_chat_enabled, matching properties[20].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isSeychellesLivechatEnabled;
    /**
     * Boolean delegate for key is_seychelles_partner_enabled; isSeychellesPartnerEnabled reads it
     * with properties[21].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isSeychellesPartnerEnabled;
    /**
     * String delegate for key seychelles_domain, matching properties[22].
     */
    @NotNull
    private final FlagStore.PropertyDelegate seychellesDomain;
    /**
     * Boolean delegate for key use_v2_streams, matching properties[23].
     */
    @NotNull
    private final FlagStore.PropertyDelegate useV2Streams;
    /**
     * Boolean delegate for key tp_sl_on_chart, read with properties[25], because index 24 is the
     * isCopytradeEnabled entry.
     */
    @NotNull
    private final FlagStore.PropertyDelegate isTpSlOnChartEnabled;
    /**
     * Boolean delegate for key tp_sl_slider, matching properties[26].
     */
    @NotNull
    private final FlagStore.PropertyDelegate isTpSlSliderEnabled;
    /**
     * Boolean delegate for key enable_broker_feature; getEnableBrokerFeature reads it with
     * properties[27].
     */
    @NotNull
    private final FlagStore.PropertyDelegate enableBrokerFeature;
    /**
     * Boolean delegate for key feed, read with properties[29], because index 28 is the
     * singleFeatureAppEnabled entry.
     */
    @NotNull
    private final FlagStore.PropertyDelegate isFeedEnabled;
    /**
     * Integer delegate for key token_expiration_time_in_seconds whose default supplier yields 0;
     * read with properties[31].
     */
    @NotNull
    private final FlagStore.PropertyDelegate tokenExpirationInSeconds;
    /**
     * Boolean delegate for key debug_skip_maintenance, false by default, matching properties[32].
     */
    @NotNull
    private final FlagStore.PropertyDelegate skipMaintenance;

    /**
     * Hands all four dependencies to FlagStore, then builds the delegates one key at a time. Each
     * step creates a delegate, puts it into delegates and stores it in a field. The key literal
     * appears twice per step, once in the delegate and once in the put. Both copies must stay
     * identical, or the map entry and the delegate's own key name different settings.
     */
    public RemoteConfig(@NotNull ConfigCache remoteValuesProvider,
                 @NotNull Json jsonCodec,
                 @NotNull KeyValueStore preferenceStore,
                 boolean debugMode) {
        // Java completes FlagStore's construction, including its field initializers, before any
        // line below, so the inherited delegates map is ready for the first put.
        super(remoteValuesProvider, jsonCodec, preferenceStore, debugMode);
        // The default supplier is a constructor reference, so each call to it builds a fresh
        // RemoteConfigUserAccount. The KClass obtained through getOrCreateKotlinClass is passed
        // alongside it to name the value type.
        FlagStore.PropertyDelegate delegate = new FlagStore.PropertyDelegate<>(this, "remote_key_default_user_accounts", RemoteConfigUserAccount::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteConfigUserAccount.class));
        delegates.put("remote_key_default_user_accounts", delegate);
        userAccountConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "mt5_sc_creating", RemoteConfigUserAccountSc::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteConfigUserAccountSc.class));
        delegates.put("mt5_sc_creating", delegate);
        userAccountConfigSc = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "mt4_creating", Fbs2RemoteConfigMt4Creating::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Fbs2RemoteConfigMt4Creating.class));
        delegates.put("mt4_creating", delegate);
        mt4CreatingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "mt4_sc_creating", Fbs2RemoteConfigMt4CreatingSc::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Fbs2RemoteConfigMt4CreatingSc.class));
        delegates.put("mt4_sc_creating", delegate);
        mt4CreatingConfigSc = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "billing_webview_domain", () -> "", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class));
        delegates.put("billing_webview_domain", delegate);
        billingWebViewDomain = delegate;
        // Scalar defaults are lambdas returning constants: Boolean.FALSE for the flags, and
        // further down 5L for the order interval and 0 for the token expiration.
        delegate = new FlagStore.PropertyDelegate<>(this, "billing_webview_preloading_enabled", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("billing_webview_preloading_enabled", delegate);
        billingWebViewPreloadingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "ab_onboarding", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("ab_onboarding", delegate);
        isAbOnboardingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "one_click_trading", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("one_click_trading", delegate);
        isOneClickTradingEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "sentry_config", SentryConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SentryConfig.class));
        delegates.put("sentry_config", delegate);
        sentryConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_enabled", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("aianalytic_enabled", delegate);
        isAiAnalyticsEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_limits", AiAnalyticsLimits::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AiAnalyticsLimits.class));
        delegates.put("aianalytic_limits", delegate);
        aiAnalyticsLimits = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "aianalytic_config", AiAnalyticsConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AiAnalyticsConfig.class));
        delegates.put("aianalytic_config", delegate);
        aiAnalyticsConfig = delegate;
        // The default is the Long 5L, matching the Long KClass. getOrderXTimeIntervalSeconds casts
        // to Long and unboxes, so an Integer here would fail that cast.
        delegate = new FlagStore.PropertyDelegate<>(this, "orderx_time_interval", () -> 5L, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long.class));
        delegates.put("orderx_time_interval", delegate);
        orderXTimeIntervalSeconds = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "calendar_config", RemoteEconomicCalendarConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteEconomicCalendarConfig.class));
        delegates.put("calendar_config", delegate);
        economicCalendarConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "clarity", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("clarity", delegate);
        isClarityEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "isFbAuthEnabled", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("isFbAuthEnabled", delegate);
        isFbAuthEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "clarity_debug", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("clarity_debug", delegate);
        isClarityEnabledDebug = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "quotes_missing_tracking_config", QuotesMissingTrackingConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuotesMissingTrackingConfig.class));
        delegates.put("quotes_missing_tracking_config", delegate);
        quotesMissingTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "quotes_lag_tracking_config", QuotesLagTrackingConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuotesLagTrackingConfig.class));
        delegates.put("quotes_lag_tracking_config", delegate);
        quotesLagTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "screen_performance_tracking_config", ScreenPerformanceTrackingConfig::new, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenPerformanceTrackingConfig.class));
        delegates.put("screen_performance_tracking_config", delegate);
        screenPerformanceTrackingConfig = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "is_seychelles_live_chat_enabled", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("is_seychelles_live_chat_enabled", delegate);
        isSeychellesLivechatEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "is_seychelles_partner_enabled", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("is_seychelles_partner_enabled", delegate);
        isSeychellesPartnerEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "seychelles_domain", () -> "", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class));
        delegates.put("seychelles_domain", delegate);
        seychellesDomain = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "use_v2_streams", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("use_v2_streams", delegate);
        useV2Streams = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "ct", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("ct", delegate);
        delegate = new FlagStore.PropertyDelegate<>(this, "tp_sl_on_chart", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("tp_sl_on_chart", delegate);
        isTpSlOnChartEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "tp_sl_slider", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("tp_sl_slider", delegate);
        isTpSlSliderEnabled = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "enable_broker_feature", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("enable_broker_feature", delegate);
        enableBrokerFeature = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "enable_single_feature_app", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("enable_single_feature_app", delegate);
        delegate = new FlagStore.PropertyDelegate<>(this, "feed", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("feed", delegate);
        isFeedEnabled = delegate;
        // The supplier wraps Kotlin's empty map in a new JsonObject, so every call yields a
        // separate JsonObject with no entries.
        delegate = new FlagStore.PropertyDelegate<>(this, "local_key_backend_mr_number_map", () -> new JsonObject(kotlin.collections.MapsKt.emptyMap()), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JsonObject.class));
        delegates.put("local_key_backend_mr_number_map", delegate);
        // The literal 0 boxes to Integer, matching the Integer KClass that
        // getTokenExpirationInSeconds casts to before unboxing to int.
        delegate = new FlagStore.PropertyDelegate<>(this, "token_expiration_time_in_seconds", () -> 0, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class));
        delegates.put("token_expiration_time_in_seconds", delegate);
        tokenExpirationInSeconds = delegate;
        delegate = new FlagStore.PropertyDelegate<>(this, "debug_skip_maintenance", () -> Boolean.FALSE, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
        delegates.put("debug_skip_maintenance", delegate);
        skipMaintenance = delegate;
    }

    /**
     * Reads the broker flag through entry 27. The cast and auto-unboxing require the delegate to
     * return a non-null Boolean, because a null would throw NullPointerException when converted to
     * boolean.
     */
    public final boolean getEnableBrokerFeature() {
        KProperty<Object> property = properties[27];
        return (Boolean) enableBrokerFeature.getValue(this, property);
    }

    /** AiAnalyticsNavigator's name of [isOneClickTradingEnabled]. */
    public final boolean isOneClickTradingEnabled2() {
        // Only forwards, so both one-click getters always agree and read the same delegate with
        // properties[7].
        return isOneClickTradingEnabled();
    }

    public final boolean isOneClickTradingEnabled() {
        // Entry 7 is isOneClickTradingEnabled, the property this delegate belongs to.
        KProperty<Object> property = properties[7];
        return (Boolean) isOneClickTradingEnabled.getValue(this, property);
    }

    // The typed getters that properties[] names, for the delegates read outside this class (Kotlin
    // reads them as properties; the delegate fields are private so that they don't hide them).
    public final RemoteConfigUserAccount getUserAccountConfig() {
        // The Object from getValue is cast here, so a value of another type throws
        // ClassCastException inside this getter rather than at the caller.
        return (RemoteConfigUserAccount) userAccountConfig.getValue(this, properties[0]);
    }

    public final RemoteConfigUserAccountSc getUserAccountConfigSc() {
        return (RemoteConfigUserAccountSc) userAccountConfigSc.getValue(this, properties[1]);
    }

    public final Fbs2RemoteConfigMt4Creating getMt4CreatingConfig() {
        return (Fbs2RemoteConfigMt4Creating) mt4CreatingConfig.getValue(this, properties[2]);
    }

    public final Fbs2RemoteConfigMt4CreatingSc getMt4CreatingConfigSc() {
        return (Fbs2RemoteConfigMt4CreatingSc) mt4CreatingConfigSc.getValue(this, properties[3]);
    }

    public final AiAnalyticsLimits getAiAnalyticsLimits() {
        return (AiAnalyticsLimits) aiAnalyticsLimits.getValue(this, properties[10]);
    }

    public final AiAnalyticsConfig getAiAnalyticsConfig() {
        return (AiAnalyticsConfig) aiAnalyticsConfig.getValue(this, properties[11]);
    }

    public final RemoteEconomicCalendarConfig getEconomicCalendarConfig() {
        return (RemoteEconomicCalendarConfig) economicCalendarConfig.getValue(this, properties[13]);
    }

    public final SentryConfig getSentryConfig() {
        return (SentryConfig) sentryConfig.getValue(this, properties[8]);
    }

    public final long getOrderXTimeIntervalSeconds() {
        // Casts to Long before unboxing. A boxed Integer such as 5 would throw ClassCastException
        // even though the number itself fits in a long.
        return (Long) orderXTimeIntervalSeconds.getValue(this, properties[12]);
    }

    public final QuotesMissingTrackingConfig getQuotesMissingTrackingConfig() {
        return (QuotesMissingTrackingConfig) quotesMissingTrackingConfig.getValue(this, properties[17]);
    }

    public final QuotesLagTrackingConfig getQuotesLagTrackingConfig() {
        return (QuotesLagTrackingConfig) quotesLagTrackingConfig.getValue(this, properties[18]);
    }

    public final ScreenPerformanceTrackingConfig getScreenPerformanceTrackingConfig() {
        return (ScreenPerformanceTrackingConfig) screenPerformanceTrackingConfig.getValue(this, properties[19]);
    }

    public final boolean isSeychellesPartnerEnabled() {
        return (Boolean) isSeychellesPartnerEnabled.getValue(this, properties[21]);
    }

    public final boolean isTpSlOnChartEnabled() {
        return (Boolean) isTpSlOnChartEnabled.getValue(this, properties[25]);
    }

    public final boolean isFeedEnabled() {
        return (Boolean) isFeedEnabled.getValue(this, properties[29]);
    }

    public final int getTokenExpirationInSeconds() {
        // Same rule for int: the delegate must hand back an Integer, since a Long would fail the
        // cast and a null would fail unboxing.
        return (Integer) tokenExpirationInSeconds.getValue(this, properties[31]);
    }
}
