/*
 * Defines the events a leverage picker can emit, each a small immutable holder implementing one
 * marker interface. Confirm and cancel carry no data and are exposed as single shared instances;
 * the others carry a title with a selected option, a timestamped list of groups, a long value or a
 * text.
 */
package com;

import com.dorledor.utils.leveragePicker.LeverageGroup;
import com.dorledor.utils.leveragePicker.LeveragePickerState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PickerEvent {

    public final class ConfirmEvent implements PickerEvent {

        @NotNull
        public static final ConfirmEvent INSTANCE = new ConfirmEvent();
    }

    public final class ContentEvent implements PickerEvent {
        @NotNull
        public final String title;
        @NotNull
        public final LeveragePickerState.Content.Option state;

        public ContentEvent(@NotNull String str, @NotNull LeveragePickerState.Content.Option option) {
            this.title = str;
            this.state = option;
        }
    }

    public final class CancelEvent implements PickerEvent {

        @NotNull
        public static final CancelEvent INSTANCE = new CancelEvent();
    }

    public final class GroupsEvent implements PickerEvent {
        @NotNull
        public final List<LeverageGroup> groups;
        public final long timestamp;

        /**
         * The list is stored as given, not copied, so changes made later through the caller's
         * reference show up in the event.
         */
        public GroupsEvent(long j, @NotNull List<LeverageGroup> effectList) {
            this.timestamp = j;
            this.groups = effectList;
        }
    }

    public final class LongEvent implements PickerEvent {
        public final long value;

        public LongEvent(long j) {
            this.value = j;
        }
    }

    public final class StringEvent implements PickerEvent {
        @NotNull
        public final String text;

        public StringEvent(@NotNull String str) {
            this.text = str;
        }
    }
}
