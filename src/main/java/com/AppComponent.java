/*
 * Assembles the application's dependency graph by hand. The constructor stores the module
 * instances and gives each binding a provider keyed by a small integer id. ComponentProvider turns
 * an id into an object by reading the other provider fields it depends on. Nothing is built at
 * construction; the first get() on a field starts a chain of builds down through its dependencies.
 * Three DelegateFactory placeholders let mutually dependent services (the HTTP API factory, auth,
 * link handling and the quotes gateway) name each other before their builders are wired, while the
 * public methods build fresh, uncached helpers from those providers on every call.
 */
package com;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.webkit.URLUtil;

import com.appsflyer.AppsFlyerLib;
import com.pellaza.address.ui.AddressDestination;
import com.pellaza.bloomreach.webview.BloomreachWebViewDestination;
import com.pellaza.countries.ui.addingCountryDocuments.AddingDocumentsDestination;
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination;
import com.pellaza.countries.ui.selectCountry.SelectCountryDestination;
import com.pellaza.demoDeposit.ui.DemoDepositDestination;
import com.pellaza.documents.ui.PickDocumentDestination;
import com.pellaza.pa.markets.App;
import com.pellaza.pa.markets.ui.CrakenDestination;
import com.pellaza.pa.markets.ui.PadaramDestination;
import com.pellaza.transfers.selectAccount.ui.SelectTransferAccountDestination;
import com.pellaza.transfers.transfer.ui.TransferDestination;
import com.dorledor.accountSettings.accountList.AccountListDestination;
import com.dorledor.accountSettings.accountList.AccountListSheetDestination;
import com.dorledor.accountSettings.attachPartner.PartnerAttachmentDestination;
import com.dorledor.accountSettings.leverage.ChangeLeverageDestination;
import com.dorledor.accountSettings.main.AccountSettingsDestination;
import com.dorledor.auth.auth2.Auth2Destination;
import com.dorledor.auth.checkEmail.CheckEmailDestination;
import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination;
import com.dorledor.auth.emailCorrection.EmailCorrectionDestination;
import com.dorledor.auth.login.LoginDestination;
import com.dorledor.auth.maintenance.MaintenanceDestination;
import com.dorledor.auth.pinLogin.PinLoginDestination;
import com.dorledor.auth.pinSetup.PinSetupDestination;
import com.dorledor.auth.registration.RegistrationDestination;
import com.dorledor.cardVerification.main.CardVerificationDestination;
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination;
import com.dorledor.feature.aiAnalytics.disclaimer.AiAnalyticsDisclaimerDestination;
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination;
import com.dorledor.feature.bonusCenter.enterPromoCode.EnterPromoCodeDestination;
import com.dorledor.feature.bonusCenter.main.BonusCenterDestination;
import com.dorledor.feature.depositBonus.dialogs.info.DepositBonusInfoDestination;
import com.dorledor.feature.depositBonus.dialogs.promoCode.DepositBonusPromoCodeDestination;
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoBottomSheetDestination;
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoRegularDestination;
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination;
import com.dorledor.feature.ideas.list.IdeaListDestination;
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination;
import com.dorledor.feature.priceAlerts.alertsSettings.PriceAlertsSettingsDestination;
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination;
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination;
import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination;
import com.dorledor.features.livechat.ChatDestination;
import com.dorledor.feed.main.destinations.FeedCategoryDestination;
import com.dorledor.feed.main.destinations.FeedMainDestination;
import com.dorledor.forgotPassword.main.ForgotPasswordDestination;
import com.dorledor.forgotPassword.success.ResetPasswordSuccessDestination;
import com.dorledor.funds.main.FundsDestination;
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination;
import com.dorledor.insights.insightWebview.InsightWebviewDestination;
import com.dorledor.insights.list.InsightListDestination;
import com.dorledor.markets.instrument.InstrumentDestination;
import com.dorledor.markets.instrument.OpenOrderDestination;
import com.dorledor.markets.main.MarketsDestination;
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination;
import com.dorledor.markets.search.InstrumentSearchDestination;
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentDestination;
import com.dorledor.more.ui.appSettings.AppSettingsDestination;
import com.dorledor.more.ui.biometry.BiometricEnterPinDestination;
import com.dorledor.more.ui.deleteAccount.DeleteAccountDestination;
import com.dorledor.more.ui.exit.ExitDestination;
import com.dorledor.more.ui.legalDocuments.LegalDocumentsDestination;
import com.dorledor.more.ui.main.MoreDestination;
import com.dorledor.more.ui.pdfViewer.PdfViewerDestination;
import com.dorledor.more.ui.personal.PersonalDestination;
import com.dorledor.more.ui.phone.changePhoneNumber.ChangePhoneNumberDestination;
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeDestination;
import com.dorledor.more.ui.phone.enterNewPhoneNumber.EnterNewPhoneNumberDestination;
import com.dorledor.more.ui.pin.ChangePinDestination;
import com.dorledor.onboarding.fakeInstrument.FakeInstrumentDestination;
import com.dorledor.onboarding.fakeMarkets.FakeMarketsDestination;
import com.dorledor.onboarding.fakePositions.FakePositionsDestination;
import com.dorledor.password.main.PasswordDestination;
import com.dorledor.paymentWebview.main.PaymentWebviewDestination;
import com.dorledor.positions.closedPosition.ClosedPositionDestination;
import com.dorledor.positions.main.PositionsDestination;
import com.dorledor.positions.pendingOrder.PendingOrderBottomSheetDestination;
import com.dorledor.positions.pendingOrder.PendingOrderDestination;
import com.dorledor.positions.position.PositionBottomSheetDestination;
import com.dorledor.positions.position.PositionDestination;
import com.dorledor.processingAccounts.main.ProcessingAccountsDestination;
import com.dorledor.push.permission.NotificationPermissionDestination;
import com.dorledor.verification.email.confirm.ConfirmEmailDestination;
import com.dorledor.verification.email.verify.EmailVerificationRequiredDestination;
import com.dorledor.verification.express.ExpressVerificationDestination;
import com.dorledor.verification.full.advanced.AdvancedVerificationDestination;
import com.dorledor.verification.full.checker.FullVerificationCheckerDestination;
import com.dorledor.verification.intro.IntroVerificationDestination;
import com.dorledor.verification.reject.RejectVerificationDestination;
import com.dorledor.verification.router.VerificationRouterDestination;
import com.dorledor.webview.feature.FeatureWebviewDestination;
import com.dorledor.webview.ui.Fbs2WebViewDestination;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallationsApi;

import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import dagger.Lazy;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.Factory;
import retrofit2.converter.kotlinx.serialization.Serializer;

/**
 * Extends BaseController and overrides its three entry points. Everything else is public fields
 * and factory methods that the ComponentProvider cases read directly. Renaming or retyping a
 * provider field therefore changes every case that reads it.
 */
public final class AppComponent extends BaseController {
    /**
     * The same reference as this. It is what the retained and service component builders receive,
     * which gives child components access to these provider fields.
     */
    public final AppComponent self = this;
    public final HttpModule httpModule;
    public final CoreModule coreModule;
    public final ContextHolder contextHolder;
    public final PreferencesModule preferencesModule;
    public final SerializationModule serializationModule;
    public final MessagesModule messagesModule;
    public final ApplicationModule appModule;
    public final StreamModule streamModule;
    public final InfrastructureModule infrastructureModule;
    public final ConfigModule configModule;
    public final NetworkModule networkModule;
    public final AttributionModule attributionModule;
    public final DataModule dataModule;
    public final FeatureFlags featureFlags;
    public final FeatureModule featureModule;
    public final ServicesModule servicesModule;
    public final FeatureModule uiFeatureModule;
    public final CoreModule converterModule;
    public final SessionModule sessionModule;
    public final StorageModule storageModule;
    public final PushModule pushModule;
    public final TrackingModule trackingModule;
    public final PricingModule pricingModule;
    public final AiModule aiModule;
    public final FileStorageModule fileStorageModule;
    public final ChartsModule chartsModule;
    public final SlackModule slackModule;
    public final DeviceModule deviceModule;
    public final ServicesModule supportServicesModule;
    public final InAppReviewModule inAppReviewModule;
    /**
     * Loaded by case 3 from the core module and the context. Each case that needs it (2, 19 and
     * 78) wraps it in DoubleCheck.lazy, so the list is read only when one of those Lazies is first
     * resolved. For example, case 2 resolves it when it meets an enabled host pin that names a
     * configuration index.
     */
    public final Provider<List<? extends TlsConfig>> tlsConfigsProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<KSerializer<AccountPreview>> serverMessageSerializerProvider;
    public final Provider<SerializersModule> serverMessageRegistryProvider;
    public final Provider<KSerializer<Operation.Result>> operationResultSerializerProvider;
    public final Provider<SerializersModule> operationResultRegistryProvider;
    public final Provider<Set<SerializersModule>> extraRegistriesProvider;
    public final Provider<KSerializer<Stream.Frame>> streamFrameSerializerProvider;
    public final Provider<SerializersModule> streamFrameRegistryProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<KeyValueStore> keyValueStoreProvider;
    public final Provider<HostOverrides> hostOverridesProvider;
    public final Provider<HostSource> hostSourceProvider;
    public final Provider<AppIdProvider> hostRegistryProvider;
    public final Provider<AppVersionProvider> buildInfoProvider;
    public final Provider<Interceptor> loggingInterceptorProvider;
    public final Provider<Set<Interceptor>> extraInterceptorsProvider;
    public final Provider<TextHolder> advertisingIdProvider;
    public final Provider<AppsFlyerIdHolder> appsFlyerIdProvider;
    public final Provider<AccountStore> sessionStoreProvider;
    /**
     * Case 31: the platform's ANDROID_ID, or a hash-based fallback when the platform returns none.
     * It is read by the auth code exchanger.
     */
    public final Provider<String> deviceIdProvider;
    public final Provider<ConfigCache> configCacheProvider;
    public final Provider<RemoteConfig> remoteConfigProvider;
    /**
     * Placeholder for ApiFactory (case 19). It is a raw DelegateFactory, so every reader casts the
     * result of get() to ApiFactory. Calling get() before the constructor sets its delegate throws
     * IllegalStateException from Dagger's DelegateFactory.
     */
    public final DelegateFactory apiFactoryProvider;
    public final Provider<AuthCodeExchanger> authApiImplProvider;
    public final Provider<TokenFetcher> authApiProvider;
    public final Provider<TokenStore> tokenStoreProvider;
    public final Provider<SessionEvents> sessionEventsProvider;
    public final Provider<NavigationState> coroutineContextsProvider;
    public final Provider<AppLifecycle> appLifecycleProvider;
    public final Provider<LinkPreferences> linkPreferencesProvider;
    public final Provider<SymbolCache> symbolCacheProvider;
    public final Provider<FeatureConfig> featureConfigProvider;
    /**
     * Placeholder for the composite link handler built by case 41. Readers cast get() to
     * AnalyticsTracker, and case 178 casts it to Analytics, so the composite must satisfy both
     * casts or those cases fail with ClassCastException.
     */
    public final DelegateFactory linkHandlerProvider;
    public final Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Placeholder for QuotesGateway (case 45). Its only readers, cases 44 and 49, take it through
     * DoubleCheck.lazy, so the gateway is resolved only when those objects first use it.
     */
    public final DelegateFactory quotesGatewayProvider;
    /**
     * Placeholder for AuthInteractor (case 27), read as AuthService. Cases 44 and 49 take it
     * lazily. Cases 25, 61, 81, 119 and 160, and mainState(), call get() directly, which builds
     * the interactor on first use.
     */
    public final DelegateFactory authRepositoryProvider;
    public final Provider<RealtimeConnection> realtimeConnectionProvider;
    public final Provider<QuotesRepository> quotesRepositoryProvider;
    public final Provider<LinkAuthChecker> linkAuthCheckerProvider;
    public final Provider<IntentFactory> intentFactoryProvider;
    public final Provider<LinkRouter> linkRouterProvider;
    public final Provider<LinkOpener> linkOpenerProvider;
    /**
     * Unscoped: a plain ComponentProvider for case 37 with no caching wrapper, so every get()
     * builds a new SessionCleanerImpl. Case 35 keeps one through its own Lazy, while case 93 calls
     * get() directly and so receives a different instance.
     */
    public final ComponentProvider sessionCleanerProvider;
    public final Provider<LogoutHandler> logoutHandlerProvider;
    public final Provider<AppMetadata> appMetadataProvider;
    public final Provider<UserLoader> userRepositoryProvider;
    public final Provider<SettingsDefaults> settingsDefaultsProvider;
    public final Provider<LocalSettings> localSettingsProvider;
    public final Provider<UserAgentProvider> appForegroundStateProvider;
    public final Provider<TokenValidatorInterceptor> authInterceptorImplProvider;
    public final Provider<Interceptor> authInterceptorProvider;
    public final Provider<SentryOkHttpInterceptor> sentryInterceptorProvider;
    public final Provider<List<? extends Interceptor>> interceptorsProvider;
    public final Provider<Converter.Factory> converterFactoryProvider;
    public final Provider<HostHttpClients> hostClientsProvider;
    public final Provider<HttpClientFactory> clientFactoryProvider;
    /**
     * Unscoped provider for case 0. injectApp wraps it in DoubleCheck.lazy, so the application
     * holds one client-factory set per injection, built when that Lazy is first read.
     */
    public final ComponentProvider clientFactoriesProvider;
    public final Provider<AccountFilter> accountCacheProvider;
    public final Provider<AccountsRepository> accountRepositoryProvider;
    public final Provider<BalanceRepository> balanceRepositoryProvider;
    public final Provider<SessionManagerImpl> sessionManagerImplProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<StartupGate> startupGateProvider;
    public final Provider<PushProvider> pushProviderProvider;
    public final Provider<NotificationChannels> notificationChannelsProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<PushTokenStore> pushTokenStoreProvider;
    public final Provider<PushRegistrar> pushRegistrarProvider;
    public final Provider<LinkStartup> linkStartupProvider;
    public final Provider<SentryErrorReporter> errorReporterProvider;
    public final Provider<SentryStartup> sentryStartupProvider;
    public final Provider<ConfigStartup> configStartupProvider;
    /**
     * Unscoped provider for case 65, the bundle of startup steps. Its only reader, case 58, takes
     * it through a Lazy. The push, notification, link, Sentry and config startup objects are
     * therefore built only when the runner first asks for them.
     */
    public final ComponentProvider startupStepsProvider;
    public final Provider<DiInitializer.Factory> startupRunnerProvider;
    public final Provider<List<SocketMiddleware>> authMiddlewaresProvider;
    public final Provider<ReconnectPolicy> reconnectPolicyProvider;
    public final Provider<AuthMiddleware> authMiddlewareProvider;
    public final Provider<SocketLogger> socketLoggerProvider;
    public final Provider<List<SocketMiddleware>> trackingMiddlewaresProvider;
    public final Provider<Set<SocketMiddleware>> extraMiddlewaresProvider;
    public final Provider<List<SocketMiddleware>> middlewaresProvider;
    public final Provider<ChannelRegistry> webSocketHubProvider;
    public final Provider<QuotesChannel> quotesChannelProvider;
    public final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    public final Provider<QuotesStore> quotesStreamProvider;
    public final Provider<TradesChannel> tradesChannelProvider;
    public final Provider<TradingStreamHandler> tradesStreamProvider;
    public final Provider<StreamManager> streamManagerProvider;
    public final Provider<SocialAuthClient> notificationDispatcherProvider;
    public final Provider<ShareHelper> shareHelperProvider;
    public final Provider<MaintenanceTimeoutObserver> sessionWatcherProvider;
    public final Provider<NetworkConnectionManager> deviceSecurityProvider;
    public final Provider<ThemeController> biometricsProvider;
    public final Provider<FileStore> filesCacheProvider;
    public final Provider<AiCredentials> aiCredentialsProvider;
    public final Provider<AiAnalyticsReportRepo> aiAnalyticsRepositoryProvider;
    public final Provider<AnalysisHistory> analysisHistoryProvider;
    public final Provider<FileStore> cacheDirCacheProvider;
    /**
     * Its only reader is case 75, which wraps it in DoubleCheck.lazy. One
     * BaseMainActivity.ComponentHolder therefore keeps the environment its Lazy first builds.
     */
    public final ComponentProvider rootEnvironmentProvider;
    public final Provider<BaseMainActivity.ComponentHolder> rootFactoryProvider;
    public final Provider<FlagStore> configSourceProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<OnboardingStore> onboardingStoreProvider;
    public final Provider<DocumentsRepository> documentsRepositoryProvider;
    public final Provider<KeyValueStore> userKeyValueStoreProvider;
    public final Provider<CountriesRepository> countriesRepositoryProvider;
    public final Provider<VerificationRepository> verificationRepositoryProvider;
    public final Provider<FavoritesChannel> favoritesChannelProvider;
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;
    public final Provider<MarketsRepo> marketsRepositoryProvider;
    public final Provider<PnlCalculator> instrumentRepositoryProvider;
    public final Provider<BiometricAuth> biometricAuthProvider;
    public final Provider<PromoRepository> promoRepositoryProvider;
    public final Provider<CalendarRepository> calendarRepositoryProvider;
    public final Provider<AddressRepository> addressRepositoryProvider;
    public final Provider<SlackReporter> slackReporterProvider;
    public final Provider<FileShareHelper> fileShareHelperProvider;
    public final Provider<PaymentsRepository> paymentsRepositoryProvider;
    public final Provider<ThemeSettings> themeSettingsProvider;
    public final Provider<RegistrationRepository> bonusRepositoryProvider;
    public final Provider<RatingStore> ratingStoreProvider;
    public final Provider<RatingRules> ratingRulesProvider;
    public final Provider<PricePolicy> pricePolicyProvider;
    public final Provider<HapticFeedback> hapticFeedbackProvider;
    public final Provider<RatingPrompt> ratingPromptProvider;
    public final Provider<ReviewManager> inAppReviewClientProvider;
    public final Provider<ReviewLauncher> reviewLauncherProvider;
    public final Provider<RewardsRepository> rewardsRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<PositionsChannel> positionsChannelProvider;
    public final Provider<AiQuota> aiQuotaProvider;
    /**
     * Unscoped provider for case 133. linkNavigator() wraps it in a new Lazy on each call, so
     * every call that takes the routed path builds another LinkNavigator.Routed with its own route
     * table.
     */
    public final ComponentProvider routedNavigatorProvider;
    public final Provider<SymbolsStore> symbolsStoreProvider;
    public final Provider<TradingRepository> tradingRepositoryProvider;
    public final Provider<DepositStore> depositStoreProvider;
    public final Provider<FundsCache> fundsCacheProvider;
    public final Provider<FundsRepository> fundsRepositoryProvider;
    public final Provider<DemoRepository> demoRepositoryProvider;
    public final Provider<EconomicChannel> economicChannelProvider;
    public final Provider<EconomicRepository> economicRepositoryProvider;
    public final Provider<FeedbackStore> feedbackStoreProvider;
    public final Provider<IdeasRepository> ideasRepositoryProvider;
    public final Provider<InsightsRepository> insightsRepositoryProvider;
    public final Provider<SearchHistory> searchHistoryProvider;
    public final Provider<PdfLoader> pdfLoaderProvider;
    public final Provider<PurseRepository> transfersRepositoryProvider;
    public final Provider<InternalTransferRepository> transferAccountsProvider;
    public final Provider<LeverageOptions> leverageOptionsProvider;
    public final Provider<TimeFormatter> timeFormatterProvider;
    public final Provider<AlertsSettings> alertsSettingsProvider;
    public final Provider<PriceAlertsCodec> priceAlertsCodecProvider;
    public final Provider<PriceAlertsRepository> priceAlertsRepositoryProvider;
    public final Provider<AlertPreferences> alertPreferencesProvider;
    public final Provider<PriceAlerts> priceAlertsProvider;
    public final Provider<VolumeFormatter> volumeFormatterProvider;
    public final Provider<BalanceWatcher> balanceWatcherProvider;
    public final Provider<AccountSwitcher> accountSwitcherProvider;
    public final Provider<MarketsSettings> marketsSettingsProvider;
    public final Provider<PositionsRepository> positionsRepositoryProvider;
    public final Provider<OrderDraft> orderDraftProvider;
    public final Provider<OrderItemFactory> ordersRepositoryProvider;
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<DomainResolver> domainResolverProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    // One per app for the view models that share them (ServiceFactory reads these).
    public final Provider<AppContainer> appContainerProvider;
    public final Provider<EmailCooldown> emailCooldownProvider;
    public final Provider<DomainController> domainControllerProvider;
    public final Provider<RestApi> restApiProvider;
    public final Provider<BloomreachTracker2> bloomreachTrackerProvider;
    public final Provider<PhoneVerificationSession> phoneVerificationSessionProvider;
    public final Provider<PhoneVerificationNavigator> phoneVerificationNavigatorProvider;
    public final Provider<CredentialsRepository> credentialsRepositoryProvider;
    public final Provider<DepositBonusRepository> depositBonusRepositoryProvider;
    public final Provider<PromoCodesRepository> promoCodesRepositoryProvider;
    public final Provider<PriceAlertRepository> priceAlertRepositoryProvider;
    public final Provider<PendingCredentials> pendingCredentialsProvider;
    public final Provider<AccountCreationFeature> accountCreationFeatureProvider;
    public final Provider<NativeSessionBridge> sessionBridgeProvider;
    public final Provider<CalculatorScope> calculatorScopeProvider;
    public final Provider<OnboardingManager> onboardingManagerProvider;
    public final Provider<OnboardingFlowImpl> onboardingFlowProvider;
    public final Provider<SettingsDialogState> settingsDialogStateProvider;
    public final Provider<ChartOnboardingTracker> chartOnboardingTrackerProvider;
    public final Provider<FeatureToggles> featureTogglesProvider;
    public final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;
    public final Provider<PermissionRequester> permissionRequesterProvider;
    public final Provider<ScreenPresenter> chartPresenterProvider;

