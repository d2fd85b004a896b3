/*
 * Turns annotated text into plain-text ClipData and attaches each span style to a SpannableString
 * copy. Each style's present fields are written in a fixed order, and each field is a tag byte
 * from 1 to 12 followed by its value. Unset fields are skipped, so a reader must dispatch on the
 * tags. Text without span styles goes onto the clip unchanged.
 */
package com;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.util.List;

public final class SpannedStringConverter {
    // Each span style is written into a parcel and attached as a Base64 annotation.
    public static final ClipDataHolder toClipData(DateBound annotated) {
        List list;
        CharSequence text = annotated.text;
        List spanStyles = annotated.spanStyles;
        // A null span list counts as empty, so unstyled text never builds a spannable copy.
        if (spanStyles == null) {
            list = EmptyList.INSTANCE;
        } else {
            list = spanStyles;
        }
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            ParcelWriter2 parcelWriter = new ParcelWriter2();
            parcelWriter.parcel = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = EmptyList.INSTANCE;
            }
            int size = spanStyles.size();
            for (int i = 0; i < size; i++) {
                DateBound.Range range = (DateBound.Range) spanStyles.get(i);
                SpanStyleData spanStyleData = (SpanStyleData) range.item;
                int start = range.start;
                int end = range.end;
                // A fresh parcel is obtained for every range, so each annotation holds only that
                // range's bytes. The parcel obtained before the loop is replaced on the first
                // pass.
                parcelWriter.parcel.recycle();
                parcelWriter.parcel = Parcel.obtain();
                TextForegroundStyle foreground = spanStyleData.textForeground;
                long background = spanStyleData.background;
                long letterSpacing = spanStyleData.letterSpacing;
                long fontSize = spanStyleData.fontSize;
                // Tag 1 is the foreground color as a long, written only when it is not the
                // unspecified color.
                if (!ColorUtils.isSameColor(foreground.getColor(), ColorUtils.Unspecified)) {
                    parcelWriter.writeByte((byte) 1);
                    long color = spanStyleData.textForeground.getColor();
                    parcelWriter.parcel.writeLong(color);
                }
                // Tag 2 is the font size as a text unit, skipped when unspecified.
                if (!Timestamp.isSame(fontSize, Timestamp.Unspecified)) {
                    parcelWriter.writeByte((byte) 2);
                    parcelWriter.writeTextUnit(fontSize);
                }
                FontWeight fontWeight = spanStyleData.fontWeight;
                // Tag 3 is the weight as an int. Tag 4 is the style as one byte: 1 when the style
                // value is 1, otherwise 0.
                if (fontWeight != null) {
                    parcelWriter.writeByte((byte) 3);
                    int weight = fontWeight.weight;
                    parcelWriter.parcel.writeInt(weight);
                }
                FontStyle fontStyle = spanStyleData.fontStyle;
                if (fontStyle != null) {
                    int style = fontStyle.value;
                    parcelWriter.writeByte((byte) 4);
                    parcelWriter.writeByte(style == 1 ? (byte) 1 : (byte) 0);
                }
                FontSynthesis fontSynthesis = spanStyleData.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesis = fontSynthesis.value;
                    parcelWriter.writeByte((byte) 5);
                    // Tag 5 maps the synthesis value to a code: 0 gives 0, 65535 gives 1, 1 keeps
                    // the default 2, 2 gives 3, and any other value gives 0.
                    byte synthesisCode = (byte) 2;
                    if (synthesis != 0) {
                        if (synthesis == 65535) {
                            synthesisCode = (byte) 1;
                        } else if (synthesis != 1) {
                            if (synthesis == 2) {
                                synthesisCode = (byte) 3;
                            } else {
                                synthesisCode = (byte) 0;
                            }
                        }
                    } else {
                        synthesisCode = (byte) 0;
                    }
                    parcelWriter.writeByte(synthesisCode);
                }
                String str = spanStyleData.fontFeatureSettings;
                if (str != null) {
                    parcelWriter.writeByte((byte) 6);
                    parcelWriter.parcel.writeString(str);
                }
                // Tag 6 is the feature settings string. Tag 7 is the letter spacing, written only
                // when specified.
                if (!Timestamp.isSame(letterSpacing, Timestamp.Unspecified)) {
                    parcelWriter.writeByte((byte) 7);
                    parcelWriter.writeTextUnit(letterSpacing);
                }
                BaselineShift baselineShift = spanStyleData.baselineShift;
                // Tag 8 is the baseline multiplier. Tag 9 is scaleX followed by skewX.
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    parcelWriter.writeByte((byte) 8);
                    parcelWriter.writeFloat(multiplier);
                }
                TextGeometricTransform transform = spanStyleData.textGeometricTransform;
                if (transform != null) {
                    parcelWriter.writeByte((byte) 9);
                    parcelWriter.writeFloat(transform.scaleX);
                    parcelWriter.writeFloat(transform.skewX);
                }
                // Tag 10 is the background color, using the same unspecified check as the
                // foreground.
                if (!ColorUtils.isSameColor(background, ColorUtils.Unspecified)) {
                    parcelWriter.writeByte((byte) 10);
                    parcelWriter.parcel.writeLong(background);
                }
                IntValueWrapper intValueWrapper = spanStyleData.textDecoration;
                if (intValueWrapper != null) {
                    parcelWriter.writeByte((byte) 11);
                    int decoration = intValueWrapper.value;
                    parcelWriter.parcel.writeInt(decoration);
                }
                Shadow shadow = spanStyleData.shadow;
                if (shadow != null) {
                    parcelWriter.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    parcelWriter.parcel.writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The packed offset is written as two floats, first the high 32 bits and then
                    // the low 32 bits, followed by the blur radius.
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                    parcelWriter.writeFloat(shadow.blurRadius);
                }
                // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
                String encodeToString = Base64.encodeToString(parcelWriter.parcel.marshall(), 0);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not grow when text
                // is inserted at its edges.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodeToString), start, end, 33);
            }
            text = spannableString;
        }
        // The clip always gets the same label, and its text is either the original sequence or the
        // annotated copy.
        ClipData newPlainText = ClipData.newPlainText("plain text", text);
        return new ClipDataHolder(newPlainText);
    }
}
