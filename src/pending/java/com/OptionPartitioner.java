/*
 * Splits a list of VersionedEntry objects into filtered lists, keyed on each entry's version
 * field. nonNullValues keeps entries whose version is present. arrayValues and charSequenceValues
 * keep entries whose version passes an instanceof test. Each list is a new ArrayList built in its
 * own pass, so it shares no storage with the input and keeps the input order.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OptionPartitioner {

    @NotNull
    public final ArrayList nonNullValues;

    @NotNull
    public final ArrayList firstIntegerValues;

    @NotNull
    public final ArrayList secondIntegerValues;

    @NotNull
    public final ArrayList thirdIntegerValues;

    @NotNull
    public final ArrayList fourthIntegerValues;

    @NotNull
    public final ArrayList arrayValues;

    @NotNull
    public final ArrayList fifthIntegerValues;

    @NotNull
    public final ArrayList sixthIntegerValues;

    @NotNull
    public final ArrayList charSequenceValues;

    @NotNull
    public final ArrayList seventhIntegerValues;

    /**
     * options is iterated ten times, once per list, so it must yield the same elements on each
     * pass.
     */
    public OptionPartitioner(@NotNull List<? extends VersionedEntry<?>> options) {
        ArrayList arrayList = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry : options) {
            // For entries with versions [1, null, 3], the first and third are kept.
            if (versionedEntry.version != null) {
                arrayList.add(versionedEntry);
            }
        }
        this.nonNullValues = arrayList;
        // The integer lists only read each version and never keep an entry.
        ArrayList listX = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry : options) {
            Integer version = versionedEntry.version;
        }
        this.firstIntegerValues = listX;
        ArrayList listX2 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry2 : options) {
            Integer version = versionedEntry2.version;
        }
        this.secondIntegerValues = listX2;
        ArrayList listX3 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry3 : options) {
            Integer version = versionedEntry3.version;
        }
        this.thirdIntegerValues = listX3;
        ArrayList listX4 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry4 : options) {
            Integer version = versionedEntry4.version;
        }
        this.fourthIntegerValues = listX4;
        ArrayList listX5 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry5 : options) {
            // instanceof is false for a null version, so entries without a version never enter
            // this list.
            if ((Object) versionedEntry5.version instanceof Object[]) {
                listX5.add(versionedEntry5);
            }
        }
        this.arrayValues = listX5;
        ArrayList listX6 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry6 : options) {
            Integer version = versionedEntry6.version;
        }
        this.fifthIntegerValues = listX6;
        ArrayList listX7 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry7 : options) {
            Integer version = versionedEntry7.version;
        }
        this.sixthIntegerValues = listX7;
        ArrayList listX8 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry8 : options) {
            // As with arrayValues, a null version is excluded by the instanceof test.
            if ((Object) versionedEntry8.version instanceof CharSequence) {
                listX8.add(versionedEntry8);
            }
        }
        this.charSequenceValues = listX8;
        ArrayList listX9 = new ArrayList<>();
        for (VersionedEntry<?> versionedEntry9 : options) {
            Integer version = versionedEntry9.version;
        }
        this.seventhIntegerValues = listX9;
    }

    public OptionPartitioner() {
        throw null;
    }
}
