/*
 * Runnable that carries three untyped arguments and a task type that selects between two jobs.
 * Type 0 gets a config from androidx.emoji2.text.a.a and gives the executor to its loader. It then
 * calls config.a.a with an object built from the callback and the executor, and on any failure it
 * reports to the callback and shuts the executor down. Every other type returns at once if
 * collector.p is set. Otherwise it copies the entries of collector.m into io.sentry.h objects
 * bound to the context under the lock from collector.w, clears the list, and submits the copies to
 * sentryHub after the lock is released.
 */
package com;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadTaskRunner implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int taskType;

    public ThreadTaskRunner(Object obj, Object obj2, Object obj3, int i) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                EmojiCompatInitializer.b loader = (EmojiCompatInitializer.b) this.firstArg;
                androidx.emoji2.text.EmojiCompat.i callback = (androidx.emoji2.text.EmojiCompat.i) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    androidx.emoji2.text.EmojiCompat.c config = androidx.emoji2.text.a.a(loader.a);
                    if (config == null) {
                        // A null config is thrown as an exception, so it reaches the same catch as
                        // any other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.g.b repoLoader = (androidx.emoji2.text.g.b) config.a;
                    synchronized (repoLoader.d) {
                        // The executor is written while holding the monitor of repoLoader.d.
                        repoLoader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.e(callback, threadPoolExecutor));
                } catch (Throwable th2) {
                    callback.a(th2);
                    threadPoolExecutor.shutdown();
                }
                return;
            default:
                io.sentry.android.core.f collector = (io.sentry.android.core.f) this.firstArg;
                io.sentry.D context = (io.sentry.D) this.secondArg;
                SentryHub sentryHub = (SentryHub) this.thirdArg;
                ArrayList arrayList = collector.m;
                if (collector.p.get()) {
                    return;
                }
                // Presized to the pending count, since every entry is copied.
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                io.sentry.util.a.a_2 lock = collector.w.a();
                // Copying and clearing happen in one hold of the lock. If either throws, the lock
                // is still closed, and any failure to close is attached as a suppressed exception.
                try {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        io.sentry.h.a entry = (io.sentry.h.a) it.next();
                        arrayList2.add(new io.sentry.h(entry.a, entry.b, entry.d, entry.c, Double.valueOf(entry.e), entry.f, context));
                    }
                    arrayList.clear();
                } catch (Throwable th3) {
                    try {
                        lock.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                lock.close();
                // Submission happens after lock.close, so sentryHub.submit runs without the lock
                // held.
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    sentryHub.submit((io.sentry.h) it2.next());
                }
                return;
        }
    }
}
