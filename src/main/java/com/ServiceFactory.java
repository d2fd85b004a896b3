/*
 * Builds view models on demand for Hilt. The constructor creates one ServiceSupplier for each
 * index from 0 to 100, and each supplier holds the app component, this factory and its own index.
 * getHiltViewModelMap registers those suppliers under fully qualified class-name strings, so a
 * request for a view model class resolves by name to one supplier. That supplier's get() switches
 * on its index and constructs the screen's view model together with its reducers, handlers,
 * trackers and navigators, pulling shared services from the component's providers. The one
 * SavedStateHandle given to the constructor is what every branch that takes a handle receives, and
 * nothing is built until get() runs.
 */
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
 * Acts as the view-model component and as Hilt's ViewModelFactoriesEntryPoint. Hilt reaches
 * getHiltViewModelMap and getHiltViewModelAssistedMap through that entry point, so those two maps
 * are the only route by which the suppliers reach callers. One instance ties one SavedStateHandle
 * to all 101 supplier fields.
 */
public final class ServiceFactory implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The application-wide component. Its provider fields and its bonusInteractor(),
     * configReader() and linksConfig() methods supply every shared service the switch reads. Each
     * supplier receives this same reference in its own component field.
     */
    public final AppComponent graph;
    /**
     * The saved state for the view model being created. getHost returns it, and cases 80, 87 and
     * 92 read it directly, so both routes hand over the same object. It is fixed for the factory's
     * life.
     */
    public final SavedStateHandle host;
    /**
     * Supplier for index 0. Its get() builds InstrumentsViewModel, and getHiltViewModelMap
     * registers it under the com.InstrumentsViewModel key.
     */
    public final ServiceSupplier pageCache;
    /**
     * Supplier for index 1. It builds AccountSettingsViewModel and is registered under
     * com.AccountSettingsViewModel.
     */
    public final ServiceSupplier pageLoader;
    /**
     * From here on, each supplierN field holds the supplier constructed with index N, so
     * supplierN.get() runs case N of the switch. For example, supplier54 runs case 54 and returns
     * a SharedViewModel. The pairing of field and index lives only in the constructor, so changing
     * a number there changes which branch that field's map key produces.
     */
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
    public final ServiceSupplier supplier99;
    public final ServiceSupplier supplier100;

    /**
     * Takes the app component, a registry that each supplier stores, and the SavedStateHandle for
     * the view model being created. It builds no view model itself and only wires 101 suppliers,
     * so its cost is the same whichever screen is asked for. Passing this into each supplier is
     * how a supplier later reaches host through getHost.
     */
    public ServiceFactory(AppComponent graph, ProviderRegistry registry, SavedStateHandle handle) {
        // graph and host are plain assignments that are not checked here. A null component would
        // surface only when a supplier's get() dereferences one of its providers.
        this.graph = graph;
        // host is set before any supplier is constructed. The suppliers read it only inside get(),
        // which runs after construction has finished.
        this.host = handle;
        // The last argument is the switch index read by ServiceSupplier.get(). It has to match a
        // case label, because get() sends any index without its own case to the default branch,
        // which throws AssertionError.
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
        supplier99 = new ServiceSupplier<>(graph, registry, this, 99);
        // Index 100 is the highest one created. The switch in get() has labels up to 100 and sends
        // anything else to default.
        supplier100 = new ServiceSupplier<>(graph, registry, this, 100);
    }

    /**
     * A per-index provider: the index picks one branch of a single switch, so there is no separate
     * class per view model. It implements Dagger's internal Provider, which extends
     * javax.inject.Provider. That lets these objects sit directly in the Map<Class<?>,
     * javax.inject.Provider<ViewModel>> that getHiltViewModelMap returns.
     */
    public static final class ServiceSupplier<T> implements dagger.internal.Provider<T> {
        /**
         * The app component whose providers every case reads. It is the same reference as the
         * factory's graph field.
         */
        public final AppComponent component;

        public final ProviderRegistry registry;

        /**
         * Back-reference to the owning factory. Cases pass it to getHost or read factory.host, so
         * all suppliers of one factory hand out a single SavedStateHandle.
         */
        public final ServiceFactory factory;

        /**
         * The fixed switch selector, from 0 to 100 as created by the factory's constructor.
         */
        public final int index;

        /**
         * Plain assignments of four final fields, so a supplier's branch, graph and factory never
         * change after construction.
         */
        public ServiceSupplier(AppComponent component, ProviderRegistry registry, ServiceFactory factory, int index) {
            this.component = component;
            this.registry = registry;
            this.factory = factory;
            this.index = index;
        }

        /**
         * Each call runs the branch for index and builds a new object graph with new. Nothing is
         * cached, so two calls for the same index return two distinct view models whose own
         * collaborators are also distinct. Services fetched through a provider's get() are
         * whatever that provider returns. The (T) casts are unchecked under erasure, so a type
         * mismatch shows up where the caller uses the result, not inside this method.
         */
        @Override
        public final T get() {
            // One case per supported index. Every branch ends in return. Cases 59 and 88 share one
            // body, and any other index goes to default.
            switch (index) {
                // Case 0. The command handler gets a lambda instead of a PartnerApi, so a new
                // PartnerApi is built over apiFactoryProvider each time that lambda is invoked,
                // not when the view model is created. accountRepositoryProvider and
                // userRepositoryProvider are each read twice for this one handler, as separate
                // get() calls. The navigation router has its own ToastNotifier over the context.
                case 0:
                    return (T) new InstrumentsViewModel(
                        new AccountListReducer(),
                        new AccountsCommandHandler(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get(),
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
                // Case 1. Unlike case 0, the PartnerApi here is created eagerly, once, at
                // view-model creation. The command handler and the effect handler each get their
                // own ToastNotifier and also the raw Context cast from contextHolder.context. That
                // cast throws ClassCastException when get() runs if the held object is not a
                // Context. The UI contract wraps a new Config.
                case 1:
                    return (T) new AccountSettingsViewModel(
                        new AccountCardReducer(),
                        new AccountUpdatesCommandHandler(component.accountRepositoryProvider.get(), component.accountCreationFeatureProvider.get(),
                                component.resourceProviderProvider.get()),
                        new ChangeSwapFreeCommandHandler(component.accountRepositoryProvider.get()),
                        new GeneratePasswordCommandHandler(component.accountRepositoryProvider.get(), component.userRepositoryProvider.get(),
                                component.resourceProviderProvider.get()),
                        new AccountSettingsCommandHandler(component.accountRepositoryProvider.get(), new PartnerApi((ApiFactory) component.apiFactoryProvider.get()),
                                new ToastNotifier((Context) component.contextHolder.context), (Context) component.contextHolder.context),
                        new AccountSettingsEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context),
                                component.accountCreationFeatureProvider.get(), component.accountRepositoryProvider.get(), (Context) component.contextHolder.context),
                        new AccountSettingsUiContract(new AccountSettingsUiContract.Config())
                        );
                // Case 3. The Resources object is read from the context once, here, and handed to
                // the request handler, so it reflects the configuration current at creation. The
                // tracker receives linkHandlerProvider's object cast to AnalyticsTracker, and the
                // router gets its own ToastNotifier.
                case 3:
                    return (T) new AddingDocumentsViewModel(getHost(factory),
                        new AddingDocumentsRequestCommandHandler(component.countriesRepositoryProvider.get(), component.userRepositoryProvider.get(), ((Context) component.contextHolder.context).getResources(), new ExifLoader((Context) component.contextHolder.context)),
                        new AddingDocumentsReducer(), new CountryDocumentsTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new AddingDocumentsRouter(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                // Case 4 takes no SavedStateHandle. Its four parts are the change handler, a
                // reducer, a tracker and an effect handler with its own ToastNotifier. The change
                // handler combines the address repository, session store, resource provider and
                // user repository.
                case 4:
                    return (T) new AddressViewModel(
                        new AddressChangeCommandHandler(component.addressRepositoryProvider.get(), component.sessionStoreProvider.get(), component.resourceProviderProvider.get(), component.userRepositoryProvider.get()),
                        new AddressReducer(),
                        new ChangeAddressTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new AddressEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context))
                        );
                // Case 6. The reducer and ModelUpdate are written with full package names, which
                // fixes exactly which types are built regardless of imports. Each view model gets
                // a new VerificationDocumentSelection and a new ExifLoader. A DependencyKey over
                // the session store is the last argument, after the handle.
                case 6:
                    return (T) new AdvancedVerificationViewModel(new com.dorledor.verification.full.advanced.mvu.VerificationReducer(),
                        new VerifyUserCommandHandler(component.verificationRepositoryProvider.get(), new VerificationDocumentSelection(), new ExifLoader((Context) component.contextHolder.context),
                                component.resourceProviderProvider.get(), component.sessionStoreProvider.get()),
                        new VerificationScreenTracker((Analytics) component.linkHandlerProvider.get()), new com.dorledor.verification.full.advanced.mvu.ModelUpdate(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()), getHost(factory),
                        new DependencyKey(component.sessionStoreProvider.get()));
                // Case 7 builds three separate AiConfigProvider instances, each over its own
                // remoteConfigProvider read. They go to the preview loader, the report use case
                // and the effect handler. The preview loader and the use case also read the chart,
                // AI analytics, account and resource services, which they share only as far as
                // those providers return one instance.
                case 7:
                    return (T) new OrderStoreViewModel(
                        new ChartAnalysisReducer() /*q9*/,
                        new AiAnalyticsPreviewLoader(new AiConfigProvider(component.remoteConfigProvider.get()) /*g()*/, component.chartPresenterProvider.get() /*y1*/,
                                component.aiAnalyticsRepositoryProvider.get() /*x1*/, component.accountRepositoryProvider.get() /*M0*/, component.resourceProviderProvider.get() /*D1*/) /*ii1*/,
                        new SavedReportHandler(component.aiAnalyticsRepositoryProvider.get()) /*tb*/,
                        new AiChartReportUseCase(new AiConfigProvider(component.remoteConfigProvider.get()), component.chartPresenterProvider.get(),
                                component.aiAnalyticsRepositoryProvider.get(), component.accountRepositoryProvider.get(), component.marketsRepositoryProvider.get(),
                                component.jsonProvider.get(), component.resourceProviderProvider.get(), (Context) component.contextHolder.context) /*Nb*/,
                        new ChartAnalysisTracker((Analytics) component.linkHandlerProvider.get()) /*K8*/,
                        new AppLinks() /*h()*/,
                        new AiChartEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get(),
                                new AiConfigProvider(component.remoteConfigProvider.get())) /*i9*/
                        );
                // Case 8 is the smallest AI branch. It takes the coroutine contexts, a new
                // AiAnalyticsIllustrations and the AI analytics repository, with no handle,
                // reducer or tracker.
                case 8:
                    // The AI analytics disclaimer sheet (between the chart analysis, 7, and the report, 9; the first-commit key com.MviFragment).
                    return (T) new AiAnalyticsDisclaimerViewModel(component.coroutineContextsProvider.get(), new AiAnalyticsIllustrations(),
                        component.aiAnalyticsRepositoryProvider.get());
                // Case 9. The report command handler combines a new UiSettings built over the
                // context with the AI analytics, app container, markets, resource and JSON
                // services. The tracking handler and the effect handler are separate objects, and
                // the latter has its own ToastNotifier.
                case 9:
                    return (T) new AiAnalyticsReportViewModel(getHost(factory), new AiReportReducer(),
                        new AiAnalyticsReportCommandHandler(new UiSettings((Context) component.contextHolder.context), component.aiAnalyticsRepositoryProvider.get(), component.appContainerProvider.get(),
                                component.marketsRepositoryProvider.get(), component.resourceProviderProvider.get(), component.jsonProvider.get()),
                        new ReportAnalyticsHandler((AnalyticsTracker) component.linkHandlerProvider.get()), new AiReportEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 10 needs only the Context, cast from contextHolder.context.
                case 10:
                    return (T) new AppSettingsViewModel((Context) component.contextHolder.context);
                // Case 11. linkHandlerProvider is read twice: once wrapped in SignupViewTracker
                // and once passed bare as an AnalyticsTracker. notificationDispatcherProvider is
                // read three times. bonusRepositoryProvider feeds the token handler, the
                // social-auth handler and the view model itself. Auth2Handler gets the auth
                // repository cast to AuthService.
                case 11:
                    return (T) new StreamSessionController(new SocialLoginReducer(), new SignupViewTracker((AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new SessionHandler(), new TokenHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new Auth2StartSocialAuthCommandHandler(component.bonusRepositoryProvider.get(), component.notificationDispatcherProvider.get(), component.resourceProviderProvider.get()),
                        new AuthResultCommandHandler(component.userRepositoryProvider.get(), component.resourceProviderProvider.get()), new Auth2Handler(component.coroutineContextsProvider.get(), (AuthService) component.authRepositoryProvider.get(),
                            new ToastNotifier((Context) component.contextHolder.context)),
                        new MaintenanceNavigator(component.notificationDispatcherProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get(), component.notificationDispatcherProvider.get(), component.bonusRepositoryProvider.get());
                // Case 12 has three parts: the reducer, a biometric PIN handler over the
                // credentials repository and the biometric authenticator, and a navigation holder
                // on the coroutine contexts.
                case 12:
                    return (T) new StateHolderController(
                        new OrderFormReducer(),
                        new BiometricEnterPinCommandHandler(component.credentialsRepositoryProvider.get(), component.biometricAuthenticatorProvider.get()),
                        new NavigationStateHolder(component.coroutineContextsProvider.get())
                        );
                // Case 13 takes only the review launcher and the coroutine contexts, with no
                // handle.
                case 13:
                    return (T) new StoreReviewViewModel(component.reviewLauncherProvider.get(), component.coroutineContextsProvider.get());
                // Case 14. component.bonusInteractor() is a method call made twice here, once for
                // each of two handlers. Whether those handlers share one interactor therefore
                // depends on that method. The promo codes repository goes to both the bonus
                // handler and the route handler.
                case 14:
                    return (T) new ReducerViewModel(
                        new BonusCenterSettings(),
                        new BonusCommandHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get()),
                        new BonusInformerCommandHandler(component.bonusInteractor(), component.accountRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CatalogQueryHandler(component.instrumentRepositoryProvider.get(), component.bonusInteractor()),
                        new RouteHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get()),
                        new BonusCenterTracker((Analytics) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new BonusCenterNavigator(component.coroutineContextsProvider.get())
                        );
                // Case 15. The handlers go in as a fixed-size list from Arrays.asList, effect
                // handler first and command handler second. That list rejects add and remove. Each
                // handler gets its own CardRepository, built from separate apiFactoryProvider and
                // sessionStoreProvider reads.
                case 15:
                    return (T) new CardVerificationViewModel(getHost(factory), new com.dorledor.cardVerification.main.mvu.CardVerificationReducer(),
                        Arrays.asList(new CardVerificationEffectHandler(new CardRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get())),
                                new CardVerificationCommandHandler(new CardRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get()),
                                        component.resourceProviderProvider.get(), new ExifLoader((Context) component.contextHolder.context))),
                        new CardVerificationUiEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 17. Two country loaders read the countries repository and session store
                // separately, and each has its own ScreenTracer. The change handler also gets a
                // new CountryFeatureToggles.
                case 17:
                    return (T) new ChangeCountryViewModel(getHost(factory),
                        new ChangeCountryCommandHandler(new CountryFeatureToggles(), component.countriesRepositoryProvider.get(), component.sessionStoreProvider.get(),
                                component.resourceProviderProvider.get(), new ScreenTracer()),
                        new CountryLoadHandler(),
                        new ChangeCountryLoadCommandHandler(component.countriesRepositoryProvider.get(), component.sessionStoreProvider.get(), new ScreenTracer()),
                        new ChangeCountryReducer(), new CountryScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new ChangeCountryEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 18. The leverage handler and the alert mapper both take the resource
                // provider. No handle, reducer or tracker is passed.
                case 18:
                    return (T) new ChangeLeverageViewModel(new ChangeLeverageCommandHandler(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get()), new LeverageAlertMapper(component.resourceProviderProvider.get()),
                        new ChangeLeverageEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 19. GetNewCodeCommandHandler is built the same way as in case 37, over
                // resources, the phone verification session and navigator, and the user
                // repository. It is still a separate instance for each view model.
                case 19:
                    return (T) new ChangePhoneNumberViewModel(component.userRepositoryProvider.get(), new GetNewCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()), new ChangePhoneNumberEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 20 uses the same reducer and command-handler types as case 95, each as a
                // new instance. This branch adds ChangePinRouter and takes no handle and no
                // pending credentials.
                case 20:
                    return (T) new MviViewModel(new PinSetupReducer(), new PinSetupCommandHandler(component.credentialsRepositoryProvider.get()),
                        new ChangePinRouter(component.coroutineContextsProvider.get()));
                // Case 23. The package name and version name are read once, when the view model is
                // created, and stay fixed inside ChatNavigator.App. The user repository and the
                // coroutine contexts go straight to the constructor.
                case 23:
                    return (T) new ChatScreenTracker(
                        component.coroutineContextsProvider.get(),
                        component.userRepositoryProvider.get(),
                        // The chat's app: the brand's LiveChat licence (none ships: the chat window is a stand-in), the signed-in
                        // session's region, the app's package name and version.
                        new ChatNavigator(new ChatNavigator.App("", component.sessionStoreProvider.get(),
                                ((Context) component.contextHolder.context).getPackageName(), component.buildInfoProvider.get().getVersionName())),
                        (AnalyticsTracker) component.linkHandlerProvider.get()
                        );
                // Case 24. The email check handler gets its own ScreenTracer. The effect handler
                // is written with its full package name and takes the raw Context.
                case 24:
                    return (T) new EnterEmailViewModel(new FeatureStateReducer(), new CheckEmailCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), new ScreenTracer()), (AnalyticsTracker) component.linkHandlerProvider.get(),
                        new com.dorledor.auth.checkEmail.CheckEmailEffectHandler((Context) component.contextHolder.context, component.coroutineContextsProvider.get()));
                // Case 25. PriceFormatter.INSTANCE is a single shared object, the same one cases
                // 74 and 79 pass, so any state it holds is common to those screens. The navigator
                // pairs the coroutine contexts with its own ToastNotifier and the resource
                // provider.
                case 25:
                    return (T) new ClosedPositionViewModel(getHost(factory), new ClosedPositionApi(),
                        new ClosedPositionInitHandler(component.tradingRepositoryProvider.get(), component.marketsRepositoryProvider.get(),
                                component.appContainerProvider.get(), component.resourceProviderProvider.get(), PriceFormatter.INSTANCE),
                        new ClosedPositionProvider((Analytics) component.linkHandlerProvider.get()), new ClosedPositionNavigator(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), component.resourceProviderProvider.get()));
                // Case 26. emailCooldownProvider also feeds case 36's handler, so both screens see
                // one cooldown object only if that provider hands out one instance.
                // ProfileStateHolder is a separate wrapper around the session store.
                case 26:
                    return (T) new EmailConfirmationViewModel(getHost(factory), new FormStateReducer(),
                        new ConfirmEmailCommandHandler((ApiFactory) component.apiFactoryProvider.get(), component.userRepositoryProvider.get(), component.sessionStoreProvider.get(), (AuthService) component.authRepositoryProvider.get(), component.resourceProviderProvider.get(), component.emailCooldownProvider.get()),
                        new VerifyEmailTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new ConfirmEmailEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)), new ProfileStateHolder(component.sessionStoreProvider.get()));
                // Case 28. The live quote stream goes to the view model directly. The price alert
                // repository is fetched twice, once for the instrument loader and once for the
                // command handler.
                case 28:
                    return (T) new CreatePriceAlertViewModel(getHost(factory), new CreatePriceAlertReducer(),
                        new CreateAlertInstrumentLoader(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(),
                                component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CreatePriceAlertCommandHandler(component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CreateAlertScreenTracker((Analytics) component.linkHandlerProvider.get()), component.quotesStreamProvider.get(), new CreatePriceAlertNavigator(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 29 has four parts and no handle. The position request use case wraps the
                // user repository.
                case 29:
                    return (T) new MvuStoreViewModel(new ReducerImpl(), new PositionRequestUseCase(component.userRepositoryProvider.get()), new DeleteAccountScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new DeleteAccountEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 30. As in case 15, the single command handler is wrapped in a one-element
                // Arrays.asList, so the view model always sees exactly one handler in that list.
                // The handler builds its own DemoDepositRepository over the ApiFactory.
                case 30:
                    return (T) new DemoDepositViewModel(getHost(factory), new DemoDepositReducer(), Arrays.asList(new DemoDepositCommandHandler(new DemoDepositRepository((ApiFactory) component.apiFactoryProvider.get()), component.accountRepositoryProvider.get(), component.resourceProviderProvider.get(), component.sessionStoreProvider.get())), new DemoDepositEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 31. All seven arguments are services, the toast notifier or the Analytics
                // cast, with no reducer and no handle.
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
                // Case 32 repeats most of case 31's services. It adds the handle and a promo code
                // deletion handler over resources, promo codes and accounts.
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
                // Case 33 creates a new EventInfoRepository for each view model. EventInfoSource
                // wraps the remote config; case 34 builds the same wrapping separately.
                case 33:
                    return (T) new EventInfoViewModel(
                        getHost(factory),
                        new EventInfoRepository(),
                        new EconomicCalendarEventInfoCommandHandler(component.marketsRepositoryProvider.get(), component.accountRepositoryProvider.get(),
                                component.economicRepositoryProvider.get(), component.resourceProviderProvider.get(), new EventInfoSource(component.remoteConfigProvider.get())),
                        new CalendarAnalyticsTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new EventInfoEffectHandler(component.coroutineContextsProvider.get())
                        );
                // Case 34. The load handler and the feedback handler both read
                // economicRepositoryProvider, in separate calls.
                case 34:
                    return (T) new CalendarViewModel(
                        getHost(factory),
                        new EconomicCalendarReducer() /*wx0*/,
                        new CalendarLoadHandler(component.economicRepositoryProvider.get(), new EventInfoSource(component.remoteConfigProvider.get()),
                                component.resourceProviderProvider.get()) /*ov0*/,
                        new CalendarFeedbackHandler(component.economicRepositoryProvider.get()) /*bx0*/,
                        new EconomicCalendarAnalytics((Analytics) component.linkHandlerProvider.get()) /*gv0*/,
                        new EconomicCalendarEffectHandler(component.coroutineContextsProvider.get()) /*Ov0*/
                        );
                // Case 35. The reducer itself takes the resource provider, unlike the
                // argument-free reducers of the neighbouring cases.
                case 35:
                    return (T) new EmailCorrectionViewModel(getHost(factory), new EmailCorrectionReducer(component.resourceProviderProvider.get()),
                        new EmailCorrectionCheckCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), new ScreenTracer()), new EmailCorrectionEffectHandler(component.coroutineContextsProvider.get()));
                // Case 36. The coroutine contexts and a new ToastNotifier are paired in a
                // SourcePair, which is the view model's last argument.
                case 36:
                    return (T) new EmailLinkSentScreen(new EmailConfirmationReducer(),
                        new EmailVerificationRequiredCommandHandler(component.userRepositoryProvider.get(), component.resourceProviderProvider.get(), component.emailCooldownProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get(), new SourcePair(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                // Case 37 has three handlers: one for adding a code, one for cancelling and one
                // for requesting a new one. phoneVerificationNavigatorProvider is read three
                // times, twice inside handlers and once passed to the view model directly.
                case 37:
                    return (T) new EnterConfirmationCodeViewModel(getHost(factory), new CheckAddCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()),
                        new CheckCancelCodeCommandHandler(component.phoneVerificationSessionProvider.get(), component.userRepositoryProvider.get()), new GetNewCodeCommandHandler(component.resourceProviderProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.userRepositoryProvider.get()), component.phoneVerificationNavigatorProvider.get(),
                        new EnterConfirmationCodeEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 38. The OTP request handler takes the raw Context in addition to the
                // resource provider and the phone verification services.
                case 38:
                    return (T) new EnterNewPhoneNumberViewModel(new RequestOtpCodeCommandHandler(component.userRepositoryProvider.get(), component.phoneVerificationSessionProvider.get(), component.phoneVerificationNavigatorProvider.get(), component.resourceProviderProvider.get(), (Context) component.contextHolder.context),
                        new EnterNewPhoneNumberEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 39. The load and apply handlers share the promo codes repository and the
                // resource provider; only the apply handler also gets the app container.
                case 39:
                    return (T) new CommandProcessorViewModel(
                        new PromoCodeReducer(),
                        new PromoCodeLoadCommandHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get()),
                        new ApplyPromoCodeCommandHandler(component.resourceProviderProvider.get(), component.promoCodesRepositoryProvider.get(), component.appContainerProvider.get()),
                        new PromoCodeTracker((Analytics) component.linkHandlerProvider.get()),
                        new PromoCodeEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get())
                        );
                // Case 40 has no reducer. The view model takes the auth repository, auth API,
                // session store and trackers directly, with linkHandlerProvider cast to Analytics.
                case 40:
                    return (T) new LogoutViewModel((AuthService) component.authRepositoryProvider.get(), component.coroutineContextsProvider.get(), component.resourceProviderProvider.get(), component.authApiProvider.get(), component.sessionStoreProvider.get(), new ToastNotifier((Context) component.contextHolder.context),
                        new ScreenTracer(), (Analytics) component.linkHandlerProvider.get());
                // Case 41. A new RestApi is built for the init handler, alongside the ApiFactory
                // cast from apiFactoryProvider.
                case 41:
                    return (T) new ExpressVerificationViewModel(new FormReducer(),
                        new ExpressVerificationInitStateCommandHandler(component.userRepositoryProvider.get(), (ApiFactory) component.apiFactoryProvider.get(), component.resourceProviderProvider.get(), new RestApi(), component.sessionStoreProvider.get(), component.verificationRepositoryProvider.get()),
                        new ExpressVerificationEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)));
                // Case 42. calculatorScopeProvider is read twice, for ProviderHandler and
                // FakeOrderHandler. The onboarding manager goes to the navigator.
                case 42:
                    return (T) new ChartStreamController(
                        new FakeInstrumentReducer(),
                        new FakeInstrumentLoader(component.chartPresenterProvider.get(), component.resourceProviderProvider.get()),
                        new ProviderHandler(component.calculatorScopeProvider.get()),
                        new FakeMarginCalculator(),
                        new FakeOrderHandler(component.resourceProviderProvider.get(), component.calculatorScopeProvider.get()),
                        new FakeInstrumentNavigator(component.onboardingManagerProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get(),
                        component.appContainerProvider.get()
                        );
                // Case 43. The quote stream and the calculator scope are passed bare, next to the
                // reducer, the handler and the navigator.
                case 43:
                    return (T) new PromoCodeStoreViewModel(
                        new FakeMarketsReducer(),
                        new FakeMarketsCommandHandler(component.resourceProviderProvider.get()),
                        component.quotesStreamProvider.get(),
                        component.calculatorScopeProvider.get(),
                        new FakeMarketsNavigator(component.onboardingManagerProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get()
                        );
                // Case 44. calculatorScopeProvider is read twice and onboardingManagerProvider
                // three times: once directly, once inside the init handler and once for
                // FakePositionsStore.
                case 44:
                    return (T) new OrdersViewModel(
                        new PositionsReducer(),
                        component.calculatorScopeProvider.get(),
                        component.onboardingManagerProvider.get(),
                        new FakeInitOpenPositionsCommandHandler(component.calculatorScopeProvider.get(), component.onboardingManagerProvider.get(), component.resourceProviderProvider.get()),
                        new FakePositionsStore(component.onboardingManagerProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get(),
                        new AppLinks()
                        );
                // Case 48. Both nested helpers of Fbs2MainViewModel are built here, with Features
                // over the remote config. The onboarding flow comes from its provider.
                case 48:
                    return (T) new Fbs2MainViewModel(new Fbs2MainViewModel.Features(component.remoteConfigProvider.get()),
                        new Fbs2MainViewModel.ScreenEvents(), component.onboardingFlowProvider.get());
                // Case 50. appForegroundStateProvider is read twice, once for the view model and
                // once inside AppData. The download listener pairs a ToastNotifier with a
                // FileDownloader that uses the permission requester.
                case 50:
                    return (T) new com.dorledor.webview.feature.FeatureWebviewViewModel(
                        component.sessionStoreProvider.get(),
                        (AuthService) component.authRepositoryProvider.get(),
                        component.appForegroundStateProvider.get(),
                        component.coroutineContextsProvider.get(),
                        new AppData((Context) component.contextHolder.context, component.appContainerProvider.get(), component.userRepositoryProvider.get(),
                                component.domainControllerProvider.get(), component.appForegroundStateProvider.get()),
                        component.buildInfoProvider.get(),
                        new WebDownloadListener(new ToastNotifier((Context) component.contextHolder.context),
                                new FileDownloader((Context) component.contextHolder.context, component.permissionRequesterProvider.get()))
                        );
                // Case 52. The PasswordApi service is fetched from the ApiFactory by KClass, which
                // Reflection.getOrCreateKotlinClass makes from PasswordApi.class. The resulting
                // repository belongs to this branch alone; cases 72 and 84 build their own. The
                // reset handler gets a new ResendTimer and a new ScreenTracer.
                case 52:
                    return (T) new ForgotPasswordComponent(getHost(factory), new ForgotPasswordReducer(),
                        new ForgotPasswordCommandHandler(new PasswordRepository((PasswordApi) ((ApiFactory) component.apiFactoryProvider.get()).getService(Reflection.getOrCreateKotlinClass(PasswordApi.class)), component.sessionStoreProvider.get()),
                                component.resourceProviderProvider.get(), new ResendTimer(), new PasswordResetTexts(component.resourceProviderProvider.get()), new ScreenTracer()),
                        new ForgotPasswordEffectHandler((Analytics) component.linkHandlerProvider.get()), new ForgotPasswordRouter(component.coroutineContextsProvider.get()));
                // Case 53 builds two RegionProvider instances over the session store, one inside
                // the use case and one for the view model.
                case 53:
                    return (T) new FullVerificationCheckerViewModel(new TransitionReducer(),
                        new VerificationUseCase(component.verificationRepositoryProvider.get(), new VerificationProgress((Analytics) component.linkHandlerProvider.get()), component.resourceProviderProvider.get(), new RegionProvider(component.sessionStoreProvider.get())),
                        new FullVerificationCheckerHandler(component.coroutineContextsProvider.get(), new VerificationChecker((Context) component.contextHolder.context), new ToastNotifier((Context) component.contextHolder.context)), new RegionProvider(component.sessionStoreProvider.get()));
                // Case 54. The braces scope the two locals to this branch, and both exist before
                // the constructor call that hands them out.
                case 54:
                {
                    // The Funds tab (funds' row): graph.s() is the handlers' ClockProvider, graph.n() the bonus interactor.
                    ClockProvider clock = new ClockProvider() { };
                    // Read once and shared by the four bonus handlers. A separate
                    // component.bonusInteractor() call per handler could hand them different
                    // objects.
                    BonusInteractor bonusInteractor = component.bonusInteractor();
                    // SharedViewModel receives 16 arguments. appContainerProvider is read twice,
                    // once in FundsLoadHandler and once bare. transfersRepositoryProvider is read
                    // three times, for the summary, paging and refresh handlers.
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
                // Case 55. The loader is the only part that reads the ideas repository. The
                // resource provider and a new IdeaListPresenter close the argument list, after the
                // handle.
                case 55:
                    return (T) new DestinationFragmentViewModel(
                        new IdeaListReducer() /*Se1*/,
                        new LoadIdeaListCommandHandler(component.ideasRepositoryProvider.get()) /*OD1(): the list's loader, over the ideas service*/,
                        (event, state, previous) -> { } /*Kk(12): nothing follows a transition*/,
                        getHost(factory),
                        component.resourceProviderProvider.get(),
                        new IdeaListPresenter() /*Ke1*/
                        );
                // Case 57. insightsRepositoryProvider is read three times: for the load handler,
                // the save handler and the view model itself. The router runs on the coroutine
                // contexts.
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
                // Case 58. The load, likes and change-like handlers each read the insights
                // repository separately; only the likes handler also needs the session store.
                case 58:
                    return (T) new InsightWebviewViewModel(getHost(factory), new InsightDetailReducer(),
                        new LoadInsightContentCommandHandler(component.insightsRepositoryProvider.get()),
                        new LoadInsightLikesCommandHandler(component.insightsRepositoryProvider.get(), component.sessionStoreProvider.get()),
                        new ChangeInsightLikeCommandHandler(component.insightsRepositoryProvider.get()),
                        new InsightDetailAnalyticsTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new InsightWebviewEffectHandler(component.coroutineContextsProvider.get()));
                // The update object is built from locals so notifier and navigation state come
                // from the same graph reads.
                // 88 is the select-instrument sheet: the same view model, the host's KEY_DESTINATION picks the mode.
                case 59:
                // Both labels run this one body, so any change here alters what suppliers 59 and
                // 88 return.
                case 88: {
                    // The command handler reads the markets repository, app container and resource
                    // provider. The navigator gets its own ToastNotifier, and the handle comes
                    // last.
                    return (T) new InstrumentSearchViewModel(new InstrumentSearchReducer(),
                        new InstrumentSearchCommandHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get()),
                        new InstrumentSearchNavigator(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()),
                        getHost(factory));
                }
                // Case 60 passes 36 arguments, more than any other branch here.
                // OneClickSettingsHandler appears twice, as two distinct instances in separate
                // parameter slots. QuotesApi is built twice over quotesChannelProvider, once for
                // SymbolRepository and once under PriceRangeCalculator. configReader() and
                // bonusInteractor() are component method calls, not provider reads. Each
                // TradingErrorMessages is new. The effect handler also gets a ScreenHost on the
                // coroutine contexts.
                case 60:
                    return (T) new PrefilledOrderViewModel(
                        getHost(factory),
                        new InstrumentReducer(),
                        new PrefilledOrderMapper(component.accountRepositoryProvider.get(), component.marketsRepositoryProvider.get(), component.chartPresenterProvider.get(), component.verificationRepositoryProvider.get(), component.settingsDialogStateProvider.get(), component.priceAlertRepositoryProvider.get(),
                                component.resourceProviderProvider.get(), component.bonusInteractor(), component.configReader()),
                        new SetFavoriteCommandHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.marketsRepositoryProvider.get()),
                        new ChangeTypeProvider(component.quotesStreamProvider.get()),
                        new ChartFlowUseCase(component.chartPresenterProvider.get(), component.aiAnalyticsRepositoryProvider.get(), component.priceAlertRepositoryProvider.get(), new TakeProfitStopLossState(), component.settingsDialogStateProvider.get(),
                                component.chartOnboardingTrackerProvider.get(), component.resourceProviderProvider.get()),
                        new SymbolRepository(new QuotesApi(component.quotesChannelProvider.get())),
                        new TimeProvider(component.instrumentRepositoryProvider.get()),
                        new ListenRateQuotesCommandHandler(component.quotesStreamProvider.get(), component.instrumentRepositoryProvider.get(), component.appContainerProvider.get()),
                        new ListenPositionsHandler(component.tradesStreamProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get()),
                        new CalculateRequiredMarginCommandHandler(component.appContainerProvider.get(), component.instrumentRepositoryProvider.get()),
                        new MarginRequirementMapper(component.appContainerProvider.get(), component.resourceProviderProvider.get()),
                        new TradingLimitsMapper(component.resourceProviderProvider.get()),
                        new VolumeLimitsMapper(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get(), component.appContainerProvider.get(), component.configReader()),
                        new ValidateCloseAtProfitCommandHandler(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get(), component.appContainerProvider.get(), component.configReader()),
                        new OpenPositionCommandHandler(component.tradingRepositoryProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradesStreamProvider.get(), component.settingsDialogStateProvider.get(), new TradingErrorMessages()),
                        new LoadingErrorHandler(component.tradingRepositoryProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradesStreamProvider.get(), component.settingsDialogStateProvider.get(), new TradingErrorMessages()),
                        new AccountChangesHandler(component.appContainerProvider.get()),
                        new InstrumentInfoHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), component.economicRepositoryProvider.get(), component.resourceProviderProvider.get(),
                                component.featureTogglesProvider.get(), new DayNameMapper(component.resourceProviderProvider.get()), new TradingHoursConverter()),
                        new OneClickSettingsHandler(component.settingsDialogStateProvider.get()),
                        new SettingsStateReducer(component.settingsDialogStateProvider.get(), component.featureTogglesProvider.get()),
                        new OneClickSettingsHandler(component.settingsDialogStateProvider.get()),
                        new SessionRepository(component.settingsDialogStateProvider.get()),
                        new GuestModeReload(),
                        new RatesRepository(component.priceAlertRepositoryProvider.get()),
                        new SettingsQueryHandler(component.priceAlertRepositoryProvider.get()),
                        new EditPositionCommandHandler(new EditPositionInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get())),
                        new EditOrderFlowUseCase(new EditOrderInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradingRepositoryProvider.get())),
                        new ClosePositionHandler(new ClosePositionInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get())),
                        new DeleteOrderHandler(new PendingOrderRepository(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradingRepositoryProvider.get())),
                        new PositionHandler(new PriceRangeCalculator(new CandleRepository(new QuotesApi(component.quotesChannelProvider.get())))),
                        new InstrumentEventTracker((AnalyticsTracker) component.linkHandlerProvider.get(), component.chartPresenterProvider.get()),
                        new InstrumentEffectHandler(component.coroutineContextsProvider.get(), new ScreenHost(component.coroutineContextsProvider.get()), new ToastNotifier((Context) component.contextHolder.context), component.featureTogglesProvider.get(), component.resourceProviderProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get(),
                        component.featureTogglesProvider.get(),
                        component.appContainerProvider.get()
                        );
                // Case 61. The deposit bonus config gets a lambda that always returns false, so
                // anything the config asks through it sees false. linkHandlerProvider is read
                // twice, cast once to Analytics and once to AnalyticsTracker, so what that
                // provider returns must be of both types.
                case 61:
                    return (T) new ChooseVerificationViewModel(new ChooseVerificationRouterHolder(), new VerificationStore(component.coroutineContextsProvider.get()), (Analytics) component.linkHandlerProvider.get(),
                        new VerificationCommandHandler(component.verificationRepositoryProvider.get(), component.resourceProviderProvider.get(), component.restApiProvider.get(),
                                new AppPreferences(component.keyValueStoreProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get(),
                                new DepositBonusConfig(() -> false, component.resourceProviderProvider.get()), new RegionProvider(component.sessionStoreProvider.get())));
                // Case 62. linksConfig() is a component method call, unlike the provider fields
                // beside it.
                case 62:
                    return (T) new LegalDocumentsViewModel(new LegalDocumentsStateBinder(),
                        new LegalDocumentsDependencies(component.resourceProviderProvider.get(), component.linksConfig(), component.domainControllerProvider.get(), component.sessionStoreProvider.get(), component.featureConfigProvider.get()),
                        new LegalDocumentsScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new LegalDocumentsRouter(component.coroutineContextsProvider.get()));
                // Case 63. The braces scope the shared local.
                case 63: {
                    // Fetched once, so the view model and LoginEffectHandler hold the same
                    // pending-credentials object even if the provider would return a new one per
                    // call.
                    PendingCredentials pendingCredentials = component.pendingCredentialsProvider.get();
                    // The login handler and the retry-timer handler both take the resource
                    // provider. The login handler also has its own ScreenTracer.
                    return (T) new LoginEmailViewModel(getHost(factory), new LoginReducer(), new LoginCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(), component.userRepositoryProvider.get(), new ScreenTracer()),
                        new LoginRetryTimerCommandHandler(component.resourceProviderProvider.get()), new LoginScreenTracker((Analytics) component.linkHandlerProvider.get()), pendingCredentials,
                        new LoginEffectHandler(pendingCredentials, new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                }
                case 64:
                {
                    // The trades streams' results as toasts: the positions' and the pending orders' handlers, merged.
                    EventsHandler positionEvents = new PositionEventsHandler(component.tradesStreamProvider.get(), component.appContainerProvider.get(), component.resourceProviderProvider.get(),
                            component.tradingRepositoryProvider.get(), (AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get());
                    // Uses the same trades stream, trading repository, tracker and bloomreach
                    // tracker services as the positions handler, plus the account repository. Both
                    // handlers are created eagerly, before the view model.
                    EventsHandler orderEvents = new PendingOrdersStreamEventsHandler(component.tradesStreamProvider.get(), component.accountRepositoryProvider.get(),
                            component.resourceProviderProvider.get(), component.tradingRepositoryProvider.get(), (AnalyticsTracker) component.linkHandlerProvider.get(),
                            component.bloomreachTrackerProvider.get());
                    // The second argument is a lambda, so handleEvents() runs on both handlers
                    // only when the view model invokes it. Each invocation calls both again and
                    // merges the new flows. kotlinx merge emits items from both flows as they
                    // arrive, with no order between positions and orders.
                    return (T) new MainActivityViewModel((AuthService) component.authRepositoryProvider.get(),
                        () -> kotlinx.coroutines.flow.FlowKt.merge(positionEvents.handleEvents(), orderEvents.handleEvents()),
                        new ToastNotifier((Context) component.contextHolder.context));
                }
                // Case 65. The braces scope the clock local.
                case 65: {
                    // Unix time in whole seconds. Integer division drops the milliseconds, so
                    // readings of 2_500 ms and 2_999 ms both give 2. The same lambda goes to
                    // ServiceManager and to Middleware, so both read one clock.
                    TimeSource timeSource = () -> System.currentTimeMillis() / 1000;
                    // MaintenanceRepository is new for each view model. buildInfoProvider and
                    // domainControllerProvider are each read twice. The AnalyticsTracker cast is
                    // made twice, once for the screen tracker and once passed bare.
                    return (T) new MaintenanceViewModel(getHost(factory), new MaintenanceRepository(),
                        new Middleware(component.domainControllerProvider.get(),
                                new ServiceManager(component.domainControllerProvider.get(), component.keyValueStoreProvider.get(), component.buildInfoProvider.get(), timeSource),
                                timeSource, component.buildInfoProvider.get(), (AuthService) component.authRepositoryProvider.get(), component.sessionStoreProvider.get(), component.configSourceProvider.get(),
                                new MaintenanceNavigator(component.notificationDispatcherProvider.get()), AdditionalCheck.None.INSTANCE, new ScreenTracer()),
                        new MaintenanceScreenTracker((AnalyticsTracker) component.linkHandlerProvider.get()), new EffectContext((Context) component.contextHolder.context, component.coroutineContextsProvider.get()), (AnalyticsTracker) component.linkHandlerProvider.get());
                }
                // Case 66. Four handlers read the markets repository separately.
                // linkHandlerProvider is read twice, once for FolderNavigator and once passed
                // bare, and the router has its own ToastNotifier.
                case 66:
                    return (T) new InstrumentFoldersViewModel(
                        new MarketsReducer(),
                        new MarketsSettingsCommandHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), component.verificationRepositoryProvider.get(),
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
                // Case 68. CardVerificationChecker sits inside ProfileEffectHandler and reads the
                // verification repository separately from that handler. The Analytics cast is made
                // twice, for AnalyticsEffectHandler and ScreenViewTracker.
                case 68:
                    return (T) new ExpandedStateHolder(
                        new ProfileEffectHandler(component.userRepositoryProvider.get(), component.verificationRepositoryProvider.get(),
                                new CardVerificationChecker(component.verificationRepositoryProvider.get(), component.sessionStoreProvider.get(),
                                        component.bonusInteractor())),
                        new NavigationEffectHandler(), new ContentEffectHandler(component.userRepositoryProvider.get()), new AnalyticsEffectHandler((Analytics) component.linkHandlerProvider.get()), new MoreHandler(),
                        new ScreenViewTracker((Analytics) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()), new RootNavigationDispatcher(component.coroutineContextsProvider.get()),
                        new ModalSheetDispatcher(component.buildInfoProvider.get(), component.coroutineContextsProvider.get()));
                // Case 69. appContainerProvider is read twice, inside ScreenReducerFactory and
                // bare, and the handle comes last.
                case 69:
                    return (T) new SavedInstrumentsBottomSheetFactory(new BottomSheetDependencies(), new Mt4DialogTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new ScreenReducerFactory(component.appContainerProvider.get()), new BottomSheetModel(component.coroutineContextsProvider.get()), component.appContainerProvider.get(), getHost(factory));
                // Case 70 takes a ServiceHub over the context, the coroutine contexts, Analytics
                // and the handle, with no reducer.
                case 70:
                    return (T) new NavigationSheetHandler(new ServiceHub((Context) component.contextHolder.context), component.coroutineContextsProvider.get(), (Analytics) component.linkHandlerProvider.get(), getHost(factory));
                // Case 71. A new PartnerApi, created eagerly as in case 1, goes into the attach
                // handler. The router has its own ToastNotifier.
                case 71:
                    return (T) new TradingViewModel(new PartnerAttachmentReducer(), new AttachPartnerCommandHandler(new PartnerApi((ApiFactory) component.apiFactoryProvider.get()), component.accountRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new PartnerAttachmentRouter(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 72. The braces scope the two shared locals.
                case 72: {
                    // One PasswordRepository serves four collaborators: the reset command, token
                    // state, password check and graphics handlers all act on this single object.
                    PasswordRepository passwordRepository = new PasswordRepository((PasswordApi) ((ApiFactory) component.apiFactoryProvider.get()).getService(Reflection.getOrCreateKotlinClass(PasswordApi.class)), component.sessionStoreProvider.get());
                    // Shared by TokenStateHandler and the view model, which receive the same
                    // tracker-backed repository.
                    PasswordTokenRepository tokenRepository = new PasswordTokenRepository((AnalyticsTracker) component.linkHandlerProvider.get());
                    // Two separate ScreenTracer instances are created, one for the command handler
                    // and one for the graphics handler. ServiceBundle pairs the coroutine contexts
                    // with a ToastNotifier and the raw context.
                    return (T) new PasswordTokenViewModel(getHost(factory), new ResetPasswordReducer(), new PasswordCommandHandler(passwordRepository, component.resourceProviderProvider.get(), component.coroutineContextsProvider.get(), new ScreenTracer()),
                        new TokenStateHandler(passwordRepository, tokenRepository), new PasswordCheckCommandHandler(passwordRepository),
                        new GraphicsStateHandler(passwordRepository, new ScreenTracer(), component.resourceProviderProvider.get(), component.coroutineContextsProvider.get()), tokenRepository,
                        new ServiceBundle(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), (Context) component.contextHolder.context));
                }
                // Case 73. The braces scope the local.
                case 73:
                    {
                        // The object from coroutineContextsProvider is held as NavigationState.
                        // One read feeds both constructor arguments.
                        NavigationState navigationState = component.coroutineContextsProvider.get();
                        // LazyKt.lazy wraps a lambda that returns the captured local, so the lazy
                        // value and the second argument are the same object. Lazy's default mode
                        // synchronizes the first access, which here only returns the already-built
                        // reference.
                        return (T) new com.dorledor.paymentWebview.main.PaymentWebviewViewModel(LazyKt.lazy(() -> navigationState), navigationState, new ScreenTracer());
                    }
                // Case 74. The chain of PriceRangeCalculator over CandleRepository over QuotesApi
                // is rebuilt here, as in cases 60 and 79, so each branch has its own. The close
                // and edit handlers wrap their own PendingOrderRepository and EditOrderInteractor.
                // The loss validator and the loss tracker take identical services.
                case 74:
                    return (T) new PositionOrderViewModel(
                        getHost(factory),
                        new OrderActionReducer(),
                        new OrderScreenAnalytics((Analytics) component.linkHandlerProvider.get()),
                        new Navigator3(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), component.resourceProviderProvider.get()),
                        new PendingOrderSymbolResolver(component.appContainerProvider.get(), component.tradesStreamProvider.get()),
                        new CloseCommandHandler(new PendingOrderRepository(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradingRepositoryProvider.get())),
                        new EditOrderCommandHandler(new EditOrderInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.tradingRepositoryProvider.get())),
                        new PendingOrderInstrumentLoader(component.marketsRepositoryProvider.get(), component.appContainerProvider.get()),
                        new OrderPricesFlowFactory(component.appContainerProvider.get(), component.tradesStreamProvider.get(), component.quotesStreamProvider.get(), component.resourceProviderProvider.get(), PriceFormatter.INSTANCE),
                        new ListenOrderCancellingCommandHandler(component.appContainerProvider.get(), component.tradesStreamProvider.get()),
                        new ValidateCloseAtLossCommandHandler(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get(), component.appContainerProvider.get(), component.configReader()),
                        new CloseAtLossTracker(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get(), component.appContainerProvider.get(), component.configReader()),
                        new OrderPriceValidator(component.resourceProviderProvider.get()),
                        new PendingOrderTpSlRangesCommandHandler(new PriceRangeCalculator(new CandleRepository(new QuotesApi(component.quotesChannelProvider.get()))))
                        );
                // Case 76 takes only the context and Analytics.
                case 76:
                    return (T) new DocumentSheetViewModel((Context) component.contextHolder.context, (Analytics) component.linkHandlerProvider.get());
                // Case 77. The auth repository is cast to AuthService four times, across the
                // input, attempt and login handlers and the config. credentialsRepositoryProvider
                // is read three times, and a new PinRepository is built for each view model.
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
                // Case 79. Two AppPreferences wrappers over separate keyValueStoreProvider reads
                // serve the price update handler and SetFlagAction. The edit and close handlers
                // each get a new TradingErrorMessages and their own interactor.
                case 79:
                    return (T) new InstrumentPositionViewModel(
                        getHost(factory),
                        new PositionSettingsReducer(),
                        new PositionCommandContext(component.instrumentRepositoryProvider.get(), component.resourceProviderProvider.get(), PriceFormatter.INSTANCE, component.tradesStreamProvider.get()),
                        new ListenPositionClosingCommandHandler(component.appContainerProvider.get(), component.tradesStreamProvider.get()),
                        new PriceUpdateHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get(), new AppPreferences(component.keyValueStoreProvider.get())),
                        new QuoteUpdateHandler(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get()),
                        new PositionUpdateHandler(component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get()),
                        new ValidateVolumeCommandHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), component.instrumentRepositoryProvider.get()),
                        new SetFlagAction(new AppPreferences(component.keyValueStoreProvider.get())),
                        new EditCommandHandler(new EditPositionInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get())),
                        new CloseCommandHandler2(new ClosePositionInteractor(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get())),
                        new PositionAnalyticsTracker((AnalyticsTracker) component.linkHandlerProvider.get()),
                        new GatewayCommandHandler(component.instrumentRepositoryProvider.get()),
                        new SettingsChangeHandler(component.instrumentRepositoryProvider.get()),
                        new GetTpSlPipsAndPercentRangesCommandHandler(new PriceRangeCalculator(new CandleRepository(new QuotesApi(component.quotesChannelProvider.get())))),
                        new StateBundle(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), component.resourceProviderProvider.get())
                        );
                // The real Positions tab: one instruments state and one instrument selection shared by the
                // view model's parts (first-commit K2 / Z1).
                case 80: {
                    // One InstrumentsState goes to both InstrumentsStateHandler and
                    // InitOpenPositionsCommandHandler, so both work on one state object. Separate
                    // instances would split them.
                    InstrumentsState instrumentsState = new InstrumentsState();
                    // One SelectionStore is read by DataFetchCommandHandler,
                    // InstrumentSelectionMapper and SymbolMapper, so all three see the same
                    // selection.
                    SelectionStore selection = new SelectionStore();
                    // OrdersViewModel2 receives 24 arguments. factory.host is passed directly, the
                    // same object getHost would return. CloseHandler and CloseOrderCommandHandler
                    // take identical services, each with its own TradingErrorMessages.
                    return (T) new OrdersViewModel2(
                        new SettingsSource(),
                        new LoadClosingDealsCommandHandler(component.appContainerProvider.get(), component.marketsRepositoryProvider.get(), component.tradingRepositoryProvider.get(), component.resourceProviderProvider.get()),
                        new CloseHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get()),
                        new CloseOrderCommandHandler(component.appContainerProvider.get(), component.resourceProviderProvider.get(), new TradingErrorMessages(), component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get()),
                        new DataFetchCommandHandler(component.tradingRepositoryProvider.get(), component.tradesStreamProvider.get(), component.resourceProviderProvider.get(), component.accountRepositoryProvider.get(), new ResultDecoder(component.jsonProvider.get()), selection),
                        new CheckTradeStatusCommandHandler(component.marketsRepositoryProvider.get(), component.resourceProviderProvider.get(), component.appContainerProvider.get(), component.settingsDialogStateProvider.get()),
                        new SubscriptionHandler(component.accountRepositoryProvider.get()),
                        new LoadPnlCommandHandler(component.accountRepositoryProvider.get(), component.tradingRepositoryProvider.get()),
                        new ScrollStateHandler(component.appContainerProvider.get(), component.tradesStreamProvider.get()),
                        new SdHandler(component.marketsRepositoryProvider.get(), component.appContainerProvider.get()),
                        new InstrumentSelectionMapper(selection),
                        new AccountStateProvider(component.settingsDialogStateProvider.get()),
                        factory.host,
                        new SummaryStateProvider(),
                        new DestinationStateProvider(),
                        new InstrumentsStateHandler(instrumentsState),
                        new ItemLoader(component.accountRepositoryProvider.get()),
                        new InitOpenPositionsCommandHandler(component.appContainerProvider.get(), component.marketsRepositoryProvider.get(), component.instrumentRepositoryProvider.get(), component.resourceProviderProvider.get(), instrumentsState),
                        new QuotesStateProvider(component.ordersRepositoryProvider.get()),
                        new QuotesStateHolder(),
                        new SymbolMapper(selection),
                        new PositionsEffectHandler(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context)),
                        new LoaderHolder((Analytics) component.linkHandlerProvider.get()),
                        (AnalyticsTracker) component.linkHandlerProvider.get()
                        );
                }
                // Case 83. ProcessingAccountsRepository wraps the account repository inside the
                // command handler. The controller is built with no arguments.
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
                // Case 84. The braces scope the shared dialog tracker.
                case 84: {
                    // One sheet holder for the screen and the effect handler that hides the disclaimer.
                    RegistrationDialogDismissTracker dialog = new RegistrationDialogDismissTracker();
                    // The password check handler builds its own PasswordRepository, apart from
                    // those of cases 52 and 72. domainControllerProvider is read twice, by the
                    // command handler and the expire-dialog handler. The tracker local is the
                    // ninth argument here.
                    return (T) new RegistrationScreenViewModel(
                        getHost(factory),
                        new NavigatorEffectSource(component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context), dialog),
                        new RegistrationReducer(),
                        new RegistrationCommandHandler(component.bonusRepositoryProvider.get(), component.resourceProviderProvider.get(),
                            component.domainControllerProvider.get(), new MaintenanceNavigator(component.notificationDispatcherProvider.get()), new ScreenTracer()),
                        new RegistrationEventHandler(new PasswordCheckCommandHandler(new PasswordRepository((PasswordApi) ((ApiFactory) component.apiFactoryProvider.get()).getService(Reflection.getOrCreateKotlinClass(PasswordApi.class)), component.sessionStoreProvider.get()))),
                        new RegistrationMapper(),
                        new RegistrationExpireDialogEffectHandler(component.domainControllerProvider.get()),
                        new RegistrationNavigationHandler(),
                        dialog,
                        component.pendingCredentialsProvider.get(),
                        new ScreenTracer()
                        );
                }
                // Case 85. One RegionProvider over the session store goes to the view model, and
                // the query handler reads the verification repository.
                case 85:
                    return (T) new RejectVerificationViewModel(new RejectVerificationReducer(), new QueryHandler(component.verificationRepositoryProvider.get()),
                        new RejectVerificationRouter(component.coroutineContextsProvider.get()), new RegionProvider(component.sessionStoreProvider.get()));
                // Case 86 takes only Analytics.
                case 86:
                    return (T) new PasswordLinkSentScreen((Analytics) component.linkHandlerProvider.get());
                // Case 87 passes factory.host directly. AndroidResources wraps the context, and
                // two of the handlers read the countries repository separately.
                case 87:
                    return (T) new CountryChangeViewModel(
                        factory.host,
                        new AndroidResources((Context) component.contextHolder.context),
                        new CountryChangeReducer(),
                        new SelectCountryLoadCommandHandler(component.countriesRepositoryProvider.get(), new ScreenTracer()),
                        new CountryActionsCommandHandler(),
                        new SetStateCommandHandler(component.countriesRepositoryProvider.get()),
                        (Analytics) component.linkHandlerProvider.get(),
                        new CountryDialogRouter(component.coroutineContextsProvider.get())
                        );
                // Case 89. transfersRepositoryProvider and sessionStoreProvider are each read
                // twice, by the details handler and the cancel handler. The copy handler takes the
                // raw context, and the logo URLs come from the domain controller.
                case 89:
                    return (T) new DestinationViewModel(getHost(factory), new TransactionDetailsReducer(),
                        new GetTransactionDetailsCommandHandler(component.appContainerProvider.get(), component.transfersRepositoryProvider.get(),
                                component.sessionStoreProvider.get(), component.resourceProviderProvider.get(), new LogoUrlProvider(component.domainControllerProvider.get()), component.bonusInteractor()),
                        new TransactionCancelHandler(component.transfersRepositoryProvider.get(), component.sessionStoreProvider.get(), component.resourceProviderProvider.get()),
                        new CopyTransactionIdHandler((Context) component.contextHolder.context, component.resourceProviderProvider.get()), new TransactionDetailsAnalytics((Analytics) component.linkHandlerProvider.get()), new StatusSlot(),
                        new TransactionDetailsEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 90. The list is explicitly typed StoreHandler<Object, TransferScreenEvent>,
                // and the second element is cast to raw StoreHandler so it fits that element type,
                // which is an unchecked conversion. The order is settings, get-accounts, transfer,
                // calculate. The first two handlers each get a new BonusLogoState.
                case 90:
                    return (T) new TransferViewModel(new TransferReducer(), Arrays.<StoreHandler<Object, TransferScreenEvent>>asList(
                        new TransferSettingsCommandHandler(component.accountRepositoryProvider.get(), new BonusLogoState(), component.resourceProviderProvider.get(), component.sessionStoreProvider.get(), component.transferAccountsProvider.get()),
                        (StoreHandler) new TransferGetAccountsHandler(component.accountRepositoryProvider.get(), new BonusLogoState(), component.resourceProviderProvider.get(), component.sessionStoreProvider.get(), component.transferAccountsProvider.get()),
                        new TransferCommandHandler(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get(), component.transferAccountsProvider.get(), component.transfersRepositoryProvider.get()),
                        new CalculateCommandHandler(component.accountRepositoryProvider.get(), component.resourceProviderProvider.get(), component.transferAccountsProvider.get())),
                        new TransferEffectHandler(new ToastNotifier((Context) component.contextHolder.context), component.coroutineContextsProvider.get()));
                // Case 91. The init handler reads the verification and user repositories and a new
                // CardRepository.
                case 91:
                    return (T) new VerificationRouterViewModel(getHost(factory), new VerificationRouterProducer(),
                        new InitVerificationRouterCommandHandler(component.verificationRepositoryProvider.get(), component.userRepositoryProvider.get(), new CardRepository((ApiFactory) component.apiFactoryProvider.get(), component.sessionStoreProvider.get())),
                        new VerificationRouterPresenter(component.coroutineContextsProvider.get()));
                // Case 92. The braces scope the shared texts.
                case 92:
                {
                    // graph.G() = the VIP texts (the VIP files' "Navigator": the progress title).
                    VipAnalyticsTexts texts = new VipAnalyticsTexts(component.resourceProviderProvider.get());
                    // The same VipAnalyticsTexts goes to the middleware, the dependencies and the
                    // view model, so all three read one set of texts. factory.host is passed
                    // directly.
                    return (T) new VipAnalyticsViewModel(
                        factory.host,
                        new StateMapper(),
                        new VipAnalyticsRepository((AnalyticsTracker) component.linkHandlerProvider.get(), component.bloomreachTrackerProvider.get()),
                        new VipAnalyticsMiddleware(component.accountRepositoryProvider.get(), texts, component.keyValueStoreProvider.get()),
                        new VipAnalyticsDependencies(component.coroutineContextsProvider.get(), texts),
                        texts
                        );
                }
                // Case 93 takes only the user repository and the coroutine contexts.
                case 93:
                    return (T) new PersonalViewModel(component.userRepositoryProvider.get(), component.coroutineContextsProvider.get());
                // Case 94 builds a price alerts view model with its own ToastNotifier. Case 97
                // takes the same services plus the handle.
                case 94:
                    return (T) new PriceAlertsViewModel(component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get(),
                        component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context));
                // Case 95. The pending credentials come straight from their provider, passed to
                // the view model only.
                case 95:
                    return (T) new PinSetupViewModel(getHost(factory), new PinSetupReducer(), new PinSetupCommandHandler(component.credentialsRepositoryProvider.get()),
                        component.pendingCredentialsProvider.get(), new PinSetupRouter(component.coroutineContextsProvider.get()));
                // Case 96. bonusRepositoryProvider is read twice, by the social auth handler and
                // the registration handler. The pending credentials go to the effect handler, not
                // to the view model.
                case 96:
                    return (T) new CountrySocialRegViewModel(getHost(factory), component.resourceProviderProvider.get(),
                        new CountrySocialAuthCommandHandler(component.bonusRepositoryProvider.get()),
                        new CountrySocialRegistrationCommandHandler(component.bonusRepositoryProvider.get(), new MaintenanceNavigator(component.notificationDispatcherProvider.get()),
                                component.domainControllerProvider.get()),
                        new CountrySocialRegEffectHandler(component.coroutineContextsProvider.get(), component.pendingCredentialsProvider.get(),
                                new ToastNotifier((Context) component.contextHolder.context)));
                // Case 97 takes the same services as case 94, with the handle first.
                case 97:
                    return (T) new ActivePriceAlertsViewModel(getHost(factory), component.priceAlertRepositoryProvider.get(), component.resourceProviderProvider.get(),
                        component.coroutineContextsProvider.get(), new ToastNotifier((Context) component.contextHolder.context));
                // Case 98 takes two services and no handle.
                case 98:
                    // The alert settings screen (features-a: the switch goes through the one PriceAlertRepository, so the active alerts sheet sees it).
                    return (T) new AlertSettingsViewModel(component.alertsSettingsProvider.get(), component.priceAlertRepositoryProvider.get());
                // Both handler types also appear in case 100, built there as separate instances.
                case 99:
                    // The Feed tab (features' row): its insights loader over the app's one InsightsRepository, its ideas loader over the IdeasRepository.
                    return (T) new FeedMainViewModel(new FeedInsightsCommandHandler(component.insightsRepositoryProvider.get(), component.resourceProviderProvider.get()),
                            new FeedIdeasCommandHandler(component.ideasRepositoryProvider.get()), new FeedEffectHandler(component.coroutineContextsProvider.get()));
                // Unlike case 99, this branch takes the handle first.
                case 100:
                    // One feed category's insights and ideas (features' row; the category comes in the destination's "feed_category").
                    return (T) new CategoryViewModel(getHost(factory), new FeedInsightsCommandHandler(component.insightsRepositoryProvider.get(),
                            component.resourceProviderProvider.get()), new FeedIdeasCommandHandler(component.ideasRepositoryProvider.get()),
                            new FeedEffectHandler(component.coroutineContextsProvider.get()));
                // Any index without a case ends here. AssertionError carries the boxed index as
                // its detail, so an index of 101 gives the message 101.
                default:  throw new AssertionError(index);
            }
        }
    }

    /**
     * Static accessor used by the cases. It reads the host field, so it returns whatever handle
     * the factory was constructed with.
     */
    public static SavedStateHandle getHost(ServiceFactory factory) {
        return factory.host;
    }

    /**
     * Hilt's HiltViewModelFactory calls this through the ViewModelFactoriesEntryPoint interface,
     * looks up the requested view model class and calls get() on the provider it finds. The map is
     * rebuilt on every call, but the values put in it are the factory's own supplier fields, so
     * repeated calls share them.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Map from view model class name to its provider.
        ValidationModule.checkNonNegative(93, "expectedSize");
        // builderWithExpectedSize only presizes the builder. Putting more than 93 entries is
        // allowed, and each put adds one entry.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(93);
        int keeps3 = KeyModulesOne.initMarker;
        // Keys are fully qualified class-name strings, not Class objects. A key must equal the
        // requested class's getName() exactly, or the lookup finds nothing.
        builder.put("com.InstrumentsViewModel", pageCache);
        int keepu4 = KeyModulesTwo.initMarker;
        builder.put("com.AccountSettingsViewModel", pageLoader);
        int keepL4 = KeyModulesThree.initMarker;
        builder.put("com.L4", supplier2);
        builder.put("com.AddingDocumentsViewModel", supplier3);
        builder.put("com.AddressViewModel", supplier4);
        int keepX7 = KeyModulesFour.initMarker;
        builder.put("com.X7", supplier5);
        builder.put("com.AdvancedVerificationViewModel", supplier6);
        int keepr9 = KeyModulesFive.initMarker;
        builder.put("com.OrderStoreViewModel", supplier7);
        // supplier8 is put under two keys, and supplier9 likewise just below. A value may repeat;
        // only keys must be unique.
        builder.put("com.MviFragment", supplier8);
        builder.put("com.AiAnalyticsDisclaimerViewModel", supplier8);
        int keepIa = KeyModulesSeven.initMarker;
        builder.put("com.Ia", supplier9);
        builder.put("com.AiAnalyticsReportViewModel", supplier9);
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
        builder.put("com.EnterNewPhoneNumberViewModel", supplier38);
        int keepDC0 = KeyModulesEighteen.initMarker;
        builder.put("com.CommandProcessorViewModel", supplier39);
        int keepxE0 = KeyModulesOne.initMarker;
        builder.put("com.LogoutViewModel", supplier40);
        builder.put("com.ExpressVerificationViewModel", supplier41);
        int keepkH0 = KeyModulesNineteen.initMarker;
        builder.put("com.ChartStreamController", supplier42);
        builder.put("com.PromoCodeStoreViewModel", supplier43);
        builder.put("com.OrdersViewModel", supplier44);
        int keeplI0 = KeyModulesTwenty.initMarker;
        builder.put("com.AnalyticsViewModel", supplier45);
        builder.put("com.wJ0", supplier46);
        builder.put("com.CJ0", supplier47);
        int keepEJ0 = KeyModulesTwentyTwo.initMarker;
        builder.put("com.Fbs2MainViewModel", supplier48);
        int keepfQ0 = KeyModulesTwentyThree.initMarker;
        builder.put("com.SyncedStateHolder", supplier49);
        // This key and the payment webview key are the only two with a package deeper than com,
        // and they must match those classes' full names.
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
        // Only supplier59 is put here. supplier88 is registered further down under its own key,
        // and both run the same branch.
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
        builder.put("com.SavedInstrumentsBottomSheetFactory", supplier69);
        int keepBY1 = KeyModulesTwo.initMarker;
        builder.put("com.NavigationSheetHandler", supplier70);
        int keepF62 = KeyModulesSeventeen.initMarker;
        builder.put("com.TradingViewModel", supplier71);
        builder.put("com.PasswordTokenViewModel", supplier72);
        int keepPaymentWebview = KeyModulesNine.initMarker;
        // Key for case 73's payment webview view model, written with its full package.
        builder.put("com.dorledor.paymentWebview.main.PaymentWebviewViewModel", supplier73);
        int keepV92 = KeyModulesTwo.initMarker;
        builder.put("com.PositionOrderViewModel", supplier74);
        builder.put("com.ScreenController", supplier75);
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
        // Suppliers 93 to 100 are put last. Like all the others, their keys must not repeat any
        // key above, or buildOrThrow fails.
        builder.put("com.PersonalViewModel", supplier93);
        builder.put("com.PriceAlertsViewModel", supplier94);
        builder.put("com.PinSetupViewModel", supplier95);
        builder.put("com.CountrySocialRegViewModel", supplier96);
        builder.put("com.ActivePriceAlertsViewModel", supplier97);
        builder.put("com.AlertSettingsViewModel", supplier98);
        builder.put("com.FeedMainViewModel", supplier99);
        builder.put("com.CategoryViewModel", supplier100);
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so one repeated string
        // would break the whole map on every call.
        Map entries = builder.buildOrThrow();
        // LazyClassKeyMap.of wraps the String-keyed map so it can be queried with a Class: a
        // lookup takes the class's getName() and searches these strings. That is why the raw
        // builder above can hold String keys for a map typed by Class.
        return LazyClassKeyMap.of(entries);
    }

    /**
     * No second map of entries is provided; this always returns the shared empty map.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // With no entries, no view model here is created through an assisted factory; every one
        // comes from the providers of getHiltViewModelMap.
        return ImmutableMap.of();
    }

}
