/*
 * Runs one of three deferred actions chosen by an integer code, casting the two payload objects to
 * the types that action needs. Code 0 puts a queued event onto a holder's queue. Code 1 finishes a
 * session start for a waiting continuation. Any other code looks up the current analytics session
 * id and reports it to a result listener. The casts are unchecked, so a code paired with the wrong
 * payload fails with ClassCastException only when run.
 */
package com;

import android.os.RemoteException;

import kotlin.Unit;

public final class ActionRunnable5 implements Runnable {
    /**
     * Selects the branch in run: 0 for the event queue, 1 for session start, and any other value
     * for the session-id lookup.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ActionRunnable5(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                EventQueueHolder eventQueueHolder = (EventQueueHolder) this.first;
                QueuedEvent queuedEvent = (QueuedEvent) this.second;
                try {
                    // put can wait and throws InterruptedException; when that happens the event is
                    // not queued and the thread's interrupt flag is set again, so code further up
                    // the thread can still see the interruption.
                    eventQueueHolder.queue.put(queuedEvent);
                    return;
                } catch (InterruptedException unused) {
                    Thread currentThread = Thread.currentThread();
                    currentThread.interrupt();
                    return;
                }
            }
            case 1: {
                AbstractSessionHandler abstractSessionHandler = (AbstractSessionHandler) this.first;
                ResumableContinuation continuation = (ResumableContinuation) this.second;
                // An inactive continuation is left alone, and no session is created for it.
                if (continuation.isActive()) {
                    LoadState3 loadState = abstractSessionHandler.createSession();
                    LoadState3 loadState3 = LoadState3.READY;
                    // Only READY resumes the caller at once with Unit; any other state is passed
                    // to startSession together with this same runnable.
                    if (loadState == loadState3) {
                        ContinuationResult.Companion companion = ContinuationResult.COMPANION;
                        continuation.resumeWith(Unit.INSTANCE);
                    } else {
                        abstractSessionHandler.startSession(loadState, this);
                    }
                    return;
                }
                return;
            }
            default: {
                ResultListener2 resultListener2 = (ResultListener2) this.second;
                ContextComponent component = (SessionIdComponent) this.first;
                AppContext appContext = component.appContext;
                AppContext appContext3 = component.appContext;
                ComponentHolder componentHolder = appContext.componentHolder;
                AppContext.requireComponent(componentHolder);
                AppContext appContext2 = componentHolder.context;
                Config config = appContext2.config;
                AppContext.requireInitialized(config);
                Long sessionId;
                // Without analytics storage consent no id is read: an info line is logged and the
                // listener gets null below.
                if (!config.consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    Logger logger = appContext2.logger;
                    AppContext.requireLogger(logger);
                    logger.infoLogger.info("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AppContext.requireInitialized(config);
                    SessionTracker sessionTracker = config.sessionTracker;
                    appContext2.clock.getClass();
                    // An id is reported only if the session has not expired at the current
                    // wall-clock time and the tracker holds a non-zero id, so zero is treated as
                    // no session.
                    if (!config.isSessionExpired(System.currentTimeMillis()) && sessionTracker.currentSessionId() != 0L) {
                        sessionId = sessionTracker.currentSessionId();
                    } else {
                        sessionId = null;
                    }
                }
                // A found id goes through the random provider's deliverSessionId, while null goes
                // straight to the listener.
                if (sessionId != null) {
                    RandomProvider randomProvider = appContext3.randomProvider;
                    AppContext.requireInitialized(randomProvider);
                    randomProvider.deliverSessionId(resultListener2, sessionId);
                    return;
                }
                try {
                    resultListener2.onResult(null);
                    return;
                } catch (RemoteException e) {
                    Logger logger2 = appContext3.logger;
                    AppContext.requireLogger(logger2);
                    logger2.errorLogger.error(e, "getSessionId failed with exception");
                    return;
                }
            }
        }
    }

    /**
     * Fixes the code at 1; the handler is stored as first and the continuation as second, in
     * reverse of the parameter order.
     */
    public ActionRunnable5(ResumableContinuation second, AbstractSessionHandler first) {
        this.type = 1;
        this.second = second;
        this.first = first;
    }
}
