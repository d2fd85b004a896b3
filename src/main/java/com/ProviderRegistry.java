/*
 * Supplies the objects of a retained scope by building each one on demand through ProviderFactory,
 * where an integer id picks what to construct. The constructor wraps six factories with
 * ScopedProviders.singleton and stores them in fields that the factories and the two overrides
 * read later. A factory's get reaches back through the owner registry for other bindings and
 * through the AppComponent for the session bridge and config reader. Building the data source
 * therefore first pulls the lite controller.
 */
package com;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.util.List;

public final class ProviderRegistry extends ChartComponentBase {
    /**
     * Factory id 0 builds the RetainedLifecycleImpl that getPrimaryProvided hands out.
     */
    public final InstanceProvider<ActivityRetainedLifecycle> firstProvider;
    /**
     * Factory id 4 builds the controller with the full feature list and the full tag.
     */
    public final InstanceProvider<ChartController> fifthProvider;
    /**
     * Factories 3 and 5 both create a ChartSettings, but they sit behind two separately wrapped
     * providers.
     */
    public final InstanceProvider<ChartSettings> fourthProvider;
    public final AppComponent component;
    public final ProviderRegistry self;
    /**
     * Uses factory id 2, not id 1. Factory id 1 reads this field when it builds the data source.
     */
    public final InstanceProvider<ChartController> secondProvider;
    public final InstanceProvider<ChartSettings> sixthProvider;
    /**
     * Uses factory id 1, which wraps the controller taken from secondProvider.
     */
    public final InstanceProvider<ChartDataSource> thirdProvider;

    // The two module instances are never read (RetainedComponentBuilder passes null); their recovered types
    // (ColorTimeUtils, OverlayContainer) are R8-merged grab-bags of unrelated helpers.
    public ProviderRegistry(AppComponent component, Object colorTimeUtils, Object overlayContainer) {
        this.self = this;
        this.component = component;
        // Factories only keep the registry reference here and read its fields inside get. The
        // order of the assignments below therefore does not matter as long as no get runs before
        // the constructor returns.
        this.firstProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 0));
        this.secondProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 2));
        this.thirdProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 1));
        this.fourthProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 3));
        this.fifthProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 4));
        this.sixthProvider = ScopedProviders.singleton(new ProviderFactory<>(component, this, 5));
    }

    @Override
    public final ActivityEntry getEntryPoint() {
        return new ActivityEntry(this.component, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getPrimaryProvided() {
        return this.firstProvider.get();
    }

    /**
     * One class serves every binding, with id choosing the branch in get. Each get call constructs
     * a new object, and the registry applies the wrapping.
     */
    public static final class ProviderFactory<T> implements InstanceProvider<T> {
        public final AppComponent component;
        public final ProviderRegistry owner;
        public final int id;

        public ProviderFactory(AppComponent component, ProviderRegistry owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
        }

        @Override
        public final T get() {
            switch(this.id) {
                case 0: {
                    return (T) new RetainedLifecycleImpl();
                }
                case 1: {
                    // Takes the controller from the registry's secondProvider instead of
                    // constructing one here.
                    ChartController controller = this.owner.secondProvider.get();
                    return (T) new ChartDataSourceImpl(controller);
                }
                case 2: {
                    NativeSessionBridge sessionBridge = this.component.sessionBridgeProvider.get();
                    ConfigProvider configProvider = this.component.configReader();
                    // The lite and full controllers differ only in the feature list and in the tag
                    // string passed last.
                    List<String> features = ChartController.liteFeatures;
                    return (T) new ChartController(sessionBridge, configProvider, features, "trading_view_lite");
                }
                case 3: {
                    return (T) new ChartSettings();
                }
                case 4: {
                    NativeSessionBridge sessionBridge = this.component.sessionBridgeProvider.get();
                    ConfigProvider configProvider = this.component.configReader();
                    List<String> features = ChartController.fullFeatures;
                    return (T) new ChartController(sessionBridge, configProvider, features, "trading_view_full");
                }
                case 5: {
                    return (T) new ChartSettings();
                }
                default: {
                    // An id outside 0 to 5 is a wiring mistake and fails with an AssertionError
                    // carrying the id.
                    throw new AssertionError(this.id);
                }
            }
        }
    }

}
