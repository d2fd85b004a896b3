/*
 * Immutable value made of ten long fields that are compared and hashed as a unit. equals checks
 * the fields pairwise through ColorUtils.isSame in declaration order and stops at the first
 * mismatch. hashCode folds the first nine fields in that same order through
 * MultiPurposeHelper.hashCombine with 31 as the last argument, then adds the hash of the tenth.
 */
package com;

public final class ColorSet2 {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;
    public final long eighth;
    public final long ninth;
    public final long tenth;

    public ColorSet2(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8,
                     long j9, long j10) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
        this.fifth = j5;
        this.sixth = j6;
        this.seventh = j7;
        this.eighth = j8;
        this.ninth = j9;
        this.tenth = j10;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; a null or non-ColorSet2 argument fails the
        // instanceof test and gives false.
        if (this != obj) {
            return (obj instanceof ColorSet2) && ColorUtils.isSame(this.first, ((ColorSet2) obj).first) &&
                   ColorUtils.isSame(this.second, ((ColorSet2) obj).second) &&
                   ColorUtils.isSame(this.third, ((ColorSet2) obj).third) &&
                   ColorUtils.isSame(this.fourth, ((ColorSet2) obj).fourth) &&
                   ColorUtils.isSame(this.fifth, ((ColorSet2) obj).fifth) &&
                   ColorUtils.isSame(this.sixth, ((ColorSet2) obj).sixth) &&
                   ColorUtils.isSame(this.seventh, ((ColorSet2) obj).seventh) &&
                   ColorUtils.isSame(this.eighth, ((ColorSet2) obj).eighth) &&
                   ColorUtils.isSame(this.ninth, ((ColorSet2) obj).ninth) &&
                   ColorUtils.isSame(this.tenth, ((ColorSet2) obj).tenth);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = ColorUtils.hashSeed;
        PackedValue.Companion companion = PackedValue.Companion;
        // The nesting is evaluated from the inside out: the innermost call combines second with
        // Long.hashCode(first) * 31, and each outer call takes the next field with the result so
        // far, ending at ninth; Long.hashCode(tenth) is then added. Adding or reordering fields
        // means changing equals and this method together.
        return Long.hashCode(this.tenth) +
               MultiPurposeHelper.hashCombine(this.ninth, MultiPurposeHelper.hashCombine(
                   this.eighth, MultiPurposeHelper.hashCombine(this.seventh,
                       MultiPurposeHelper.hashCombine(this.sixth, MultiPurposeHelper.hashCombine(
                           this.fifth, MultiPurposeHelper.hashCombine(this.fourth,
                               MultiPurposeHelper.hashCombine(this.third, MultiPurposeHelper.hashCombine(
                                   this.second, Long.hashCode(
                                       this.first) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