    /**
     * Receives the module instances by position. Several parameters share a type (CoreModule,
     * FeatureModule, ServicesModule, ValidationModule and others), so only position decides which
     * instance ends up in a field, and callers must keep this exact order. Only the modules copied
     * into fields below are reachable after construction.
     */
    public AppComponent(SerializationModule serializationModule, AiModule aiModule, FeatureModule featureModule,
            ContextHolder contextHolder, AttributionModule attributionModule, DataModule dataModule,
            ServicesModule supportServicesModule, ConfigModule configModule, CoreModule coreModule,
            StorageModule storageModule, NetworkCallbacks networkCallbacks, FormattingModule formattingModule,
            EventsModule eventsModule, MessagingModule messagingModule, NavigationModule navigationModule,
            NetworkModule unusedNetworkModule, FeatureModule unusedFeatureModule, ReportsModule reportsModule,
            SessionModule unusedSessionModule, NotificationsModule notificationsModule,
            PaymentsModule paymentsModule, NewsModule newsModule, AttributionModule unusedAttributionModule,
            ContextModule contextUtils, DeviceModule unusedDeviceModule, WebViewModule webViewModule,
            ProfileModule profileModule, JobsModule jobsModule, GeoModule geoModule,
            TrackingModule unusedTrackingModule, KycModule kycModule, PricingModule unusedPricingModule,
            QuotesModule quotesModule, CoreModule unusedCoreModule, LocaleModule localeModule,
            StorageModule unusedStorageModule, InAppReviewModule unusedInAppReviewModule,
            ServicesModule unusedServicesModule, UpdatesModule updatesModule, CacheModule cacheModule,
            FilesModule filesModule, FileStorageModule unusedFileStorageModule, ValidationModule validationModule,
            KeysModule keysModule, FileStorageModule fileStorageModule, DeviceModule deviceModule,
            CoreModule converterModule, ApplicationModule appModule, ServicesModule servicesModule,
            InfrastructureModule infrastructureModule, FeatureFlags featureFlags, OnboardingModule onboardingModule,
            ChartsModule chartsModule, TrackingModule trackingModule, NetworkModule networkModule,
            SessionModule sessionModule, ValidationModule otherValidationModule, HttpModule httpModule,
            InAppReviewModule inAppReviewModule, PushModule pushModule, NewsModule otherNewsModule,
            SlackModule slackModule, MessagesModule messagesModule, PricingModule pricingModule,
            FeatureModule uiFeatureModule, StreamModule streamModule, PreferencesModule preferencesModule) {
        // The module fields and contextHolder must be set before any provider is read.
        // ComponentProvider reads them at build time, for example contextHolder.context in the
        // Android-facing cases, rather than capturing them when a provider is created.
        this.httpModule = httpModule;
        this.coreModule = coreModule;
        this.contextHolder = contextHolder;
        this.preferencesModule = preferencesModule;
        this.serializationModule = serializationModule;
        this.messagesModule = messagesModule;
        this.appModule = appModule;
        this.streamModule = streamModule;
        this.infrastructureModule = infrastructureModule;
        this.configModule = configModule;
        this.networkModule = networkModule;
        this.attributionModule = attributionModule;
        this.dataModule = dataModule;
        this.featureFlags = featureFlags;
        this.featureModule = featureModule;
        this.servicesModule = servicesModule;
        this.uiFeatureModule = uiFeatureModule;
        this.converterModule = converterModule;
        this.sessionModule = sessionModule;
        this.storageModule = storageModule;
        this.pushModule = pushModule;
        this.trackingModule = trackingModule;
        this.pricingModule = pricingModule;
        this.aiModule = aiModule;
        this.fileStorageModule = fileStorageModule;
        this.chartsModule = chartsModule;
        this.slackModule = slackModule;
        this.deviceModule = deviceModule;
        this.supportServicesModule = supportServicesModule;
        this.inAppReviewModule = inAppReviewModule;
        // Nothing is built while the constructor runs. Each line only wraps an id, and objects are
        // created on the first get(). The order of assignments still matters for the
        // DelegateFactory fields below: their delegate is set only after every field its case
        // reads has been assigned.
        tlsConfigsProvider = ScopedProviders.of(this, 3);
        // Case 7 opens the app's private SharedPreferences. Case 6 builds the key-value store on
        // top of it together with the Json from case 8.
        sharedPreferencesProvider = ScopedProviders.of(this, 7);
        serverMessageSerializerProvider = ScopedProviders.of(this, 10);
        serverMessageRegistryProvider = ScopedProviders.of(this, 9);
        operationResultSerializerProvider = ScopedProviders.of(this, 12);
        operationResultRegistryProvider = ScopedProviders.of(this, 11);
        extraRegistriesProvider = ScopedProviders.of(this, 13);
        streamFrameSerializerProvider = ScopedProviders.of(this, 15);
        streamFrameRegistryProvider = ScopedProviders.of(this, 14);
        // Case 8 builds the Json from the three registry providers assigned just above plus the
        // extra-registries set, so those four fields are its inputs. The key-value store (case 6),
        // remote config (case 32) and several repositories read this Json.
        jsonProvider = ScopedProviders.of(this, 8);
        keyValueStoreProvider = ScopedProviders.of(this, 6);
        hostOverridesProvider = ScopedProviders.of(this, 16);
        hostSourceProvider = ScopedProviders.of(this, 5);
        // The host registry (case 4) is built over the host source (case 5). The host source
        // combines the key-value store with the host overrides from case 16. The pinned HTTP
        // clients, ApiFactory, the auth exchanger and the socket hub read the host list through
        // this registry.
        hostRegistryProvider = ScopedProviders.of(this, 4);
        buildInfoProvider = ScopedProviders.of(this, 17);
        loggingInterceptorProvider = ScopedProviders.of(this, 18);
        extraInterceptorsProvider = ScopedProviders.of(this, 20);
        advertisingIdProvider = ScopedProviders.of(this, 22);
        appsFlyerIdProvider = ScopedProviders.of(this, 23);
        sessionStoreProvider = ScopedProviders.of(this, 26);
        deviceIdProvider = ScopedProviders.of(this, 31);
        configCacheProvider = ScopedProviders.of(this, 33);
        // Remote config (case 32) needs the config cache (case 33), the Json and the key-value
        // store. Feature config (48), Sentry startup (72), the quotes store (86) and many of the
        // factory methods read settings from it.
        remoteConfigProvider = ScopedProviders.of(this, 32);
        // Placeholder used to break a dependency cycle. ApiFactory (case 19) needs the interceptor
        // list (21). That list needs the auth interceptor (25), which needs the auth repository
        // (27). The repository reaches AuthCodeExchanger (30), and AuthCodeExchanger needs ApiFactory again.
        // Other providers can hold this placeholder now, but it must not be resolved until
        // setDelegate runs further down.
        apiFactoryProvider = new DelegateFactory<>();
        // Case 30 builds AuthCodeExchanger with the device id, remote-config headers and the
        // ApiFactory placeholder. Case 29 exposes it as TokenFetcher, and case 28 builds the token
        // store over that.
        authApiImplProvider = ScopedProviders.of(this, 30);
        authApiProvider = ScopedProviders.of(this, 29);
        tokenStoreProvider = ScopedProviders.of(this, 28);
        sessionEventsProvider = ScopedProviders.of(this, 34);
        coroutineContextsProvider = ScopedProviders.of(this, 36);
        appLifecycleProvider = ScopedProviders.of(this, 38);
        linkPreferencesProvider = ScopedProviders.of(this, 43);
        symbolCacheProvider = ScopedProviders.of(this, 47);
        featureConfigProvider = ScopedProviders.of(this, 48);
        // Second placeholder. Case 41 builds the link handler from the intent factory (42), whose
        // link auth checker (44) refers back to the auth repository and quotes gateway. Cases 27
        // and 46 read the link handler too, so it must be nameable before any of those exist.
        linkHandlerProvider = new DelegateFactory<>();
        networkMonitorProvider = ScopedProviders.of(this, 50);
        // Third placeholder. Case 45 wraps the quotes repository (46), whose realtime connection
        // (49) needs the gateway again through SocketAuth.
        quotesGatewayProvider = new DelegateFactory<>();
        // Case 27 reads eleven provider fields. The last of them to be assigned,
        // localSettingsProvider, comes just before this placeholder's delegate is set.
        authRepositoryProvider = new DelegateFactory<>();
        realtimeConnectionProvider = ScopedProviders.of(this, 49);
        quotesRepositoryProvider = ScopedProviders.of(this, 46);
        // Case 45 reads only quotesRepositoryProvider, assigned on the line above. SingleCheck
        // keeps the first QuotesGateway it builds. It does not lock, so two threads resolving the
        // gateway for the first time at once could each build one.
        DelegateFactory.setDelegate(quotesGatewayProvider, SingleCheck.provider(new ComponentProvider<>(this, 45)));
        // Also SingleCheck-wrapped. Case 44 takes both the quotes gateway and the auth repository
        // through Lazies, so building the checker never resolves those placeholders. This keeps
        // the checker buildable while the auth interactor is itself still being built.
        linkAuthCheckerProvider = SingleCheck.provider(new ComponentProvider<>(this, 44));
        intentFactoryProvider = ScopedProviders.of(this, 42);
        // Case 41 reads the context and intentFactoryProvider, which is assigned on the line
        // before. Once this delegate is set, the composite link handler can be built on demand.
        DelegateFactory.setDelegate(linkHandlerProvider, SingleCheck.provider(new ComponentProvider<>(this, 41)));
        // LinkRouter (case 40) combines the link handler with the link preferences. The link
        // opener (case 39) wraps it with the context.
        linkRouterProvider = SingleCheck.provider(new ComponentProvider<>(this, 40));
        linkOpenerProvider = ScopedProviders.of(this, 39);
        sessionCleanerProvider = new ComponentProvider<>(this, 37);
        logoutHandlerProvider = ScopedProviders.of(this, 35);
        appMetadataProvider = ScopedProviders.of(this, 51);
        userRepositoryProvider = ScopedProviders.of(this, 52);
        settingsDefaultsProvider = ScopedProviders.of(this, 54);
        localSettingsProvider = ScopedProviders.of(this, 53);
        // From here on, get() on the auth placeholder builds AuthInteractor through case 27.
        // SingleCheck keeps that first instance for every later reader.
        DelegateFactory.setDelegate(authRepositoryProvider, SingleCheck.provider(new ComponentProvider<>(this, 27)));
        // Case 55 builds UserAgentProviderImpl from the Application and build info. It is
        // SingleCheck-cached and read by the token validator interceptor, the socket hub, the
        // socket middlewares, the balance watcher and shareState().
        appForegroundStateProvider = SingleCheck.provider(new ComponentProvider<>(this, 55));
        authInterceptorImplProvider = ScopedProviders.of(this, 25);
        authInterceptorProvider = ScopedProviders.of(this, 24);
        sentryInterceptorProvider = ScopedProviders.of(this, 56);
        // Case 21 assembles the ordered interceptor list. ApiFactory (case 19) is its only reader,
        // and ApiFactory is wired two lines below.
        interceptorsProvider = ScopedProviders.of(this, 21);
        converterFactoryProvider = ScopedProviders.of(this, 57);
        // The last of the three placeholders to be wired. Case 19 reads the extra-interceptor,
        // interceptor-list, converter-factory, host-registry and TLS-config providers, and the two
        // assigned latest sit on the lines just above.
        DelegateFactory.setDelegate(apiFactoryProvider, SingleCheck.provider(new ComponentProvider<>(this, 19)));
        // Case 2 builds the per-host OkHttp clients. It is read only through the Lazy in case 1,
        // so the TLS and client setup runs when the client factory is first used, not when the
        // factory itself is created.
        hostClientsProvider = SingleCheck.provider(new ComponentProvider<>(this, 2));
        clientFactoryProvider = ScopedProviders.of(this, 1);
        clientFactoriesProvider = new ComponentProvider<>(this, 0);
        accountCacheProvider = ScopedProviders.of(this, 63);
        accountRepositoryProvider = ScopedProviders.of(this, 62);
        balanceRepositoryProvider = ScopedProviders.of(this, 64);
        sessionManagerImplProvider = ScopedProviders.of(this, 61);
        sessionManagerProvider = ScopedProviders.of(this, 60);
        // The startup gate (case 59) wraps the session manager. The startup runner (case 58),
        // mainState() and case 160 read it.
        startupGateProvider = ScopedProviders.of(this, 59);
        pushProviderProvider = ScopedProviders.of(this, 67);
        notificationChannelsProvider = ScopedProviders.of(this, 68);
        eventBusProvider = ScopedProviders.of(this, 70);
        pushTokenStoreProvider = ScopedProviders.of(this, 69);
        pushRegistrarProvider = ScopedProviders.of(this, 66);
        linkStartupProvider = ScopedProviders.of(this, 71);
        errorReporterProvider = ScopedProviders.of(this, 73);
        sentryStartupProvider = ScopedProviders.of(this, 72);
        configStartupProvider = ScopedProviders.of(this, 74);
        this.startupStepsProvider = new ComponentProvider<>(this, 65);
        // Case 58 pairs the startup gate with the lazy startup steps. injectApp resolves it
        // eagerly, and that pulls in the session manager and, through it, ApiFactory and the
        // interceptor chain.
        this.startupRunnerProvider = ScopedProviders.of(this, 58);
        this.authMiddlewaresProvider = ScopedProviders.of(this, 80);
        this.reconnectPolicyProvider = ScopedProviders.of(this, 82);
        this.authMiddlewareProvider = ScopedProviders.of(this, 81);
        this.socketLoggerProvider = ScopedProviders.of(this, 83);
        this.trackingMiddlewaresProvider = ScopedProviders.of(this, 84);
        extraMiddlewaresProvider = ScopedProviders.of(this, 85);
        middlewaresProvider = ScopedProviders.of(this, 79);
        // Case 78 builds the socket hub from the ordered middleware list (case 79). The quotes,
        // trades, favorites, positions and economic channels and the markets repository all read
        // it through this field.
        webSocketHubProvider = ScopedProviders.of(this, 78);
        this.quotesChannelProvider = ScopedProviders.of(this, 87);
        this.connectivityMonitorProvider = ScopedProviders.of(this, 88);
        this.quotesStreamProvider = ScopedProviders.of(this, 86);
        this.tradesChannelProvider = ScopedProviders.of(this, 90);
        tradesStreamProvider = ScopedProviders.of(this, 89);
        // Case 77 combines the socket hub with the quotes and trades stream stores. Case 76 reads
        // it only through a Lazy, so the activity environment does not start the socket graph on
        // creation.
        streamManagerProvider = ScopedProviders.of(this, 77);
        notificationDispatcherProvider = ScopedProviders.of(this, 91);
        this.shareHelperProvider = ScopedProviders.of(this, 92);
        sessionWatcherProvider = ScopedProviders.of(this, 93);
        deviceSecurityProvider = ScopedProviders.of(this, 94);
        this.biometricsProvider = ScopedProviders.of(this, 95);
        filesCacheProvider = ScopedProviders.of(this, 97);
        aiCredentialsProvider = ScopedProviders.of(this, 98);
        aiAnalyticsRepositoryProvider = ScopedProviders.of(this, 96);
        this.analysisHistoryProvider = ScopedProviders.of(this, 99);
        cacheDirCacheProvider = ScopedProviders.of(this, 100);
        // Not cached. Each BaseMainActivity.ComponentHolder resolution builds a fresh Environment, and with it
        // a new ShareState, AiAnalyticsState and route tables.
        rootEnvironmentProvider = new ComponentProvider<>(this, 76);
        // Case 75 pairs the lazily built environment (case 76) with the startup runner (case 58).
        rootFactoryProvider = ScopedProviders.of(this, 75);
        configSourceProvider = ScopedProviders.of(this, 101);
        resourceProviderProvider = ScopedProviders.of(this, 102);
        profileRepositoryProvider = ScopedProviders.of(this, 103);
        onboardingStoreProvider = ScopedProviders.of(this, 104);
        documentsRepositoryProvider = ScopedProviders.of(this, 105);
        userKeyValueStoreProvider = ScopedProviders.of(this, 107);
        countriesRepositoryProvider = ScopedProviders.of(this, 106);
        verificationRepositoryProvider = ScopedProviders.of(this, 108);
        favoritesChannelProvider = ScopedProviders.of(this, 110);
        favoritesRepositoryProvider = ScopedProviders.of(this, 109);
        marketsRepositoryProvider = ScopedProviders.of(this, 112);
        instrumentRepositoryProvider = ScopedProviders.of(this, 111);
        biometricAuthProvider = ScopedProviders.of(this, 113);
        promoRepositoryProvider = ScopedProviders.of(this, 114);
        calendarRepositoryProvider = ScopedProviders.of(this, 115);
        addressRepositoryProvider = ScopedProviders.of(this, 116);
        slackReporterProvider = ScopedProviders.of(this, 117);
        fileShareHelperProvider = ScopedProviders.of(this, 118);
        paymentsRepositoryProvider = ScopedProviders.of(this, 120);
        themeSettingsProvider = ScopedProviders.of(this, 121);
        bonusRepositoryProvider = ScopedProviders.of(this, 119);
        ratingStoreProvider = ScopedProviders.of(this, 122);
        ratingRulesProvider = ScopedProviders.of(this, 123);
        pricePolicyProvider = ScopedProviders.of(this, 124);
        hapticFeedbackProvider = ScopedProviders.of(this, 125);
        ratingPromptProvider = ScopedProviders.of(this, 126);
        inAppReviewClientProvider = ScopedProviders.of(this, 128);
        this.reviewLauncherProvider = ScopedProviders.of(this, 127);
        this.rewardsRepositoryProvider = ScopedProviders.of(this, 129);
        this.cardsRepositoryProvider = ScopedProviders.of(this, 130);
        this.positionsChannelProvider = ScopedProviders.of(this, 132);
        aiQuotaProvider = ScopedProviders.of(this, 131);
        routedNavigatorProvider = new ComponentProvider<>(this, 133);
        symbolsStoreProvider = ScopedProviders.of(this, 134);
        tradingRepositoryProvider = ScopedProviders.of(this, 135);
        this.depositStoreProvider = ScopedProviders.of(this, 136);
        fundsCacheProvider = ScopedProviders.of(this, 138);
        this.fundsRepositoryProvider = ScopedProviders.of(this, 137);
        demoRepositoryProvider = ScopedProviders.of(this, 139);
        economicChannelProvider = ScopedProviders.of(this, 141);
        economicRepositoryProvider = ScopedProviders.of(this, 140);
        feedbackStoreProvider = ScopedProviders.of(this, 142);
        ideasRepositoryProvider = ScopedProviders.of(this, 143);
        insightsRepositoryProvider = ScopedProviders.of(this, 144);
        searchHistoryProvider = ScopedProviders.of(this, 145);
        pdfLoaderProvider = ScopedProviders.of(this, 146);
        transfersRepositoryProvider = ScopedProviders.of(this, 147);
        transferAccountsProvider = ScopedProviders.of(this, 148);
        leverageOptionsProvider = ScopedProviders.of(this, 149);
        timeFormatterProvider = ScopedProviders.of(this, 150);
        alertsSettingsProvider = ScopedProviders.of(this, 151);
        priceAlertsCodecProvider = ScopedProviders.of(this, 153);
        priceAlertsRepositoryProvider = ScopedProviders.of(this, 152);
        alertPreferencesProvider = ScopedProviders.of(this, 155);
        priceAlertsProvider = ScopedProviders.of(this, 154);
        volumeFormatterProvider = ScopedProviders.of(this, 156);
        balanceWatcherProvider = ScopedProviders.of(this, 157);
        accountSwitcherProvider = ScopedProviders.of(this, 158);
        marketsSettingsProvider = ScopedProviders.of(this, 159);
        positionsRepositoryProvider = ScopedProviders.of(this, 160);
        orderDraftProvider = ScopedProviders.of(this, 161);
        ordersRepositoryProvider = ScopedProviders.of(this, 162);
        dateProviderProvider = ScopedProviders.of(this, 163);
        domainResolverProvider = ScopedProviders.of(this, 164);
        errorMapperProvider = ScopedProviders.of(this, 165);
        appContainerProvider = ScopedProviders.of(this, 166);
        emailCooldownProvider = ScopedProviders.of(this, 167);
        domainControllerProvider = ScopedProviders.of(this, 168);
        restApiProvider = ScopedProviders.of(this, 169);
        bloomreachTrackerProvider = ScopedProviders.of(this, 170);
        phoneVerificationSessionProvider = ScopedProviders.of(this, 171);
        phoneVerificationNavigatorProvider = ScopedProviders.of(this, 172);
        credentialsRepositoryProvider = ScopedProviders.of(this, 173);
        depositBonusRepositoryProvider = ScopedProviders.of(this, 174);
        promoCodesRepositoryProvider = ScopedProviders.of(this, 175);
        priceAlertRepositoryProvider = ScopedProviders.of(this, 176);
        pendingCredentialsProvider = ScopedProviders.of(this, 177);
        accountCreationFeatureProvider = ScopedProviders.of(this, 178);
        sessionBridgeProvider = ScopedProviders.of(this, 179);
        calculatorScopeProvider = ScopedProviders.of(this, 180);
        biometricAuthenticatorProvider = ScopedProviders.of(this, 181);
        permissionRequesterProvider = ScopedProviders.of(this, 182);
        chartPresenterProvider = ScopedProviders.of(this, 183);
        onboardingManagerProvider = ScopedProviders.of(this, 184);
        settingsDialogStateProvider = ScopedProviders.of(this, 185);
        chartOnboardingTrackerProvider = ScopedProviders.of(this, 186);
        featureTogglesProvider = ScopedProviders.of(this, 187);
        onboardingFlowProvider = ScopedProviders.of(this, 188);
    }

