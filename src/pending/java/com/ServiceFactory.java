package com;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Builds view-model providers for one host, backed by the app-wide graph. Supplier fields and map
 * keys map one-to-one; adding a view model means a field, a constructor line, a switch case and a
 * map entry.
 */
public final class ServiceFactory implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent graph;
    public final SavedStateHandle host;
    public final ServiceSupplier pageCache;
    public final ServiceSupplier pageLoader;
    public final ServiceSupplier supplier2;
    public final ServiceSupplier supplier3;
    public final ServiceSupplier supplier4;
    public final ServiceSupplier supplier5;
    public final ServiceSupplier supplier6;
    public final ServiceSupplier supplier7;
    public final ServiceSupplier supplier8;
    public final ServiceSupplier supplier9;
    public final ServiceSupplier supplier10;
    public final ServiceSupplier supplier11;
    public final ServiceSupplier supplier12;
    public final ServiceSupplier supplier13;
    public final ServiceSupplier supplier14;
    public final ServiceSupplier supplier15;
    public final ServiceSupplier supplier16;
    public final ServiceSupplier supplier17;
    public final ServiceSupplier supplier18;
    public final ServiceSupplier supplier19;
    public final ServiceSupplier supplier20;
    public final ServiceSupplier supplier21;
    public final ServiceSupplier supplier22;
    public final ServiceSupplier supplier23;
    public final ServiceSupplier supplier24;
    public final ServiceSupplier supplier25;
    public final ServiceSupplier supplier26;
    public final ServiceSupplier supplier27;
    public final ServiceSupplier supplier28;
    public final ServiceSupplier supplier29;
    public final ServiceSupplier supplier30;
    public final ServiceSupplier supplier31;
    public final ServiceSupplier supplier32;
    public final ServiceSupplier supplier33;
    public final ServiceSupplier supplier34;
    public final ServiceSupplier supplier35;
    public final ServiceSupplier supplier36;
    public final ServiceSupplier supplier37;
    public final ServiceSupplier supplier38;
    public final ServiceSupplier supplier39;
    public final ServiceSupplier supplier40;
    public final ServiceSupplier supplier41;
    public final ServiceSupplier supplier42;
    public final ServiceSupplier supplier43;
    public final ServiceSupplier supplier44;
    public final ServiceSupplier supplier45;
    public final ServiceSupplier supplier46;
    public final ServiceSupplier supplier47;
    public final ServiceSupplier supplier48;
    public final ServiceSupplier supplier49;
    public final ServiceSupplier supplier50;
    public final ServiceSupplier supplier51;
    public final ServiceSupplier supplier52;
    public final ServiceSupplier supplier53;
    public final ServiceSupplier supplier54;
    public final ServiceSupplier supplier55;
    public final ServiceSupplier supplier56;
    public final ServiceSupplier supplier57;
    public final ServiceSupplier supplier58;
    public final ServiceSupplier supplier59;
    public final ServiceSupplier supplier60;
    public final ServiceSupplier supplier61;
    public final ServiceSupplier supplier62;
    public final ServiceSupplier supplier63;
    public final ServiceSupplier supplier64;
    public final ServiceSupplier supplier65;
    public final ServiceSupplier supplier66;
    public final ServiceSupplier supplier67;
    public final ServiceSupplier supplier68;
    public final ServiceSupplier supplier69;
    public final ServiceSupplier supplier70;
    public final ServiceSupplier supplier71;
    public final ServiceSupplier supplier72;
    public final ServiceSupplier supplier73;
    public final ServiceSupplier supplier74;
    public final ServiceSupplier supplier75;
    public final ServiceSupplier supplier76;
    public final ServiceSupplier supplier77;
    public final ServiceSupplier supplier78;
    public final ServiceSupplier supplier79;
    public final ServiceSupplier supplier80;
    public final ServiceSupplier supplier81;
    public final ServiceSupplier supplier82;
    public final ServiceSupplier supplier83;
    public final ServiceSupplier supplier84;
    public final ServiceSupplier supplier85;
    public final ServiceSupplier supplier86;
    public final ServiceSupplier supplier87;
    public final ServiceSupplier supplier88;
    public final ServiceSupplier supplier89;
    public final ServiceSupplier supplier90;
    public final ServiceSupplier supplier91;
    public final ServiceSupplier supplier92;
    public final ServiceSupplier supplier93;
    public final ServiceSupplier supplier94;
    public final ServiceSupplier supplier95;
    public final ServiceSupplier supplier96;
    public final ServiceSupplier supplier97;
    public final ServiceSupplier supplier98;

    /**
     * Every supplier gets a distinct index from 0 to 92. That index alone selects the switch case
     * in ServiceSupplier.get, so it must stay unique and inside the handled range.
     */
    public ServiceFactory(AppComponent graph, ProviderRegistry registry, SavedStateHandle handle) {
        this.graph = graph;
        this.host = handle;
        // Creating a supplier builds nothing. Each view model is constructed only when get() is
        // called.
        pageCache = new ServiceSupplier<>(graph, registry, this, 0);
        pageLoader = new ServiceSupplier<>(graph, registry, this, 1);
        supplier2 = new ServiceSupplier<>(graph, registry, this, 2);
        supplier3 = new ServiceSupplier<>(graph, registry, this, 3);
        supplier4 = new ServiceSupplier<>(graph, registry, this, 4);
        supplier5 = new ServiceSupplier<>(graph, registry, this, 5);
        supplier6 = new ServiceSupplier<>(graph, registry, this, 6);
        supplier7 = new ServiceSupplier<>(graph, registry, this, 7);
        supplier8 = new ServiceSupplier<>(graph, registry, this, 8);
        supplier9 = new ServiceSupplier<>(graph, registry, this, 9);
        supplier10 = new ServiceSupplier<>(graph, registry, this, 10);
        supplier11 = new ServiceSupplier<>(graph, registry, this, 11);
        supplier12 = new ServiceSupplier<>(graph, registry, this, 12);
        supplier13 = new ServiceSupplier<>(graph, registry, this, 13);
        supplier14 = new ServiceSupplier<>(graph, registry, this, 14);
        supplier15 = new ServiceSupplier<>(graph, registry, this, 15);
        supplier16 = new ServiceSupplier<>(graph, registry, this, 16);
        supplier17 = new ServiceSupplier<>(graph, registry, this, 17);
        supplier18 = new ServiceSupplier<>(graph, registry, this, 18);
        supplier19 = new ServiceSupplier<>(graph, registry, this, 19);
        supplier20 = new ServiceSupplier<>(graph, registry, this, 20);
        supplier21 = new ServiceSupplier<>(graph, registry, this, 21);
        supplier22 = new ServiceSupplier<>(graph, registry, this, 22);
        supplier23 = new ServiceSupplier<>(graph, registry, this, 23);
        supplier24 = new ServiceSupplier<>(graph, registry, this, 24);
        supplier25 = new ServiceSupplier<>(graph, registry, this, 25);
        supplier26 = new ServiceSupplier<>(graph, registry, this, 26);
        supplier27 = new ServiceSupplier<>(graph, registry, this, 27);
        supplier28 = new ServiceSupplier<>(graph, registry, this, 28);
        supplier29 = new ServiceSupplier<>(graph, registry, this, 29);
        supplier30 = new ServiceSupplier<>(graph, registry, this, 30);
        supplier31 = new ServiceSupplier<>(graph, registry, this, 31);
        supplier32 = new ServiceSupplier<>(graph, registry, this, 32);
        supplier33 = new ServiceSupplier<>(graph, registry, this, 33);
        supplier34 = new ServiceSupplier<>(graph, registry, this, 34);
        supplier35 = new ServiceSupplier<>(graph, registry, this, 35);
        supplier36 = new ServiceSupplier<>(graph, registry, this, 36);
        supplier37 = new ServiceSupplier<>(graph, registry, this, 37);
        supplier38 = new ServiceSupplier<>(graph, registry, this, 38);
        supplier39 = new ServiceSupplier<>(graph, registry, this, 39);
        supplier40 = new ServiceSupplier<>(graph, registry, this, 40);
        supplier41 = new ServiceSupplier<>(graph, registry, this, 41);
        supplier42 = new ServiceSupplier<>(graph, registry, this, 42);
        supplier43 = new ServiceSupplier<>(graph, registry, this, 43);
        supplier44 = new ServiceSupplier<>(graph, registry, this, 44);
        supplier45 = new ServiceSupplier<>(graph, registry, this, 45);
        supplier46 = new ServiceSupplier<>(graph, registry, this, 46);
        supplier47 = new ServiceSupplier<>(graph, registry, this, 47);
        supplier48 = new ServiceSupplier<>(graph, registry, this, 48);
        supplier49 = new ServiceSupplier<>(graph, registry, this, 49);
        supplier50 = new ServiceSupplier<>(graph, registry, this, 50);
        supplier51 = new ServiceSupplier<>(graph, registry, this, 51);
        supplier52 = new ServiceSupplier<>(graph, registry, this, 52);
        supplier53 = new ServiceSupplier<>(graph, registry, this, 53);
        supplier54 = new ServiceSupplier<>(graph, registry, this, 54);
        supplier55 = new ServiceSupplier<>(graph, registry, this, 55);
        supplier56 = new ServiceSupplier<>(graph, registry, this, 56);
        supplier57 = new ServiceSupplier<>(graph, registry, this, 57);
        supplier58 = new ServiceSupplier<>(graph, registry, this, 58);
        supplier59 = new ServiceSupplier<>(graph, registry, this, 59);
        supplier60 = new ServiceSupplier<>(graph, registry, this, 60);
        supplier61 = new ServiceSupplier<>(graph, registry, this, 61);
        supplier62 = new ServiceSupplier<>(graph, registry, this, 62);
        supplier63 = new ServiceSupplier<>(graph, registry, this, 63);
        supplier64 = new ServiceSupplier<>(graph, registry, this, 64);
        supplier65 = new ServiceSupplier<>(graph, registry, this, 65);
        supplier66 = new ServiceSupplier<>(graph, registry, this, 66);
        supplier67 = new ServiceSupplier<>(graph, registry, this, 67);
        supplier68 = new ServiceSupplier<>(graph, registry, this, 68);
        supplier69 = new ServiceSupplier<>(graph, registry, this, 69);
        supplier70 = new ServiceSupplier<>(graph, registry, this, 70);
        supplier71 = new ServiceSupplier<>(graph, registry, this, 71);
        supplier72 = new ServiceSupplier<>(graph, registry, this, 72);
        supplier73 = new ServiceSupplier<>(graph, registry, this, 73);
        supplier74 = new ServiceSupplier<>(graph, registry, this, 74);
        supplier75 = new ServiceSupplier<>(graph, registry, this, 75);
        supplier76 = new ServiceSupplier<>(graph, registry, this, 76);
        supplier77 = new ServiceSupplier<>(graph, registry, this, 77);
        supplier78 = new ServiceSupplier<>(graph, registry, this, 78);
        supplier79 = new ServiceSupplier<>(graph, registry, this, 79);
        supplier80 = new ServiceSupplier<>(graph, registry, this, 80);
        supplier81 = new ServiceSupplier<>(graph, registry, this, 81);
        supplier82 = new ServiceSupplier<>(graph, registry, this, 82);
        supplier83 = new ServiceSupplier<>(graph, registry, this, 83);
        supplier84 = new ServiceSupplier<>(graph, registry, this, 84);
        supplier85 = new ServiceSupplier<>(graph, registry, this, 85);
        supplier86 = new ServiceSupplier<>(graph, registry, this, 86);
        supplier87 = new ServiceSupplier<>(graph, registry, this, 87);
        supplier88 = new ServiceSupplier<>(graph, registry, this, 88);
        supplier89 = new ServiceSupplier<>(graph, registry, this, 89);
        supplier90 = new ServiceSupplier<>(graph, registry, this, 90);
        supplier91 = new ServiceSupplier<>(graph, registry, this, 91);
        supplier92 = new ServiceSupplier<>(graph, registry, this, 92);
        // Added: view models whose rows R8 lost (written by their parts); keys after the first commit's 93.
        supplier93 = new ServiceSupplier<>(graph, registry, this, 93);
        supplier94 = new ServiceSupplier<>(graph, registry, this, 94);
        supplier95 = new ServiceSupplier<>(graph, registry, this, 95);
        supplier96 = new ServiceSupplier<>(graph, registry, this, 96);
        supplier97 = new ServiceSupplier<>(graph, registry, this, 97);
        supplier98 = new ServiceSupplier<>(graph, registry, this, 98);
    }

    /**
     * Lazy provider for one view model, chosen by index. It holds no instance, so every get()
     * builds a new object graph.
     */
    public static final class ServiceSupplier<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;

        public final ProviderRegistry registry;

        public final ServiceFactory factory;

        public final int index;

        /**
         * The index must match a case in get(). Any other value passes construction but fails on
         * the first get().
         */
        public ServiceSupplier(AppComponent component, ProviderRegistry registry, ServiceFactory factory, int index) {
            this.component = component;
            this.registry = registry;
            this.factory = factory;
            this.index = index;
        }

        /**
         * Each call builds fresh dependencies from the factory. Only values taken through
         * component fields with get() come from the graph's own providers. The cast to T is
         * unchecked, so a caller asking for the wrong type fails at its use site, not here.
         */
        @Override
        public final T get() {
            // Case numbers must stay aligned with the supplier fields and the map keys in a().
            // Renumbering one side alone hands out the wrong view model.
            switch (index) {
                case 0:
                    return (T) new InstrumentsViewModel(
                        new AccountListReducer(),
                        new Account2(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get(),
                                () -> new PartnerApi((ApiFactory) component.apiFactoryProvider.get()), component.accountCreationFeatureProvider.get(),
                                component.accountRepositoryProvider.get(), component.userRepositoryProvider.get(), component.userRepositoryProvider.get(),
                                component.sessionStoreProvider.get()),
                        new AccountListTracker((Analytics) component.linkHandlerProvider.get()),
                        getHost(factory),
                        new NavigationRouter(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()),
                        component.appContainerProvider.get(),
                        component.accountCreationFeatureProvider.get(),
                        new InstrumentsCallbacks(component.accountRepositoryProvider.get(), new ToastNotifier((Context) component.contextHolder.context),
                                component.resourceProviderProvider.get())
                        );
                case 1:
                    return (T) new u4(
                        new t4(),
                        factory.createGC1(),
                        factory.createZQ(),
                        factory.createRP(),
                        factory.createCs2(),
                        factory.createJC1(),
                        factory.createMT1(),
                        factory.createA41(),
                        factory.createOC1(),
                        factory.createSC1(),
                        factory.createT3(),
                        factory.createY3(),
                        factory.createB4()
                        );
                case 2:
                    return (T) new L4(
                        new K4(),
                        factory.createHi1(),
                        factory.createX4()
                        );
                case 3:
                    return (T) new AddingDocumentsViewModel(getHost(factory),
                        new AddingDocumentsRequestCommandHandler(component.countriesRepositoryProvider.get(), component.userRepositoryProvider.get(), ((Context) component.contextHolder.context).getResources(), new ExifLoader((Context) component.contextHolder.context)),
                        new AddingDocumentsReducer(), new CountryDocumentsTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new AddingDocumentsRouter(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                case 4:
                    return (T) new AddressViewModel(
                        new AddressChangeCommandHandler(component.addressRepositoryProvider.get(), component.sessionStoreProvider.get(), component.resourceProviderProvider.get(), component.userRepositoryProvider.get()),
                        new AddressReducer(),
                        new ChangeAddressTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new AddressEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context))
                        );
                case 5:
                    return (T) new X7(
                        factory.createB7(),
                        new W7(),
                        factory.createN7(),
                        new V7(),
                        factory.createA7(),
                        factory.createL7b()
                        );
                case 6:
                    return (T) new AdvancedVerificationViewModel(new com.dorledor.verification.full.advanced.mvu.VerificationReducer(),
                        new VerifyUserCommandHandler(component.verificationRepositoryProvider.get(), new VerificationDocumentSelection(), new ExifLoader((Context) component.contextHolder.context),
                                component.resourceProviderProvider.get(), component.sessionStoreProvider.get()),
                        new VerificationScreenTracker2((Analytics) component.linkHandlerProvider.get()), new com.dorledor.verification.full.advanced.mvu.ModelUpdate(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()), getHost(factory),
                        new DependencyKey(component.sessionStoreProvider.get()));
                case 7:
                    return (T) new OrderStoreViewModel(
                        new q9(),
                        factory.createIi1(),
                        factory.createTb(),
                        factory.createNb(),
                        factory.createK8(),
                        component.h(),
                        factory.createI9()
                        );
                case 8:
                    return (T) new MviFragment(
                        new J9(),
                        factory.createX9(),
                        factory.createAe3(),
                        factory.createE9(),
                        component.h()
                        );
                case 9:
                    return (T) new AiAnalyticsReportViewModel(getHost(factory), new AiReportReducer(),
                        new AiAnalyticsReportCommandHandler(new UiSettings((Context) component.contextHolder.context), component.aiAnalyticsRepositoryProvider.get(), component.appContainerProvider.get(),
                                component.marketsRepositoryProvider.get(), component.resourceProviderProvider.get(), component.jsonProvider.get()),
                        new ReportAnalyticsHandler((AnalyticsTracker) component.linkHandlerProvider.get()), new AiReportEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 10:
                    return (T) new AppSettingsViewModel((Context) component.contextHolder.context);
                // The module local is read but never used here. A fresh fJ0.a is passed wrapped in
                // wr.a.
                case 11:
                    return (T) new StreamSessionController(new SocialLoginReducer(), new SignupViewTracker((AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new SessionHandler((AuthService) component.authRepositoryProvider.get()), new TokenHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new Auth2StartSocialAuthCommandHandler(component.bonusRepositoryProvider.get(), component.notificationDispatcherProvider.get(), component.resourceProviderProvider.get()),
                        new AuthResultCommandHandler(component.userRepositoryProvider.get(), component.resourceProviderProvider.get()), new Auth2Handler(component.coroutineContextsProvider.get(), (AuthService) component.authRepositoryProvider.get()),
                        new MaintenanceNavigator(component.notificationDispatcherProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get(), component.notificationDispatcherProvider.get(), component.bonusRepositoryProvider.get());
                case 12:
                    return (T) new StateHolderController(
                        new OrderFormReducer(),
                        new BiometricEnterPinCommandHandler(component.credentialsRepositoryProvider.get(), component.biometricAuthenticatorProvider.get()),
                        new ValueHolder4(component.coroutineContextsProvider.get())
                        );
                case 13:
                    return (T) new StoreReviewViewModel(component.reviewLauncherProvider.get(), component.coroutineContextsProvider.get());
                case 14:
                    return (T) new ReducerViewModel(
                        new sD(),
                        factory.createWv2(),
                        factory.createOv2(),
                        factory.createLC1(),
                        factory.createED1(),
                        factory.createQC(),
                        factory.createGD()
                        );
                case 15:
                    return (T) new CardVerificationViewModel(getHost(factory), new com.dorledor.cardVerification.main.mvu.CardVerificationReducer(),
                        Arrays.asList(new CardVerificationEffectHandler(new CardRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get()))),
                        new CardVerificationUiEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 16:
                    return (T) new NO(
                        component.M0.get(),
                        component.u1.get(),
                        (Analytics) component.m0.get(),
                        registry.e.get(),
                        factory.createB4()
                        );
                case 17:
                    return (T) new ChangeCountryViewModel(getHost(factory),
                        new ChangeCountryCommandHandler(new FeatureToggles(), component.countriesRepositoryProvider.get(), component.sessionStoreProvider.get(),
                                component.resourceProviderProvider.get(), new ScreenTracer()),
                        new CountryLoadHandler(),
                        new ChangeCountryLoadCommandHandler(component.countriesRepositoryProvider.get(), component.sessionStoreProvider.get(), new ScreenTracer()),
                        new ChangeCountryReducer(), new CountryScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new ChangeCountryEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 18:
                    return (T) new ChangeLeverageViewModel(new ChangeLeverageCommandHandler(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new ChangeLeverageEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 19:
                    return (T) new ChangePhoneNumberViewModel(component.userRepositoryProvider.get(), new GetNewCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()), new ChangePhoneNumberEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 20:
                    return (T) new MviViewModel(new PinSetupReducer(), new PinSetupCommandHandler(component.credentialsRepositoryProvider.get()),
                        new ChangePinRouter(component.coroutineContextsProvider.get()));
                case 21:
                    return (T) new ChartDrawingToolsViewModel(
                        registry.d.get(),
                        component.P.get()
                        );
                case 22:
                    return (T) new AnalyticsScreenViewModel(
                        getHost(factory),
                        new tT(),
                        factory.createJS(),
                        factory.createFS(),
                        factory.createMS(),
                        component.y1.get()
                        );
                case 23:
                    return (T) new ChatScreenTracker(
                        component.h0.get(),
                        component.z0.get(),
                        factory.createHT(),
                        (Analytics) component.m0.get()
                        );
                case 24:
                    return (T) new EnterEmailViewModel(new FeatureStateReducer(), new CheckEmailCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), new ScreenTracer()), (AnalyticsTracker) component.linkHandlerProvider.get(),
                        new com.dorledor.auth.checkEmail.CheckEmailEffectHandler((Context) component.contextHolder.context, component.coroutineContextsProvider.get(), email -> kotlin.Unit.INSTANCE));
                case 25:
                    return (T) new ClosedPositionViewModel(getHost(factory), new ClosedPositionApi(),
                        new ClosedPositionInitHandler(component.tradingRepositoryProvider.get(), component.marketsRepositoryProvider.get(),
                                component.appContainerProvider.get(), component.resourceProviderProvider.get(), PriceFormatter.INSTANCE),
                        new ClosedPositionProvider((Analytics) component.linkHandlerProvider.get()), new ClosedPositionNavigator(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), component.resourceProviderProvider.get()));
                case 26:
                    return (T) new EmailConfirmationViewModel(getHost(factory), new FormStateReducer(),
                        new ConfirmEmailCommandHandler((ApiFactory) component.apiFactoryProvider.get(), component.userRepositoryProvider.get(), component.sessionStoreProvider.get(), (AuthService) component.authRepositoryProvider.get(), component.resourceProviderProvider.get(), component.emailCooldownProvider.get()),
                        new VerifyEmailTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new ConfirmEmailEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)), new ProfileStateHolder(component.sessionStoreProvider.get()));
                case 27:
                    return (T) new ha0(
                        getHost(factory),
                        new ea0(),
                        factory.createI90(),
                        factory.createIa0(),
                        factory.createY90(),
                        new X90(),
                        factory.createU90(),
                        new If(
                            2,
                            es0.a(component.n2))
                        );
                case 28:
                    return (T) new CreatePriceAlertViewModel(getHost(factory), new CreatePriceAlertReducer(),
                        new CreateAlertInstrumentLoader(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(),
                                component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CreatePriceAlertCommandHandler(component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CreateAlertScreenTracker((Analytics) component.linkHandlerProvider.get()), component.quotesStreamProvider.get(), new CreatePriceAlertNavigator(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 29:
                    return (T) new MvuStoreViewModel(new ReducerImpl(), new PositionRequestUseCase(component.userRepositoryProvider.get()), new DeleteAccountScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new DeleteAccountEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 30:
                    return (T) new DemoDepositViewModel(getHost(factory), new DemoDepositReducer(), Arrays.asList(), new DemoDepositEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 31:
                    return (T) new SettingsViewModel(
                        component.depositBonusRepositoryProvider.get(),
                        component.appContainerProvider.get(),
                        component.userRepositoryProvider.get(),
                        component.coroutineContextsProvider.get(),
                        new ToastNotifier((Context) component.contextHolder.context),
                        component.resourceProviderProvider.get(),
                        (Analytics) component.linkHandlerProvider.get()
                        );
                case 32:
                    return (T) new DepositBonusPromoCodeViewModel(
                        getHost(factory),
                        new DeletePromoCodeCommandHandler(component.resourceProviderProvider.get(),
                                component.promoCodesRepositoryProvider.get(),
                                component.accountRepositoryProvider.get()),
                        component.depositBonusRepositoryProvider.get(),
                        component.appContainerProvider.get(),
                        component.userRepositoryProvider.get(),
                        component.coroutineContextsProvider.get(),
                        new ToastNotifier((Context) component.contextHolder.context)
                        );
                case 33:
                    return (T) new EventInfoViewModel(
                        getHost(factory),
                        new ww0(),
                        factory.createSi1(),
                        factory.createTv0(),
                        factory.createZv0()
                        );
                case 34:
                    return (T) new CalendarViewModel(
                        getHost(factory),
                        new wx0(),
                        factory.createOv0(),
                        factory.createXx0(),
                        factory.createSF2(),
                        factory.createBx0(),
                        factory.createGv0(),
                        factory.createOv0b()
                        );
                case 35:
                    return (T) new EmailCorrectionViewModel(getHost(factory), new EmailCorrectionReducer(component.resourceProviderProvider.get()),
                        new EmailCorrectionCheckCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), new ScreenTracer()), new EmailCorrectionEffectHandler(component.coroutineContextsProvider.get()));
                case 36:
                    return (T) new EmailLinkSentScreen(new EmailConfirmationReducer(),
                        new EmailVerificationRequiredCommandHandler(component.userRepositoryProvider.get(), component.resourceProviderProvider.get(), component.emailCooldownProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get(), new SourcePair(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                case 37:
                    return (T) new EnterConfirmationCodeViewModel(getHost(factory), new CheckAddCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()),
                        new CheckCancelCodeCommandHandler(component.phoneVerificationSessionProvider.get(), component.userRepositoryProvider.get()), new GetNewCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()), component.phoneVerificationNavigatorProvider.get(),
                        new EnterConfirmationCodeEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 38:
                    return (T) new EnterNewPhoneNumberViewModel(new RequestOtpCodeCommandHandler(component.userRepositoryProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.resourceProviderProvider.get(), (Context) component.contextHolder.context),
                        new EnterNewPhoneNumberEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 39:
                    return (T) new CommandProcessorViewModel(
                        new PromoCodeReducer(),
                        new PromoCodeLoadCommandHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get()),
                        new ApplyPromoCodeCommandHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get(), component.appContainerProvider.get()),
                        new PromoCodeTracker((Analytics) component.linkHandlerProvider.get()),
                        new PromoCodeEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get())
                        );
                case 40:
                    return (T) new LogoutViewModel((AuthService) component.authRepositoryProvider.get(), component.coroutineContextsProvider.get(), component.resourceProviderProvider.get(), component.logoutHandlerProvider.get(), component.sessionStoreProvider.get(), new ToastNotifier((Context) component.contextHolder.context),
                        new ScreenTracer(), (Analytics) component.linkHandlerProvider.get());
                case 41:
                    return (T) new ExpressVerificationViewModel(new FormReducer(),
                        new ExpressVerificationInitStateCommandHandler(component.userRepositoryProvider.get(), (ApiFactory) component.apiFactoryProvider.get(), component.resourceProviderProvider.get(), new RestApi(), component.sessionStoreProvider.get(), component.verificationRepositoryProvider.get()),
                        new ExpressVerificationEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                case 42:
                    return (T) new ChartStreamController(
                        new jH0(),
                        factory.createCH0(),
                        factory.createMH0(),
                        new bH0(),
                        factory.createEH0b(),
                        factory.createIH0(),
                        component.k(),
                        component.M0.get()
                        );
                case 43:
                    return (T) new PromoCodeStoreViewModel(
                        new FakeMarketsReducer(),
                        new FakeMarketsCommandHandler(component.resourceProviderProvider.get()),
                        component.quotesStreamProvider.get(),
                        component.calculatorScopeProvider.get(),
                        new FolderRouter(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)),
                        (AnalyticsTracker) component.linkHandlerProvider.get()
                        );
                case 44:
                    return (T) new OrdersViewModel(
                        new xH0(),
                        component.k0.get(),
                        component.i0.get(),
                        factory.createEH0(),
                        factory.createWH0(),
                        component.k(),
                        component.h()
                        );
                case 45:
                    return (T) new AnalyticsViewModel(
                        component.y1.get(),
                        registry.d.get(),
                        (Analytics) component.m0.get(),
                        getHost(factory)
                        );
                // The two registry lookups run only for their side effects before the view model
                // is built. Their results are discarded, and the view model takes no arguments.
                case 46:
                    registry.f.get();
                    registry.g.get();
                    return (T) new wJ0();
                case 47:
                    return (T) new CJ0(
                        registry.h.get(),
                        registry.d.get()
                        );
                case 48:
                    return (T) new Fbs2MainViewModel(new Fbs2MainViewModel.Features(component.remoteConfigProvider.get()),
                        new Fbs2MainViewModel.ScreenEvents());
                case 49:
                    return (T) new SyncedStateHolder(
                        component.z0.get(),
                        component.J1.get(),
                        component.f2.get(),
                        component.D1.get(),
                        factory.createAi3(),
                        factory.createTF0(),
                        component.h0.get()
                        );
                case 50:
                    return (T) new com.dorledor.webview.feature.FeatureWebviewViewModel(
                        component.Y.get(),
                        (AuthService) component.p0.get(),
                        component.C0.get(),
                        component.h0.get(),
                        component.q(),
                        component.T.get(),
                        factory.createNQ0()
                        );
                case 51:
                    return (T) new bS0(
                        getHost(factory),
                        new ZR0(),
                        factory.createQQ0(),
                        factory.createUQ0(),
                        factory.createIR0(),
                        factory.createNR0(),
                        new yR0(),
                        factory.createVR0()
                        );
                case 52:
                    return (T) new ForgotPasswordComponent(getHost(factory), new ForgotPasswordReducer(),
                        new ForgotPasswordCommandHandler(new PasswordRepository((PasswordApi) ((ApiFactory) component.apiFactoryProvider.get()).getService(Reflection.getOrCreateKotlinClass(PasswordApi.class)), component.sessionStoreProvider.get()),
                                component.resourceProviderProvider.get(), new ResendTimer(), new PasswordResetTexts(component.resourceProviderProvider.get()), new ScreenTracer()),
                        new ForgotPasswordEffectHandler((Analytics) component.linkHandlerProvider.get()), new ForgotPasswordRouter(component.coroutineContextsProvider.get()));
                case 53:
                    return (T) new FullVerificationCheckerViewModel(new TransitionReducer(),
                        new VerificationUseCase(component.verificationRepositoryProvider.get(), new VerificationProgress((Analytics) component.linkHandlerProvider.get()), component.resourceProviderProvider.get(), new RegionProvider(component.sessionStoreProvider.get())),
                        new FullVerificationCheckerHandler(component.coroutineContextsProvider.get(), new VerificationChecker((Context) component.contextHolder.context), new ToastNotifier((Context) component.contextHolder.context)), new RegionProvider(component.sessionStoreProvider.get()));
                case 54:
                {
                    // The Funds tab (funds' row): graph.s() is the handlers' ClockProvider, graph.n() the bonus interactor.
                    ClockProvider clock = new ClockProvider() { };
                    BonusInteractor bonusInteractor = component.bonusInteractor();
                    return (T) new SharedViewModel(
                        new StateReducer(),
                        new FundsLoadHandler(component.appContainerProvider.get()),
                        new ConfigurationHandler(component.instrumentRepositoryProvider.get()),
                        new BalanceSummaryHandler(component.transfersRepositoryProvider.get(), component.accountRepositoryProvider.get()),
                        new FundsTransactionsPagingCommandHandler(component.transfersRepositoryProvider.get(), component.accountRepositoryProvider.get(),
                                component.resourceProviderProvider.get(), clock),
                        new FundsRefreshHandler(component.transfersRepositoryProvider.get(), component.resourceProviderProvider.get(), clock),
                        new BalanceCheckHandler(component.sessionStoreProvider.get(), component.transferAccountsProvider.get(), clock),
                        new FundsGetBonusesCommandHandler(bonusInteractor),
                        new FundsBonusesUpdatesCommandHandler(bonusInteractor),
                        new FundsNavigationHandler(bonusInteractor),
                        new FundsErrorHandler(bonusInteractor),
                        new FundsAnalyticsHandler((AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new FundsDependencies(component.coroutineContextsProvider.get()),
                        new FundsPlatformSettings(),
                        component.appContainerProvider.get(),
                        new AppEventHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context))
                        );
                }
                case 55:
                    return (T) new DestinationFragmentViewModel(
                        new Se1(),
                        new OD1(),
                        new Kk(12),
                        getHost(factory),
                        component.D1.get(),
                        factory.createKe1()
                        );
                case 56:
                    return (T) new Fg1(
                        component.y2.get(),
                        component.y0.get()
                        );
                case 57:
                    return (T) new CategoriesFilterViewModel(
                        new AiAnalyticsReportReducer(),
                        new LoadInsightListCommandHandler(component.insightsRepositoryProvider.get()),
                        new SaveInsightCategoriesCommandHandler(component.insightsRepositoryProvider.get()),
                        new InsightsAnalyticsTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        getHost(factory),
                        component.insightsRepositoryProvider.get(),
                        new InsightListRouter(component.coroutineContextsProvider.get())
                        );
                case 58:
                    return (T) new InsightWebviewViewModel(getHost(factory), new AlertsReducer(),
                        new LoadInsightContentCommandHandler(component.insightsRepositoryProvider.get()),
                        new LoadInsightLikesCommandHandler(component.insightsRepositoryProvider.get(), component.sessionStoreProvider.get()),
                        new ChangeInsightLikeCommandHandler(component.insightsRepositoryProvider.get()),
                        new InsightDetailAnalyticsTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new InsightWebviewEffectHandler(component.coroutineContextsProvider.get()));
                // The update object is built from locals so notifier and navigation state come
                // from the same graph reads.
                // 88 is the select-instrument sheet: the same view model, the host's KEY_DESTINATION picks the mode.
                case 59:
                case 88: {
                    return (T) new InstrumentSearchViewModel(new InstrumentSearchReducer(),
                        new InstrumentSearchCommandHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get()),
                        new InstrumentSearchNavigator(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()),
                        getHost(factory));
                }
                case 60:
                    return (T) new PrefilledOrderViewModel(
                        getHost(factory),
                        new Mo1(),
                        factory.createZi1(),
                        factory.createXI2(),
                        factory.createGD1(),
                        factory.createZS(),
                        factory.createND1(),
                        factory.createUC1(),
                        factory.createHD1(),
                        factory.createBD1(),
                        factory.createTH(),
                        factory.createCg3(),
                        factory.createAg3(),
                        factory.createUg3(),
                        factory.createXg3(),
                        factory.createI22(),
                        factory.createG22(),
                        factory.createIC1(),
                        factory.createC41(),
                        factory.createQ12(),
                        factory.createN12(),
                        factory.createR12(),
                        factory.createJW(),
                        new Vt2(),
                        factory.createSm1(),
                        factory.createLD1(),
                        factory.createCy0(),
                        factory.createYx0(),
                        factory.createYW(),
                        factory.createQW(),
                        factory.createU41b(),
                        factory.createYk1(),
                        factory.createAm1(),
                        component.k(),
                        component.E2.get(),
                        component.M0.get()
                        );
                case 61:
                    return (T) new ChooseVerificationViewModel(new ChooseVerificationRouterHolder(), new VerificationStore(component.coroutineContextsProvider.get()), (Analytics) component.linkHandlerProvider.get(),
                        new VerificationCommandHandler(component.verificationRepositoryProvider.get(), component.resourceProviderProvider.get(), component.restApiProvider.get(),
                                new AppPreferences(component.keyValueStoreProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get(),
                                new DepositBonusConfig(() -> false, component.resourceProviderProvider.get()), new RegionProvider(component.sessionStoreProvider.get())));
                case 62:
                    return (T) new LegalDocumentsViewModel(new LegalDocumentsStateBinder(),
                        new LegalDocumentsDependencies(component.resourceProviderProvider.get(), component.linksConfig(), component.domainControllerProvider.get(), component.sessionStoreProvider.get(), component.featureConfigProvider.get()),
                        new LegalDocumentsScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new LegalDocumentsRouter(component.coroutineContextsProvider.get()));
                case 63: {
                    PendingCredentials pendingCredentials = component.pendingCredentialsProvider.get();
                    return (T) new LoginEmailViewModel(getHost(factory), new LoginReducer(), new LoginCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), component.userRepositoryProvider.get(), new ScreenTracer()),
                        new LoginRetryTimerCommandHandler(component.resourceProviderProvider.get()), new LoginScreenTracker((Analytics) component.linkHandlerProvider.get()), pendingCredentials,
                        new RequestContext2(pendingCredentials, new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                }
                case 64:
                    return (T) new MainActivityViewModel((AuthService) component.authRepositoryProvider.get());
                case 65: {
                    TimeSource timeSource = () -> System.currentTimeMillis() / 1000;
                    return (T) new MaintenanceViewModel(getHost(factory), new MaintenanceRepository(),
                        new Middleware(component.domainControllerProvider.get(),
                                new ServiceManager(component.domainControllerProvider.get(), component.keyValueStoreProvider.get(), component.buildInfoProvider.get(), timeSource),
                                timeSource, component.buildInfoProvider.get(), (AuthService) component.authRepositoryProvider.get(), component.sessionStoreProvider.get(), component.configSourceProvider.get(),
                                new MaintenanceNavigator(component.notificationDispatcherProvider.get()), AdditionalCheck.None.INSTANCE, new ScreenTracer()),
                        new ScreenViewTracker7((AnalyticsTracker) component.linkHandlerProvider.get()), new EffectContext((Context) component.contextHolder.context, component.coroutineContextsProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get());
                }
                case 66:
                    return (T) new InstrumentFoldersViewModel(
                        new MarketsReducer(),
                        new MarketsSettingsCommandHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), component.userRepositoryProvider.get(),
                                component.resourceProviderProvider.get(), component.priceAlertRepositoryProvider.get()),
                        new MarketsToggleFavouriteCommandHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.marketsRepositoryProvider.get()),
                        new CommandHandlerThree(component.marketsRepositoryProvider.get()),
                        new MarketsLoadFavoritesCommandHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.marketsRepositoryProvider.get()),
                        new CommandHandlerFour(component.appContainerProvider.get()),
                        new CommandHandlerFive(),
                        new PriceIconAnimationReset(component.priceAlertRepositoryProvider.get()),
                        getHost(factory),
                        new FolderNavigator((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new FolderRouter(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)),
                        (AnalyticsTracker) component.linkHandlerProvider.get(),
                        component.quotesStreamProvider.get()
                        );
                case 67:
                    return (T) new AnalyticsScreenViewModel2(
                        getHost(factory),
                        new xP1(),
                        factory.createAP1(),
                        factory.createWO1(),
                        factory.createFP1()
                        );
                case 68:
                    return (T) new ExpandedStateHolder(
                        new ProfileEffectHandler(component.userRepositoryProvider.get(), component.verificationRepositoryProvider.get(),
                                new CardVerificationChecker(component.verificationRepositoryProvider.get(), component.sessionStoreProvider.get(),
                                        component.bonusInteractor())),
                        new NavigationEffectHandler(), new ContentEffectHandler(component.userRepositoryProvider.get()), new AnalyticsEffectHandler((Analytics) component.linkHandlerProvider.get()), new MoreHandler(),
                        new ScreenViewTracker((Analytics) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()), new RootNavigationDispatcher(component.coroutineContextsProvider.get()),
                        new ModalSheetDispatcher(component.buildInfoProvider.get(), component.coroutineContextsProvider.get()));
                case 69:
                    return (T) new SavedInstrumentsBottomSheetFactory(new BottomSheetDependencies(), new Mt4DialogTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new ScreenReducerFactory(component.appContainerProvider.get()), new BottomSheetModel(component.coroutineContextsProvider.get()), component.appContainerProvider.get(), getHost(factory));
                case 70:
                    return (T) new NavigationSheetHandler(new ServiceHub((Context) component.contextHolder.context), component.coroutineContextsProvider.get(), (Analytics) component.linkHandlerProvider.get(), getHost(factory));
                case 71:
                    return (T) new TradingViewModel(new PartnerAttachmentReducer(), new AttachPartnerCommandHandler(new PartnerApi((ApiFactory) component.apiFactoryProvider.get()), component.accountRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new PartnerAttachmentRouter(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 72: {
                    PasswordRepository passwordRepository = new PasswordRepository((PasswordApi) ((ApiFactory) component.apiFactoryProvider.get()).getService(Reflection.getOrCreateKotlinClass(PasswordApi.class)), component.sessionStoreProvider.get());
                    PasswordTokenRepository tokenRepository = new PasswordTokenRepository((AnalyticsTracker) component.linkHandlerProvider.get());
                    return (T) new PasswordTokenViewModel(getHost(factory), new StateReducer5(), new PasswordCommandHandler(passwordRepository, component.resourceProviderProvider.get(), component.coroutineContextsProvider.get(), new ScreenTracer()),
                        new TokenStateHandler(passwordRepository, tokenRepository), new PasswordCheckCommandHandler(passwordRepository),
                        new GraphicsStateHandler(passwordRepository, new ScreenTracer(), component.resourceProviderProvider.get(), component.coroutineContextsProvider.get()), tokenRepository,
                        new ServiceBundle(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), (Context) component.contextHolder.context));
                }
                case 73:
                    {
                        NavigationState navigationState = component.coroutineContextsProvider.get();
                        return (T) new com.dorledor.paymentWebview.main.PaymentWebviewViewModel(LazyKt.lazy(() -> navigationState), navigationState, new ScreenTracer());
                    }
                case 74:
                    return (T) new PositionOrderViewModel(
                        getHost(factory),
                        new U92(),
                        factory.createO82(),
                        factory.createZ92(),
                        factory.createMi1(),
                        factory.createIW(),
                        factory.createVx0(),
                        factory.createZ41(),
                        factory.createEC1b(),
                        factory.createDC1(),
                        factory.createSg3(),
                        factory.createVg3(),
                        factory.createZg3(),
                        factory.createS41()
                        );
                case 75:
                    return (T) new ScreenController(
                        factory.createH41(),
                        factory.createMC1(),
                        factory.createSO(),
                        factory.createQq0(),
                        new Nc2(),
                        factory.createOc2(),
                        factory.createYc2()
                        );
                case 76:
                    return (T) new DocumentSheetViewModel((Context) component.contextHolder.context, (Analytics) component.linkHandlerProvider.get());
                case 77:
                    return (T) new PinLogOutViewModel(
                        getHost(factory),
                        new PinInputHandler((AuthService) component.authRepositoryProvider.get(), component.credentialsRepositoryProvider.get(), component.sessionStoreProvider.get()),
                        new PinRepository(),
                        new PinAttemptHandler(component.resourceProviderProvider.get(), (AuthService) component.authRepositoryProvider.get()),
                        new AttemptStateMapper(component.credentialsRepositoryProvider.get()),
                        new PinLoginInteractor((AuthService) component.authRepositoryProvider.get(), component.authApiProvider.get(), component.sessionStoreProvider.get(), component.resourceProviderProvider.get(), new ScreenTracer()),
                        new PinBiometricCommandHandler(component.credentialsRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new PinAccessProvider((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new PinLogOutConfig(component.coroutineContextsProvider.get(), (AuthService) component.authRepositoryProvider.get(), new ToastNotifier((Context) component.contextHolder.context))
                        );
                case 78:
                    return (T) new RegistrationViewModel(
                        new we2(),
                        factory.createJe2(),
                        factory.createFe2(),
                        factory.createPe2(),
                        getHost(factory),
                        factory.createEe2(),
                        factory.createMe2()
                        );
                case 79:
                    return (T) new InstrumentPositionViewModel(
                        getHost(factory),
                        new Gi2(),
                        factory.createUC1b(),
                        factory.createQC1(),
                        factory.createY41(),
                        factory.createTg3(),
                        factory.createWg3(),
                        factory.createBg3(),
                        factory.createA12(),
                        factory.createUx0(),
                        factory.createHW(),
                        factory.createLh2(),
                        factory.createJ41(),
                        factory.createNi1(),
                        factory.createT41(),
                        factory.createSh2()
                        );
                // Several helpers are built inline from repeated graph lookups instead of factory
                // methods. Each get() call produces separate instances of these helpers.
                case 80: {
                    Rj2 rj2 = new Rj2();
                    KD1 kd1 = new KD1(
                        component.M0.get(),
                        component.M1.get(),
                        component.k2.get(),
                        component.D1.get()
                        );
                    // XW and SW take the same five graph values, in the constructor order
                    // appContainer, resources, v53, repository, stream handler.
                    TradingRepository tradingRepositoryForXW = component.k2.get();
                    ResourceProvider resourceProviderForXW = component.D1.get();
                    AppContainer appContainerForXW = component.M0.get();
                    TradingStreamHandler streamHandlerForXW = component.o1.get();
                    v53 v53ForXW = component.C2.get();
                    XW xw = new XW(appContainerForXW, resourceProviderForXW, v53ForXW, tradingRepositoryForXW,
                        streamHandlerForXW);
                    TradingRepository tradingRepositoryForSW = component.k2.get();
                    ResourceProvider resourceProviderForSW = component.D1.get();
                    AppContainer appContainerForSW = component.M0.get();
                    TradingStreamHandler streamHandlerForSW = component.o1.get();
                    v53 v53ForSW = component.C2.get();
                    SW sw = new SW(appContainerForSW, resourceProviderForSW, v53ForSW, tradingRepositoryForSW,
                        streamHandlerForSW);
                    EW ew = new EW(
                        component.k2.get(),
                        component.o1.get(),
                        component.D1.get(),
                        component.M0.get(),
                        component.B2.get(),
                        component.Z1.get()
                        );
                    yU yu = new yU(
                        component.M1.get(),
                        component.D1.get(),
                        component.M0.get(),
                        component.F1.get()
                        );
                    qC1 qc1 = new qC1(
                        component.M0.get()
                        );
                    WD1 wd1 = new WD1(
                        component.M0.get(),
                        component.k2.get()
                        );
                    TradingStreamHandler streamHandlerForOC1 = component.o1.get();
                    OC1 oc1 = new OC1(
                        component.M0.get(),
                        streamHandlerForOC1
                        );
                    return (T) new OrdersViewModel2(
                        rj2,
                        kd1,
                        xw,
                        sw,
                        ew,
                        yu,
                        qc1,
                        wd1,
                        oc1,
                        factory.createSD1(),
                        factory.createEA2(),
                        factory.createB12(),
                        factory.host,
                        factory.createCe3(),
                        factory.createIe3(),
                        factory.createJe3(),
                        factory.createEC1(),
                        factory.createAi1(),
                        factory.createFi1(),
                        factory.createDe3(),
                        factory.createPT0(),
                        factory.createDj2(),
                        factory.createIi2(),
                        component.k()
                        );
                }
                case 81:
                    return (T) new StoreHolder2(
                        new pm2(),
                        new im2(
                            component.P1.get()
                            ),
                        new gm2(
                            (Analytics) component.m0.get()
                            )
                        );
                case 82:
                    return (T) new vm2(
                        new um2(),
                        new wl2(
                            component.P1.get(),
                            component.M1.get(),
                            component.M0.get(),
                            component.D1.get()
                            ),
                        new ml2(
                            (Analytics) component.m0.get()
                            ),
                        new Xl2(
                            component.h0.get(),
                            component.u1.get(),
                            new KI0(
                                component.h0.get()
                            )
                            )
                        );
                case 83: {
                    return (T) new ProcessingAccountsViewModel(
                        new ProcessingAccountsReducer(),
                        new ProcessingAccountsCommandHandler(component.resourceProviderProvider.get(),
                            new ProcessingAccountsRepository(component.accountRepositoryProvider.get()), new ScreenTracer()),
                        new ProcessingAccountsScreenController((Analytics) component.linkHandlerProvider.get()),
                        new ProcessingAccountsEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)),
                        new ProcessingAccountsController()
                        );
                }
                case 84:
                    return (T) new RegistrationScreenViewModel(
                        factory.host,
                        new et2(
                            component.u1.get(),
                            component.h0.get(),
                            component.a2.get(),
                            component.n2.get(),
                            component.N0.get()
                            ),
                        new wt2(),
                        new Zs2(
                            component.W1.get(),
                            component.D1.get(),
                            component.N0.get(),
                            component.i(),
                            component.u()
                            ),
                        new ht2(
                            component.t2.get()
                            ),
                        new Ts2(
                            (Analytics) component.m0.get()
                            ),
                        new gt2(
                            component.D1.get()
                            ),
                        new kt2(
                            component.u()
                            ),
                        new If(
                            2,
                            es0.a(component.n2)),
                        component.i(),
                        component.u()
                        );
                case 85:
                    return (T) new RejectVerificationViewModel(new RejectVerificationReducer(), new QueryHandler(component.verificationRepositoryProvider.get()),
                        new RejectVerificationRouter(component.coroutineContextsProvider.get()), new RegionProvider(component.sessionStoreProvider.get()));
                case 86:
                    return (T) new PasswordLinkSentScreen((Analytics) component.linkHandlerProvider.get());
                case 87:
                    return (T) new CountryChangeViewModel(
                        factory.host,
                        new AndroidResources((Context) component.contextHolder.context),
                        new CountryChangeReducer(),
                        new SelectCountryLoadCommandHandler(component.countriesRepositoryProvider.get(), new ScreenTracer()),
                        new CountryActionsCommandHandler(),
                        new StateUpdateAction2(component.countriesRepositoryProvider.get()),
                        (Analytics) component.linkHandlerProvider.get(),
                        new CountryDialogRouter(component.coroutineContextsProvider.get())
                        );
                case 89:
                    return (T) new DestinationViewModel(getHost(factory), new TransactionDetailsReducer(),
                        new GetTransactionDetailsCommandHandler(component.appContainerProvider.get(), component.transfersRepositoryProvider.get(),
                                component.sessionStoreProvider.get(), component.resourceProviderProvider.get(), new LogoUrlProvider(component.domainControllerProvider.get()), component.bonusInteractor()),
                        new TransactionCancelHandler(component.transfersRepositoryProvider.get(), component.sessionStoreProvider.get(), component.resourceProviderProvider.get()),
                        new CopyTransactionIdHandler((Context) component.contextHolder.context, component.resourceProviderProvider.get()), new TransactionDetailsAnalytics((Analytics) component.linkHandlerProvider.get()), new StatusSlot(),
                        new TransactionDetailsEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // The ni0 passed to N83 comes from its own component.E() call, separate from the
                // ones fed to e83 and y83.
                case 90:
                    return (T) new TransferViewModel(new TransferReducer(), Arrays.<StoreHandler<Object, ScreenEvent3>>asList(
                        new TransferSettingsCommandHandler(component.accountRepositoryProvider.get(), new BonusLogoState(), component.resourceProviderProvider.get(), component.sessionStoreProvider.get(), component.transferAccountsProvider.get()),
                        (StoreHandler) new TransferGetAccountsHandler(component.accountRepositoryProvider.get(), new BonusLogoState(), component.resourceProviderProvider.get(), component.sessionStoreProvider.get(), component.transferAccountsProvider.get())),
                        new TransferEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                case 91:
                    return (T) new VerificationRouterViewModel(getHost(factory), new VerificationRouterProducer(),
                        new InitVerificationRouterCommandHandler(component.verificationRepositoryProvider.get(), component.userRepositoryProvider.get(), new CardRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get())),
                        new VerificationRouterPresenter(component.coroutineContextsProvider.get()));
                case 92:
                {
                    // graph.G() = the VIP texts (the VIP files' "Navigator": the progress title).
                    VipAnalyticsTexts texts = new VipAnalyticsTexts(component.resourceProviderProvider.get());
                    return (T) new VipAnalyticsViewModel(
                        factory.host,
                        new StateMapper(),
                        new VipAnalyticsRepository((AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new VipAnalyticsMiddleware(component.accountRepositoryProvider.get(), texts, component.keyValueStoreProvider.get()),
                        new VipAnalyticsDependencies(component.coroutineContextsProvider.get(), texts),
                        texts
                        );
                }
                case 93:
                    return (T) new PersonalViewModel(component.userRepositoryProvider.get(), component.coroutineContextsProvider.get());
                case 94:
                    return (T) new PriceAlertsViewModel(component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get(),
                        component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context));
                case 95:
                    return (T) new PinSetupViewModel(getHost(factory), new PinSetupReducer(), new PinSetupCommandHandler(component.credentialsRepositoryProvider.get()),
                        component.pendingCredentialsProvider.get(), new PinSetupRouter(component.coroutineContextsProvider.get()));
                case 96:
                    return (T) new CountrySocialRegViewModel(getHost(factory), component.resourceProviderProvider.get(),
                        new CountrySocialAuthCommandHandler(component.bonusRepositoryProvider.get()),
                        new CountrySocialRegistrationCommandHandler(component.bonusRepositoryProvider.get(), new MaintenanceNavigator(component.notificationDispatcherProvider.get()),
                                component.domainControllerProvider.get()),
                        new CountrySocialRegEffectHandler(component.coroutineContextsProvider.get(), component.pendingCredentialsProvider.get(),
                                new ToastNotifier((Context) component.contextHolder.context)));
                case 97:
                    return (T) new ActivePriceAlertsViewModel(getHost(factory), component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get(),
                        component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context));
                case 98:
                    // The alert settings screen (features-a: the switch goes through the one PriceAlertRepository, so the active alerts sheet sees it).
                    return (T) new AlertSettingsViewModel(component.alertsSettingsProvider.get(), component.priceAlertRepositoryProvider.get());
                // Reached only when the index is outside 0–92. This points to a wiring mismatch,
                // not a runtime input problem.
                default:  throw new AssertionError(index);
            }
        }
    }

    /**
     * Static accessor for the host handle. Call sites use it and factory.host interchangeably.
     */
    public static SavedStateHandle getHost(ServiceFactory factory) {
        return factory.host;
    }

    public final E9 createE9() {
        return new E9(graph.h0.get());
    }

    public final JW createJW() {
        return new JW(graph.F1.get());
    }

    public final vC0 createVC0() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new vC0(notifier, navigationState);
    }

    public final S41 createS41() {
        return new S41(new W41(graph.g2.get()));
    }

    public final ND1 createND1() {
        return new ND1(graph.M0.get(), graph.g2.get());
    }

    public final Pd2 createPd2() {
        return new Pd2(graph.W1.get(), (AuthService) graph.p0.get());
    }

    public final U9 createU9() {
        return new U9((Analytics) graph.m0.get());
    }

    public final QW createQW() {
        return new QW(createTW());
    }

    public final iF0 createIF0() {
        return new iF0((Analytics) graph.m0.get());
    }

    public final T41 createT41() {
        return new T41(new W41(graph.g2.get()));
    }


    public final Ud2 createUd2() {
        return new Ud2(graph.h0.get(), (AuthService) graph.p0.get(), graph.u1.get());
    }

    public final Ca createCa() {
        Notifier notifier = graph.u1.get();
        Nr3 nr3 = graph.g();
        NavigationState navigationState = graph.h0.get();
        return new Ca(notifier, navigationState, nr3);
    }

    public final TW createTW() {
        TradingRepository tradingRepository = graph.k2.get();
        ResourceProvider resourceProvider = graph.D1.get();
        AppContainer appContainer = graph.M0.get();
        TradingStreamHandler streamHandler = graph.o1.get();
        v53 v53 = graph.C2.get();
        return new TW(appContainer, resourceProvider, v53, tradingRepository, streamHandler);
    }

    public final rF0 createRF0() {
        return new rF0(graph.h0.get(), new QA(graph.h0.get()), graph.u1.get());
    }



    public final ee2 createEe2() {
        return new ee2((Analytics) graph.m0.get());
    }

    public final tb createTb() {
        return new tb(graph.x1.get());
    }

    public final YW createYW() {
        return new YW(createZW());
    }

    public final tF0 createTF0() {
        return new tF0(graph.P.get(), graph.Y.get());
    }

    /**
     * The navigation-state lookup runs only for its side effect. Ke1 takes no arguments.
     */
    public final Ke1 createKe1() {
        graph.h0.get();
        return new Ke1();
    }

    public final RD1 createRD1() {
        return new RD1(graph.s2.get());
    }

    public final fe2 createFe2() {
        return new fe2(graph.b2.get(), (AuthService) graph.p0.get());
    }

    public final Nb createNb() {
        return new Nb(graph.g(), graph.y1.get(), graph.x1.get(), graph.M0.get(), graph.M1.get(), graph.O.get(),
                graph.D1.get(), (Context) graph.c_4.a);
    }

    public final ZW createZW() {
        TradingRepository tradingRepository = graph.k2.get();
        ResourceProvider resourceProvider = graph.D1.get();
        AppContainer appContainer = graph.M0.get();
        TradingStreamHandler streamHandler = graph.o1.get();
        v53 v53 = graph.C2.get();
        return new ZW(appContainer, resourceProvider, v53, tradingRepository, streamHandler);
    }

    public final wF0 createWF0() {
        return new wF0(graph.z0.get(), graph.J1.get(), graph.D1.get(), createTF0(), graph.Y.get());
    }

    public final hi1 createHi1() {
        return new hi1(graph.M0.get(), graph.D1.get());
    }


    public final je2 createJe2() {
        return new je2(graph.V1.get());
    }


    public final iX createIX() {
        return new iX((Analytics) graph.m0.get());
    }

    public final cH0 createCH0() {
        return new cH0(graph.y1.get(), graph.D1.get());
    }

    public final ii1 createIi1() {
        return new ii1(graph.g(), graph.y1.get(), graph.x1.get(), graph.M0.get(), graph.D1.get());
    }


    public final me2 createMe2() {
        return new me2((AuthService) graph.p0.get());
    }


    public final pX createPX() {
        return new pX(graph.h0.get(), graph.u1.get(), graph.D1.get());
    }

    public final eH0 createEH0() {
        return new eH0(graph.k0.get(), graph.i0.get(), graph.D1.get());
    }

    public final ki1 createKi1() {
        return new ki1(graph.g(), graph.x1.get(), graph.M0.get(), graph.M1.get(), graph.D1.get(), graph.O.get());
    }


    public final pe2 createPe2() {
        return new pe2(graph.J2.get());
    }

    public final Un createUn2() {
        return new Un(graph.D1.get(), graph.e2.get(), graph.M0.get());
    }

    public final rX createRX() {
        return new rX(graph.k2.get(), graph.M1.get(), graph.M0.get(), graph.D1.get(), new fL(8));
    }

    public final iH0 createIH0() {
        return new iH0(graph.i0.get());
    }

    public final mi1 createMi1() {
        return new mi1(graph.M0.get(), graph.o1.get());
    }


    public final ye2 createYe2() {
        return new ye2(graph.V1.get());
    }



    public final mH0 createMH0() {
        return new mH0(graph.k0.get());
    }

    public final ni1 createNi1() {
        return new ni1(graph.N1.get());
    }


    public final lh2 createLh2() {
        return new lh2((Analytics) graph.m0.get());
    }



    public final qH0 createQH0() {
        return new qH0(graph.i0.get());
    }

    public final pi1 createPi1() {
        return new pi1(graph.M1.get(), graph.M0.get(), graph.P1.get(), graph.y1.get(), graph.m1.get(),
                graph.D1.get());
    }


    public final Sh2 createSh2() {
        return new Sh2(graph.h0.get(), graph.u1.get(), graph.D1.get());
    }



    public final rH0 createRH0() {
        return new rH0(graph.k0.get());
    }

    public final si1 createSi1() {
        return new si1(graph.M1.get(), graph.M0.get(), graph.q2.get(), graph.D1.get(), graph.o());
    }


    public final Ii2 createIi2() {
        return new Ii2((Analytics) graph.m0.get(), graph.y1.get(), graph.q0.get());
    }


    public final I90 createI90() {
        return new I90(graph.W1.get());
    }

    public final wH0 createWH0() {
        return new wH0(graph.i0.get());
    }



    public final dj2 createDj2() {
        return new dj2(
            (Context) graph.c_4.a,
            graph.h0.get(),
            graph.M0.get(),
            graph.u1.get(),
            new JI0(
                graph.h0.get()
                )
            );
    }


    public final U90 createU90() {
        return new U90(graph.h0.get(), graph.u1.get(), graph.a2.get());
    }

    public final EH0 createEH0b() {
        return new EH0(graph.D1.get(), graph.k0.get());
    }

    public final zi1 createZi1() {
        return new zi1(graph.M0.get(), graph.M1.get(), graph.y1.get(), graph.v(), graph.F1.get(), graph.P1.get(),
                graph.D1.get(), graph.n(), graph.D());
    }

    public final QI1 createQI1() {
        return new QI1((Analytics) graph.m0.get(), graph.y1.get(), graph.q0.get());
    }

    public final Cs2 createCs2() {
        return new Cs2(graph.E1.get(), graph.M0.get(), graph.f(), graph.D1.get());
    }


    public final Y90 createY90() {
        return new Y90(graph.Q1.get());
    }

    public final nQ0 createNQ0() {
        return new nQ0(graph.u1.get(), new ms0((Context) graph.c_4.a, graph.U0.get()));
    }

    public final Ai1 createAi1() {
        return new Ai1(graph.M0.get(), graph.M1.get(), graph.N1.get(), graph.D1.get(), graph.K2.get());
    }

    public final TI1 createTI1() {
        return new TI1(graph.M0.get(), graph.P.get(), graph.D1.get(), new eR0(new R4()));
    }



    public final ia0 createIa0() {
        return new ia0(graph.W1.get(), graph.i(), graph.N0.get());
    }

    public final QQ0 createQQ0() {
        return new QQ0((Analytics) graph.m0.get());
    }

    public final Fi1 createFi1() {
        return new Fi1(graph.L2.get());
    }

    public final BJ1 createBJ1() {
        return new BJ1(graph.h0.get(), graph.y(), graph.u1.get(), graph.V0.get(), (Jw) graph.o0.get());
    }

    public final ov2 createOv2() {
        return new ov2(graph.n(), graph.M0.get(), graph.D1.get());
    }


    public final pb0 createPb0() {
        return new pb0((Analytics) graph.m0.get());
    }

    public final UQ0 createUQ0() {
        return new UQ0(graph.r2.get());
    }

    public final Hj1 createHj1() {
        return new Hj1((Analytics) graph.m0.get());
    }

    public final EJ1 createEJ1() {
        return new EJ1(graph.M1.get());
    }


    public final fA createFA() {
        return new fA(graph.V1.get(), graph.b2.get());
    }

    public final sb0 createSb0() {
        return new sb0(graph.P1.get(), graph.D1.get());
    }

    public final nR0 createNR0() {
        return new nR0(graph.q2.get(), graph.D1.get());
    }

    public final Tj1 createTj1() {
        return new Tj1(graph.h0.get());
    }

    public final FJ1 createFJ1() {
        IJ1 ij1 = graph.M1.get();
        AppContainer appContainer = graph.M0.get();
        ResourceProvider resourceProvider = graph.D1.get();
        return new FJ1(appContainer, resourceProvider, ij1);
    }


    public final kA createKA() {
        return new kA(graph.h0.get());
    }

    public final Vb0 createVb0() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new Vb0(notifier, navigationState);
    }

    /**
     * The module read is unused. Ca0 and vR0 each receive navigation state from separate get()
     * calls.
     */
    public final vR0 createVR0() {
        PI0 module = graph.n;
        return new vR0(new Ca0(graph.h0.get()), graph.h0.get());
    }


    public final GJ1 createGJ1() {
        return new GJ1(graph.P1.get());
    }

    public final Wv2 createWv2() {
        jo2 jo2 = graph.e2.get();
        ResourceProvider resourceProvider = graph.D1.get();
        return new Wv2(resourceProvider, jo2);
    }

    public final QC createQC() {
        return new QC((Analytics) graph.m0.get(), graph.q0.get());
    }


    public final IR0 createIR0() {
        return new IR0(graph.s2.get(), graph.D1.get());
    }


    public final WJ1 createWJ1() {
        return new WJ1(graph.y());
    }

    public final cA2 createCA2() {
        return new cA2((Context) graph.c_4.a, graph.T1.get(), graph.D1.get());
    }

    public final gD createGD() {
        return new gD(graph.h0.get(), new yI0(graph.h0.get()));
    }


    public final pT0 createPT0() {
        return new pT0(graph.Z1.get());
    }

    public final Yk1 createYk1() {
        return new Yk1((Analytics) graph.m0.get(), graph.y1.get());
    }

    public final eK1 createEK1() {
        return new eK1(graph.M1.get(), graph.M0.get(), graph.I2.get(), graph.v(), graph.D1.get(), graph.P1.get(),
                new eR0(new R4()));
    }

    public final dA2 createDA2() {
        return new dA2(graph.V1.get(), graph.b2.get());
    }

    public final TH createTH() {
        return new TH(graph.M0.get(), graph.N1.get());
    }



    public final am1 createAm1() {
        return new am1(graph.h0.get(), graph.y(), graph.u1.get(), graph.E2.get(), graph.D1.get());
    }

    public final iK1 createIK1() {
        IJ1 ij1 = graph.M1.get();
        AppContainer appContainer = graph.M0.get();
        ResourceProvider resourceProvider = graph.D1.get();
        return new iK1(appContainer, resourceProvider, ij1);
    }

    public final eA2 createEA2() {
        return new eA2(graph.Z1.get());
    }


    public final bo0 createBo0() {
        return new bo0(graph.D1.get(), graph.e2.get(), graph.M0.get());
    }


    public final Sm1 createSm1() {
        return new Sm1(graph.P1.get());
    }

    public final WO1 createWO1() {
        return new WO1((Analytics) graph.m0.get());
    }

    public final tF2 createTF2() {
        return new tF2(graph.x1.get(), graph.S1.get(), graph.z0.get(), graph.D1.get());
    }




    public final Um1 createUm1() {
        return new Um1((Analytics) graph.m0.get());
    }

    public final aP1 createAP1() {
        return new aP1(graph.N1.get(), graph.M0.get(), graph.P.get());
    }

    public final sF2 createSF2() {
        return new sF2(graph.q2.get(), graph.S1.get(), graph.z0.get(), graph.D1.get());
    }




    public final dn1 createDn1() {
        return new dn1(graph.M1.get(), graph.M0.get(), graph.D1.get(), graph.P.get());
    }

    public final fP1 createFP1() {
        PI0 module = graph.n;
        return new fP1(new gs1(graph.h0.get()));
    }

    public final xI2 createXI2() {
        AppContainer appContainer = graph.M0.get();
        IJ1 ij1 = graph.M1.get();
        ResourceProvider resourceProvider = graph.D1.get();
        return new xI2(appContainer, resourceProvider, ij1);
    }






    public final ae3 createAe3() {
        return new ae3(graph.x1.get());
    }

    public final SO createSO() {
        return new SO(graph.z0.get(), graph.u());
    }

    public final Zo0 createZo0() {
        return new Zo0((Analytics) graph.m0.get());
    }

    public final z21 createZ21() {
        return new z21(graph.n());
    }



    public final ce3 createCe3() {
        return new ce3(graph.K2.get());
    }

    /**
     * Builds the class-name-to-provider map used to look up view models. The string keys must
     * match exactly what the lookup side uses.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Map from view model class name to its provider.
        ValidationModule.checkNonNegative(93, "expectedSize");
        // Builder capacity 93 is one slot per supplier, so the map is filled without growing.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(93);
        // Each "keep" local only reads a static field and is never used. Removing one changes
        // which classes get touched before the map is built.
        int keeps3 = KeyModulesOne.initMarker;
        builder.put("com.InstrumentsViewModel", pageCache);
        int keepu4 = KeyModulesTwo.initMarker;
        builder.put("com.u4", pageLoader);
        int keepL4 = KeyModulesThree.initMarker;
        builder.put("com.L4", supplier2);
        int keepa6 = wI.n;
        builder.put("com.AddingDocumentsViewModel", supplier3);
        int keepx7 = bA0.f;
        builder.put("com.AddressViewModel", supplier4);
        int keepX7 = KeyModulesFour.initMarker;
        builder.put("com.X7", supplier5);
        int keepD8 = g00.i;
        builder.put("com.AdvancedVerificationViewModel", supplier6);
        int keepr9 = KeyModulesFive.initMarker;
        builder.put("com.OrderStoreViewModel", supplier7);
        builder.put("com.MviFragment", supplier8);
        int keepIa = KeyModulesSeven.initMarker;
        builder.put("com.Ia", supplier9);
        int keepyn = KeyModulesEight.initMarker;
        builder.put("com.AppSettingsViewModel", supplier10);
        int keepDr = KeyModulesFive.initMarker;
        builder.put("com.StreamSessionController", supplier11);
        int keepsA = KeyModulesNine.initMarker;
        builder.put("com.StateHolderController", supplier12);
        int keepBC = KeyModulesTwo.initMarker;
        builder.put("com.StoreReviewViewModel", supplier13);
        int keeptD = KeyModulesTen.initMarker;
        builder.put("com.ReducerViewModel", supplier14);
        int keepSN = KeyModulesEleven.initMarker;
        builder.put("com.CardVerificationViewModel", supplier15);
        int keepNO = Kk.g;
        builder.put("com.NO", supplier16);
        int keepvP = KeyModulesTwelve.initMarker;
        builder.put("com.ChangeCountryViewModel", supplier17);
        int keepOP = KeyModulesEleven.initMarker;
        builder.put("com.ChangeLeverageViewModel", supplier18);
        int keepfQ = KeyModulesThirteen.initMarker;
        builder.put("com.ChangePhoneNumberViewModel", supplier19);
        int keepwQ = KeyModulesTwo.initMarker;
        builder.put("com.MviViewModel", supplier20);
        int keepeS = KeyModulesOne.initMarker;
        builder.put("com.ChartDrawingToolsViewModel", supplier21);
        int keepuT = KeyModulesTwelve.initMarker;
        builder.put("com.AnalyticsScreenViewModel", supplier22);
        int keepLT = KeyModulesFive.initMarker;
        builder.put("com.ChatScreenTracker", supplier23);
        int keepuU = KeyModulesOne.initMarker;
        builder.put("com.EnterEmailViewModel", supplier24);
        int keepvX = bA0.f;
        builder.put("com.ClosedPositionViewModel", supplier25);
        int keepw50 = KeyModulesEleven.initMarker;
        builder.put("com.EmailConfirmationViewModel", supplier26);
        int keepha0 = KeyModulesEight.initMarker;
        builder.put("com.ha0", supplier27);
        int keeppc0 = KeyModulesEight.initMarker;
        builder.put("com.CreatePriceAlertViewModel", supplier28);
        builder.put("com.MvuStoreViewModel", supplier29);
        int keepBo0 = KeyModulesFifteen.initMarker;
        builder.put("com.DemoDepositViewModel", supplier30);
        builder.put("com.SettingsViewModel", supplier31);
        int keeptp0 = KeyModulesFive.initMarker;
        builder.put("com.DepositBonusPromoCodeViewModel", supplier32);
        int keepxw0 = KeyModulesFifteen.initMarker;
        builder.put("com.EventInfoViewModel", supplier33);
        int keepzx0 = KeyModulesThree.initMarker;
        builder.put("com.CalendarViewModel", supplier34);
        builder.put("com.EmailCorrectionViewModel", supplier35);
        int keeplz0 = KeyModulesSeventeen.initMarker;
        builder.put("com.EmailLinkSentScreen", supplier36);
        int keepzB0 = KeyModulesFive.initMarker;
        builder.put("com.EnterConfirmationCodeViewModel", supplier37);
        int keepoC0 = g00.i;
        builder.put("com.EnterNewPhoneNumberViewModel", supplier38);
        int keepDC0 = KeyModulesEighteen.initMarker;
        builder.put("com.CommandProcessorViewModel", supplier39);
        int keepxE0 = KeyModulesOne.initMarker;
        builder.put("com.LogoutViewModel", supplier40);
        builder.put("com.ExpressVerificationViewModel", supplier41);
        int keepkH0 = KeyModulesNineteen.initMarker;
        builder.put("com.ChartStreamController", supplier42);
        builder.put("com.PromoCodeStoreViewModel", supplier43);
        int keepAH0 = WV2.g;
        builder.put("com.OrdersViewModel", supplier44);
        int keeplI0 = KeyModulesTwenty.initMarker;
        builder.put("com.AnalyticsViewModel", supplier45);
        int keepwJ0 = WV2.g;
        builder.put("com.wJ0", supplier46);
        builder.put("com.CJ0", supplier47);
        int keepEJ0 = KeyModulesTwentyTwo.initMarker;
        builder.put("com.Fbs2MainViewModel", supplier48);
        int keepfQ0 = KeyModulesTwentyThree.initMarker;
        builder.put("com.SyncedStateHolder", supplier49);
        int keepWebviewFeature = Kk.g;
        builder.put("com.dorledor.webview.feature.FeatureWebviewViewModel", supplier50);
        int keepbS0 = KeyModulesTwentyThree.initMarker;
        builder.put("com.bS0", supplier51);
        builder.put("com.ForgotPasswordComponent", supplier52);
        int keepR11 = KeyModulesTwenty.initMarker;
        builder.put("com.FullVerificationCheckerViewModel", supplier53);
        builder.put("com.SharedViewModel", supplier54);
        int keepUe1 = KeyModulesEleven.initMarker;
        builder.put("com.DestinationFragmentViewModel", supplier55);
        int keepFg1 = KeyModulesTwo.initMarker;
        builder.put("com.Fg1", supplier56);
        int keepmk1 = KeyModulesTwentyFive.initMarker;
        builder.put("com.CategoriesFilterViewModel", supplier57);
        int keepEk1 = KeyModulesTwentySix.initMarker;
        builder.put("com.InsightWebviewViewModel", supplier58);
        int keepAn1 = KeyModulesEleven.initMarker;
        builder.put("com.InstrumentSearchViewModel", supplier59);
        int keepTo1 = KeyModulesTwentySeven.initMarker;
        builder.put("com.PrefilledOrderViewModel", supplier60);
        builder.put("com.ChooseVerificationViewModel", supplier61);
        builder.put("com.LegalDocumentsViewModel", supplier62);
        int keepvF1 = KeyModulesTwentyEight.initMarker;
        builder.put("com.LoginEmailViewModel", supplier63);
        int keepoH1 = KeyModulesThirteen.initMarker;
        builder.put("com.MainActivityViewModel", supplier64);
        int keepKH1 = KeyModulesThree.initMarker;
        builder.put("com.MaintenanceViewModel", supplier65);
        int keepBK1 = KeyModulesTwentyEight.initMarker;
        builder.put("com.InstrumentFoldersViewModel", supplier66);
        int keepyP1 = KeyModulesThirteen.initMarker;
        builder.put("com.AnalyticsScreenViewModel2", supplier67);
        int keepfS1 = KeyModulesTwelve.initMarker;
        builder.put("com.ExpandedStateHolder", supplier68);
        int keeplT1 = wI.n;
        builder.put("com.SavedInstrumentsBottomSheetFactory", supplier69);
        int keepBY1 = KeyModulesTwo.initMarker;
        builder.put("com.NavigationSheetHandler", supplier70);
        int keepF62 = KeyModulesSeventeen.initMarker;
        builder.put("com.TradingViewModel", supplier71);
        builder.put("com.PasswordTokenViewModel", supplier72);
        int keepPaymentWebview = KeyModulesNine.initMarker;
        builder.put("com.dorledor.paymentWebview.main.PaymentWebviewViewModel", supplier73);
        int keepV92 = KeyModulesTwo.initMarker;
        builder.put("com.PositionOrderViewModel", supplier74);
        builder.put("com.ScreenController", supplier75);
        int keepnd2 = bA0.f;
        builder.put("com.DocumentSheetViewModel", supplier76);
        int keepde2 = KeyModulesFour.initMarker;
        builder.put("com.PinLogOutViewModel", supplier77);
        builder.put("com.RegistrationViewModel", supplier78);
        int keepHi2 = KeyModulesOne.initMarker;
        builder.put("com.InstrumentPositionViewModel", supplier79);
        int keepVj2 = KeyModulesNine.initMarker;
        builder.put("com.OrdersViewModel2", supplier80);
        int keepqm2 = KeyModulesSeventeen.initMarker;
        builder.put("com.StoreHolder2", supplier81);
        int keepvm2 = KeyModulesTwentyFive.initMarker;
        builder.put("com.vm2", supplier82);
        int keepon2 = fL.d;
        builder.put("com.ProcessingAccountsViewModel", supplier83);
        int keepyt2 = KeyModulesSeventeen.initMarker;
        builder.put("com.RegistrationScreenViewModel", supplier84);
        builder.put("com.RejectVerificationViewModel", supplier85);
        int keepew2 = KeyModulesTwentyThree.initMarker;
        builder.put("com.PasswordLinkSentScreen", supplier86);
        int keepLD2 = KeyModulesTwentyNine.initMarker;
        builder.put("com.CountryChangeViewModel", supplier87);
        builder.put("com.TD2", supplier88);
        int keepQ73 = KeyModulesTwo.initMarker;
        builder.put("com.DestinationViewModel", supplier89);
        builder.put("com.TransferViewModel", supplier90);
        int keepUh3 = KeyModulesThirty.initMarker;
        builder.put("com.VerificationRouterViewModel", supplier91);
        int keepsl3 = KeyModulesThirtyOne.initMarker;
        builder.put("com.VipAnalyticsViewModel", supplier92);
        builder.put("com.PersonalViewModel", supplier93);
        builder.put("com.PriceAlertsViewModel", supplier94);
        builder.put("com.PinSetupViewModel", supplier95);
        builder.put("com.CountrySocialRegViewModel", supplier96);
        builder.put("com.ActivePriceAlertsViewModel", supplier97);
        builder.put("com.AlertSettingsViewModel", supplier98);
        // Entries are fixed after this; the returned map reflects the 93 suppliers as wired above.
        Map entries = builder.buildOrThrow();
        return LazyClassKeyMap.of(entries);
    }

    public final UO createUO() {
        return new UO((Analytics) graph.m0.get());
    }

    public final fp0 createFp0() {
        return new fp0(graph.h0.get(), graph.m(), graph.u1.get());
    }

    public final A21 createA21() {
        return new A21((Analytics) graph.m0.get(), graph.q0.get());
    }



    public final de3 createDe3() {
        return new de3(graph.M2.get());
    }

    /**
     * No second map of entries is provided; this always returns the shared empty map.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    public final YO createYO() {
        PI0 module = graph.n;
        return new YO(new Aa0(graph.v()), graph.Q1.get(), graph.Y.get(), graph.D1.get(), graph.u());
    }

    public final Qq0 createQq0() {
        return new Qq0(graph.b2.get());
    }

    public final C21 createC21() {
        return new C21(graph.n());
    }




    public final eP createEP() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new eP(notifier, navigationState);
    }

    public final gv0 createGv0() {
        return new gv0((Analytics) graph.m0.get());
    }

    public final E21 createE21() {
        return new E21(graph.Y.get(), graph.x2.get(), graph.s());
    }

    public final eC1 createEC1() {
        return new eC1(graph.M0.get());
    }


    public final he3 createHe3() {
        return new he3(graph.s2.get());
    }


    public final lP createLP() {
        return new lP(graph.Q1.get(), graph.Y.get(), graph.u());
    }

    public final ov0 createOv0() {
        return new ov0(graph.q2.get(), graph.o(), graph.D1.get());
    }

    public final F21 createF21() {
        return new F21(graph.n());
    }

    public final gC1 createGC1() {
        return new gC1(graph.M0.get(), new w3(graph.f()), graph.D1.get());
    }

    public final mT1 createMT1() {
        return new mT1(graph.O1.get(), graph.D1.get());
    }

    public final ie3 createIe3() {
        return new ie3(graph.K2.get());
    }

    public final L2 createL2() {
        return new L2((Analytics) graph.m0.get());
    }


    public final Ov0 createOv0b() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new Ov0(notifier, navigationState);
    }

    public final W21 createW21() {
        return new W21(graph.h0.get(), new EI0(graph.h0.get()));
    }

    public final iC1 createIC1() {
        return new iC1(graph.M0.get());
    }

    public final A12 createA12() {
        return new A12(graph.F1.get());
    }

    public final je3 createJe3() {
        return new je3(graph.K2.get());
    }

    public final d3 createD3() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new d3(notifier, navigationState);
    }


    public final Tv0 createTv0() {
        return new Tv0((Analytics) graph.m0.get());
    }

    public final Y21 createY21() {
        return new Y21(graph.n());
    }

    public final lC1 createLC1() {
        return new lC1(graph.N1.get(), graph.n());
    }

    public final B12 createB12() {
        return new B12(graph.F1.get());
    }

    public final ug3 createUg3() {
        return new ug3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }

    public final t3 createT3() {
        return new t3((Analytics) graph.m0.get());
    }


    public final Zv0 createZv0() {
        return new Zv0(graph.h0.get(), graph.o());
    }

    public final a31 createA31() {
        return new a31(graph.N1.get());
    }

    public final oC1 createOC1() {
        F11 f11 = graph.L1.get();
        AppContainer appContainer = graph.M0.get();
        return new oC1(appContainer, f11);
    }

    public final N12 createN12() {
        return new N12(graph.F1.get(), graph.E2.get());
    }

    public final sg3 createSg3() {
        return new sg3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }

    public final Y3 createY3() {
        return new Y3(graph.h0.get(), graph.u1.get(), graph.f(), graph.M0.get(), (Context) graph.c_4.a);
    }


    public final bx0 createBx0() {
        return new bx0(graph.q2.get());
    }

    public final e31 createE31() {
        return new e31(graph.M0.get());
    }

    public final sC1 createSC1() {
        return new sC1(graph.N1.get());
    }

    public final Q12 createQ12() {
        return new Q12(graph.F1.get());
    }

    public final tg3 createTg3() {
        return new tg3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }

    /**
     * The module read is unused. Every call builds a new b4 around a new gJ0.
     */
    public final b4 createB4() {
        fJ0 module = graph.z;
        return new b4(new gJ0(graph.l0.get(), graph.Y.get()));
    }

    public final RP createRP() {
        return new RP(graph.f());
    }

    public final xx0 createXx0() {
        return new xx0(graph.q2.get(), graph.o(), graph.D1.get());
    }

    public final h31 createH31() {
        return new h31(graph.w2.get(), graph.M0.get());
    }

    public final uC1 createUC1() {
        return new uC1(graph.N1.get());
    }

    public final R12 createR12() {
        return new R12(graph.F1.get());
    }

    public final xg3 createXg3() {
        return new xg3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }

    public final x4 createX4() {
        return new x4(graph.h0.get());
    }


    public final Vx0 createVx0() {
        return new Vx0(createZx0());
    }

    public final j31 createJ31() {
        return new j31(graph.w2.get(), graph.M0.get(), graph.D1.get(), graph.s());
    }


    public final g22 createG22() {
        return new g22(graph.k2.get(), graph.M0.get(), graph.D1.get(), graph.o1.get(), graph.F1.get(),
                graph.C2.get());
    }

    public final vg3 createVg3() {
        return new vg3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }

    public final W4 createW4() {
        return new W4(graph.M0.get(), graph.D1.get(), es0.a(graph.E1), graph.f(), graph.L1.get(), graph.z0.get(),
                graph.N1.get(), graph.Y.get());
    }


    public final Ux0 createUx0() {
        return new Ux0(createDy0());
    }

    public final l31 createL31() {
        return new l31(graph.w2.get(), graph.D1.get(), graph.s());
    }


    public final i22 createI22() {
        return new i22(graph.k2.get(), graph.M0.get(), graph.D1.get(), graph.o1.get(), graph.F1.get(),
                graph.C2.get());
    }

    public final wg3 createWg3() {
        return new wg3(graph.D1.get(), graph.N1.get(), graph.M0.get(), graph.D());
    }


    public final gQ createGQ() {
        return new gQ((Analytics) graph.m0.get());
    }

    public final Yx0 createYx0() {
        return new Yx0(createZx0());
    }

    public final a41 createA41() {
        return new a41(graph.M0.get(), graph.z0.get(), graph.D1.get());
    }



    public final yg3 createYg3() {
        return new yg3(graph.V1.get());
    }


    public final oQ createOQ() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new oQ(notifier, navigationState);
    }

    public final Zx0 createZx0() {
        TradingRepository tradingRepository = graph.k2.get();
        AppContainer appContainer = graph.M0.get();
        ResourceProvider resourceProvider = graph.D1.get();
        TradingStreamHandler streamHandler = graph.o1.get();
        v53 v53 = graph.C2.get();
        return new Zx0(appContainer, resourceProvider, v53, tradingRepository, streamHandler);
    }


    public final DC1 createDC1() {
        TradingStreamHandler streamHandler = graph.o1.get();
        AppContainer appContainer = graph.M0.get();
        return new DC1(appContainer, streamHandler);
    }


    public final Ag3 createAg3() {
        return new Ag3(graph.D1.get());
    }


    public final zQ createZQ() {
        return new zQ(graph.M0.get());
    }

    public final cy0 createCy0() {
        return new cy0(createDy0());
    }


    public final EC1 createEC1b() {
        return new EC1(graph.M0.get(), graph.o1.get(), graph.m1.get(), graph.D1.get(), new fL(8));
    }


    public final zg3 createZg3() {
        return new zg3(graph.D1.get());
    }

    public final l7 createL7() {
        return new l7((Analytics) graph.m0.get());
    }

    public final zS createZS() {
        return new zS(graph.y1.get(), graph.x1.get(), graph.P1.get(), graph.z2.get(), graph.F1.get(), graph.A2.get(),
                graph.D1.get());
    }

    public final dy0 createDy0() {
        TradingRepository tradingRepository = graph.k2.get();
        AppContainer appContainer = graph.M0.get();
        ResourceProvider resourceProvider = graph.D1.get();
        TradingStreamHandler streamHandler = graph.o1.get();
        v53 v53 = graph.C2.get();
        return new dy0(appContainer, resourceProvider, v53, tradingRepository, streamHandler);
    }

    public final z41 createZ41() {
        return new z41(graph.M1.get(), graph.M0.get(), graph.D());
    }

    public final JC1 createJC1() {
        return new JC1(graph.E1.get());
    }


    public final Cg3 createCg3() {
        ResourceProvider resourceProvider = graph.D1.get();
        AppContainer appContainer = graph.M0.get();
        return new Cg3(appContainer, resourceProvider);
    }

    public final t7 createT7() {
        return new t7(graph.h0.get(), new uI0(graph.h0.get()), graph.u1.get());
    }

    public final FS createFS() {
        return new FS((Analytics) graph.m0.get(), graph.y1.get());
    }


    public final y41 createY41() {
        return new y41(graph.M1.get(), graph.M0.get(), graph.F1.get(), graph.D());
    }

    public final MC1 createMC1() {
        return new MC1(graph.z0.get(), graph.D1.get(), graph.C(), graph.v(), (Context) graph.c_4.a);
    }


    public final Bg3 createBg3() {
        return new Bg3(graph.M0.get(), graph.D1.get(), graph.N1.get());
    }

    public final v7 createV7() {
        return new v7(graph.Q1.get(), graph.Y.get(), graph.D1.get(), graph.l());
    }

    public final JS createJS() {
        return new JS(graph.y1.get(), graph.x1.get());
    }


    public final C41 createC41() {
        return new C41(
            graph.M1.get(),
            graph.M0.get(),
            graph.q2.get(),
            graph.D1.get(),
            graph.E2.get(),
            new Nm1(
                graph.D1.get()
                ),
            graph.F2.get()
            );
    }

    public final QC1 createQC1() {
        TradingStreamHandler streamHandler = graph.o1.get();
        AppContainer appContainer = graph.M0.get();
        return new QC1(appContainer, streamHandler);
    }


    /**
     * Passes 15 and the graph's Y value into r8. A new ai3 is built per call, so view models do
     * not share one.
     */
    public final ai3 createAi3() {
        return new ai3(new r8(15, graph.Y.get()));
    }

    public final A7 createA7() {
        return new A7((Analytics) graph.m0.get());
    }

    public final MS createMS() {
        return new MS(graph.u1.get(), graph.j());
    }



    public final UC1 createUC1b() {
        return new UC1(graph.N1.get(), graph.D1.get(), new fL(8));
    }


    public final ci3 createCi3() {
        return new ci3(graph.J1.get(), graph.z0.get(), graph.l(), graph.D1.get(), graph.Y.get());
    }

    public final B7 createB7() {
        return new B7(graph.R1.get(), graph.Y.get(), graph.D1.get(), graph.z0.get());
    }




    public final bD1 createBD1() {
        return new bD1(graph.o1.get(), graph.M0.get(), graph.D1.get(), graph.z2.get(), graph.N1.get());
    }

    public final O82 createO82() {
        return new O82((Analytics) graph.m0.get());
    }

    public final HT createHT() {
        PI0 module = graph.n;
        dG dG = graph.T.get();
        ce1 ce1 = graph.Y.get();
        return new HT(new AI0(ce1, dG));
    }

    public final L7 createL7b() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new L7(notifier, navigationState);
    }



    public final H41 createH41() {
        return new H41(graph.z0.get(), graph.D1.get(), graph.b2.get(), graph.C(), graph.v(), graph.u(), graph.Y.get(),
                (Context) graph.c_4.a);
    }

    public final eD1 createED1() {
        jo2 jo2 = graph.e2.get();
        ResourceProvider resourceProvider = graph.D1.get();
        return new eD1(resourceProvider, jo2);
    }

    public final z92 createZ92() {
        return new z92(graph.h0.get(), graph.u1.get(), graph.D1.get());
    }

    public final N7 createN7() {
        return new N7(graph.z0.get());
    }




    public final gD1 createGD1() {
        return new gD1(graph.m1.get());
    }

    public final oc2 createOc2() {
        return new oc2((Analytics) graph.m0.get(), graph.q0.get());
    }

    public final e8 createE8() {
        return new e8((Analytics) graph.m0.get());
    }



    public final J41 createJ41() {
        return new J41(graph.N1.get());
    }

    public final hD1 createHD1() {
        return new hD1(graph.m1.get(), graph.N1.get(), graph.M0.get());
    }

    public final yc2 createYc2() {
        return new yc2(graph.h0.get(), new tI0(graph.h0.get(), graph.z0.get()), graph.u1.get());
    }

    public final com.dorledor.verification.full.advanced.mvu.b createMvuB() {
        NavigationState navigationState = graph.h0.get();
        Notifier notifier = graph.u1.get();
        return new com.dorledor.verification.full.advanced.mvu.b(notifier, navigationState);
    }

    public final wU createWU() {
        return new wU(graph.D1.get(), graph.e2.get());
    }




    public final yd2 createYd2() {
        return new yd2(graph.b2.get(), graph.V1.get(), graph.D1.get());
    }

    public final K8 createK8() {
        return new K8((Analytics) graph.m0.get());
    }



    public final L41 createL41() {
        return new L41(graph.x1.get(), graph.z0.get());
    }

    public final lD1 createLD1() {
        return new lD1(graph.P1.get());
    }

    public final Gd2 createGd2() {
        return new Gd2((AuthService) graph.p0.get(), graph.J2.get(), graph.Y.get());
    }

    public final i9 createI9() {
        NavigationState navigationState = graph.h0.get();
        Nr3 nr3 = graph.g();
        Notifier notifier = graph.u1.get();
        return new i9(notifier, navigationState, nr3);
    }

    public final IW createIW() {
        return new IW(createTW());
    }


    public final Q41 createQ41() {
        return new Q41(graph.I1.get(), graph.M0.get(), graph.D1.get());
    }

    /**
     * Builds a fixed list of ten handler objects in this order. The list is passed to bA0.k before
     * nD1 receives it.
     */

    public final Id2 createId2() {
        return new Id2((AuthService) graph.p0.get(), graph.e0.get(), graph.Y.get(), graph.D1.get(), graph.u());
    }

    public final x9 createX9() {
        return new x9((Analytics) graph.m0.get());
    }

    public final HW createHW() {
        return new HW(createZW());
    }

    public final pC0 createPC0() {
        return new pC0((Analytics) graph.m0.get());
    }

    public final U41 createU41b() {
        return new U41(new W41(graph.g2.get()));
    }

    public final sD1 createSD1() {
        return new sD1(graph.M1.get(), graph.M0.get());
    }

    public final Jd2 createJd2() {
        return new Jd2((Analytics) graph.m0.get());
    }
}
