/*
 * Renders one year cell of a lazy year grid in a date picker. From the cell's position it computes
 * the year as the range start plus the position, formats it, and passes the selected and current
 * flags, a click action, an accessibility description and a label to
 * DatePickerComponents.yearItem. The constructor captures grid-wide state, so each call needs only
 * the position, the composer and the change flags. Two values are cached in composer slots in a
 * fixed order, first the semantics callback and then the click action. That order must stay the
 * same across recompositions, because remembered values are matched by position.
 */
package com;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class YearPickerItemContent extends kotlin.jvm.internal.Lambda implements QuadFunction {

    /**
     * Only its start value is read, as the year shown at position 0.
     */
    public final IntRange yearRange;
    public final LazyGridState pickerState;
    public final kotlinx.coroutines.CoroutineScope dateModel;
    public final String monthLabel;
    public final String yearDescription;
    /**
     * Each cell compares its own year with this value to decide whether it is drawn as selected.
     */
    public final int selectedYear;
    /**
     * Each cell compares its own year with this value to decide whether it is marked as the
     * current year.
     */
    public final int currentYear;
    public final Function1<Integer, Unit> onYearSelected;
    public final DateFormatter dateFormatter;
    public final ColorSet colors;

    public YearPickerItemContent(IntRange yearRange,
                                 LazyGridState pickerState,
                                 kotlinx.coroutines.CoroutineScope dateModel,
                                 String monthLabel,
                                 String yearDescription,
                                 int selectedYear,
                                 int currentYear,
                                 Function1<? super Integer, Unit> onYearSelected,
                                 DateFormatter dateFormatter,
                                 ColorSet colors) {
        // Lambda arity 4 matches invoke's four parameters: item, position, composer and change
        // flags.
        super(4);
        this.yearRange = yearRange;
        this.pickerState = pickerState;
        this.dateModel = dateModel;
        this.monthLabel = monthLabel;
        this.yearDescription = yearDescription;
        this.selectedYear = selectedYear;
        this.currentYear = currentYear;
        this.onYearSelected = (Function1<Integer, Unit>) onYearSelected;
        this.dateFormatter = dateFormatter;
        this.colors = colors;
   }

    @Override
    public final Object invoke(Object item, Object position, Object composer, Object changed1) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        // Position is reboxed into the parameter and then unboxed. The item argument is never
        // read.
        int position_i = ((Integer) (position = Integer.valueOf(((Number) position).intValue()))).intValue();
        int changed1_i = ((Integer) (changed1 = Integer.valueOf(((Number) changed1).intValue()))).intValue();

        // When the caller gave no information about position, compare it now: 32 means changed, 16
        // means unchanged.
        if ((changed1_i & 0x30) == 0) {
            changed1_i |= ($composer.changed(position_i) ? 32 : 16);
        }
        // Skips the whole item when nothing has changed and the composer allows skipping.
        if ((changed1_i & 0x91) == 0x90 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Example: a range starting at 1990 gives year 2003 at position 13.
            final int year = this.yearRange.a + position_i;
            final String yearText = LocaleNumbers.format(year, 7);
            androidx.compose.ui.Modifier modifier = com.ComposeJava.size(androidx.compose.ui.Modifier.Companion, DatePickerTokens.yearItemWidth, DatePickerTokens.yearItemHeight);
            // True when the position bits equal 32, meaning changed as set above, or when the grid
            // state differs from the last composition.
            boolean invalid = (changed1_i & 0x70) == 32 | $composer.changed(this.pickerState);
            final kotlinx.coroutines.CoroutineScope dateModel = this.dateModel;
            invalid |= $composer.changedInstance(dateModel);
            invalid |= $composer.changed(this.monthLabel);
            invalid |= $composer.changed(this.yearDescription);
            Object it = $composer.rememberedValue();

            final Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();

            // The semantics callback is rebuilt only when one of its inputs changes or no value is
            // stored yet.
            if (invalid || it == emptySlot) {
                it = new ActionMenuBuilder(this.pickerState, position_i, dateModel, this.monthLabel, this.yearDescription);
                $composer.updateRememberedValue(it);
            }

            modifier = SemanticsModifiers.semantics(modifier, false, (Function1) it);

            // With a selected year of 2003, only the cell whose computed year is 2003 is marked
            // selected.
            final boolean isSelected = this.selectedYear == year;
            final boolean isCurrent = this.currentYear == year;

            final Function1<Integer, Unit> onYearSelected = this.onYearSelected;
            // The click action is rebuilt only when the callback or the year changes.
            invalid = $composer.changed(onYearSelected) |
                    $composer.changed(year);

            Object rememberedVal = $composer.rememberedValue();

            if (invalid || rememberedVal == emptySlot) {
                rememberedVal = new YearClickAction(year, onYearSelected);
                $composer.updateRememberedValue(rememberedVal);
            }

            // Every year cell is passed as enabled; there is no per-year disabling.
            final boolean enabled = true;
            final Function0 action = (Function0) rememberedVal;

            // yearText is the only format argument, so the resource string is expected to contain
            // a single placeholder.
            final Object[] formatArgs = new Object[] {yearText};

            final String formatString =
                    CoreUtils.stringResource(com.pellaza.pa.markets.R.string.m3c_date_picker_navigate_to_year_description, $composer);
            // The description is the localized resource text with the formatted year filled in.
            String yearDescription = String.format(formatString, Arrays.copyOf(formatArgs, formatArgs.length));

            // The label composable is built from the same formatted year text that goes into the
            // description.
            ComposableContent label =
                    ComposeUtils2.composableLambda(882189459, true, new YearLabelContent(yearText), $composer);

            // The modifier carries both the fixed item size and the semantics callback remembered
            // above.
            DatePickerComponents.yearItem(modifier,
                    isSelected,
                    isCurrent,
                    action,
                    enabled,
                    yearDescription,
                    this.colors,
                    label,
                    $composer,
                    12582912);
        }
        return Unit.INSTANCE;
    }
}
