/*
 * An Event that compares the current time in a given time zone with a fixed clock time and asks
 * the rule for the next step. evaluate classifies now as GREATER or LOWER than the parsed time,
 * then maps the boundType and rounding codes. It passes those codes and the comparison outcome to
 * the rule. The extras carry the zone's display name under "timezone".
 */
package com;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public final class TimeRangeAttribute implements Event {

    @NotNull
    public final String time;

    @NotNull
    public final int boundType;

    @NotNull
    public final int rounding;

    @NotNull
    public final TimeZone timeZone;

    public TimeRangeAttribute(@NotNull String str, @NotNull int i, @NotNull int i2, @NotNull TimeZone timeZone) {
        this.time = str;
        this.boundType = i;
        this.rounding = i2;
        this.timeZone = timeZone;
    }

    @Override // com.Event
    public final Object evaluate(@NotNull StateMachineRule stateMachineRule, @NotNull Continuation continuation) {
        boolean z;
        // Only a TimeRule gets a real comparison; any other rule gets false but still reaches
        // resolveNext with the mapped rounding.
        if (stateMachineRule instanceof TimeRule) {
            LocalTime parse = LocalTime.parse(this.time, DateTimeFormatter.ofPattern(""));
            // isAfter is strict, so a current time equal to the parsed time counts as LOWER.
            TimeComparison timeComparison = LocalTime.now(this.timeZone.toZoneId()).isAfter(parse) ? TimeComparison.GREATER : TimeComparison.LOWER;
            int i = this.boundType;
            // A boundType of 0 ends evaluation with a NullPointerException. Code 1 is remapped to
            // 4 before canTransition, and other codes pass through unchanged, so 2 stays 2.
            if (i == 0) {
                throw null;
            }
            if (i == 1) {
                i = 4;
            }
            z = StateMachineRule.StateMachineRuleDefaults.canTransition(timeComparison, i);
        } else {
            z = false;
        }
        int i2 = this.rounding;
        // A rounding of 0 also ends evaluation with a NullPointerException. Code 1 becomes 2, and
        // other codes reach resolveNext unchanged, so 3 stays 3.
        if (i2 == 0) {
            throw null;
        }
        if (i2 == 1) {
            i2 = 2;
        }
        return stateMachineRule.resolveNext(i2, z);
    }

    @Override // com.Event
    @NotNull
    public final int getBoundType() {
        return this.boundType;
    }

    @Override // com.Event
    @NotNull
    public final Map<String, String> getExtras() {
        // singletonMap returns an immutable one-entry map, so callers cannot add further extras to
        // it.
        return Collections.singletonMap("timezone", this.timeZone.getDisplayName());
    }

    @Override // com.Event
    @NotNull
    public final int getRounding() {
        return this.rounding;
    }

    @Override // com.Event
    @NotNull
    public final EventType2 getType() {
        return EventType2.TIME;
    }

    @Override // com.Event
    public final Object getValue() {
        return this.time;
    }
}
