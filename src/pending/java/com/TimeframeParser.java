/*
 * Maps chart interval codes to TimeFrame values, and records the local UTC offset once when the
 * class loads.
 */
package com;

import java.util.TimeZone;

public final class TimeframeParser {
    public static final int localUtcOffset;

    static {
        TimeZone timeZone = TimeZoneHolder.baseZone;
        // The offset is in milliseconds for the instant of class initialization, so it stays fixed
        // afterwards, across any later offset change.
        localUtcOffset = TimeZoneHolder.localZone.getOffset(System.currentTimeMillis());
    }

    public static final TimeFrame toTimeframe(String str) {
        // The switch tests hashCode first and then confirms with equals, which is the standard
        // string switch. For example, "15" hashes to 49 * 31 + 53 = 1572 and matches MINUTE_15.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    return TimeFrame.MINUTE;
                }
                break;
            case 53:
                if (str.equals("5")) {
                    return TimeFrame.MINUTE_5;
                }
                break;
            case 1572:
                if (str.equals("15")) {
                    return TimeFrame.MINUTE_15;
                }
                break;
            case 1587:
                if (str.equals("1D")) {
                    return TimeFrame.DAY;
                }
                break;
            case 1596:
                if (str.equals("1M")) {
                    return TimeFrame.MONTH;
                }
                break;
            case 1606:
                if (str.equals("1W")) {
                    return TimeFrame.WEEK;
                }
                break;
            case 1629:
                if (str.equals("30")) {
                    return TimeFrame.MINUTE_30;
                }
                break;
            case 1722:
                if (str.equals("60")) {
                    return TimeFrame.HOUR;
                }
                break;
            case 49710:
                if (str.equals("240")) {
                    return TimeFrame.HOUR_4;
                }
                break;
        }
        // Any other code, including one whose hash matches but which fails equals, throws
        // NotImplementedError naming the code.
        throw new NotImplementedError(MiscUtils.concat("An operation is not implemented: ", "Not implemented timeframe: ".concat(str)));
    }
}
