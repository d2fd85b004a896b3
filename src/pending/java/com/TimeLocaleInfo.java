/*
 * Message that, on refresh, records the default time zone's current UTC offset in minutes and a
 * lowercase language-country tag; both getters check initialization before returning.
 */
package com;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeLocaleInfo extends BaseMessage {
    public long offsetMinutes;
    public String localeTag;

    @Override // com.BaseMessage
    public final boolean refresh() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET; e.g. 7,200,000 plus 3,600,000
        // ms gives 180 minutes, and any fraction of a minute is truncated.
        int i = calendar.get(15);
        // zone offset plus daylight-saving offset, converted to minutes
        this.offsetMinutes = timeUnit.convert(calendar.get(16) + i, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        Locale locale2 = Locale.ENGLISH;
        // Locale.ENGLISH keeps the lowercasing independent of the default locale's casing rules.
        this.localeTag = HashUtil.concat(locale.getLanguage().toLowerCase(locale2), "-", locale.getCountry().toLowerCase(locale2));
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public TimeLocaleInfo(AppContext appContext) {
        super(appContext);
    }
}
