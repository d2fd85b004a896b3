/*
 * Callable whose work is chosen by taskType. Type 0 records the current time with a label through
 * a TimestampReporter's store, and any other type returns the data length of a PayloadSource
 * entry. The target is cast to whatever type the chosen branch expects.
 */
package com;

import java.util.concurrent.Callable;

public final class ReportingTask implements Callable {
    public final int taskType;
    public final Object target;

    public ReportingTask(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        int taskTypeLocal = this.taskType;
        Object object = this.target;
        switch (taskTypeLocal) {
            case 0:
                TimestampReporter reporter = (TimestampReporter) object;
                // Locks the reporter, so getting the store and writing to it cannot interleave
                // with other code synchronized on the same reporter.
                synchronized (reporter) {
                    TimestampStore store = (TimestampStore) reporter.storeProvider.get();
                    long now = System.currentTimeMillis();
                    store.store(now, reporter.labelProvider.get().getLabel());
                }
                return null;
            default:
                // The int length is boxed to an Integer as the call's result.
                return ((PayloadSource.Entry) object).getData().length;
        }
    }
}
