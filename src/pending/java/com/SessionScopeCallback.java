/*
 * Acts as two unrelated callbacks over three stored objects, each cast to a different type
 * depending on which method runs. a(G) derives a status, a user-agent, a reason and a crashed flag
 * from the stored session and hint and passes them to its argument, or logs when the argument is
 * null. call(Task) passes a task's outcome to a completion source. When there is neither a result
 * nor an exception, a shared flag decides whether a held ResultTask is completed with null.
 */
package com;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionScopeCallback implements io.sentry.m.b, TaskContinuation2 {

    public final Object callback;
    public final Object session;
    public final Object scope;


    @Override
    public void a(io.sentry.G g) {
        io.sentry.r scopes = ((io.sentry.r) callback);
        io.sentry.u session = (io.sentry.u) this.session;
        CallbackHint hint = (CallbackHint) this.scope;
        if (g != null) {
            io.sentry.protocol.r errno = session.c();
            io.sentry.G.b status = null;
            // The status becomes Crashed only when c() is non-null. The crashed flag is also true
            // when d() returns true.
            if (errno != null) {
                status = io.sentry.G.b.Crashed;
            }
            boolean crashedOrErrnoed = io.sentry.G.b.Crashed == status || session.d();
            String userAgent = null;
            // The user-agent is read only when the nested d.f map exists and has that key.
            // Otherwise null is passed.
            if (session.d != null && session.d.f != null && session.d.f.containsKey("user-agent")) {
                userAgent = (String) session.d.f.get("user-agent");
            }
            Object lastHint = io.sentry.util.e.b(hint);
            String reason = null;
            // A hint of type hints.a supplies the reason and sets the status to Abnormal,
            // overriding Crashed.
            if (lastHint instanceof io.sentry.hints.a) {
                reason = ((io.sentry.hints.a)lastHint).h();
                status = io.sentry.G.b.Abnormal;
            }
            // b is called with the current time only when c returns true and the argument's g
            // field is not Ok.
            if (g.c(status, userAgent, crashedOrErrnoed, reason)) {
                if (g.g != io.sentry.G.b.Ok) {
                    g.b(ColorTimeUtils.now());
                }
            }
        }
        else {
            scopes.b_4.getLogger().d(io.sentry.SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    @Override
    public Object call(Task task) {
        Object result = null;
        CompletionSource source = (CompletionSource) callback;
        AtomicBoolean isSet = (AtomicBoolean) session;
        RegistryHolder holder = (RegistryHolder) scope;
        // When o() is true the value from k() becomes the result. Otherwise a non-null j() becomes
        // the exception.
        if (task.o()) {
            source.setResult(task.k());
        }
        else if (task.j() != null) {
            source.setException(task.j());
        }
        else if (isSet.getAndSet(true)){
            ((ResultTask) holder.registry.holder).setResult(null);
        }
        return TaskResults.forValue(result);
    }

    public SessionScopeCallback(Object callback, Object session, Object scope) {
        this.callback = callback;
        this.session = session;
        this.scope = scope;
    }

}
