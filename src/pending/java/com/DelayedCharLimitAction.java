/*
 * Runs one backspace-like step when invoked. An empty text in an enabled field is reported through
 * onEmpty. A non-empty text shorter than the limit is cut by one character, passed to onTruncated,
 * and then the limiter is updated.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedCharLimitAction implements Function0 {
    public final boolean enabled;
    public final String text;
    public final Function0<Unit> onEmpty;
    public final int limit;
    public final Function1<String, Unit> onTruncated;
    public final InputLimiter limiter;

    public DelayedCharLimitAction(boolean enabled, String text, Function0<Unit> onEmpty, int limit,
                                  Function1<? super String, Unit> onTruncated, InputLimiter limiter) {
        this.enabled = enabled;
        this.text = text;
        this.onEmpty = onEmpty;
        this.limit = limit;
        this.onTruncated = (Function1<String, Unit>) onTruncated;
        this.limiter = limiter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean enabled = this.enabled;
        String str = this.text;
        // An empty text while disabled matches neither branch, so nothing happens.
        if (enabled && str.length() == 0) {
            this.onEmpty.invoke();
        } else if (str.length() > 0 && str.length() < this.limit) {
            int length = str.length() - 1;
            if (length < 0) {
                length = 0;
            }
            // Drops the last character
            String truncated = StringUtils.take(length, str);
            this.onTruncated.invoke(truncated);
            // The limiter is updated only after the shortened text has been delivered.
            this.limiter.update();
        }
        return Unit.INSTANCE;
    }
}
