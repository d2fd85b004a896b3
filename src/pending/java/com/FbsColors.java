/*
 * Immutable palette of 24 colours held as long values, grouped into content, background, accent
 * and extra roles, plus an isDark flag computed from the base background. equals, hashCode and
 * toString are written out one field at a time in declaration order: equality goes through
 * ColorUtils.areEqual, hashing through MultiPurposeHelper.hashStep with multiplier 31, and text
 * through ColorFormatting. isDark is derived rather than passed in and takes no part in equality,
 * hashing or the string form.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FbsColors {
    /**
     * Each colour is the packed long form that ColorUtils and ColorFormatting read; no value is
     * range-checked or validated here.
     */
    public final long contentPrimary;
    public final long contentSecondary;
    public final long contentTertiary;
    public final long contentDividers;
    public final long contentBorder;
    public final long contentShadow;
    public final long backgroundBase;
    public final long backgroundSecondary;
    public final long backgroundPositive;
    public final long backgroundAttention;
    public final long backgroundNegative;
    public final long backgroundDisabled;
    public final long backgroundNeutral;
    public final long backgroundActive;
    public final long accentPrimary;
    public final long accentSecondary;
    public final long accentPositive;
    public final long accentAttention;
    public final long accentNegative;
    public final long accentLink;
    public final long accentOnPrimary;
    public final long accentOnSecondary;
    public final long extraBonusContainer;
    public final long extraOnBonusContainer;
    /**
     * Derived once in the constructor from backgroundBase. It is not compared in equals, not
     * hashed and not printed, so it changes nothing about identity.
     */
    public final boolean isDark;

    /**
     * All 24 parameters are positional longs in field declaration order, so swapping two arguments
     * still compiles and silently assigns the wrong role; callers must keep this order.
     */
    public FbsColors(long contentPrimary, long contentSecondary, long contentTertiary, long contentDividers, long contentBorder, long contentShadow, long backgroundBase, long backgroundSecondary, long backgroundPositive, long backgroundAttention, long backgroundNegative, long backgroundDisabled, long backgroundNeutral, long backgroundActive, long accentPrimary, long accentSecondary, long accentPositive, long accentAttention, long accentNegative, long accentLink, long accentOnPrimary, long accentOnSecondary, long extraBonusContainer, long extraOnBonusContainer) {
        this.contentPrimary = contentPrimary;
        this.contentSecondary = contentSecondary;
        this.contentTertiary = contentTertiary;
        this.contentDividers = contentDividers;
        this.contentBorder = contentBorder;
        this.contentShadow = contentShadow;
        this.backgroundBase = backgroundBase;
        this.backgroundSecondary = backgroundSecondary;
        this.backgroundPositive = backgroundPositive;
        this.backgroundAttention = backgroundAttention;
        this.backgroundNegative = backgroundNegative;
        this.backgroundDisabled = backgroundDisabled;
        this.backgroundNeutral = backgroundNeutral;
        this.backgroundActive = backgroundActive;
        this.accentPrimary = accentPrimary;
        this.accentSecondary = accentSecondary;
        this.accentPositive = accentPositive;
        this.accentAttention = accentAttention;
        this.accentNegative = accentNegative;
        this.accentLink = accentLink;
        this.accentOnPrimary = accentOnPrimary;
        this.accentOnSecondary = accentOnSecondary;
        this.extraBonusContainer = extraBonusContainer;
        this.extraOnBonusContainer = extraOnBonusContainer;
        // A dark palette is one whose base background has low luminance
        this.isDark = SpanFactory.luminance(backgroundBase) < 0.5f;
    }

    /**
     * The only accessor shown; the other colours are read through their public final fields.
     */
    public final long getContentPrimary() {
        return this.contentPrimary;
    }

    /**
     * Any object that is not an FbsColors, null included, fails the instanceof test and gives
     * false. Otherwise each colour is compared through ColorUtils.areEqual, and the method returns
     * false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut that skips all 24 comparisons when both references are the same.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FbsColors)) {
            return false;
        }
        FbsColors that = (FbsColors) other;
        // One check per colour. When a colour field is added or removed, this list, hashCode and
        // toString must change together so that palettes equal here always produce the same hash.
        if (!ColorUtils.areEqual(this.contentPrimary, that.contentPrimary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.contentSecondary, that.contentSecondary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.contentTertiary, that.contentTertiary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.contentDividers, that.contentDividers)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.contentBorder, that.contentBorder)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.contentShadow, that.contentShadow)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundBase, that.backgroundBase)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundSecondary, that.backgroundSecondary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundPositive, that.backgroundPositive)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundAttention, that.backgroundAttention)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundNegative, that.backgroundNegative)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundDisabled, that.backgroundDisabled)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundNeutral, that.backgroundNeutral)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.backgroundActive, that.backgroundActive)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentPrimary, that.accentPrimary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentSecondary, that.accentSecondary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentPositive, that.accentPositive)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentAttention, that.accentAttention)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentNegative, that.accentNegative)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentLink, that.accentLink)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentOnPrimary, that.accentOnPrimary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.accentOnSecondary, that.accentOnSecondary)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.extraBonusContainer, that.extraBonusContainer)) {
            return false;
        }
        if (!ColorUtils.areEqual(this.extraOnBonusContainer, that.extraOnBonusContainer)) {
            return false;
        }
        // Reached only when all 24 colours match; isDark is never consulted.
        return true;
    }

    /**
     * Folds the colours in declaration order. contentPrimary seeds the running int result, each
     * following colour is combined into it through hashStep with multiplier 31, and the last
     * colour is added on at the end. Int overflow simply wraps, which is fine for a hash.
     */
    @Override
    public final int hashCode() {
        int marker = ColorUtils.marker;
        ColorSupport.Companion companion = ColorSupport.companion;
        // Seeds the result from the first colour. Long.hashCode(v) is (int)(v ^ (v >>> 32)), so v
        // = 0x100000002L gives 3 and a seed of 3 * 31 = 93.
        int result = Long.hashCode(this.contentPrimary) * 31;
        // Each call mixes one more colour into the running result. The order must stay the same as
        // the field order so the hash is stable for a given palette.
        result = MultiPurposeHelper.hashStep(this.contentSecondary, result, 31);
        result = MultiPurposeHelper.hashStep(this.contentTertiary, result, 31);
        result = MultiPurposeHelper.hashStep(this.contentDividers, result, 31);
        result = MultiPurposeHelper.hashStep(this.contentBorder, result, 31);
        result = MultiPurposeHelper.hashStep(this.contentShadow, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundBase, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundSecondary, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundPositive, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundAttention, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundNegative, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundDisabled, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundNeutral, result, 31);
        result = MultiPurposeHelper.hashStep(this.backgroundActive, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentPrimary, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentSecondary, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentPositive, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentAttention, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentNegative, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentLink, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentOnPrimary, result, 31);
        result = MultiPurposeHelper.hashStep(this.accentOnSecondary, result, 31);
        result = MultiPurposeHelper.hashStep(this.extraBonusContainer, result, 31);
        // The final colour is added with no further multiply, ending the fold.
        return Long.hashCode(this.extraOnBonusContainer) + result;
    }

    /**
     * Produces FbsColors(contentPrimary=..., contentSecondary=..., ...) with every colour
     * formatted; isDark is left out.
     */
    @Override
    @NotNull
    public final String toString() {
        StringBuilder result = new StringBuilder("FbsColors(contentPrimary=");
        // Each call appends one formatted colour followed by the label of the next field, so the
        // label argument is always one field ahead of the value being written.
        ColorFormatting.appendColor(this.contentPrimary, ", contentSecondary=", result);
        ColorFormatting.appendColor(this.contentSecondary, ", contentTertiary=", result);
        ColorFormatting.appendColor(this.contentTertiary, ", contentDividers=", result);
        ColorFormatting.appendColor(this.contentDividers, ", contentBorder=", result);
        ColorFormatting.appendColor(this.contentBorder, ", contentShadow=", result);
        ColorFormatting.appendColor(this.contentShadow, ", backgroundBase=", result);
        ColorFormatting.appendColor(this.backgroundBase, ", backgroundSecondary=", result);
        ColorFormatting.appendColor(this.backgroundSecondary, ", backgroundPositive=", result);
        ColorFormatting.appendColor(this.backgroundPositive, ", backgroundAttention=", result);
        ColorFormatting.appendColor(this.backgroundAttention, ", backgroundNegative=", result);
        ColorFormatting.appendColor(this.backgroundNegative, ", backgroundDisabled=", result);
        ColorFormatting.appendColor(this.backgroundDisabled, ", backgroundNeutral=", result);
        ColorFormatting.appendColor(this.backgroundNeutral, ", backgroundActive=", result);
        ColorFormatting.appendColor(this.backgroundActive, ", accentPrimary=", result);
        ColorFormatting.appendColor(this.accentPrimary, ", accentSecondary=", result);
        ColorFormatting.appendColor(this.accentSecondary, ", accentPositive=", result);
        ColorFormatting.appendColor(this.accentPositive, ", accentAttention=", result);
        ColorFormatting.appendColor(this.accentAttention, ", accentNegative=", result);
        ColorFormatting.appendColor(this.accentNegative, ", accentLink=", result);
        ColorFormatting.appendColor(this.accentLink, ", accentOnPrimary=", result);
        ColorFormatting.appendColor(this.accentOnPrimary, ", accentOnSecondary=", result);
        ColorFormatting.appendColor(this.accentOnSecondary, ", extraBonusContainer=", result);
        ColorFormatting.appendColor(this.extraBonusContainer, ", extraOnBonusContainer=", result);
        // The last colour has no following label, so it is formatted directly and the closing
        // parenthesis ends the string.
        return result.append((Object) ColorUtils.format(this.extraOnBonusContainer)).append(')').toString();
    }
}
