package com;

import com.google.common.collect.ImmutableMap;
import com.pellaza.pa.markets.MainActivity;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Builds the view model key set and injects activity dependencies from graph.
 */
public final class AppModule extends AbstractPlayer
{
    public final AppComponent graph;
    public final ProviderRegistry factory;
    
    public AppModule(final AppComponent graph, final ProviderRegistry factory) {
        this.graph = graph;
        this.factory = factory;
    }
    
    @Override
    public final ModelPair getFactoryData() {
        return new ModelPair(this.getViewModelKeys(), this.getViewModelComponentBuilder());
    }
    
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Checks the presized capacity below; 93 must not be negative.
        ValidationModule.checkNonNegative(93, "expectedSize");
        // Presized to 93 entries; keep it roughly in step with the number of put calls below.
        final ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(93);
        // marker is only assigned and never read; each read of initMarker may load that class, so
        // reordering these lines can change class initialization order.
        int marker = KeyModulesOne.initMarker;
        final Boolean flag = Boolean.TRUE;
        // Every key maps to TRUE, so the map acts as a set of view model class names.
        builder.put("com.s3", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.u4", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.L4", flag);
        builder.put("com.a6", flag);
        builder.put("com.x7", flag);
        marker = KeyModulesFour.initMarker;
        builder.put("com.X7", flag);
        builder.put("com.D8", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.r9", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.K9", flag);
        marker = KeyModulesSeven.initMarker;
        builder.put("com.Ia", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.yn", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.Dr", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.sA", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.BC", flag);
        marker = KeyModulesTen.initMarker;
        builder.put("com.tD", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.SN", flag);
        builder.put("com.NO", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.vP", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.OP", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.fQ", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.wQ", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.eS", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.uT", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.LT", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.uU", flag);
        builder.put("com.vX", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.w50", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.ha0", flag);
        marker = KeyModulesEight.initMarker;
        builder.put("com.pc0", flag);
        marker = KeyModulesFourteen.initMarker;
        builder.put("com.Zn0", flag);
        marker = KeyModulesFifteen.initMarker;
        builder.put("com.Bo0", flag);
        marker = KeyModulesSixteen.initMarker;
        builder.put("com.Yo0", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.tp0", flag);
        marker = KeyModulesFifteen.initMarker;
        builder.put("com.xw0", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.zx0", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.Wy0", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.lz0", flag);
        marker = KeyModulesFive.initMarker;
        builder.put("com.zB0", flag);
        builder.put("com.oC0", flag);
        marker = KeyModulesEighteen.initMarker;
        builder.put("com.DC0", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.xE0", flag);
        builder.put("com.EF0", flag);
        marker = KeyModulesNineteen.initMarker;
        builder.put("com.kH0", flag);
        builder.put("com.tH0", flag);
        builder.put("com.AH0", flag);
        marker = KeyModulesTwenty.initMarker;
        builder.put("com.lI0", flag);
        builder.put("com.wJ0", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.CJ0", flag);
        marker = KeyModulesTwentyTwo.initMarker;
        builder.put("com.EJ0", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.fQ0", flag);
        // Unlike most, this key is a fully qualified name outside com.
        builder.put("com.dorledor.webview.feature.c", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.bS0", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.RZ0", flag);
        marker = KeyModulesTwenty.initMarker;
        builder.put("com.R11", flag);
        builder.put("com.F31", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.Ue1", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.Fg1", flag);
        marker = KeyModulesTwentyFive.initMarker;
        builder.put("com.mk1", flag);
        marker = KeyModulesTwentySix.initMarker;
        builder.put("com.Ek1", flag);
        marker = KeyModulesEleven.initMarker;
        builder.put("com.An1", flag);
        marker = KeyModulesTwentySeven.initMarker;
        builder.put("com.To1", flag);
        builder.put("com.Iq1", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.dA1", flag);
        marker = KeyModulesTwentyEight.initMarker;
        builder.put("com.vF1", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.oH1", flag);
        marker = KeyModulesThree.initMarker;
        builder.put("com.KH1", flag);
        marker = KeyModulesTwentyEight.initMarker;
        builder.put("com.BK1", flag);
        marker = KeyModulesThirteen.initMarker;
        builder.put("com.yP1", flag);
        marker = KeyModulesTwelve.initMarker;
        builder.put("com.fS1", flag);
        builder.put("com.lT1", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.BY1", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.F62", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.x72", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.dorledor.paymentWebview.main.d", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.V92", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.Pc2", flag);
        builder.put("com.nd2", flag);
        marker = KeyModulesFour.initMarker;
        builder.put("com.de2", flag);
        marker = KeyModulesSix.initMarker;
        builder.put("com.xe2", flag);
        marker = KeyModulesOne.initMarker;
        builder.put("com.Hi2", flag);
        marker = KeyModulesNine.initMarker;
        builder.put("com.Vj2", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.qm2", flag);
        marker = KeyModulesTwentyFive.initMarker;
        builder.put("com.vm2", flag);
        builder.put("com.on2", flag);
        marker = KeyModulesSeventeen.initMarker;
        builder.put("com.yt2", flag);
        marker = KeyModulesTwentyOne.initMarker;
        builder.put("com.Pt2", flag);
        marker = KeyModulesTwentyThree.initMarker;
        builder.put("com.ew2", flag);
        marker = KeyModulesTwentyNine.initMarker;
        builder.put("com.LD2", flag);
        marker = KeyModulesTwentyFour.initMarker;
        builder.put("com.TD2", flag);
        marker = KeyModulesTwo.initMarker;
        builder.put("com.Q73", flag);
        builder.put("com.N83", flag);
        marker = KeyModulesThirty.initMarker;
        builder.put("com.Uh3", flag);
        marker = KeyModulesThirtyOne.initMarker;
        builder.put("com.sl3", flag);
        // The result is built only once all entries are added; adding a key later needs a new put
        // here.
        return LazyClassKeyMap.of(builder.build());
    }
    
    /**
     * Sets the same two fields as injectActivity.
     */
    @Override
    public final void inject(final InjectedActivity activity) {
        final AppComponent graph = this.graph;
        // The components holder is resolved now.
        activity.componentsHolder = graph.rootFactoryProvider.get();
        // Each injection gets a new helper instance.
        activity.themeFactory = new ThemeFactory.Impl();
    }
    
    @Override
    public final void injectActivity(final MainActivity mainActivity) {
        final AppComponent graph = this.graph;
        mainActivity.componentsHolder = graph.rootFactoryProvider.get();
        mainActivity.themeFactory = new ThemeFactory.Impl();
    }
    
    @Override
    public final ViewModelScopeBuilder getViewModelComponentBuilder() {
        // Shares this module's graph and factory with the view model scope.
        return new ViewModelScopeBuilder(this.graph, this.factory);
    }
}
