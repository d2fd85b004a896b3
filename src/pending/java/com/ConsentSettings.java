/*
 * Mutable builder for a ConsentMessage. Each setter first calls ensureMutable, then writes one
 * boolean consent flag into the base class's instance through a static ConsentMessage setter.
 */
package com;

public final class ConsentSettings extends ProtoBuilderBase implements ProtoBuilderContract {
    // Always fails; instances come from the other constructor.
    public ConsentSettings() {
        super(null);
        throw null;
    }

    /**
     * The usable constructor. Every setter casts the base class's instance to ConsentMessage, so
     * the ProtoBase given here must lead to one.
     */
    public ConsentSettings(final ProtoBase protoBase) {
        super(protoBase);
    }

    public final void setAdsEnabled(boolean z) {
        // ensureMutable comes before every write in each setter here; new setters should keep that
        // order so the write goes to an instance the base class has prepared for change.
        ensureMutable();
        ConsentMessage.setAdsEnabled((ConsentMessage) this.instance, z);
    }

    public final void setAnalyticsEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setAnalyticsEnabled((ConsentMessage) this.instance, z);
    }

    public final void setCrashReportingEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setCrashReportingEnabled((ConsentMessage) this.instance, z);
    }

    public final void setLocationEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setLocationEnabled((ConsentMessage) this.instance, z);
    }

    public final void setMarketingEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setMarketingEnabled((ConsentMessage) this.instance, z);
    }

    public final void setNotificationsEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setNotificationsEnabled((ConsentMessage) this.instance, z);
    }

    public final void setPersonalizationEnabled(boolean z) {
        ensureMutable();
        ConsentMessage.setPersonalizationEnabled((ConsentMessage) this.instance, z);
    }
}