    /**
     * A static accessor that lets code holding only an AppComponent reference read the stored
     * context holder without going through a provider.
     */
    public static ContextHolder contextHolderOf(AppComponent component) {
        return component.contextHolder;
    }

    /**
     * Returns the FeatureFlags module instance the constructor stored. It is the same object cases
     * 74, 86 and 154 read from the field.
     */
    public static FeatureFlags featureFlagsOf(AppComponent component) {
        return component.featureFlags;
    }

    /**
     * Not cached: each call returns a new ChartPreferences, and only its five arguments come from
     * provider fields. The arguments are passed in a different order from the get() calls, with
     * build info first and feature config second.
     */
    public final ChartPreferences chartPreferences() {
        FeatureConfig featureConfig = featureConfigProvider.get();
        AppVersionProvider buildInfo = buildInfoProvider.get();
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        AccountStore sessionStore = sessionStoreProvider.get();
        return new ChartPreferences(buildInfo, featureConfig, contexts, remoteConfig, sessionStore);
    }

    /**
     * Wraps the NavigationState from case 36 in a new holder on each call. The other cases and
     * methods pass that same provider's value wherever a coroutine-contexts argument is needed.
     */
    public final CoroutineContextsHolder dispatcherHolder() {
        NavigationState contexts = coroutineContextsProvider.get();
        return new CoroutineContextsHolder(contexts);
    }

    /**
     * A new CalendarSettings per call over feature config (case 48), the user loader (case 52) and
     * the calendar repository (case 115).
     */
    public final CalendarSettings calendarSettings() {
        CalendarRepository calendarRepository = calendarRepositoryProvider.get();
        UserLoader userRepository = userRepositoryProvider.get();
        FeatureConfig featureConfig = featureConfigProvider.get();
        return new CalendarSettings(featureConfig, userRepository, calendarRepository);
    }

    /**
     * Unscoped: the deposit bonus answers over the one-per-app DepositBonusRepository (ServiceFactory's graph.n()).
     */
    public final BonusInteractor bonusInteractor() {
        // The four inputs are fetched in argument order. Deposit bonuses come from case 174 and
        // verification from case 108, read straight from its provider rather than through
        // verificationRepository().
        return new BonusInteractor(depositBonusRepositoryProvider.get(), accountRepositoryProvider.get(),
                resourceProviderProvider.get(), verificationRepositoryProvider.get());
    }

