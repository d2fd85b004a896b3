/*
 * Defines a marker interface whose nested final classes each carry one screen update, so a
 * receiver can branch on the concrete type. Every nested class copies its constructor arguments
 * straight into public final fields, with no null or range checks, and most add getters for only
 * some of those fields. Two types are stateless singletons reached through INSTANCE. Only
 * HighLowLoadingFailedEvent defines its own equals, hashCode and toString, so every other class
 * compares by identity. Events share no state, and the only order needed is building an event
 * before handing it on.
 */
package com;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Events and states sent by the price alert screen; most are plain immutable holders.
 */
public interface ScreenEvent2 {

    /**
     * Wraps a no-argument callback that returns Unit; the event only carries it, and whoever
     * receives the event decides whether and when to invoke it.
     */
    public static final class ActionCallbackEvent implements ScreenEvent2 {

        @NotNull
        public final Function0<Unit> callback;

        public ActionCallbackEvent(@NotNull Function0<Unit> callback) {
            // The lambda is stored by reference, so holding the event keeps the callback and
            // anything it captures reachable.
            this.callback = callback;
        }

        @NotNull
        public final Function0<Unit> getCallback() {
            return this.callback;
        }
    }

    /**
     * Carries a Throwable as data rather than throwing it, so the failure travels through the same
     * event path as normal updates.
     */
    public static final class FailureEvent implements ScreenEvent2 {

        @NotNull
        public final Throwable error;

        public FailureEvent(@NotNull Throwable error) {
            this.error = error;
        }

        @NotNull
        public final Throwable getError() {
            return this.error;
        }
    }

    /**
     * Holds a single boolean; two instances with the same flag are still not equal, because equals
     * is not overridden.
     */
    public static final class FlagEvent implements ScreenEvent2 {
        public final boolean enabled;

