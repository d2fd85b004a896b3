/*
 * Reacts to the instrumentation registry's success callback by handing sixteen newly built objects
 * to JsonTypeAdapter.checkFeature, each paired with its own Feature constant. Each callback builds
 * fresh objects, so repeated success callbacks never reuse the objects from an earlier run.
 */
package com;

public final class ModuleRegistrar implements InstrumentationRegistry.Callback {
    // Registers a handler for each feature flag.
    @Override
    public final void onSuccess() {
        // The calls run in this fixed order, from AAM through GPSTopicsObservation, one call per
        // feature and each feature appearing once.
        JsonTypeAdapter.checkFeature(new UtcDateTimeDefaults(), JsonTypeAdapter.Feature.AAM);
        JsonTypeAdapter.checkFeature(new MultiPurposeHelper(0), JsonTypeAdapter.Feature.RestrictiveDataFiltering);
        JsonTypeAdapter.checkFeature(new HashUtils2(1), JsonTypeAdapter.Feature.PrivacyProtection);
        JsonTypeAdapter.checkFeature(new BooleanHashHelper(1), JsonTypeAdapter.Feature.EventDeactivation);
        JsonTypeAdapter.checkFeature(new HashCombiner(1), JsonTypeAdapter.Feature.BannedParamFiltering);
        JsonTypeAdapter.checkFeature(new DescriptorHasher(0), JsonTypeAdapter.Feature.IapLogging);
        JsonTypeAdapter.checkFeature(new TaskRunner2(0), JsonTypeAdapter.Feature.StdParamEnforcement);
        JsonTypeAdapter.checkFeature(new ProtectedModeHandler(0), JsonTypeAdapter.Feature.ProtectedMode);
        JsonTypeAdapter.checkFeature(new StringAppendKt(), JsonTypeAdapter.Feature.MACARuleMatching);
        JsonTypeAdapter.checkFeature(new HashCombiner2(), JsonTypeAdapter.Feature.BlocklistEvents);
        JsonTypeAdapter.checkFeature(new SessionCallbacks(), JsonTypeAdapter.Feature.FilterRedactedEvents);
        JsonTypeAdapter.checkFeature(new ListToStringBuilder(), JsonTypeAdapter.Feature.FilterSensitiveParams);
        JsonTypeAdapter.checkFeature(new CloudBridgeSettingsCallback(), JsonTypeAdapter.Feature.CloudBridge);
        JsonTypeAdapter.checkFeature(new AraTriggersHandler(), JsonTypeAdapter.Feature.GPSARATriggers);
        JsonTypeAdapter.checkFeature(new SdkAdapter(), JsonTypeAdapter.Feature.GPSPACAProcessing);
        JsonTypeAdapter.checkFeature(new ParcelWriter(), JsonTypeAdapter.Feature.GPSTopicsObservation);
    }
}