    /**
     * A new ConfigReader per call over the remote config. Cases 90 and 135 each call this, so the
     * trades channel and the trading repository hold separate readers over the same remote-config
     * provider.
     */
    public final ConfigReader configReader() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        return new ConfigReader(remoteConfig);
    }

    /**
     * Calls countryDataSource() first, so every formatter gets its own newly built data source.
     */
    public final CountriesFormatter countriesFormatter() {
        CountryDataSource countryDataSource = countryDataSource();
        return new CountriesFormatter(countryDataSource);
    }

    /**
     * A new SessionReader per call over the session store from case 26.
     */
    public final SessionReader sessionReader() {
        AccountStore sessionStore = sessionStoreProvider.get();
        return new SessionReader(sessionStore);
    }

    /**
     * A new ResourcesFormatter per call. Resources come from case 102 and contexts from case 36,
     * passed in that order.
     */
    public final ResourcesFormatter resourcesFormatter() {
        NavigationState contexts = coroutineContextsProvider.get();
        ResourceProvider resources = resourceProviderProvider.get();
        return new ResourcesFormatter(resources, contexts);
    }

    /**
     * Passes this component (through self) to the builder. The retained child component then
     * resolves parent bindings from these same provider fields.
     */
    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(self);
    }

    /**
     * Field-injects the application. listeners is a Lazy over the unscoped case 0, so the
     * client-factory set is built on first read and then kept by that Lazy. components is resolved
     * at once: case 58 needs the startup gate, which builds the session manager (case 61) and with
     * it the accounts repository, AuthInteractor, and ApiFactory with its interceptor chain. This
     * call therefore constructs much of the network and session graph.
     */
    @Override
    public final void injectApp(App app) {
        app.listeners = DoubleCheck.lazy(clientFactoriesProvider);
        app.components = startupRunnerProvider.get();
    }

    /**
     * Like retainedComponentBuilder, hands this component to a child builder, here the one for
     * services.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(self);
    }

    /**
     * Nine inputs, one of them a fresh CountryDataSource from countryDataSource(); the rest come
     * from provider fields. Each call returns a new HomeState.
     */
    public final HomeState homeState() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        OnboardingStore onboardingStore = onboardingStoreProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        BalanceRepository balanceRepository = balanceRepositoryProvider.get();
        DocumentsRepository documentsRepository = documentsRepositoryProvider.get();
        UserLoader userRepository = userRepositoryProvider.get();
        FeatureConfig featureConfig = featureConfigProvider.get();
        CountryDataSource countryDataSource = countryDataSource();
        AccountStore sessionStore = sessionStoreProvider.get();
        return new HomeState(remoteConfig, featureConfig, onboardingStore, sessionStore, countryDataSource,
                balanceRepository, contexts, userRepository, documentsRepository);
    }

    /**
     * A new WidgetConfig per call over the remote config and the coroutine contexts.
     */
    public final WidgetConfig widgetConfig() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        return new WidgetConfig(remoteConfig, contexts);
    }

    /**
     * Each call creates its own non-fair Semaphore with 16 permits. Two callers that each call
     * taskRunner() do not share permits, so between them up to 32 tasks can hold permits at once.
     * Only callers that keep and share one returned instance are limited to 16 together.
     */
    public final Semaphore taskRunner() {
        return new Semaphore(16);
    }

    /**
     * Fourteen inputs. The auth placeholder is cast to AuthService, and get() on it builds
     * AuthInteractor through case 27 if nothing has yet. Each call returns a new MainState.
     */
    public final MainState mainState() {
        StartupGate startupGate = startupGateProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        AuthService authRepository = (AuthService) authRepositoryProvider.get();
        ThemeSettings themeSettings = themeSettingsProvider.get();
        RatingStore ratingStore = ratingStoreProvider.get();
        SocialAuthClient notificationDispatcher = notificationDispatcherProvider.get();
        SessionManager sessionManager = sessionManagerProvider.get();
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        AppVersionProvider buildInfo = buildInfoProvider.get();
        AccountsRepository accountRepository = accountRepositoryProvider.get();
        UserLoader userRepository = userRepositoryProvider.get();
        RatingRules ratingRules = ratingRulesProvider.get();
        PricePolicy pricePolicy = pricePolicyProvider.get();
        FeatureConfig featureConfig = featureConfigProvider.get();
        return new MainState(featureConfig, startupGate, contexts, authRepository, themeSettings, ratingStore,
                notificationDispatcher, accountRepository, userRepository, ratingRules, pricePolicy, sessionManager,
                buildInfo, remoteConfig);
    }

    /**
     * Built fresh per call. Case 76 calls it too, so the activity environment's AiAnalyticsState
     * is a separate object from any obtained here, though all read the same report-repository
     * provider (case 96).
     */
    public final AiAnalyticsState aiAnalyticsState() {
        AiAnalyticsReportRepo aiAnalyticsRepository = aiAnalyticsRepositoryProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        AnalysisHistory analysisHistory = analysisHistoryProvider.get();
        return new AiAnalyticsState(aiAnalyticsRepository, contexts, analysisHistory);
    }

    /**
     * A new PartnerConfig per call over the remote config.
     */
    public final PartnerConfig partnerConfig() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        return new PartnerConfig(remoteConfig);
    }

    /**
     * Reads contextHolder.context directly and returns a new SystemClipboardAccess on every call.
     */
    public final ClipboardAccess clipboardAccess() {
        Context context = (Context) contextHolder.context;
        return new SystemClipboardAccess(context);
    }

    /**
     * Goes through verificationRepository() rather than the provider field, so the repository
     * passes NetworkModule.checkProvided before it reaches the holder.
     */
    public final VerificationStateHolder verificationState() {
        NavigationState contexts = coroutineContextsProvider.get();
        VerificationRepository verificationRepository = verificationRepository();
        return new VerificationStateHolder(verificationRepository, contexts);
    }

    /**
     * The shared recipe behind countriesFormatter(), homeState() and cardsState(). Each call
     * builds a new data source from the countries (106), accounts (62), resources (102) and
     * verification (108) providers.
     */
    public final CountryDataSource countryDataSource() {
        CountriesRepository countriesRepository = countriesRepositoryProvider.get();
        AccountsRepository accountRepository = accountRepositoryProvider.get();
        ResourceProvider resources = resourceProviderProvider.get();
        VerificationRepository verificationRepository = verificationRepositoryProvider.get();
        return new CountryDataSource(countriesRepository, accountRepository, resources, verificationRepository);
    }

    /**
     * A new LeverageState per call. Remote config, feature config and contexts are passed in that
     * order.
     */
    public final LeverageState leverageState() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        NavigationState contexts = coroutineContextsProvider.get();
        FeatureConfig featureConfig = featureConfigProvider.get();
        return new LeverageState(remoteConfig, featureConfig, contexts);
    }

    /**
     * Unlike the other factory methods, TradingConfig is built with its no-argument constructor
     * and then given its two config sources by field assignment. It is not complete until both
     * assignments below have run.
     */
    public final TradingConfig tradingConfig() {
        FeatureConfig featureConfig = featureConfigProvider.get();
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        TradingConfig tradingConfig = new TradingConfig();
        tradingConfig.featureConfig = featureConfig;
        tradingConfig.remoteConfig = remoteConfig;
        return tradingConfig;
    }

    /**
     * Built fresh per call from nine inputs, including the raw context and the AppsFlyer ID
     * holder. Case 76 and case 178 each call it, so the activity environment and the account
     * creation feature hold separate ShareState instances.
     */
    public final ShareState shareState() {
        Context context = (Context) contextHolder.context;
        ShareHelper shareHelper = shareHelperProvider.get();
        AppsFlyerIdHolder appsFlyerId = appsFlyerIdProvider.get();
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        BalanceRepository balanceRepository = balanceRepositoryProvider.get();
        AppVersionProvider buildInfo = buildInfoProvider.get();
        AccountsRepository accountRepository = accountRepositoryProvider.get();
        UserLoader userRepository = userRepositoryProvider.get();
        UserAgentProvider foregroundState = appForegroundStateProvider.get();
        return new ShareState(remoteConfig, shareHelper, appsFlyerId, userRepository, foregroundState, context,
                buildInfo, balanceRepository, accountRepository);
    }

    /**
     * The authority is the package name plus a fixed suffix. For a package named com.example.app
     * the result is com.example.app.core_files_provider. Case 118 passes it to FileShareHelper.
     */
    public final String filesProviderAuthority() {
        String authority = ((Context) contextHolder.context).getPackageName() + ".core_files_provider";
        NetworkModule.checkProvided(authority);
        return authority;
    }

    public final TextFormatter textFormatter() {
        ResourceProvider resources = resourceProviderProvider.get();
        return new TextFormatter(resources);
    }

    public final LinksConfig linksConfig() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        return new LinksConfig(remoteConfig);
    }

    /**
     * Chooses the navigator by the FeatureFlags.isEnabled check on the screen-performance-tracking
     * sample rate. When the check fails, the shared Disabled instance is returned and the Lazy is
     * never read, so no route table is built. When it passes, the Lazy builds a new
     * LinkNavigator.Routed through case 133, with its own 92-entry route table.
     */
    public final LinkNavigator linkNavigator() {
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        Lazy routedNavigator = DoubleCheck.lazy(routedNavigatorProvider);
        LinkNavigator navigator;
        if (!FeatureFlags.isEnabled(((ScreenPerformanceTrackingConfig) remoteConfig.getScreenPerformanceTrackingConfig()).getSampleRate())) {
            navigator = LinkNavigator.Disabled.INSTANCE;
        } else {
            navigator = (LinkNavigator) routedNavigator.get();
        }
        NetworkModule.checkProvided(navigator);
        return navigator;
    }

    /**
     * Returns the value from case 108 after NetworkModule.checkProvided. verificationState() takes
     * this path, while countryDataSource() and bonusInteractor() read the provider directly.
     */
    public final VerificationRepository verificationRepository() {
        VerificationRepository verificationRepository = verificationRepositoryProvider.get();
        NetworkModule.checkProvided(verificationRepository);
        return verificationRepository;
    }

    /**
     * A new FundsState per call, built from the balance repository, session store, resources,
     * funds repository (case 137) and feature config.
     */
    public final FundsState fundsState() {
        ResourceProvider resources = resourceProviderProvider.get();
        FundsRepository fundsRepository = fundsRepositoryProvider.get();
        BalanceRepository balanceRepository = balanceRepositoryProvider.get();
        FeatureConfig featureConfig = featureConfigProvider.get();
        AccountStore sessionStore = sessionStoreProvider.get();
        return new FundsState(balanceRepository, sessionStore, resources, fundsRepository, featureConfig);
    }

    /**
     * Builds a new immutable map on each call, and cases 76 (twice) and 133 call it, so no two
     * callers share one map. Each destination class maps to a RouteInfo holding a route name and
     * an optional group. There are exactly 92 entries: twelve auth and password screens carry the
     * group "firstExperience" and the rest carry null. Guava's builder rejects a repeated key at
     * build() with IllegalArgumentException, so listing a destination twice breaks every caller.
     */
    public final Map<Class<?>, RouteInfo> routeTable() {
        // The expected size is only Guava's capacity hint. It matches the 92 put calls below, and
        // a mismatch would change allocation, not content.
        ValidationModule.checkNonNegative(92, "expectedSize");
        ImmutableMap.Builder routes = ImmutableMap.builderWithExpectedSize(92);
        // ImmutableMap keeps insertion order, so iterating the result follows this listing.
        routes.put(BloomreachWebViewDestination.class, new RouteInfo("BloomreachWebView", null));
        routes.put(SelectCountryDestination.class, new RouteInfo("SelectCountry", null));
        routes.put(AddingDocumentsDestination.class, new RouteInfo("AddingDocuments", null));
        routes.put(ChangeCountryDestination.class, new RouteInfo("ChangeCountry", null));
        routes.put(PickDocumentDestination.class, new RouteInfo("PickDocument", null));
        routes.put(CrakenDestination.class, new RouteInfo("Craken", null));
        routes.put(PadaramDestination.class, new RouteInfo("Padaram", null));
        routes.put(AccountListDestination.class, new RouteInfo("AccountList", null));
        routes.put(AccountListSheetDestination.class, new RouteInfo("AccountListSheet", null));
        routes.put(ChangeLeverageDestination.class, new RouteInfo("ChangeLeverage", null));
        routes.put(PartnerAttachmentDestination.class, new RouteInfo("PartnerAttachment", null));
        routes.put(AccountSettingsDestination.class, new RouteInfo("AccountSettings", null));
        routes.put(AddressDestination.class, new RouteInfo("Address", null));
        routes.put(DemoDepositDestination.class, new RouteInfo("DemoDeposit", null));
        routes.put(AiAnalyticsChartAnalysisDestination.class, new RouteInfo("AiAnalyticsChartAnalysis", null));
        routes.put(AiAnalyticsDisclaimerDestination.class, new RouteInfo("AiAnalyticsDisclaimer", null));
        routes.put(AiAnalyticsReportDestination.class, new RouteInfo("AiAnalyticsReport", null));
        // Example: LoginDestination maps to RouteInfo("Login", "firstExperience"), while a lookup
        // for MarketsDestination yields RouteInfo("Markets", null).
        routes.put(Auth2Destination.class, new RouteInfo("Auth2", "firstExperience"));
        routes.put(PinSetupDestination.class, new RouteInfo("PinSetup", "firstExperience"));
        routes.put(MaintenanceDestination.class, new RouteInfo("Maintenance", "firstExperience"));
        routes.put(PinLoginDestination.class, new RouteInfo("PinLogin", "firstExperience"));
        routes.put(CheckEmailDestination.class, new RouteInfo("CheckEmail", "firstExperience"));
        routes.put(LoginDestination.class, new RouteInfo("Login", "firstExperience"));
        routes.put(EmailCorrectionDestination.class, new RouteInfo("EmailCorrection", "firstExperience"));
        routes.put(RegistrationDestination.class, new RouteInfo("Registration", "firstExperience"));
        routes.put(CountrySocialRegDestination.class, new RouteInfo("CountrySocialReg", "firstExperience"));
        routes.put(EnterPromoCodeDestination.class, new RouteInfo("EnterPromoCode", null));
        routes.put(BonusCenterDestination.class, new RouteInfo("BonusCenter", null));
        routes.put(CardVerificationDestination.class, new RouteInfo("CardVerification", null));
        routes.put(DepositBonusPromoCodeDestination.class, new RouteInfo("DepositBonusPromoCode", null));
        routes.put(DepositBonusInfoDestination.class, new RouteInfo("DepositBonusInfo", null));
        routes.put(EconomicCalendarEventInfoRegularDestination.class,
                new RouteInfo("EconomicCalendarEventInfoRegular", null));
        routes.put(EconomicCalendarEventInfoBottomSheetDestination.class,
                new RouteInfo("EconomicCalendarEventInfoBottomSheet", null));
        routes.put(EconomicCalendarDestination.class, new RouteInfo("EconomicCalendar", null));
        routes.put(ResetPasswordSuccessDestination.class, new RouteInfo("ResetPasswordSuccess", "firstExperience"));
        routes.put(ForgotPasswordDestination.class, new RouteInfo("ForgotPassword", "firstExperience"));
        routes.put(TransactionDetailsDestination.class, new RouteInfo("TransactionDetails", null));
        routes.put(FundsDestination.class, new RouteInfo("Funds", null));
        routes.put(IdeaListDestination.class, new RouteInfo("IdeaList", null));
        routes.put(Mt5RequiredAlertDestination.class, new RouteInfo("Mt5RequiredAlert", null));
        routes.put(InstrumentDestination.class, new RouteInfo("Instrument", null));
        routes.put(OpenOrderDestination.class, new RouteInfo("OpenOrder", null));
        routes.put(SelectInstrumentDestination.class, new RouteInfo("SelectInstrument", null));
        routes.put(InstrumentSearchDestination.class, new RouteInfo("InstrumentSearch", null));
        routes.put(MarketsDestination.class, new RouteInfo("Markets", null));
        routes.put(FakeMarketsDestination.class, new RouteInfo("FakeMarkets", null));
        routes.put(FakePositionsDestination.class, new RouteInfo("FakePositions", null));
        routes.put(FakeInstrumentDestination.class, new RouteInfo("FakeInstrument", null));
        routes.put(PasswordDestination.class, new RouteInfo("Password", "firstExperience"));
        routes.put(PaymentWebviewDestination.class, new RouteInfo("PaymentWebview", null));
        routes.put(ClosedPositionDestination.class, new RouteInfo("ClosedPosition", null));
        routes.put(PendingOrderBottomSheetDestination.class, new RouteInfo("PendingOrderBottomSheet", null));
        routes.put(PendingOrderDestination.class, new RouteInfo("PendingOrder", null));
        routes.put(PositionBottomSheetDestination.class, new RouteInfo("PositionBottomSheet", null));
        routes.put(PositionDestination.class, new RouteInfo("Position", null));
        routes.put(PositionsDestination.class, new RouteInfo("Positions", null));
        routes.put(PriceAlertsDestination.class, new RouteInfo("PriceAlerts", null));
        routes.put(ActivePriceAlertsDestination.class, new RouteInfo("ActivePriceAlerts", null));
        routes.put(PriceAlertsSettingsDestination.class, new RouteInfo("PriceAlertsSettings", null));
        routes.put(CreatePriceAlertDestination.class, new RouteInfo("CreatePriceAlert", null));
        routes.put(ProcessingAccountsDestination.class, new RouteInfo("ProcessingAccounts", null));
        routes.put(IntroVerificationDestination.class, new RouteInfo("IntroVerification", null));
        routes.put(FullVerificationCheckerDestination.class, new RouteInfo("FullVerificationChecker", null));
        routes.put(AdvancedVerificationDestination.class, new RouteInfo("AdvancedVerification", null));
        routes.put(RejectVerificationDestination.class, new RouteInfo("RejectVerification", null));
        routes.put(VerificationRouterDestination.class, new RouteInfo("VerificationRouter", null));
        routes.put(ExpressVerificationDestination.class, new RouteInfo("ExpressVerification", null));
        routes.put(ConfirmEmailDestination.class, new RouteInfo("ConfirmEmail", null));
        routes.put(EmailVerificationRequiredDestination.class, new RouteInfo("EmailVerificationRequired", null));
        routes.put(VipAnalyticsDestination.class, new RouteInfo("VipAnalytics", null));
        routes.put(ChatDestination.class, new RouteInfo("Chat", null));
        routes.put(FeedCategoryDestination.class, new RouteInfo("FeedCategory", null));
        routes.put(FeedMainDestination.class, new RouteInfo("FeedMain", null));
        routes.put(InsightWebviewDestination.class, new RouteInfo("InsightWebview", null));
        routes.put(InsightListDestination.class, new RouteInfo("InsightList", null));
        routes.put(EnterConfirmationCodeDestination.class, new RouteInfo("EnterConfirmationCode", null));
        routes.put(EnterNewPhoneNumberDestination.class, new RouteInfo("EnterNewPhoneNumber", null));
        routes.put(ChangePhoneNumberDestination.class, new RouteInfo("ChangePhoneNumber", null));
        routes.put(ExitDestination.class, new RouteInfo("Exit", null));
        routes.put(PdfViewerDestination.class, new RouteInfo("PdfViewer", null));
        routes.put(DeleteAccountDestination.class, new RouteInfo("DeleteAccount", null));
        routes.put(BiometricEnterPinDestination.class, new RouteInfo("BiometricEnterPin", null));
        routes.put(ChangePinDestination.class, new RouteInfo("ChangePin", null));
        routes.put(MoreDestination.class, new RouteInfo("More", null));
        routes.put(LegalDocumentsDestination.class, new RouteInfo("LegalDocuments", null));
        routes.put(PersonalDestination.class, new RouteInfo("Personal", null));
        routes.put(AppSettingsDestination.class, new RouteInfo("AppSettings", null));
        routes.put(NotificationPermissionDestination.class, new RouteInfo("NotificationPermission", null));
        routes.put(TransferDestination.class, new RouteInfo("Transfer", null));
        routes.put(SelectTransferAccountDestination.class, new RouteInfo("SelectTransferAccount", null));
        routes.put(Fbs2WebViewDestination.class, new RouteInfo("Fbs2WebView", null));
        routes.put(FeatureWebviewDestination.class, new RouteInfo("FeatureWebview", null));
        // At this point the builder holds 92 distinct keys, and build() returns them in the order
        // they were put.
        return routes.build();
    }

    /**
     * A new QuotesState per call over the contexts, the quotes repository (case 46) and the symbol
     * cache (case 47).
     */
    public final QuotesState quotesState() {
        NavigationState contexts = coroutineContextsProvider.get();
        SymbolCache symbolCache = symbolCacheProvider.get();
        QuotesRepository quotesRepository = quotesRepositoryProvider.get();
        return new QuotesState(contexts, quotesRepository, symbolCache);
    }

    /**
     * A new CardsState per call, which also builds its own CountryDataSource.
     */
    public final CardsState cardsState() {
        CardsRepository cardsRepository = cardsRepositoryProvider.get();
        CountryDataSource countryDataSource = countryDataSource();
        AccountStore sessionStore = sessionStoreProvider.get();
        return new CardsState(cardsRepository, sessionStore, countryDataSource);
    }

    /**
     * Holds only the component and the id, and both create() and get() read other providers at
     * call time. It keeps no value itself, so any caching depends on the wrapper the caller puts
     * around it, such as SingleCheck or DoubleCheck. A bare instance builds anew on every get().
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public ComponentProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Handles ids 0 to 99, and get() sends those here. Any other id, including one from 100 to
         * 188 if create() is called directly, ends in the default AssertionError.
         */
        public final T create() {
            AppComponent component = this.component;
            int id = this.id;
            switch (id) {
                // A one-element set holding the HTTP client factory from case 1. ImmutableSet.of
                // throws if that factory is null.
                case 0:
                    {
                        HttpClientFactory clientFactory = component.clientFactoryProvider.get();
                        return (T) ImmutableSet.of(clientFactory);
                    }
                // Wraps the per-host client map in a Lazy, so creating the factory is cheap and
                // the TLS and OkHttp setup of case 2 happens on first use.
                case 1:
                    {
                        HttpModule httpModule = component.httpModule;
                        Lazy hostClients = DoubleCheck.lazy(component.hostClientsProvider);
                        return (T) new LazyHttpClientFactory(hostClients);
                    }
                // Builds one OkHttp client per pinned host plus a default client, and hands all of
                // them to HostHttpClients with the ApiFactory. The ApiFactory placeholder is
                // resolved here eagerly, so this case must not run before the constructor has
                // wired it.
                case 2:
                    {
                        HttpModule httpModule = component.httpModule;
                        Lazy tlsConfigs = DoubleCheck.lazy(component.tlsConfigsProvider);
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        Interceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                        httpModule.getClass();
                        Pair pair;
                        try {
                            // Initialising with a null KeyStore makes the factory use the
                            // platform's default trust anchors.
                            TrustManagerFactory trustManagerFactory =
                                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            trustManagerFactory.init((KeyStore) null);
                            X509TrustManager trustManager = null;
                            // Takes the first X509TrustManager the factory returns and ignores any
                            // others.
                            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                                if (manager instanceof X509TrustManager) {
                                    trustManager = (X509TrustManager) manager;
                                    break;
                                }
                            }
                            // OkHttp's sslSocketFactory needs an X509TrustManager, so without one
                            // this throws. The catch below wraps the exception in a
                            // RuntimeException.
                            if (trustManager == null) {
                                throw new IllegalStateException("No X509TrustManager available");
                            }
                            TrustManager[] managers = {trustManager};
                            // The TLS context has no key managers (null, so no client
                            // certificate), the single platform trust manager and a fresh
                            // SecureRandom. Its socket factory serves only the default client.
                            SSLContext instance = SSLContext.getInstance("TLS");
                            instance.init(null, managers, new SecureRandom());
                            SSLSocketFactory socketFactory = instance.getSocketFactory();
                            pair = new Pair<>(socketFactory, trustManager);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // Walks the registry's host pins in order. A pin yields a client only when
                        // it names a configuration index and is not disabled.
                        ArrayList hosts = hostRegistry.hosts();
                        ArrayList hostClients = new ArrayList<>();
                        for (HostPin pin : (ArrayList<HostPin>) hosts) {
                            Number configIndex = pin.configIndex;
                            Pair hostClient;
                            // Example: the pins (a, 0, enabled), (b, null) and (c, 1, disabled)
                            // give one entry, with a mapped to a client on TLS configuration 0.
                            // Neither b nor c gets a pinned client.
                            if (configIndex != null) {
                                if (pin.disabled) {
                                    configIndex = null;
                                }
                                if (configIndex != null) {
                                    int intValue = configIndex.intValue();
                                    // The first pin that reaches here resolves the TLS Lazy. An
                                    // index at or beyond the list size throws
                                    // IndexOutOfBoundsException from List.get.
                                    TlsConfig tlsConfig = (TlsConfig) ((List) tlsConfigs.get()).get(intValue);
                                    String host = pin.host;
                                    SSLSocketFactory pinnedFactory = tlsConfig.socketFactory;
                                    X509TrustManager pinnedTrustManager = tlsConfig.trustManager;
                                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                    builder.sslSocketFactory(pinnedFactory, pinnedTrustManager);
                                    // In debug builds the logging interceptor from case 18 is
                                    // added to each pinned client and to the default client. It is
                                    // the same local instance in every case.
                                    if (buildInfo.isDebug()) {
                                        builder.addInterceptor(loggingInterceptor);
                                    }
                                    OkHttpClient client = new OkHttpClient(builder);
                                    hostClient = new Pair<>(host, client);
                                } else {
                                    hostClient = null;
                                }
                            } else {
                                hostClient = null;
                            }
                            if (hostClient != null) {
                                hostClients.add(hostClient);
                            }
                        }
                        // Kotlin's toMap keeps the last client when two pins name the same host,
                        // so a later pin overrides an earlier one.
                        Map clientsByHost = MapsKt.toMap(hostClients);
                        SSLSocketFactory defaultFactory = (SSLSocketFactory) pair.getFirst();
                        X509TrustManager defaultTrustManager = (X509TrustManager) pair.getSecond();
                        // The default client uses the platform trust built above and no per-host
                        // configuration.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.sslSocketFactory(defaultFactory, defaultTrustManager);
                        if (buildInfo.isDebug()) {
                            builder.addInterceptor(loggingInterceptor);
                        }
                        OkHttpClient defaultClient = new OkHttpClient(builder);
                        // HostHttpClients receives the host-to-client map, the default client and
                        // the resolved ApiFactory.
                        return (T) new HostHttpClients(clientsByHost, defaultClient, apiFactory);
                    }
                // The TLS configuration list, loaded from the core module with the context. The
                // configuration index on a host pin refers to a position in this list.
                case 3:
                    return (T) TlsConfigs.load(component.coreModule, (Context) component.contextHolder.context);
                // The host registry over the host source. Its hosts() list drives the pinned
                // clients in case 2.
                case 4:
                    {
                        CoreModule coreModule = component.coreModule;
                        HostSource hostSource = component.hostSourceProvider.get();
                        return (T) new HostRegistryImpl(hostSource);
                    }
                // The host source combines stored values in the key-value store with the overrides
                // from case 16.
                case 5:
                    {
                        CoreModule coreModule = component.coreModule;
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        HostOverrides hostOverrides = component.hostOverridesProvider.get();
                        return (T) new HostSourceImpl(keyValueStore, hostOverrides);
                    }
                // The key-value store is built from the SharedPreferences of case 7 and the Json
                // of case 8. Most persistent stores in this graph read and write through it.
                case 6:
                    {
                        PreferencesModule preferencesModule = component.preferencesModule;
                        SharedPreferences preferences = component.sharedPreferencesProvider.get();
                        Json json = component.jsonProvider.get();
                        return (T) new PrefsKeyValueStore(preferences, json);
                    }
                // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone. The file
                // name is fixed, and changing it would start from an empty store.
                case 7:
                    {
                        PreferencesModule preferencesModule = component.preferencesModule;
                        SharedPreferences sharedPreferences = ((Context) component.contextHolder.context)
                                .getSharedPreferences("com.dorledor.Fbs2SharedPrefs", 0);
                        NetworkModule.checkProvided(sharedPreferences);
                        return (T) sharedPreferences;
                    }
                // Collects the serializer registries into an insertion-ordered set sized for four.
                // ImmutableSet drops a registry equal to one already added, and the extra
                // registries from case 13 contribute nothing.
                case 8:
                    {
                        CoreModule coreModule = component.coreModule;
                        ValidationModule.checkNonNegative(4, "expectedSize");
                        ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(4);
                        builder.add((SerializersModule) component.serverMessageRegistryProvider.get());
                        builder.add((SerializersModule) component.operationResultRegistryProvider.get());
                        builder.addAll(component.extraRegistriesProvider.get());
                        builder.add((SerializersModule) component.streamFrameRegistryProvider.get());
                        ImmutableSet registries = builder.build();
                        JsonConfigurer configurer = new JsonConfigurer(2, registries);
                        // Besides returning the Json, this assigns it to the static
                        // CoreModule.json. Code reading that static sees a value only after this
                        // case has run once.
                        return (T) (CoreModule.json = JsonKt.Json(Json.Default, configurer));
                    }
                // Registers the AccountPreview serializer from case 10 as a contextual serializer,
                // so the Json can handle that type wherever it is marked contextual.
                case 9:
                    {
                        SerializationModule serializationModule = component.serializationModule;
                        KSerializer serializer = component.serverMessageSerializerProvider.get();
                        KClass type = Reflection.getOrCreateKotlinClass(AccountPreview.class);
                        SerializersModuleBuilder builder = new SerializersModuleBuilder();
                        builder.contextual(type, serializer);
                        return (T) builder.build();
                    }
                case 10:
                    {
                        MessagesModule messagesModule = component.messagesModule;
                        AccountPreview.Factory companion = AccountPreview.FACTORY;
                        return (T) new AccountPreviewSerializer();
                    }
                // The same pattern for Operation.Result, using the serializer from case 12.
                case 11:
                    {
                        SerializationModule serializationModule = component.serializationModule;
                        KSerializer serializer = component.operationResultSerializerProvider.get();
                        KClass type = Reflection.getOrCreateKotlinClass(Operation.Result.class);
                        SerializersModuleBuilder builder = new SerializersModuleBuilder();
                        builder.contextual(type, serializer);
                        return (T) builder.build();
                    }
                case 12:
                    {
                        ApplicationModule appModule = component.appModule;
                        return (T) new OperationResultSerializer();
                    }
                // No extra serializer registries are bound, so this set is empty and the addAll in
                // case 8 adds nothing.
                case 13:
                    {
                        CoreModule coreModule = component.coreModule;
                        Set emptySet = ImmutableSet.of();
                        NetworkModule.checkProvided(emptySet);
                        return (T) emptySet;
                    }
                // The same pattern for Stream.Frame, using the serializer from case 15.
                case 14:
                    {
                        StreamModule streamModule = component.streamModule;
                        KSerializer serializer = component.streamFrameSerializerProvider.get();
                        KClass type = Reflection.getOrCreateKotlinClass(Stream.Frame.class);
                        SerializersModuleBuilder builder = new SerializersModuleBuilder();
                        builder.contextual(type, serializer);
                        return (T) builder.build();
                    }
                case 15:
                    {
                        ApplicationModule appModule = component.appModule;
                        return (T) new StreamFrameSerializer();
                    }
                // Host overrides built from the stage rules that HostRules.provide derives from
                // the config module. Case 51 derives the same rules again on its own.
                case 16:
                    {
                        InfrastructureModule infrastructureModule = component.infrastructureModule;
                        List<StageDescription> rules = HostRules.provide(component.configModule);
                        return (T) new ConfigHostOverrides(rules);
                    }
                case 17:
                    {
                        ConfigModule configModule = component.configModule;
                        return (T) new AppVersionInfo();
                    }
                case 18:
                    {
                        CoreModule coreModule = component.coreModule;
                        return (T) new LoggingInterceptor();
                    }
                // Copies the extra-interceptor set (empty, from case 20) into an ImmutableSet.
                // ApiFactory receives it with the ordered list from case 21, the JSON converter
                // factory, the host registry and the lazy TLS configs.
                case 19:
                    {
                        ImmutableSet extraInterceptors = ImmutableSet.copyOf(component.extraInterceptorsProvider.get());
                        List interceptors = component.interceptorsProvider.get();
                        Converter.Factory converterFactory = component.converterFactoryProvider.get();
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        Lazy tlsConfigs = DoubleCheck.lazy(component.tlsConfigsProvider);
                        return (T) new ApiFactory(extraInterceptors, interceptors, converterFactory, hostRegistry,
                                tlsConfigs);
                    }
                case 20:
                    {
                        CoreModule coreModule = component.coreModule;
                        Set emptySet = ImmutableSet.of();
                        NetworkModule.checkProvided(emptySet);
                        return (T) emptySet;
                    }
                // The interceptor order is fixed here: auth first, then Sentry, the analytics
                // header, the AppsFlyer and advertising ID headers, and the logging interceptor
                // last, in debug builds only. The list keeps this order when it is passed to
                // ApiFactory.
                case 21:
                    {
                        NetworkModule networkModule = component.networkModule;
                        Context context = (Context) component.contextHolder.context;
                        TextHolder advertisingId = component.advertisingIdProvider.get();
                        AppsFlyerIdHolder appsFlyerId = component.appsFlyerIdProvider.get();
                        // Resolving the auth interceptor builds TokenValidatorInterceptor (case
                        // 25) and, through the auth placeholder, AuthInteractor (case 27). This
                        // case therefore depends on that placeholder being wired.
                        Interceptor authInterceptor = component.authInterceptorProvider.get();
                        Interceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        SentryOkHttpInterceptor sentryInterceptor = component.sentryInterceptorProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        List builder = CollectionsKt.createListBuilder();
                        builder.add(authInterceptor);
                        builder.add(sentryInterceptor);
                        builder.add(new AnalyticsHeaderInterceptor(context));
                        // Both header sources wrap holders that are filled elsewhere. The
                        // AppsFlyer ID is read when case 23 runs, while the advertising ID holder
                        // is filled by the thread case 22 starts, so its contents depend on
                        // whether that thread has finished.
                        AppsFlyerIdSource appsFlyerIdSource = new AppsFlyerIdSource(4, appsFlyerId);
                        AppsFlyerIdSource advertisingIdSource = new AppsFlyerIdSource(3, advertisingId);
                        builder.add(new HeaderInjectingInterceptor(appsFlyerIdSource, advertisingIdSource));
                        if (buildInfo.isDebug()) {
                            builder.add(loggingInterceptor);
                        }
                        List interceptors = CollectionsKt.build(builder);
                        NetworkModule.checkProvided(interceptors);
                        return (T) interceptors;
                    }
                // Returns the holder at once and starts a non-daemon thread with the default
                // priority, which runs the loader against the same holder. The thread and the
                // holder's readers share the object with no other hand-off.
                case 22:
                    {
                        AttributionModule attributionModule = component.attributionModule;
                        Context context = (Context) component.contextHolder.context;
                        TextHolder advertisingId = new TextHolder();
                        ThreadsKt.thread(true, false, null, null, -1, new AdvertisingIdLoader(0, context, advertisingId));
                        return (T) advertisingId;
                    }
                // Reads the AppsFlyer UID synchronously from the AppsFlyer SDK when this case
                // first runs and stores it in a new holder. This case does not read it again.
                case 23:
                    {
                        AttributionModule attributionModule = component.attributionModule;
                        Context context = (Context) component.contextHolder.context;
                        AppsFlyerIdHolder appsFlyerId = new AppsFlyerIdHolder();
                        appsFlyerId.id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                        return (T) appsFlyerId;
                    }
                case 24:
                    {
                        DataModule dataModule = component.dataModule;
                        // Exposes the concrete interceptor under the Interceptor binding.
                        // Both bindings are scoped, so they share one instance.
                        TokenValidatorInterceptor authInterceptor = component.authInterceptorImplProvider.get();
                        NetworkModule.checkProvided(authInterceptor);
                        return (T) authInterceptor;
                    }
                // The token validator interceptor, built from the session store, the auth
                // interactor (cast to AuthService), build info, the host registry and the user
                // agent provider.
                case 25:
                    {
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        AuthService authRepository = (AuthService) component.authRepositoryProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        UserAgentProvider foregroundState = component.appForegroundStateProvider.get();
                        return (T) new TokenValidatorInterceptor(sessionStore, authRepository, buildInfo, hostRegistry,
                                foregroundState);
                    }
                // The session store has no dependencies. Many cases read the signed-in account
                // state through it.
                case 26:
                    {
                        DataModule dataModule = component.dataModule;
                        return (T) new SessionStoreImpl();
                    }
                // AuthInteractor. The token store, user loader and auth API are taken through
                // Lazies because each of them reaches ApiFactory. This case can run while
                // ApiFactory itself is being built (19 to 21 to 24 to 25 to here), and resolving
                // them eagerly would re-enter ApiFactory's unfinished build.
                case 27:
                    {
                        DataModule dataModule = component.dataModule;
                        Lazy tokenStore = DoubleCheck.lazy(component.tokenStoreProvider);
                        SessionEvents sessionEvents = component.sessionEventsProvider.get();
                        LogoutHandler logoutHandler = component.logoutHandlerProvider.get();
                        AnalyticsTracker linkHandler = (AnalyticsTracker) component.linkHandlerProvider.get();
                        AppMetadata appMetadata = component.appMetadataProvider.get();
                        Lazy userRepository = DoubleCheck.lazy(component.userRepositoryProvider);
                        FeatureConfig featureConfig = component.featureConfigProvider.get();
                        // Post-auth actions are built here rather than as a binding, so each
                        // AuthInteractor gets its own.
                        SentryUserIdTracker postAuthActions = new SentryUserIdTracker(featureConfig, linkHandler, appMetadata,
                                userRepository);
                        // The remaining eager inputs (session store, local settings, Json, session
                        // events, logout handler, link handler, app metadata, feature config) do
                        // not reach ApiFactory, which keeps the chain described above finite.
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        Lazy authApi = DoubleCheck.lazy(component.authApiProvider);
                        LocalSettings localSettings = component.localSettingsProvider.get();
                        Json json = component.jsonProvider.get();
                        return (T) new AuthInteractor(tokenStore, sessionEvents, logoutHandler, postAuthActions,
                                sessionStore, authApi, localSettings, json);
                    }
                // Only case 27 reads this provider, and it does so through a Lazy. The eager chain
                // here (auth API, exchanger, ApiFactory) therefore runs the first time
                // AuthInteractor uses its token store.
                case 28:
                    {
                        DataModule dataModule = component.dataModule;
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        TokenFetcher authApi = component.authApiProvider.get();
                        return (T) new TokenStoreImpl(sessionStore, authApi);
                    }
                case 29:
                    {
                        DataModule dataModule = component.dataModule;
                        // Exposes the concrete API under the TokenFetcher interface. Both bindings are
                        // scoped and share one instance.
                        AuthCodeExchanger authApi = component.authApiImplProvider.get();
                        NetworkModule.checkProvided(authApi);
                        return (T) authApi;
                    }
                // Builds the code exchanger from the host registry, the device id (case 31),
                // headers derived from remote config and ApiFactory. It resolves the ApiFactory
                // placeholder immediately, but it is reached only through case 29, and case 29
                // only through case 28 or case 27's Lazy.
                case 30:
                    {
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        String deviceId = component.deviceIdProvider.get();
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        RemoteConfigHeaders headers = new RemoteConfigHeaders(remoteConfig);
                        ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                        return (T) new AuthCodeExchanger(hostRegistry, deviceId, headers, apiFactory);
                    }
                // Uses the platform's ANDROID_ID string from Settings.Secure when it returns one.
                case 31:
                    {
                        DataModule dataModule = component.dataModule;
                        String string = Settings.Secure.getString(
                                ((Context) component.contextHolder.context).getContentResolver(), "android_id");
                        // When it is null, falls back to String.valueOf of the hashCode of a
                        // concatenation of build fields and two lengths. The result is always a
                        // non-null decimal integer string, possibly negative.
                        if (string == null) {
                            string = String.valueOf((Build.BRAND + Build.SUPPORTED_ABIS + Build.DEVICE
                                    + Build.MANUFACTURER + Build.MODEL.length() + Build.PRODUCT.length()).hashCode());
                        }
                        NetworkModule.checkProvided(string);
                        return (T) string;
                    }
                // RemoteConfig over the config cache, Json and key-value store, plus a debug flag
                // read from build info when this case runs. The flag stays fixed for the life of
                // the instance.
                case 32:
                    {
                        ApplicationModule appModule = component.appModule;
                        ConfigCache configCache = component.configCacheProvider.get();
                        Json json = component.jsonProvider.get();
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        Object properties = RemoteConfig.properties;
                        boolean debug = buildInfo.isDebug();
                        return (T) new RemoteConfig(configCache, json, keyValueStore, debug);
                    }
                // The config cache, persisted through the key-value store.
                case 33:
                    {
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        return (T) new ConfigCache(keyValueStore);
                    }
                case 34:
                    {
                        FeatureModule featureModule = component.featureModule;
                        return (T) new SessionEventsImpl();
                    }
                // The logout handler holds the session cleaner through its own Lazy. The unscoped
                // case 37 is built on the handler's first use, and the handler then reuses that
                // one instance.
                case 35:
                    {
                        ServicesModule servicesModule = component.servicesModule;
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        Lazy sessionCleaner = DoubleCheck.lazy(component.sessionCleanerProvider);
                        return (T) new LogoutHandlerImpl(contexts, sessionCleaner);
                    }
                case 36:
                    {
                        ApplicationModule appModule = component.appModule;
                        return (T) new NavigationState();
                    }
                // The session cleaner over the app lifecycle and the link opener. Its provider is
                // unscoped, so each direct get() builds a new one.
                case 37:
                    {
                        ServicesModule servicesModule = component.servicesModule;
                        AppLifecycle appLifecycle = component.appLifecycleProvider.get();
                        LinkOpener linkOpener = component.linkOpenerProvider.get();
                        return (T) new SessionCleanerImpl(appLifecycle, linkOpener);
                    }
                case 38:
                    {
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        return (T) new AppLifecycle(contexts);
                    }
                // The link opener combines the router (case 40, SingleCheck-cached) with the
                // context.
                case 39:
                    {
                        LinkRouter linkRouter = component.linkRouterProvider.get();
                        Context context = (Context) component.contextHolder.context;
                        return (T) new LinkOpener(linkRouter, context);
                    }
                case 40:
                    {
                        FeatureModule uiFeatureModule = component.uiFeatureModule;
                        AnalyticsTracker linkHandler = (AnalyticsTracker) component.linkHandlerProvider.get();
                        LinkPreferences linkPreferences = component.linkPreferencesProvider.get();
                        return (T) new LinkRouter(linkHandler, linkPreferences);
                    }
                // A composite link handler over four handlers in a fixed order: external links,
                // Firebase analytics (using the intent factory), AppsFlyer, then the no-op
                // handler. Arrays.asList gives a fixed-size list backed by this array.
                case 41:
                    {
                        CoreModule converterModule = component.converterModule;
                        Context context = (Context) component.contextHolder.context;
                        IntentFactory intentFactory = component.intentFactoryProvider.get();
                        List handlers = Arrays.asList(new AnalyticsTracker[]{new ExternalLinkHandler(),
                                new FirebaseAnalyticsTracker(context, intentFactory), new AppsFlyerAnalytics(context),
                                NoOpLinkHandler.INSTANCE});
                        return (T) new AnalyticsTrackerComposite(handlers);
                    }
                case 42:
                    {
                        FeatureModule uiFeatureModule = component.uiFeatureModule;
                        Context context = (Context) component.contextHolder.context;
                        LinkPreferences linkPreferences = component.linkPreferencesProvider.get();
                        LinkAuthChecker linkAuthChecker = component.linkAuthCheckerProvider.get();
                        return (T) new IntentFactoryImpl(context, linkPreferences, linkAuthChecker);
                    }
                case 43:
                    {
                        FeatureModule uiFeatureModule = component.uiFeatureModule;
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        return (T) new LinkPreferences(keyValueStore);
                    }
                // Both inputs are placeholders taken lazily. This case runs inside case 42 while
                // the link handler, and possibly the auth interactor, is still being built, so
                // calling get() here would re-enter an unfinished build.
                case 44:
                    {
                        ApplicationModule appModule = component.appModule;
                        Lazy quotesGateway = DoubleCheck.lazy(component.quotesGatewayProvider);
                        Lazy authRepository = DoubleCheck.lazy(component.authRepositoryProvider);
                        return (T) new LinkAuthCheckerImpl(authRepository, quotesGateway);
                    }
                // The gateway over the quotes repository, reached through SingleCheck on the
                // quotes placeholder.
                case 45:
                    {
                        ApplicationModule appModule = component.appModule;
                        QuotesRepository quotesRepository = component.quotesRepositoryProvider.get();
                        return (T) new QuotesGateway(quotesRepository);
                    }
                // The quotes repository has nine inputs. It needs the link handler placeholder and
                // the realtime connection (case 49), and case 49 in turn needs this case's
                // gateway, which it takes lazily.
                case 46:
                    {
                        SessionModule sessionModule = component.sessionModule;
                        SymbolCache symbolCache = component.symbolCacheProvider.get();
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        FeatureConfig featureConfig = component.featureConfigProvider.get();
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        AnalyticsTracker linkHandler = (AnalyticsTracker) component.linkHandlerProvider.get();
                        RealtimeConnection connection = component.realtimeConnectionProvider.get();
                        AppLifecycle appLifecycle = component.appLifecycleProvider.get();
                        return (T) new QuotesRepositoryImpl(symbolCache, contexts, keyValueStore, sessionStore,
                                linkHandler, connection, appLifecycle, featureConfig, remoteConfig);
                    }
                case 47:
                    return (T) new SymbolCache();
                case 48:
                    {
                        ConfigModule configModule = component.configModule;
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        return (T) new FeatureConfigImpl(remoteConfig);
                    }
                // SocketAuth takes the quotes gateway and auth repository lazily. This case runs
                // while case 45 is still building the gateway (45 to 46 to 49), so eager
                // resolution would re-enter that build.
                case 49:
                    {
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        Lazy quotesGateway = DoubleCheck.lazy(component.quotesGatewayProvider);
                        Lazy authRepository = DoubleCheck.lazy(component.authRepositoryProvider);
                        SocketAuth socketAuth = new SocketAuth(quotesGateway, authRepository);
                        return (T) new RealtimeConnection(keyValueStore, sessionStore, networkMonitor, socketAuth);
                    }
                case 50:
                    {
                        Context context = (Context) component.contextHolder.context;
                        return (T) new NetworkMonitor(context);
                    }
                // App metadata built from the current flavor, the key-value store, the network
                // monitor, stage rules and the coroutine contexts. The stage rules are computed
                // afresh here, as they are in case 16.
                case 51:
                    {
                        Object defaults = AppMetadata.DEFAULT;
                        Context context = (Context) component.contextHolder.context;
                        AppMetadata.Flavor flavor = Flavors.CURRENT;
                        NetworkModule.checkProvided(flavor);
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        List<StageDescription> rules = HostRules.provide(component.configModule);
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        return (T) new AppMetadata(context, flavor, keyValueStore, networkMonitor, rules, contexts);
                    }
                // The user loader over ApiFactory and the session store. Case 27 takes it lazily,
                // for the ApiFactory reason given there.
                case 52:
                    {
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                        return (T) new UserLoader(apiFactory, sessionStore);
                    }
                // Local settings take their defaults from the SettingsDefaults singleton (case 54)
                // and store values in the key-value store.
                case 53:
                    {
                        StorageModule storageModule = component.storageModule;
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        SettingsDefaults settingsDefaults = component.settingsDefaultsProvider.get();
                        return (T) new LocalSettingsImpl(keyValueStore, settingsDefaults);
                    }
                case 54:
                    {
                        StorageModule storageModule = component.storageModule;
                        return (T) SettingsDefaults.INSTANCE;
                    }
                // Resolves the Application from the held context through Hilt's Contexts helper.
                // The user agent provider also reads build info.
                case 55:
                    {
                        InfrastructureModule infrastructureModule = component.infrastructureModule;
                        Application application =
                                Contexts.getApplication((Context) component.contextHolder.context);
                        NetworkModule.checkProvided(application);
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        return (T) new UserAgentProviderImpl(application, buildInfo);
                    }
                // Sentry's OkHttp interceptor. The main interceptor list (case 21) and the AI
                // client (case 96) read it, but the Slack reporter's client (case 117) does not.
                case 56:
                    {
                        NetworkModule networkModule = component.networkModule;
                        NetworkCallbacks callbacks = new NetworkCallbacks(18);
                        return (T) new SentryOkHttpInterceptor(callbacks);
                    }
                // A Retrofit converter factory that uses the shared Json for the application/json
                // media type, wrapped in ConverterFactoryAdapter. ApiFactory, the AI client and
                // the Slack client all take it from this provider.
                case 57:
                    {
                        PreferencesModule preferencesModule = component.preferencesModule;
                        Json json = component.jsonProvider.get();
                        MediaType contentType = MediaType.get("application/json");
                        Serializer.FromString serializer = new Serializer.FromString(json);
                        Factory converterFactory = new Factory(contentType, serializer);
                        return (T) new ConverterFactoryAdapter(converterFactory);
                    }
                // The startup runner factory. The gate is resolved now, and the steps only when
                // their Lazy is first read.
                case 58:
                    {
                        StartupGate startupGate = component.startupGateProvider.get();
                        Lazy steps = DoubleCheck.lazy(component.startupStepsProvider);
                        return (T) new DiInitializer.Factory(startupGate, steps);
                    }
                // The startup gate over a SessionStarter built fresh here around the session
                // manager.
                case 59:
                    {
                        AttributionModule attributionModule = component.attributionModule;
                        SessionManager sessionManager = component.sessionManagerProvider.get();
                        SessionStarter sessionStarter = new SessionStarter(sessionManager);
                        return (T) new StartupGate(sessionStarter);
                    }
                // Exposes SessionManagerImpl (case 61) under the SessionManager binding.
                case 60:
                    {
                        ApplicationModule appModule = component.appModule;
                        SessionManagerImpl sessionManager = component.sessionManagerImplProvider.get();
                        NetworkModule.checkProvided(sessionManager);
                        return (T) sessionManager;
                    }
                // The session manager implementation. Besides accounts, auth, balance and feature
                // config, it reads the domain controller (case 168) directly.
                case 61:
                    {
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                        AuthService authRepository = (AuthService) component.authRepositoryProvider.get();
                        BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                        FeatureConfig featureConfig = component.featureConfigProvider.get();
                        return (T) new SessionManagerImpl(contexts, accountRepository, authRepository,
                                balanceRepository, featureConfig, component.domainControllerProvider.get());
                    }
                // The accounts repository over the session store, the account filter (case 63) and
                // ApiFactory.
                case 62:
                    {
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        AccountFilter accountCache = component.accountCacheProvider.get();
                        ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                        return (T) new AccountsRepository(sessionStore, accountCache, apiFactory);
                    }
                case 63:
                    {
                        ApplicationModule appModule = component.appModule;
                        FeatureConfig featureConfig = component.featureConfigProvider.get();
                        return (T) new AccountFilterImpl(featureConfig);
                    }
                case 64:
                    {
                        ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                        return (T) new BalanceRepository(apiFactory);
                    }
                // The startup steps bundle, in argument order: push registrar, notifications
                // startup (created fresh here over the channels and context), link startup, Sentry
                // startup and config startup. This provider is unscoped, so a second Lazy over it
                // would build a second bundle.
                case 65:
                    {
                        PushRegistrar pushRegistrar = component.pushRegistrarProvider.get();
                        NotificationChannels channels = component.notificationChannelsProvider.get();
                        Context context = (Context) component.contextHolder.context;
                        NotificationsStartup notificationsStartup = new NotificationsStartup(channels, context);
                        LinkStartup linkStartup = component.linkStartupProvider.get();
                        SentryStartup sentryStartup = component.sentryStartupProvider.get();
                        ConfigStartup configStartup = component.configStartupProvider.get();
                        return (T) new AppStartup.Steps(pushRegistrar, notificationsStartup, linkStartup,
                                sentryStartup, configStartup);
                    }
                // The push registrar over the selected push provider (case 67), the token store,
                // and a PushChannelSetup built here from the notification channels and app
                // metadata.
                case 66:
                    {
                        PushModule pushModule = component.pushModule;
                        AppMetadata appMetadata = component.appMetadataProvider.get();
                        PushProvider pushProvider = component.pushProviderProvider.get();
                        NotificationChannels channels = component.notificationChannelsProvider.get();
                        PushTokenStore pushTokenStore = component.pushTokenStoreProvider.get();
                        PushChannelSetup channelSetup = new PushChannelSetup(channels, appMetadata);
                        return (T) new PushRegistrarImpl(pushProvider, pushTokenStore, channelSetup);
                    }
                // Picks the push provider from two candidates, Firebase and PushProvider.None,
                // kept in this order. The available ones are compared by priority(), the highest
                // wins, and a tie keeps the earlier candidate.
                case 67:
                    {
                        PushModule pushModule = component.pushModule;
                        Object[] candidates = new Object[2];
                        Object defaults = FirebasePushTokenTracker.DEFAULT;
                        AppMetadata appMetadata = component.appMetadataProvider.get();
                        Context context = (Context) component.contextHolder.context;
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        candidates[0] = new FirebasePushTokenTracker(appMetadata, context, keyValueStore);
                        candidates[1] = PushProvider.None.INSTANCE;
                        Iterable iterable = ImmutableSet.copyOf(candidates);
                        ArrayList available = new ArrayList<>();
                        for (Object candidate : iterable) {
                            Object current;
                            Object item = current = candidate;
                            // Only available candidates are kept. priority() is not read until the
                            // comparison below.
                            if (((PushProvider) current).isAvailable()) {
                                available.add(item);
                            }
                        }
                        Iterator iterator = available.iterator();
                        // If neither candidate reports available, this throws
                        // NoSuchElementException and the binding cannot be built.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object best = iterator.next();
                        // Example: if both are available with priorities 1 and 0, Firebase stays
                        // the best. If only None is available, it is returned without any
                        // comparison.
                        if (iterator.hasNext()) {
                            int bestPriority = ((PushProvider) best).priority();
                            do {
                                Object current;
                                Object item = current = iterator.next();
                                int priority = ((PushProvider) current).priority();
                                // Only a strictly greater priority replaces the best, so on equal
                                // priorities the first candidate, Firebase, is kept.
                                if (bestPriority < priority) {
                                    best = item;
                                    bestPriority = priority;
                                }
                            } while (iterator.hasNext());
                        }
                        PushProvider pushProvider = (PushProvider) best;
                        NetworkModule.checkProvided(pushProvider);
                        return (T) pushProvider;
                    }
                case 68:
                    {
                        PushModule pushModule = component.pushModule;
                        Context context = (Context) component.contextHolder.context;
                        return (T) new NotificationChannels(context);
                    }
                case 69:
                    {
                        ApplicationModule appModule = component.appModule;
                        EventBus eventBus = component.eventBusProvider.get();
                        return (T) new PushTokenStoreImpl(eventBus);
                    }
                case 70:
                    {
                        ApplicationModule appModule = component.appModule;
                        return (T) new EventBus();
                    }
                case 71:
                    {
                        AnalyticsTracker linkHandler = (AnalyticsTracker) component.linkHandlerProvider.get();
                        return (T) new LinkStartup(linkHandler);
                    }
                // Sentry startup takes the DSN and three sample rates from remote config once,
                // when this case runs. They are copied as values, so later config changes do not
                // reach this instance.
                case 72:
                    {
                        InfrastructureModule infrastructureModule = component.infrastructureModule;
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                        UserLoader userRepository = component.userRepositoryProvider.get();
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        SentryErrorReporter errorReporter = component.errorReporterProvider.get();
                        SentryConfig sentryConfig = remoteConfig.getSentryConfig();
                        String configuredDsn = sentryConfig.getDsn();
                        // A null, empty or malformed configured DSN, as judged by
                        // URLUtil.isValidUrl, is replaced with a fixed built-in one, so
                        // SentryStartup always receives a non-null DSN.
                        String dsn = !URLUtil.isValidUrl(configuredDsn)
                                ? "https://SENTRY_KEY_PLACEHOLDER@sentry.example/4"
                                : configuredDsn;
                        double sampleRate = sentryConfig.getSampleRate();
                        double tracesSampleRate = sentryConfig.getTracesSampleRate();
                        double profilesSampleRate = sentryConfig.getProfilesSampleRate();
                        return (T) new SentryStartup(buildInfo, dsn, sampleRate, tracesSampleRate,
                                profilesSampleRate, userRepository, balanceRepository, sessionStore, errorReporter);
                    }
                // The Sentry error reporter has no dependencies. Case 72 and the activity
                // environment (case 76) read it.
                case 73:
                    return (T) new SentryErrorReporter();
                // Config startup over a ConfigLoader built from remote config and build info.
                // Build info is passed to both the loader and the startup object.
                case 74:
                    {
                        FeatureFlags featureFlags = component.featureFlags;
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        ConfigLoader configLoader = new ConfigLoader(remoteConfig, buildInfo);
                        AppVersionProvider startupBuildInfo = component.buildInfoProvider.get();
                        return (T) new ConfigStartup(configLoader, startupBuildInfo);
                    }
                // The holder for the main activity: the environment (case 76) behind a Lazy, and
                // the startup runner resolved now.
                case 75:
                    {
                        Lazy environment = DoubleCheck.lazy(component.rootEnvironmentProvider);
                        DiInitializer.Factory startupRunner = component.startupRunnerProvider.get();
                        return (T) new BaseMainActivity.ComponentHolder(environment, startupRunner);
                    }
                // Builds the activity environment from about twenty inputs. The stream manager,
                // social auth client and session watcher are held through Lazies, so sockets and
                // maintenance observation are set up only when first used. shareState() and
                // aiAnalyticsState() make new instances here.
                case 76:
                    {
                        SessionManager sessionManager = component.sessionManagerProvider.get();
                        Lazy streamManager = DoubleCheck.lazy(component.streamManagerProvider);
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        EventBus eventBus = component.eventBusProvider.get();
                        Lazy notificationDispatcher = DoubleCheck.lazy(component.notificationDispatcherProvider);
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        ShareHelper shareHelper = component.shareHelperProvider.get();
                        Lazy sessionWatcher = DoubleCheck.lazy(component.sessionWatcherProvider);
                        ShareState shareState = component.shareState();
                        AppLifecycle appLifecycle = component.appLifecycleProvider.get();
                        AppMetadata.Flavor flavor = Flavors.CURRENT;
                        NetworkModule.checkProvided(flavor);
                        NetworkConnectionManager deviceSecurity = component.deviceSecurityProvider.get();
                        ThemeController biometrics = component.biometricsProvider.get();
                        LinkOpener linkOpener = component.linkOpenerProvider.get();
                        AiAnalyticsState aiAnalyticsState = component.aiAnalyticsState();
                        String versionName = buildInfo.getVersionName();
                        NetworkModule.checkProvided(versionName);
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        Map<Class<?>, RouteInfo> routeTable = component.routeTable();
                        Json json = component.jsonProvider.get();
                        FileStore cacheDirCache = component.cacheDirCacheProvider.get();
                        // The navigation mode uses the same FeatureFlags.isEnabled check on the
                        // screen-performance-tracking sample rate as linkNavigator(). When it
                        // fails the mode is Legacy; when it passes, it is a Graph over the route
                        // table, the cache-directory file store and the Json.
                        NavigationMode navigationMode = !FeatureFlags.isEnabled(remoteConfig
                                .getScreenPerformanceTrackingConfig().getSampleRate())
                                ? NavigationMode.Legacy.INSTANCE
                                : new NavigationMode.Graph(routeTable, cacheDirCache, json);
                        // A second routeTable() call, so the resolver gets its own map, equal in
                        // content to the navigation mode's but not the same object.
                        Map<Class<?>, RouteInfo> resolverRoutes = component.routeTable();
                        RouteResolver routeResolver = new RouteResolver(resolverRoutes);
                        SentryErrorReporter errorReporter = component.errorReporterProvider.get();
                        return (T) new BaseMainActivity.AppComponents(sessionManager, streamManager, contexts, eventBus,
                                notificationDispatcher, buildInfo, shareHelper, sessionWatcher, shareState,
                                appLifecycle, flavor, deviceSecurity, biometrics, linkOpener, aiAnalyticsState,
                                versionName, navigationMode, routeResolver, errorReporter, component.onboardingManagerProvider.get());
                    }
                // The stream manager over the socket hub and a set of two stream handlers, quotes
                // then trades. Guava's ImmutableSet.copyOf throws if either element is null.
                case 77:
                    {
                        ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                        Object[] streams = new Object[2];
                        NetworkModule.checkProvided(streams[0] = (QuotesStore) component.quotesStreamProvider.get());
                        NetworkModule.checkProvided(streams[1] = (TradingStreamHandler) component.tradesStreamProvider.get());
                        ImmutableSet streamSet = ImmutableSet.copyOf(streams);
                        AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                        return (T) new StreamManager(webSocketHub, streamSet, accountRepository);
                    }
                // The socket hub, built from the context, the host registry, the ordered
                // middleware list (case 79), the lazy TLS configs and the user agent provider.
                case 78:
                    {
                        Context context = (Context) component.contextHolder.context;
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        List<SocketMiddleware> middlewares = component.middlewaresProvider.get();
                        Lazy tlsConfigs = DoubleCheck.lazy(component.tlsConfigsProvider);
                        UserAgentProvider foregroundState = component.appForegroundStateProvider.get();
                        return (T) new ChannelRegistry(context, hostRegistry, middlewares, tlsConfigs, foregroundState);
                    }
                // The socket middleware order is logger, a new PingMiddleware, the extra set
                // (empty here, case 85), the two auth-stage middlewares from case 80, the
                // AuthMiddleware (case 81), then the two tracking middlewares from case 84. With
                // nothing extra bound, the list has seven entries.
                case 79:
                    {
                        TrackingModule trackingModule = component.trackingModule;
                        List<SocketMiddleware> authMiddlewares = component.authMiddlewaresProvider.get();
                        AuthMiddleware authMiddleware = component.authMiddlewareProvider.get();
                        SocketLogger socketLogger = component.socketLoggerProvider.get();
                        List<SocketMiddleware> trackingMiddlewares = component.trackingMiddlewaresProvider.get();
                        ImmutableSet extraMiddlewares = ImmutableSet.copyOf(component.extraMiddlewaresProvider.get());
                        List builder = CollectionsKt.createListBuilder();
                        builder.add(socketLogger);
                        builder.add(new PingMiddleware());
                        builder.addAll(extraMiddlewares);
                        builder.addAll(authMiddlewares);
                        builder.add(authMiddleware);
                        builder.addAll(trackingMiddlewares);
                        List middlewares = CollectionsKt.build(builder);
                        NetworkModule.checkProvided(middlewares);
                        return (T) middlewares;
                    }
                // Two lambda middlewares: a foreground gate over the user agent provider and the
                // accounts repository, then a host resolver over build info, the user agent
                // provider and the host registry.
                case 80:
                    {
                        TrackingModule trackingModule = component.trackingModule;
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                        UserAgentProvider foregroundState = component.appForegroundStateProvider.get();
                        AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                        ForegroundGate foregroundGate = new ForegroundGate(foregroundState, accountRepository);
                        GateCallback gateCallback = new GateCallback(2, foregroundGate);
                        LambdaMiddleware gateMiddleware = new LambdaMiddleware(gateCallback);
                        HostResolver hostResolver = new HostResolver(buildInfo, foregroundState, hostRegistry);
                        HostCallback hostCallback = new HostCallback(0, hostResolver);
                        List middlewares = Arrays.asList(
                                new SocketMiddleware[]{gateMiddleware, new LambdaMiddleware(hostCallback)});
                        NetworkModule.checkProvided(middlewares);
                        return (T) middlewares;
                    }
                // AuthMiddleware, built from the auth interactor, the session store and the
                // reconnect policy (case 82).
                case 81:
                    {
                        DataModule dataModule = component.dataModule;
                        AuthService authRepository = (AuthService) component.authRepositoryProvider.get();
                        AccountStore sessionStore = component.sessionStoreProvider.get();
                        ReconnectPolicy reconnectPolicy = component.reconnectPolicyProvider.get();
                        return (T) new AuthMiddleware(authRepository, sessionStore, reconnectPolicy);
                    }
                case 82:
                    {
                        DataModule dataModule = component.dataModule;
                        return (T) new DefaultReconnectPolicy();
                    }
                case 83:
                    {
                        TrackingModule trackingModule = component.trackingModule;
                        return (T) new SocketLogger(1);
                    }
                // The tracking middlewares. One carries the Firebase installation ID and analytics
                // app instance ID tasks; the other carries readers over the AppsFlyer and
                // advertising ID holders. The Firebase lookups start when this case first runs,
                // not when a socket connects.
                case 84:
                    {
                        TrackingModule trackingModule = component.trackingModule;
                        Context context = (Context) component.contextHolder.context;
                        TextHolder advertisingId = component.advertisingIdProvider.get();
                        AppsFlyerIdHolder appsFlyerId = component.appsFlyerIdProvider.get();
                        // Requires the default FirebaseApp to be initialised.
                        // FirebaseApp.getInstance() throws IllegalStateException otherwise.
                        Task installationId =
                                ((FirebaseInstallationsApi) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class)).getId();
                        InstallationIdListener installationIdListener = new InstallationIdListener();
                        installationId.getClass();
                        // The completion listeners for both tasks run on the main thread.
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        installationId.addOnCompleteListener(executor, installationIdListener);
                        Task appInstanceId = FirebaseAnalytics.getInstance(context).getAppInstanceId();
                        appInstanceId.addOnCompleteListener(executor, new AppInstanceIdListener(6));
                        // The tasks themselves, which may still be incomplete, are passed to the
                        // source rather than their results.
                        FirebaseIdsSource firebaseIds = new FirebaseIdsSource(0, installationId, appInstanceId);
                        LambdaMiddleware firebaseMiddleware = new LambdaMiddleware(firebaseIds);
                        AppsFlyerIdReader appsFlyerIdReader = new AppsFlyerIdReader(appsFlyerId);
                        AdvertisingIdReader advertisingIdReader = new AdvertisingIdReader(advertisingId);
                        TrackingIdsSource trackingIds = new TrackingIdsSource(0, appsFlyerIdReader,
                                advertisingIdReader);
                        List middlewares = Arrays.asList(
                                new SocketMiddleware[]{firebaseMiddleware, new LambdaMiddleware(trackingIds)});
                        NetworkModule.checkProvided(middlewares);
                        return (T) middlewares;
                    }
                case 85:
                    {
                        TrackingModule trackingModule = component.trackingModule;
                        Set emptySet = ImmutableSet.of();
                        NetworkModule.checkProvided(emptySet);
                        return (T) emptySet;
                    }
                // The quotes stream store, built from the quotes channel, the connectivity
                // monitor, a StreamGate over accounts, remote config and feature flags, and a
                // missing-quote tracking policy chosen below.
                case 86:
                    {
                        QuotesChannel quotesChannel = component.quotesChannelProvider.get();
                        ConnectivityMonitor connectivityMonitor = component.connectivityMonitorProvider.get();
                        FeatureFlags featureFlags = component.featureFlags;
                        RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                        AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                        StreamGate streamGate = new StreamGate(accountRepository, remoteConfig, featureFlags);
                        RemoteConfig config = component.remoteConfigProvider.get();
                        MissingIntervalContract pollingPolicy;
                        // The remote config is read again for the tracking settings. When the
                        // FeatureFlags check on their sample rate fails, the no-op tracker is
                        // used.
                        if (!FeatureFlags.isEnabled(
                                config.getQuotesMissingTrackingConfig().getSampleRate())) {
                            pollingPolicy = MissingIntervalContract.NoOpTracker.INSTANCE;
                        } else {
                            // Otherwise the tracker receives the tracking-frequency value first
                            // and the missing-interval value second, both read once when this case
                            // runs.
                            long initialDelay =
                                    config.getQuotesMissingTrackingConfig().getTrackingFrequencyMinutes();
                            long interval = config.getQuotesMissingTrackingConfig().getMissingIntervalSeconds();
                            pollingPolicy = new MissingIntervalContract.QuoteMissingTracker(initialDelay, interval);
                        }
                        return (T) new QuotesStore(quotesChannel, connectivityMonitor, streamGate, pollingPolicy);
                    }
                case 87:
                    {
                        ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                        return (T) new QuotesChannel(webSocketHub);
                    }
                case 88:
                    {
                        NetworkModule networkModule = component.networkModule;
                        Context context = (Context) component.contextHolder.context;
                        return (T) new ConnectivityMonitorImpl(context);
                    }
                // The trading stream handler over connectivity, the trades channel, the key-value
                // store and the accounts repository.
                case 89:
                    {
                        ConnectivityMonitor connectivityMonitor = component.connectivityMonitorProvider.get();
                        TradesChannel tradesChannel = component.tradesChannelProvider.get();
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                        return (T) new TradingStreamHandler(connectivityMonitor, tradesChannel, keyValueStore,
                                accountRepository);
                    }
                // The trades channel over the socket hub and a new ConfigReader from
                // configReader().
                case 90:
                    {
                        ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                        ConfigReader configReader = component.configReader();
                        return (T) new TradesChannel(webSocketHub, configReader);
                    }
                // The social auth client with two sinks: a GoogleAuthorizer over the event bus and
                // context, and a FacebookAuthorizer over the event bus. The event bus provider is
                // read once for each sink.
                case 91:
                    {
                        EventBus eventBus = component.eventBusProvider.get();
                        Context context = (Context) component.contextHolder.context;
                        GoogleAuthorizer systemSink = new GoogleAuthorizer(eventBus, context);
                        EventBus inAppEventBus = component.eventBusProvider.get();
                        FacebookAuthorizer inAppSink = new FacebookAuthorizer(inAppEventBus);
                        AuthResolver.Registry sinks = new AuthResolver.Registry(new SocialAuthProvider.ProviderMap(systemSink, inAppSink));
                        return (T) new SocialAuthClient(sinks);
                    }
                case 92:
                    {
                        Context context = (Context) component.contextHolder.context;
                        return (T) new ShareHelper(context);
                    }
                // The maintenance observer gets its own session cleaner. sessionCleanerProvider is
                // unscoped and read directly here, so this SessionCleanerImpl is a different
                // object from the one inside the logout handler.
                case 93:
                    {
                        NavigationState contexts = component.coroutineContextsProvider.get();
                        SessionCleaner sessionCleaner = (SessionCleaner) component.sessionCleanerProvider.get();
                        return (T) new MaintenanceTimeoutObserver(contexts, sessionCleaner);
                    }
                case 94:
                    {
                        Context context = (Context) component.contextHolder.context;
                        return (T) new NetworkConnectionManager(context);
                    }
                case 95:
                    {
                        ApplicationModule appModule = component.appModule;
                        Context context = (Context) component.contextHolder.context;
                        return (T) new ThemeControllerImpl();
                    }
                // The AI report repository has its own OkHttp client and Retrofit service,
                // separate from ApiFactory. The client logs in debug builds, then reports to
                // Sentry, with 60-second connect, read and write timeouts.
                case 96:
                    {
                        AiModule aiModule = component.aiModule;
                        Converter.Factory converterFactory = component.converterFactoryProvider.get();
                        Interceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        FileStore filesCache = component.filesCacheProvider.get();
                        AppVersionProvider buildInfo = component.buildInfoProvider.get();
                        AiCredentials aiCredentials = component.aiCredentialsProvider.get();
                        SentryOkHttpInterceptor sentryInterceptor = component.sentryInterceptorProvider.get();
                        // On this client the logging interceptor, added only in debug builds,
                        // comes before Sentry's.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        if (buildInfo.isDebug()) {
                            clientBuilder.addInterceptor(loggingInterceptor);
                        }
                        clientBuilder.addInterceptor(sentryInterceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(60L, unit);
                        clientBuilder.readTimeout(60L, unit);
                        clientBuilder.writeTimeout(60L, unit);
                        OkHttpClient client = new OkHttpClient(clientBuilder);
                        Retrofit.Builder restBuilder = new Retrofit.Builder();
                        // A fixed default base URL. Retrofit requires a base URL whose path ends
                        // in '/', which a bare host satisfies.
                        restBuilder.baseUrl("https://api.openai.com");
                        // The setting app.ai.url (HostRules.AI_URL_SETTING) puts the analysis on another host, e.g. this machine's.
                        String aiUrl = System.getProperty(HostRules.AI_URL_SETTING);
                        // When the system property is set, its value replaces the default. A value
                        // with a path that does not end in '/' makes baseUrl throw
                        // IllegalArgumentException.
                        if (aiUrl != null) {
                            restBuilder.baseUrl(aiUrl);
                        }
                        CallFailureHandler failureLogger = CallFailureHandler.INSTANCE;
                        FailureHandlerReference failureRef = new FailureHandlerReference(2, failureLogger, CallFailureHandler.class,
                                "onFailure", "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0);
                        ResultCallAdapterFactory2 errorAdapterFactory = new ResultCallAdapterFactory2(failureRef);
                        // Retrofit.Builder.callAdapterFactories returns the builder's own
                        // modifiable list, so these adds register the adapters. Retrofit asks them
                        // in order, ResultCallAdapterFactory2 first, and both are given a
                        // reference to CallFailureHandler.onFailure.
                        List adapterFactories = restBuilder.callAdapterFactories();
                        adapterFactories.add(errorAdapterFactory);
                        FailureHandlerReference errorRef = new FailureHandlerReference(2, failureLogger, CallFailureHandler.class,
                                "onFailure", "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0);
                        adapterFactories.add(new ResultCallAdapterFactory(errorRef));
                        restBuilder.addConverterFactory(converterFactory);
                        restBuilder.callFactory(client);
                        // Retrofit creates the ChatCompletionsService proxy here, and only this
                        // repository instance receives it.
                        ChatCompletionsService aiApi = restBuilder.build().create(ChatCompletionsService.class);
                        return (T) new AiAnalyticsReportRepo(keyValueStore, aiApi, aiCredentials, filesCache);
                    }
                // A file store rooted at the app's internal files directory.
                case 97:
                    {
                        FileStorageModule fileStorageModule = component.fileStorageModule;
                        File filesDir = ((Context) component.contextHolder.context).getFilesDir();
                        return (T) new FileStore(filesDir);
                    }
                case 98:
                    {
                        InfrastructureModule infrastructureModule = component.infrastructureModule;
                        String token = AiConfig.TOKEN;
                        return (T) new AiCredentials(token);
                    }
                // The analysis history, persisted through the key-value store with the Json.
                case 99:
                    {
                        KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                        Json json = component.jsonProvider.get();
                        return (T) new AnalysisHistory(keyValueStore, json);
                    }
                // Any id this switch has no case for fails here.
                default:
                    throw new AssertionError(id);
            }
        }

        /**
         * Dispatches by hundreds: id / 100 of 0 goes to create(), 1 is handled by the switch
         * below, and anything else fails. Example: 57 is in group 0 and goes to create(); 134 is
         * in group 1 and builds SymbolsStore; 250 is in group 2 and throws AssertionError. A
         * negative id such as -5 gives group 0 under Java's truncating division and then fails in
         * create()'s default.
         */
        @Override
        public final T get() {
            int id = this.id;
            int group = id / 100;
            if (group != 0) {
                if (group != 1) {
                    // Ids of 200 or more, and of -100 or less, end here.
                    throw new AssertionError(id);
                }
                AppComponent component = this.component;
                switch (id) {
                    // A file store over the cache directory. Cases 76 and 112 read it.
                    case 100:
                        {
                            FileStorageModule fileStorageModule = component.fileStorageModule;
                            File cacheDir = ((Context) component.contextHolder.context).getCacheDir();
                            return (T) new FileStore(cacheDir);
                        }
                    case 101:
                        {
                            ApplicationModule appModule = component.appModule;
                            RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                            // The same RemoteConfig instance exposed as a FlagStore. It must be
                            // non-null.
                            NetworkModule.checkProvided(remoteConfig);
                            return (T) remoteConfig;
                        }
                    case 102:
                        {
                            ApplicationModule appModule = component.appModule;
                            Context context = (Context) component.contextHolder.context;
                            return (T) new AndroidResources(context);
                        }
                    case 103:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new ProfileRepository(apiFactory);
                        }
                    // The onboarding store over the key-value store and the session store.
                    case 104:
                        return (T) new OnboardingStore(component.keyValueStoreProvider.get(),
                                component.sessionStoreProvider.get());
                    case 105:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new DocumentsRepository(apiFactory);
                        }
                    case 106:
                        return (T) new CountriesRepository((ApiFactory) component.apiFactoryProvider.get(),
                                (Context) component.contextHolder.context);
                    // A per-user view of the key-value store: it wraps the shared store with a
                    // UserKeyPrefix built over the session store. The symbols store (case 134) and
                    // alert preferences (case 155) read it.
                    case 107:
                        {
                            DataModule dataModule = component.dataModule;
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            UserKeyPrefix keyPrefix = new UserKeyPrefix(0, sessionStore);
                            return (T) new ScopedKeyValueStore(keyValueStore, keyPrefix);
                        }
                    case 108:
                        {
                            UserLoader userRepository = component.userRepositoryProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new VerificationRepository(userRepository, sessionStore, apiFactory);
                        }
                    case 109:
                        {
                            FavoritesChannel favoritesChannel = component.favoritesChannelProvider.get();
                            ConnectivityMonitor connectivityMonitor = component.connectivityMonitorProvider.get();
                            return (T) new FavoritesRepository(connectivityMonitor, favoritesChannel);
                        }
                    case 110:
                        {
                            ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                            return (T) new FavoritesChannel(webSocketHub);
                        }
                    // PnlCalculator, built from both stream handlers, the accounts repository and
                    // the markets repository (case 112).
                    case 111:
                        {
                            TradingStreamHandler tradesStream = component.tradesStreamProvider.get();
                            QuotesStore quotesStream = component.quotesStreamProvider.get();
                            AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                            MarketsRepo marketsRepository = component.marketsRepositoryProvider.get();
                            return (T) new PnlCalculator(tradesStream, quotesStream, accountRepository,
                                    marketsRepository);
                        }
                    // The markets repository, built from the key-value store, Json,
                    // cache-directory files, ApiFactory, the socket hub and the session store.
                    // Resolving it builds the socket hub graph (case 78) if that has not run yet.
                    case 112:
                        {
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            Json json = component.jsonProvider.get();
                            FileStore cacheDirCache = component.cacheDirCacheProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            return (T) new MarketsRepo(keyValueStore, json, cacheDirCache, apiFactory,
                                    webSocketHub, sessionStore);
                        }
                    case 113:
                        {
                            ApplicationModule appModule = component.appModule;
                            Context context = (Context) component.contextHolder.context;
                            ThemeController biometrics = component.biometricsProvider.get();
                            return (T) new BiometricAuth(context, biometrics);
                        }
                    case 114:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            return (T) new PromoRepository(apiFactory, keyValueStore, sessionStore);
                        }
                    case 115:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            Context context = (Context) component.contextHolder.context;
                            return (T) new CalendarRepository(apiFactory, context);
                        }
                    case 116:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new AddressRepository(apiFactory);
                        }
                    // The Slack reporter gets its own client: logging in debug builds only,
                    // 30-second timeouts and no Sentry interceptor. It then uses the same two call
                    // adapter factories and the same JSON converter as the AI client.
                    case 117:
                        {
                            SlackModule slackModule = component.slackModule;
                            Converter.Factory converterFactory = component.converterFactoryProvider.get();
                            Interceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                            AppVersionProvider buildInfo = component.buildInfoProvider.get();
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            if (buildInfo.isDebug()) {
                                clientBuilder.addInterceptor(loggingInterceptor);
                            }
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout(30L, unit);
                            clientBuilder.readTimeout(30L, unit);
                            clientBuilder.writeTimeout(30L, unit);
                            OkHttpClient client = new OkHttpClient(clientBuilder);
                            Retrofit.Builder restBuilder = new Retrofit.Builder();
                            // A fixed base URL with no path, which satisfies Retrofit's
                            // trailing-slash rule.
                            restBuilder.baseUrl("https://slack.com");
                            CallFailureHandler failureLogger = CallFailureHandler.INSTANCE;
                            FailureHandlerReference failureRef = new FailureHandlerReference(2, failureLogger,
                                    CallFailureHandler.class, "onFailure",
                                    "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0);
                            ResultCallAdapterFactory2 errorAdapterFactory = new ResultCallAdapterFactory2(failureRef);
                            List adapterFactories = restBuilder.callAdapterFactories();
                            adapterFactories.add(errorAdapterFactory);
                            FailureHandlerReference errorRef = new FailureHandlerReference(2, failureLogger, CallFailureHandler.class,
                                    "onFailure", "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0);
                            adapterFactories.add(new ResultCallAdapterFactory(errorRef));
                            restBuilder.addConverterFactory(converterFactory);
                            restBuilder.callFactory(client);
                            SlackApi slackApi = restBuilder.build().create(SlackApi.class);
                            return (T) new SlackReporter(slackApi);
                        }
                    // The file share helper, built from the context, the authority from
                    // filesProviderAuthority() and the push token store.
                    case 118:
                        {
                            Context context = (Context) component.contextHolder.context;
                            String authority = component.filesProviderAuthority();
                            PushTokenStore pushTokenStore = component.pushTokenStoreProvider.get();
                            return (T) new FileShareHelper(context, authority, pushTokenStore);
                        }
                    // Reads the auth placeholder eagerly as AuthService, so building this
                    // repository builds AuthInteractor if nothing has yet.
                    case 119:
                        {
                            AuthService authRepository = (AuthService) component.authRepositoryProvider.get();
                            // The social sign-in client is handed as its provider, built on first use.
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new RegistrationRepository(authRepository, component.notificationDispatcherProvider,
                                    sessionStore, keyValueStore, apiFactory);
                        }
                    case 120:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new PaymentsRepository(apiFactory);
                        }
                    case 121:
                        {
                            StorageModule storageModule = component.storageModule;
                            LocalSettings localSettings = component.localSettingsProvider.get();
                            return (T) new ThemeSettingsImpl(localSettings);
                        }
                    case 122:
                        {
                            StorageModule storageModule = component.storageModule;
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            return (T) new RatingStoreImpl(keyValueStore);
                        }
                    case 123:
                        return (T) new RatingRules();
                    case 124:
                        {
                            PricingModule pricingModule = component.pricingModule;
                            return (T) new PricePolicy();
                        }
                    case 125:
                        {
                            DeviceModule deviceModule = component.deviceModule;
                            Context context = (Context) component.contextHolder.context;
                            AppVersionProvider buildInfo = component.buildInfoProvider.get();
                            return (T) new HapticFeedbackImpl(context);
                        }
                    case 126:
                        {
                            ServicesModule supportServicesModule = component.supportServicesModule;
                            EventBus eventBus = component.eventBusProvider.get();
                            RatingStore ratingStore = component.ratingStoreProvider.get();
                            Context context = (Context) component.contextHolder.context;
                            return (T) new RatingPrompt(eventBus, ratingStore, context);
                        }
                    case 127:
                        {
                            InAppReviewModule inAppReviewModule = component.inAppReviewModule;
                            ReviewManager reviewClient = component.inAppReviewClientProvider.get();
                            EventBus eventBus = component.eventBusProvider.get();
                            return (T) new ReviewLauncherImpl(reviewClient, eventBus);
                        }
                    // Creates Play's in-app review manager with the application context when there
                    // is one, otherwise with the held context.
                    case 128:
                        {
                            InAppReviewModule inAppReviewModule = component.inAppReviewModule;
                            Context baseContext = (Context) component.contextHolder.context;
                            Context applicationContext = baseContext.getApplicationContext();
                            Context context = applicationContext != null ? applicationContext : baseContext;
                            return (T) ReviewManagerFactory.create(context);
                        }
                    case 129:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            return (T) new RewardsRepository(apiFactory, sessionStore);
                        }
                    case 130:
                        {
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new CardsRepository(apiFactory, sessionStore);
                        }
                    // The AI quota, built from the key-value store, the analysis history, the
                    // positions channel and the quotes stream.
                    case 131:
                        {
                            component.getClass();
                            return (T) new AiQuotaImpl(component.keyValueStoreProvider.get(),
                                    component.analysisHistoryProvider.get(), component.positionsChannelProvider.get(),
                                    component.quotesStreamProvider.get());
                        }
                    case 132:
                        {
                            ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                            return (T) new PositionsChannel(webSocketHub);
                        }
                    // A routed navigator over a fresh route table. Its provider is unscoped, so
                    // each linkNavigator() call that takes the routed path runs this again.
                    case 133:
                        {
                            Map<Class<?>, RouteInfo> routeTable = component.routeTable();
                            return (T) new LinkNavigator.Routed(routeTable);
                        }
                    // The symbols store over the per-user key-value store (case 107).
                    case 134:
                        return (T) new SymbolsStore(component.userKeyValueStoreProvider.get());
                    case 135:
                        {
                            TradingStreamHandler tradesStream = component.tradesStreamProvider.get();
                            ConfigReader configReader = component.configReader();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new TradingRepository(tradesStream, configReader, apiFactory);
                        }
                    case 136:
                        return (T) new DepositStore(component.keyValueStoreProvider.get());
                    // The funds repository. The balance repository and remote config are wrapped
                    // here in BalanceSourceRef and RemoteConfigRef before being passed on.
                    case 137:
                        {
                            InfrastructureModule infrastructureModule = component.infrastructureModule;
                            ResourceProvider resources = component.resourceProviderProvider.get();
                            FundsCache fundsCache = component.fundsCacheProvider.get();
                            BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                            RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                            BalanceSourceRef balanceSource = new BalanceSourceRef(4, balanceRepository);
                            RemoteConfigRef configSource = new RemoteConfigRef(3, remoteConfig);
                            return (T) new FundsRepositoryImpl(resources, fundsCache, balanceSource, configSource);
                        }
                    case 138:
                        {
                            InfrastructureModule infrastructureModule = component.infrastructureModule;
                            return (T) new FundsCacheImpl();
                        }
                    case 139:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new DemoRepository(apiFactory);
                        }
                    case 140:
                        return (T) new EconomicRepository(component.keyValueStoreProvider.get(),
                                component.economicChannelProvider.get(),
                                (ApiFactory) component.apiFactoryProvider.get());
                    case 141:
                        {
                            ChannelRegistry webSocketHub = component.webSocketHubProvider.get();
                            ConnectivityMonitor connectivityMonitor = component.connectivityMonitorProvider.get();
                            return (T) new EconomicChannel(webSocketHub, connectivityMonitor);
                        }
                    case 142:
                        {
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            return (T) new FeedbackStore(keyValueStore);
                        }
                    case 143:
                        {
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new IdeasRepository(keyValueStore, apiFactory);
                        }
                    case 144:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new InsightsRepository(component.keyValueStoreProvider.get(), apiFactory);
                        }
                    case 145:
                        return (T) new SearchHistory();
                    case 146:
                        {
                            Context context = (Context) component.contextHolder.context;
                            return (T) new PdfLoader(context);
                        }
                    case 147:
                        {
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            return (T) new PurseRepository(apiFactory, sessionStore);
                        }
                    case 148:
                        {
                            AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                            ApiFactory apiFactory = (ApiFactory) component.apiFactoryProvider.get();
                            return (T) new InternalTransferRepository(accountRepository, apiFactory);
                        }
                    case 149:
                        return (T) new LeverageOptions();
                    case 150:
                        return (T) new TimeFormatter();
                    case 151:
                        // Alerts settings over the link handler placeholder, cast to
                        // AnalyticsTracker, and the key-value store.
                        return (T) new AlertsSettings((AnalyticsTracker) component.linkHandlerProvider.get(),
                                component.keyValueStoreProvider.get());
                    case 152:
                        {
                            PriceAlertsCodec priceAlertsCodec = component.priceAlertsCodecProvider.get();
                            ResourceProvider resources = component.resourceProviderProvider.get();
                            return (T) new PriceAlertsRepository(priceAlertsCodec, resources);
                        }
                    case 153:
                        {
                            Json json = component.jsonProvider.get();
                            return (T) new PriceAlertsCodec(json);
                        }
                    // Price alerts take eight inputs, including the AI report repository (case
                    // 96), so building them also builds the AI client.
                    case 154:
                        {
                            FeatureFlags featureFlags = component.featureFlags;
                            NavigationState contexts = component.coroutineContextsProvider.get();
                            RemoteConfig remoteConfig = component.remoteConfigProvider.get();
                            AppLifecycle appLifecycle = component.appLifecycleProvider.get();
                            BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                            AiAnalyticsReportRepo aiAnalyticsRepository =
                                    component.aiAnalyticsRepositoryProvider.get();
                            AlertsSettings alertsSettings = component.alertsSettingsProvider.get();
                            AlertPreferences alertPreferences = component.alertPreferencesProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            return (T) new PriceAlertsImpl(appLifecycle, remoteConfig, alertPreferences,
                                    alertsSettings, balanceRepository, sessionStore, contexts, aiAnalyticsRepository);
                        }
                    case 155:
                        return (T) new AlertPreferences((AnalyticsTracker) component.linkHandlerProvider.get(),
                                component.userKeyValueStoreProvider.get());
                    case 156:
                        return (T) new VolumeFormatter();
                    case 157:
                        {
                            BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            AppVersionProvider buildInfo = component.buildInfoProvider.get();
                            UserAgentProvider foregroundState = component.appForegroundStateProvider.get();
                            return (T) new BalanceWatcher(balanceRepository, keyValueStore, buildInfo,
                                    foregroundState);
                        }
                    case 158:
                        return (T) new AccountSwitcher();
                    case 159:
                        {
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            return (T) new MarketsSettings(keyValueStore);
                        }
                    // The positions repository has eleven inputs. Its PositionsConfig is built
                    // here from eight more providers, so resolving it also pulls in the startup
                    // gate, config startup and link opener.
                    case 160:
                        {
                            AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                            FavoritesRepository favoritesRepository = component.favoritesRepositoryProvider.get();
                            ProfileRepository profileRepository = component.profileRepositoryProvider.get();
                            MarketsRepo marketsRepository = component.marketsRepositoryProvider.get();
                            UserLoader userRepository = component.userRepositoryProvider.get();
                            BalanceWatcher balanceWatcher = component.balanceWatcherProvider.get();
                            PositionsConfig positionsConfig = new PositionsConfig(
                                    component.startupGateProvider.get(), component.remoteConfigProvider.get(),
                                    component.sessionStoreProvider.get(), component.documentsRepositoryProvider.get(),
                                    component.featureConfigProvider.get(), component.userRepositoryProvider.get(),
                                    component.linkOpenerProvider.get(), component.configStartupProvider.get());
                            KeyValueStore keyValueStore = component.keyValueStoreProvider.get();
                            AuthService authRepository = (AuthService) component.authRepositoryProvider.get();
                            AccountStore sessionStore = component.sessionStoreProvider.get();
                            PaymentsRepository paymentsRepository = component.paymentsRepositoryProvider.get();
                            return (T) new PositionsRepository(accountRepository, favoritesRepository,
                                    profileRepository, marketsRepository, userRepository, balanceWatcher,
                                    positionsConfig, keyValueStore, authRepository, sessionStore, paymentsRepository);
                        }
                    case 161:
                        return (T) new OrderDraft();
                    // The order item factory, built from accounts, markets, both stream handlers
                    // and resources.
                    case 162:
                        {
                            AccountsRepository accountRepository = component.accountRepositoryProvider.get();
                            MarketsRepo marketsRepository = component.marketsRepositoryProvider.get();
                            TradingStreamHandler tradesStream = component.tradesStreamProvider.get();
                            QuotesStore quotesStream = component.quotesStreamProvider.get();
                            ResourceProvider resources = component.resourceProviderProvider.get();
                            return (T) new OrderItemFactory(accountRepository, marketsRepository, tradesStream,
                                    quotesStream, resources);
                        }
                    case 163:
                        return (T) new DateProvider();
                    // The domain resolver over the host registry and the balance repository.
                    case 164:
                        {
                            AppIdProvider hostRegistry = component.hostRegistryProvider.get();
                            BalanceRepository balanceRepository = component.balanceRepositoryProvider.get();
                            return (T) new DomainResolver(hostRegistry, balanceRepository);
                        }
                    case 165:
                        {
                            PreferencesModule preferencesModule = component.preferencesModule;
                            return (T) new ErrorMapperImpl();
                        }
                    case 166:
                        // The primary account as the screens read it (instruments.current()).
                        return (T) new AppContainer(component.accountRepositoryProvider.get());
                    case 167:
                        // The e-mail confirmation resend cooldown, shared by the screens that resend.
                        return (T) new EmailCooldown((ApiFactory) component.apiFactoryProvider.get(),
                                component.userRepositoryProvider.get(), component.sessionStoreProvider.get());
                    case 168:
                        return (T) new DomainController((ApiFactory) component.apiFactoryProvider.get());
                    case 169:
                        // The profile on file that the verification forms save and read back.
                        return (T) new RestApi();
                    case 170:
                        return (T) new BloomreachTracker2();
                    case 171:
                        // The phone number change in progress, shared by its three screens.
                        return (T) new PhoneVerificationSession();
                    case 172:
                        return (T) new PhoneVerificationNavigator(component.coroutineContextsProvider.get());
                    case 173:
                        // The PIN credentials (one per app: the PIN login and the PIN setup share them).
                        return (T) new CredentialStore2(new EncryptedStorage(component.keyValueStoreProvider.get(), PinCipher.instance));
                    case 174:
                        // The deposit bonuses (one per app: the bonus sheets share its cache).
                        return (T) new DepositBonusRepository((ApiFactory) component.apiFactoryProvider.get(), component.keyValueStoreProvider.get(), component.sessionStoreProvider.get());
                    case 175:
                        // The promo codes (one per app: the enter and the deposit bonus sheets share its cached list).
                        return (T) new PromoCodesRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get());
                    case 176:
                        // The price alerts (one per app: the alerts screens share its cache).
                        return (T) new PriceAlertRepository((ApiFactory) component.apiFactoryProvider.get(), component.keyValueStoreProvider.get(), component.sessionStoreProvider.get());
                    case 177:
                        // The credentials of a sign-in waiting for its PIN (one per app: the login hands them to the PIN setup).
                        return (T) new PendingCredentials();
                    // Each build makes its own CreateAccountRepository, and shareState() and
                    // bonusInteractor() return fresh objects here. The link handler placeholder is
                    // cast to Analytics.
                    case 178:
                        // The MT4/MT5 account creation (one per app: the account list and its sheet share it).
                        return (T) new AccountCreationFeature(component.remoteConfigProvider.get(), (Analytics) component.linkHandlerProvider.get(),
                                component.shareState(), component.sessionStoreProvider.get(), component.bonusInteractor(),
                                component.domainControllerProvider.get(), component.coroutineContextsProvider.get(),
                                component.userRepositoryProvider.get(), new CreateAccountRepository((ApiFactory) component.apiFactoryProvider.get()));
                    // A new QuotesApi is wrapped around the quotes channel for this feed. The
                    // chart presenter (case 183) and the quotes stream come from their providers.
                    case 179:
                        // The chart's data feed (one per app: both chart controllers of ProviderRegistry read it).
                        return (T) new TradingViewRepository(component.keyValueStoreProvider.get(), component.chartPresenterProvider.get(),
                                new QuotesApi(component.quotesChannelProvider.get()), component.quotesStreamProvider.get());
                    case 180:
                        // The onboarding's demo trading (one per app: its three demo screens share it).
                        return (T) new CalculatorScope();
                    case 181:
                        // The fingerprint sign-in (one per app: the PIN screens share its prompt and its stored choice).
                        return (T) new BiometricAuthenticator(component.eventBusProvider.get(), new PreferenceStore2((Context) component.contextHolder.context),
                                (Context) component.contextHolder.context);
                    case 182:
                        // The runtime-permission requests (one per app: on the main activity the event bus keeps; file downloads ask through it).
                        return (T) new PermissionManager(component.eventBusProvider.get());
                    case 183:
                        // The chart's timeframe and indicators (one per app: the chart feed and the AI chart analysis read them).
                        return (T) new ScreenPresenter(component.keyValueStoreProvider.get());
                    case 184:
                        // The onboarding's flows (one per app: the demo screens follow its current step).
                        return (T) new OnboardingManager(component.coroutineContextsProvider.get());
                    case 185:
                        // The one-click trading settings of the signed-in user (graph F1; one per app: the instrument screen's handlers share it).
                        return (T) new SettingsDialogState(component.keyValueStoreProvider.get(), component.sessionStoreProvider.get());
                    case 186:
                        // The chart's entry points onboarding (graph A2; one per app: the chart panel and the feature switches share it).
                        return (T) new ChartOnboardingTracker((AnalyticsTracker) component.linkHandlerProvider.get(), component.keyValueStoreProvider.get());
                    // A new OneClickOnboardingFeature is built here over the link handler and
                    // key-value store. The other inputs come from their providers, including the
                    // AI report repository.
                    case 187:
                        // The instrument screen's feature switches and side screens (graph E2; one per app).
                        return (T) new AiAnalyticsNavigator(component.onboardingManagerProvider.get(), component.remoteConfigProvider.get(),
                                new OneClickOnboardingFeature((AnalyticsTracker) component.linkHandlerProvider.get(), component.keyValueStoreProvider.get()),
                                component.chartOnboardingTrackerProvider.get(), component.domainControllerProvider.get(), component.sessionStoreProvider.get(),
                                component.coroutineContextsProvider.get(), component.aiAnalyticsRepositoryProvider.get());
                    // Reads the calculator scope (case 180), the onboarding manager (case 184) and
                    // the Bloomreach tracker (case 170), alongside the contexts, stores and link
                    // handler.
                    case 188:
                        // The app's onboarding (one per app: the main screen starts it, its steps are the demo screens').
                        return (T) new OnboardingFlowImpl(component.calculatorScopeProvider.get(), component.coroutineContextsProvider.get(),
                                component.keyValueStoreProvider.get(), component.sessionStoreProvider.get(),
                                (AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get(),
                                component.onboardingManagerProvider.get());
                    // Ids from 189 to 199 have no case and fail here.
                    default:
                        throw new AssertionError(id);
                }
            }
            // Group 0: ids 0 to 99 are built by create().
            return create();
        }
    }
}
