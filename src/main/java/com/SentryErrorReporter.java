package com;

/**
 * The graph's error reporter (AppComponent case 73), handed to the Sentry startup and the main
 * activity. (com.ErrorReporter is another class: the crash-shield handler of the pending files.)
 */
public final class SentryErrorReporter {
}
