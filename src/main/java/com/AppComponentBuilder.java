/*
 * Creates the application's dependency graph in a single call by handing AppComponent a long
 * positional list of freshly built module objects, plus a ContextHolder around the given context.
 * Several module types appear more than once, CoreModule and FeatureModule three times each. Every
 * occurrence is its own new object, so no two arguments share an instance.
 */
package com;

import android.content.Context;

/**
 * Builds the app graph for one application: a new instance of each module AppComponent takes and the
 * application context. App's component holder calls it once.
 */
public final class AppComponentBuilder {
    /**
     * Private, so the class is used only through its static build method.
     */
    private AppComponentBuilder() {
    }

    /**
     * Nothing is cached: each call returns a separate graph with new modules. Arguments bind by
     * position, so inserting or swapping one shifts what every later parameter receives.
     */
    public static AppComponent build(Context context) {
        // The three nulls are parameters AppComponent never reads (contextUtils, networkCallbacks, appModule).
        return new AppComponent(
                new SerializationModule(), new AiModule(), new FeatureModule(), new ContextHolder(context),
                new AttributionModule(), new DataModule(), new ServicesModule(), new ConfigModule(), new CoreModule(),
                new StorageModule(), null, new FormattingModule(), new EventsModule(), new MessagingModule(),
                new NavigationModule(), new NetworkModule(), new FeatureModule(), new ReportsModule(),
                new SessionModule(), new NotificationsModule(), new PaymentsModule(), new NewsModule(),
                new AttributionModule(), null, new DeviceModule(), new WebViewModule(), new ProfileModule(),
                new JobsModule(), new GeoModule(), new TrackingModule(), new KycModule(), new PricingModule(),
                new QuotesModule(), new CoreModule(), new LocaleModule(), new StorageModule(), new InAppReviewModule(),
                new ServicesModule(), new UpdatesModule(), new CacheModule(), new FilesModule(),
                new FileStorageModule(), new ValidationModule(), new KeysModule(), new FileStorageModule(),
                new DeviceModule(), new CoreModule(), null, new ServicesModule(),
                new InfrastructureModule(), new FeatureFlags(), new OnboardingModule(), new ChartsModule(),
                new TrackingModule(), new NetworkModule(), new SessionModule(), new ValidationModule(),
                new HttpModule(), new InAppReviewModule(), new PushModule(), new NewsModule(), new SlackModule(),
                new MessagesModule(), new PricingModule(), new FeatureModule(), new StreamModule(),
                new PreferencesModule());
    }
}
