package com;

/**
 * Where the notification dispatcher sends an alert. Both: to the system notifications and to the
 * in-app sink.
 */
public abstract class AlertSinks {

    public static final class Both extends AlertSinks {
        public final SystemAlertSink system;
        public final InAppAlertSink inApp;

        public Both(SystemAlertSink system, InAppAlertSink inApp) {
            this.system = system;
            this.inApp = inApp;
        }
    }
}
