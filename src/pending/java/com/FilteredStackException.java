/*
 * IllegalArgumentException whose recorded stack trace leaves out every frame from the class
 * ArgumentChecks. Traces therefore show the code that called the check instead of the check's own
 * frames.
 */
package com;

import java.util.ArrayList;

public final class FilteredStackException extends IllegalArgumentException {
    public static final String filteredClassName = ArgumentChecks.class.getName();

    public FilteredStackException(String str) {
        super(str);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // The superclass must capture the trace first. The filtered copy, which keeps the
        // remaining frames in their original order, then replaces it.
        super.fillInStackTrace();
        StackTraceElement[] stackTraceElements = getStackTrace();
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (!stackTraceElement.getClassName().equals(filteredClassName)) {
                arrayList.add(stackTraceElement);
            }
        }
        setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        return this;
    }
}
