/*
 * Provides dependency-injection wiring for the app's activities and view models. getViewModelKeys
 * builds a map from fully qualified class names to TRUE, and getViewModelComponentBuilder creates
 * a ViewModelScopeBuilder from the graph and factory held here; getFactoryData pairs those two
 * results in a ModelPair. inject and injectActivity fill an activity's componentsHolder and
 * themeFactory fields from the graph. Nothing is cached: each call builds its map, builder or
 * ThemeFactory.Impl afresh, so the two held references are the only shared state.
 */
package com;

import com.google.common.collect.ImmutableMap;
import com.pellaza.pa.markets.MainActivity;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class AppModule extends AbstractPlayer
{
    /**
     * Source of rootFactoryProvider for activity injection, and passed into every
     * ViewModelScopeBuilder this class creates.
     */
    public final AppComponent graph;
    /**
     * Not read directly in this class; handed unchanged to ViewModelScopeBuilder together with the
     * graph.
     */
    public final ProviderRegistry factory;
    
    /**
     * Stores both references as given with no null checks, so a null graph shows up later, as a
     * NullPointerException when inject or injectActivity reads rootFactoryProvider.
     */
    public AppModule(final AppComponent graph, final ProviderRegistry factory) {
        this.graph = graph;
        this.factory = factory;
    }
    
    @Override
    public final ModelPair getFactoryData() {
        // Calls both getters, so every call yields a newly built key map and a new builder; a
        // caller that needs the same instances again should keep the returned pair.
        return new ModelPair(this.getViewModelKeys(), this.getViewModelComponentBuilder());
    }
    
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Validates the size hint that the next line hands to the builder; both use the same
        // literal, so change them together.
        ValidationModule.checkNonNegative(93, "expectedSize");
        // The expected size only presizes the builder, and putting more or fewer keys still works.
        // The raw builder type is what lets String keys go into a map that is returned as keyed by
        // Class.
        final ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(93);
        int marker = KeyModulesOne.initMarker;
        // Every key maps to this one TRUE value, so the map carries membership only: a class is
        // either listed or absent.
        final Boolean flag = Boolean.TRUE;
        // Keys are fully qualified class names, not Class objects. ImmutableMap.build rejects a
        // duplicate key with IllegalArgumentException, so each name added below must be unique,
        // including when a new view model is inserted.
        builder.put("com.InstrumentsViewModel", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.AccountSettingsViewModel", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.L4", flag);
        builder.put("com.AddingDocumentsViewModel", flag);
        builder.put("com.AddressViewModel", flag);
        marker = KeyModulesFour.initMarker;
        builder.put("com.X7", flag);
        builder.put("com.AdvancedVerificationViewModel", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.OrderStoreViewModel", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.MviFragment", flag);
        builder.put("com.AiAnalyticsDisclaimerViewModel", flag);
        marker = KeyModulesSeven.initMarker;
        builder.put("com.Ia", flag);
        builder.put("com.AiAnalyticsReportViewModel", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.AppSettingsViewModel", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.StreamSessionController", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.StateHolderController", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.StoreReviewViewModel", flag);
        marker = KeyModulesTen.initMarker;
        builder.put("com.ReducerViewModel", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.CardVerificationViewModel", flag);
        builder.put("com.NO", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.ChangeCountryViewModel", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.ChangeLeverageViewModel", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.ChangePhoneNumberViewModel", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.MviViewModel", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.ChartDrawingToolsViewModel", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.AnalyticsScreenViewModel", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.ChatScreenTracker", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.EnterEmailViewModel", flag);
        builder.put("com.ClosedPositionViewModel", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.EmailConfirmationViewModel", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.ha0", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.CreatePriceAlertViewModel", flag);
        marker = KeyModulesFourteen.initMarker;
        builder.put("com.MvuStoreViewModel", flag);
        marker = KeyModulesFifteen.initMarker;
        builder.put("com.DemoDepositViewModel", flag);
        marker = KeyModulesSixteen.initMarker;
        builder.put("com.SettingsViewModel", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.DepositBonusPromoCodeViewModel", flag);
        marker = KeyModulesFifteen.initMarker;
        builder.put("com.EventInfoViewModel", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.CalendarViewModel", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.EmailCorrectionViewModel", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.EmailLinkSentScreen", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.EnterConfirmationCodeViewModel", flag);
        builder.put("com.EnterNewPhoneNumberViewModel", flag);
        marker = KeyModulesEighteen.initMarker;
        builder.put("com.CommandProcessorViewModel", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.LogoutViewModel", flag);
        builder.put("com.ExpressVerificationViewModel", flag);
        marker = KeyModulesNineteen.initMarker;
        builder.put("com.ChartStreamController", flag);
        builder.put("com.PromoCodeStoreViewModel", flag);
        builder.put("com.OrdersViewModel", flag);
        marker = KeyModulesTwenty.initMarker;
        builder.put("com.AnalyticsViewModel", flag);
        builder.put("com.wJ0", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.CJ0", flag);
        marker = KeyModulesTwentyTwo.initMarker;
        builder.put("com.Fbs2MainViewModel", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.SyncedStateHolder", flag);
        // Names outside the plain com package are written with their full package path, because
        // lookups compare against the complete class name.
        builder.put("com.dorledor.webview.feature.FeatureWebviewViewModel", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.bS0", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.ForgotPasswordComponent", flag);
        marker = KeyModulesTwenty.initMarker;
        builder.put("com.FullVerificationCheckerViewModel", flag);
        builder.put("com.SharedViewModel", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.DestinationFragmentViewModel", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.Fg1", flag);
        marker = KeyModulesTwentyFive.initMarker;
        builder.put("com.CategoriesFilterViewModel", flag);
        marker = KeyModulesTwentySix.initMarker;
        builder.put("com.InsightWebviewViewModel", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.InstrumentSearchViewModel", flag);
        marker = KeyModulesTwentySeven.initMarker;
        builder.put("com.PrefilledOrderViewModel", flag);
        builder.put("com.ChooseVerificationViewModel", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.LegalDocumentsViewModel", flag);
        marker = KeyModulesTwentyEight.initMarker;
        builder.put("com.LoginEmailViewModel", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.MainActivityViewModel", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.MaintenanceViewModel", flag);
        marker = KeyModulesTwentyEight.initMarker;
        builder.put("com.InstrumentFoldersViewModel", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.AnalyticsScreenViewModel2", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.ExpandedStateHolder", flag);
        builder.put("com.SavedInstrumentsBottomSheetFactory", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.NavigationSheetHandler", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.TradingViewModel", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.PasswordTokenViewModel", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.dorledor.paymentWebview.main.PaymentWebviewViewModel", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.PositionOrderViewModel", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.ScreenController", flag);
        builder.put("com.DocumentSheetViewModel", flag);
        marker = KeyModulesFour.initMarker;
        builder.put("com.PinLogOutViewModel", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.RegistrationViewModel", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.InstrumentPositionViewModel", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.OrdersViewModel2", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.StoreHolder2", flag);
        marker = KeyModulesTwentyFive.initMarker;
        builder.put("com.vm2", flag);
        builder.put("com.ProcessingAccountsViewModel", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.RegistrationScreenViewModel", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.RejectVerificationViewModel", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.PasswordLinkSentScreen", flag);
        marker = KeyModulesTwentyNine.initMarker;
        builder.put("com.CountryChangeViewModel", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.TD2", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.DestinationViewModel", flag);
        builder.put("com.TransferViewModel", flag);
        marker = KeyModulesThirty.initMarker;
        builder.put("com.VerificationRouterViewModel", flag);
        marker = KeyModulesThirtyOne.initMarker;
        builder.put("com.VipAnalyticsViewModel", flag);
        builder.put("com.PersonalViewModel", flag);
        builder.put("com.PriceAlertsViewModel", flag);
        builder.put("com.PinSetupViewModel", flag);
        builder.put("com.CountrySocialRegViewModel", flag);
        builder.put("com.ActivePriceAlertsViewModel", flag);
        builder.put("com.AlertSettingsViewModel", flag);
        builder.put("com.FeedMainViewModel", flag);
        builder.put("com.CategoryViewModel", flag);
        // LazyClassKeyMap.of presents the string-keyed map as a Map keyed by Class and matches a
        // Class argument by its name, so the listed classes need not be loaded while the map is
        // built.
        return LazyClassKeyMap.of(builder.build());
    }
    
    /**
     * Sets the same two fields as injectActivity.
     */
    @Override
    public final void inject(final InjectedActivity activity) {
        // Each injection calls rootFactoryProvider.get() again, so whether two activities share a
        // holder depends on how that provider is scoped.
        final AppComponent graph = this.graph;
        // The components holder is resolved now.
        activity.componentsHolder = graph.rootFactoryProvider.get();
        // Each activity gets its own new ThemeFactory.Impl; no instance is shared between
        // injections.
        activity.themeFactory = new ThemeFactory.Impl();
    }
    
    /**
     * Makes the same two assignments as inject, but for MainActivity; keep the two methods in step
     * when the injected fields change.
     */
    @Override
    public final void injectActivity(final MainActivity mainActivity) {
        final AppComponent graph = this.graph;
        mainActivity.componentsHolder = graph.rootFactoryProvider.get();
        mainActivity.themeFactory = new ThemeFactory.Impl();
    }
    
    @Override
    public final ViewModelScopeBuilder getViewModelComponentBuilder() {
        // Builds a new builder on every call from the same graph and factory, so separate callers
        // get separate builder instances.
        return new ViewModelScopeBuilder(this.graph, this.factory);
    }
}