        public FlagEvent(boolean z) {
            this.enabled = z;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    public static final class FlaggedItemEvent implements ScreenEvent2 {

        @NotNull
        public final InstrumentItem item;
        public final boolean selected;
        public final boolean visible;

        public FlaggedItemEvent(@NotNull InstrumentItem item, boolean z, boolean z2) {
            this.item = item;
            // The first flag goes to selected and the second to visible, so new
            // FlaggedItemEvent(item, true, false) gives isSelected() true and isEnabled() false.
            this.selected = z;
            this.visible = z2;
        }

        @NotNull
        public final InstrumentItem getItem() {
            return this.item;
        }

        /**
         * Returns the visible flag, which is the third constructor argument.
         */
        public final boolean isEnabled() {
            return this.visible;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }

    /**
     * Has no getters, so receivers read the public label and visible fields directly.
     */
    public static final class FlaggedLabelEvent implements ScreenEvent2 {

        @NotNull
        public final String label;
        public final boolean visible;

        /**
         * The boolean argument becomes the visible flag.
         */
        public FlaggedLabelEvent(@NotNull String label, boolean z) {
            this.label = label;
            this.visible = z;
        }
    }

    public static final class FlagsStateEvent implements ScreenEvent2 {
        /**
         * Only title has a getter; these three flags are read as public fields, for example new
         * FlagsStateEvent("t", false, true, false) leaves only isExpanded true.
         */
        public final boolean isCompact;
        public final boolean isExpanded;
        public final boolean isSelected;

        @NotNull
        public final String title;

        /**
         * The three flags are stored in order: compact, expanded, then selected.
         */
        public FlagsStateEvent(@NotNull String title, boolean z, boolean z2, boolean z3) {
            this.title = title;
            this.isCompact = z;
            this.isExpanded = z2;
            this.isSelected = z3;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Stateless singleton; every instance is equal and shares one fixed hash code.
     */
    public static final class HighLowLoadingFailedEvent implements ScreenEvent2 {

        /**
         * The class keeps the implicit public constructor, but because equals accepts any
         * HighLowLoadingFailedEvent, a separately built instance still matches INSTANCE.
         */
        @NotNull
        public static final HighLowLoadingFailedEvent INSTANCE = new HighLowLoadingFailedEvent();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any object of this class counts as equal, including a separately built one; null
            // fails the instanceof test and returns false.
            if (!(obj instanceof HighLowLoadingFailedEvent)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant because the object has no fields; it must stay the same for all instances
            // to match equals.
            return -1689943038;
        }

        @Override
        @NotNull
        public final String toString() {
            // The text differs from the class name; logs show this string.
            return "HighLowValuesLoadingFailed";
        }
    }

    /**
     * Stateless singleton; compare against INSTANCE, since equals is identity here.
     */
    public static final class IdleEvent implements ScreenEvent2 {

        /**
         * The implicit public constructor still exists, and a separately built IdleEvent would not
         * equal this INSTANCE, because no equals override is present.
         */
        @NotNull
        public static final IdleEvent INSTANCE = new IdleEvent();
    }

    public static final class ItemFlagsEvent implements ScreenEvent2 {

        @NotNull
        public final MarketStatus layout;
        public final boolean selectable;
        public final boolean visible;

        /**
         * The second argument is visible and the third selectable, in that order.
         */
        public ItemFlagsEvent(@NotNull MarketStatus layout, boolean z, boolean z2) {
            this.layout = layout;
            // new ItemFlagsEvent(layout, true, false) yields isVisible() true and isSelectable()
            // false, even though the fields are declared with selectable first.
            this.visible = z;
            this.selectable = z2;
        }

        @NotNull
        public final MarketStatus getLayout() {
            return this.layout;
        }

        public final boolean isSelectable() {
            return this.selectable;
        }

        public final boolean isVisible() {
            return this.visible;
        }
    }

    /**
     * Wraps a job value from the loaded instrument state and passes it on unchanged through
     * getSelection.
     */
    public static final class JobSelectionEvent implements ScreenEvent2 {

        @NotNull
        public final InstrumentState.Loaded.JobEvent selection;

        public JobSelectionEvent(@NotNull InstrumentState.Loaded.JobEvent selection) {
            this.selection = selection;
        }

        @NotNull
        public final InstrumentState.Loaded.JobEvent getSelection() {
            return this.selection;
        }
    }

    /**
     * Carries only a long timestamp and offers no getter; nothing here fixes its unit, so the
     * sender and the receiver must agree on one.
     */
    public static final class MarkerEvent implements ScreenEvent2 {
        public final long timestamp;

        public MarkerEvent(long j) {
            this.timestamp = j;
        }
    }

    /**
     * start and end have getters but the timestamp does not, so the timestamp is read through its
     * public field.
     */
    public static final class PairWithTimeEvent implements ScreenEvent2 {

        @NotNull
        public final DateBound end;

        @NotNull
        public final DateBound start;
        public final long timestamp;

        /**
         * The last argument is a timestamp kept with the two bounds.
         */
        public PairWithTimeEvent(@NotNull DateBound start, @NotNull DateBound end, long j) {
            this.start = start;
            this.end = end;
            this.timestamp = j;
        }

        @NotNull
        public final DateBound getEnd() {
            return this.end;
        }

        @NotNull
        public final DateBound getStart() {
            return this.start;
        }
    }

    /**
     * No getters; min, max and timestamp are read as public fields. BigDecimal values are
     * immutable, so storing the caller's references cannot let later arithmetic change them.
     */
    public static final class PriceRangeEvent implements ScreenEvent2 {

        @NotNull
        public final BigDecimal max;

        @NotNull
        public final BigDecimal min;
        public final long timestamp;

        /**
         * Nothing here checks that min is at most max.
         */
        public PriceRangeEvent(@NotNull BigDecimal min, @NotNull BigDecimal max, long j) {
            this.min = min;
            this.max = max;
            this.timestamp = j;
        }
    }

    /**
     * Only the amount has a getter; the timestamp is read as a public field.
     */
    public static final class PriceValueEvent implements ScreenEvent2 {

        @NotNull
        public final BigDecimal amount;
        public final long timestamp;

        public PriceValueEvent(@NotNull BigDecimal amount, long j) {
            this.amount = amount;
            this.timestamp = j;
        }

        @NotNull
        public final BigDecimal getAmount() {
            return this.amount;
        }
    }

    /**
     * start and range have getters and so does the timestamp, but end does not and is read through
     * its public field.
     */
    public static final class RangeSelectionEvent implements ScreenEvent2 {

        @NotNull
        public final InstrumentState.Loaded.LabelEvent end;

        @NotNull
        public final InstrumentState.Loaded.RangeEvent range;

        @NotNull
        public final InstrumentState.Loaded.LabelEvent start;
        public final long timestamp;

        /**
         * Arguments come in the order start, end, range, then timestamp.
         */
        public RangeSelectionEvent(@NotNull InstrumentState.Loaded.LabelEvent start, @NotNull InstrumentState.Loaded.LabelEvent end, @NotNull InstrumentState.Loaded.RangeEvent range, long j) {
            this.start = start;
            this.end = end;
            this.range = range;
            this.timestamp = j;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @NotNull
        public final InstrumentState.Loaded.LabelEvent getStart() {
            return this.start;
        }

        @NotNull
        public final InstrumentState.Loaded.RangeEvent getRange() {
            return this.range;
        }
    }

    /**
     * Wraps a group selection value from the loaded instrument state and passes it on unchanged.
     */
    public static final class SelectionEvent implements ScreenEvent2 {

        @NotNull
        public final InstrumentState.Loaded.GroupSelectionEvent selection;

        public SelectionEvent(@NotNull InstrumentState.Loaded.GroupSelectionEvent selection) {
            this.selection = selection;
        }

        @NotNull
        public final InstrumentState.Loaded.GroupSelectionEvent getSelection() {
            return this.selection;
        }
    }

    /**
     * Carries alert settings with no getter; receivers read the settings field directly.
     */
    public static final class SettingsEvent implements ScreenEvent2 {

        @NotNull
        public final AlertSettings settings;

        public SettingsEvent(@NotNull AlertSettings settings) {
            this.settings = settings;
        }
    }

    /**
     * Carries a single string; TokenEvent below has the same shape, so only the class tells the
     * two apart.
     */
    public static final class TextEvent implements ScreenEvent2 {

        @NotNull
        public final String text;

        public TextEvent(@NotNull String text) {
            this.text = text;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }
    }

    /**
     * TimedLabelEvent, TimedMessageEvent and TimedMessageLabelEvent all pair a string with a long,
     * and none offers a getter for its timestamp; receivers tell them apart only by class.
     */
    public static final class TimedLabelEvent implements ScreenEvent2 {

        @NotNull
        public final String label;
        public final long timestamp;

        public TimedLabelEvent(@NotNull String label, long j) {
            this.label = label;
            this.timestamp = j;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }
    }

    public static final class TimedMessageEvent implements ScreenEvent2 {

        @NotNull
        public final String message;
        public final long timestamp;

        public TimedMessageEvent(@NotNull String message, long j) {
            this.message = message;
            this.timestamp = j;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }
    }

    public static final class TimedMessageLabelEvent implements ScreenEvent2 {

        @NotNull
        public final String label;
        public final long timestamp;

        public TimedMessageLabelEvent(@NotNull String label, long j) {
            this.label = label;
            this.timestamp = j;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Has the same shape as MarkerEvent, but unlike it exposes the timestamp through a getter.
     */
    public static final class TimestampEvent implements ScreenEvent2 {
        public final long timestamp;

        public TimestampEvent(long j) {
            this.timestamp = j;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    public static final class TitledDescriptionEvent implements ScreenEvent2 {

        @NotNull
        public final String primary;

        @NotNull
        public final String secondary;
        public final boolean visible;

        /**
         * Only the first flag and the two strings are kept; the second flag and the Long are
         * discarded.
         */
        public TitledDescriptionEvent(boolean z, boolean z2, Long l, @NotNull String primary, @NotNull String secondary) {
            // The first boolean becomes visible, which has no getter; only primary and secondary
            // are exposed through methods.
            this.visible = z;
            this.primary = primary;
            this.secondary = secondary;
        }

        @NotNull
        public final String getSecondary() {
            return this.secondary;
        }

        @NotNull
        public final String getPrimary() {
            return this.primary;
        }
    }

    /**
     * Carries a single string token with a getter and no further checks, so an empty token passes
     * through unchanged.
     */
    public static final class TokenEvent implements ScreenEvent2 {

        @NotNull
        public final String token;

        public TokenEvent(@NotNull String token) {
            this.token = token;
        }

        @NotNull
        public final String getToken() {
            return this.token;
        }
    }

    /**
     * enabled has a getter while the timestamp is read as a public field.
     */
    public static final class ToggleWithTimeEvent implements ScreenEvent2 {
        public final boolean enabled;
        public final long timestamp;

        public ToggleWithTimeEvent(boolean z, long j) {
            this.enabled = z;
            this.timestamp = j;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * Has no fields and no equals override, so two instances are never equal.
     */
    public static final class UnavailableEvent implements ScreenEvent2 {
    }

    /**
     * Shares its simple name with the InstrumentState.Loaded type it wraps, so inside this class
     * the field's type must stay fully qualified, or the name would resolve to this class itself.
     */
    public static final class DetailEvent implements ScreenEvent2 {

        @NotNull
        public final InstrumentState.Loaded.DetailEvent detail;

        public DetailEvent(@NotNull InstrumentState.Loaded.DetailEvent detail) {
            this.detail = detail;
        }
    }

    /**
     * Bundles a full detail view in one object; screen, title, columns, footer and highlighted
     * have no getters and are read as public fields.
     */
    public static final class DetailsState implements ScreenEvent2 {

        @NotNull
        public final InstrumentState.Loaded.BadgeEvent badge;

        @NotNull
        public final ChartConfig.ChartModel chart;
        public final int columns;
        public final boolean compact;
        public final boolean enabled;

        @NotNull
        public final InstrumentState.Loaded.FooterEvent footer;

        @NotNull
        public final InstrumentState.Loaded.ChartEvent header;
        public final boolean highlighted;

        @NotNull
        public final MarketStatus layout;
        public final boolean loading;

        @NotNull
        public final InstrumentState.Loaded.ItemEvent screen;
        public final boolean selected;

        @NotNull
        public final ChartStyle style;

        @NotNull
        public final String subtitle;

        @NotNull
        public final String title;
        public final boolean visible;

        /**
         * Sixteen positional arguments with many booleans; callers must keep the exact order, as
         * swapped flags still compile.
         */
        public DetailsState(InstrumentState.Loaded.ItemEvent screen, String title, ChartConfig.ChartModel chart, int i, ChartStyle style, String subtitle, boolean z, InstrumentState.Loaded.ChartEvent header, boolean z2, boolean z3, InstrumentState.Loaded.FooterEvent footerEvent, MarketStatus layout, boolean z4, boolean z5, InstrumentState.Loaded.BadgeEvent badgeEvent, boolean z6) {
            this.screen = screen;
            this.title = title;
            this.chart = chart;
            // columns is the only int argument and comes fourth, between chart and style; nothing
            // here checks its range, so zero or negative values pass through unchanged.
            this.columns = i;
            this.style = style;
            this.subtitle = subtitle;
            // Booleans map by position: z to loading, z2 to visible, z3 to selected, z4 to
            // enabled, z5 to compact and z6 to highlighted. They are interleaved with object
            // arguments, so z2 and z3 follow header and z4 and z5 follow layout.
            this.loading = z;
            this.header = header;
            this.visible = z2;
            this.selected = z3;
            this.footer = footerEvent;
            this.layout = layout;
            this.enabled = z4;
            this.compact = z5;
            this.badge = badgeEvent;
            this.highlighted = z6;
        }

        @NotNull
        public final InstrumentState.Loaded.BadgeEvent getBadge() {
            return this.badge;
        }

        @NotNull
        public final ChartStyle getStyle() {
            return this.style;
        }

        @NotNull
        public final InstrumentState.Loaded.ChartEvent getHeader() {
            return this.header;
        }

        @NotNull
        public final String getSubtitle() {
            return this.subtitle;
        }

        @NotNull
        public final ChartConfig.ChartModel getChart() {
            return this.chart;
        }

        /**
         * The boolean getters here use a get prefix, unlike the is-prefixed getters on the other
         * events, so callers must use these exact names.
         */
        public final boolean getEnabled() {
            return this.enabled;
        }

        @NotNull
        public final MarketStatus getLayout() {
            return this.layout;
        }

        public final boolean getVisible() {
            return this.visible;
        }

        public final boolean getSelected() {
            return this.selected;
        }

        public final boolean getLoading() {
            return this.loading;
        }

        public final boolean getCompact() {
            return this.compact;
        }
    }
}
