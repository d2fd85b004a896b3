/*
 * Parses a font-family XML resource into one of two results: a list of font entries declared
 * inline, or a provider description with primary and optional italic queries plus certificate
 * data. parse reads the family attributes and picks the branch by whether provider authority,
 * package and query are all present. skip consumes unwanted subtrees, and readCertificates loads
 * the provider's certificate arrays. Both result types implement the empty FontResult interface,
 * so callers tell them apart by type.
 */
package com;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontResourceParser {

    /**
     * Immutable description of one font element: the path string, weight, italic flag, collection
     * index, variation settings and referenced resource id, which is 0 when absent.
     */
    public static final class FontEntry {

        @NonNull
        public final String path;
        public final boolean italic;
        public final int weight;
        public final int ttcIndex;
        public final String variationSettings;
        public final int resourceId;

        public FontEntry(@NonNull String path, String variationSettings, boolean italic, int weight, int ttcIndex, int resourceId) {
            this.path = path;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    @NonNull
    public static List<List<byte[]>> readCertificates(@NonNull Resources resources, int arrayId) {
        ArrayList certificates;
        String[] stringArray;
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray typedArray = resources.obtainTypedArray(arrayId);
        try {
            if (typedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            certificates = new ArrayList();
            // Type 1 is TypedValue.TYPE_REFERENCE. In that case each item refers to its own string
            // array and becomes one inner list, with zero ids skipped; otherwise the array itself
            // is read as a single string array and gives one inner list.
            if (typedArray.getType(0) == 1) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int itemId = typedArray.getResourceId(index, 0);
                    if (itemId != 0) {
                        String[] itemStrings = resources.getStringArray(itemId);
                        ArrayList decoded = new ArrayList();
                        for (String encoded : itemStrings) {
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        certificates.add(decoded);
                    }
                }
            } else {
                stringArray = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList();
                for (String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                certificates.add(decoded);
            }
        } finally {
            // recycle sits in finally, so the early empty return and any decode exception still
            // release the typed array.
            typedArray.recycle();
        }
        return certificates;
    }

    // skips the current element including all nested ones
    public static void skip(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Depth starts at 1 because the caller is positioned on the element's start tag. Event 2
        // (START_TAG) goes deeper and 3 (END_TAG) shallower: entered at <a> in <a><b/></a>, depth
        // runs 2, 1, 0 and stops on </a>.
        int depth = 1;
        while (depth > 0) {
            switch (xmlPullParser.next()) {
                case 2:
                    depth++;
                    break;
                case 3:
                    depth--;
                    break;
            }
        }
    }

    public interface FontResult {
    }

    /**
     * Provider-backed family result. Style and weight default to 1 and 500 when unset, and
     * italicFont is null without an italic query.
     */
    public static final class FontFamilyResult implements FontResult {

        @NonNull
        public final ProviderFont primaryFont;
        public final ProviderFont italicFont;
        public final int style;
        public final int weight;
        public final String variationSettings;

        public FontFamilyResult(@NonNull ProviderFont primary, ProviderFont italic, int style, int weight, String variationSettings) {
            primaryFont = primary;
            italicFont = italic;
            this.style = style;
            this.weight = weight;
            this.variationSettings = variationSettings;
        }
    }

    /**
     * Holds the parsed font entries in document order; parse never builds it with zero entries.
     */
    public static final class FontEntryList implements FontResult {

        @NonNull
        public final FontEntry[] entries;

        public FontEntryList(@NonNull FontEntry[] fonts) {
            entries = fonts;
        }
    }

    /**
     * Returns null when the inline branch finds no font element; malformed input throws
     * XmlPullParserException or IOException.
     */
    public static FontResult parse(@NonNull XmlResourceParser xmlPullParser, @NonNull Resources resources) throws XmlPullParserException,
            IOException {
        int next;
        List certificates;
        ProviderFont italicFont;
        // Advances to the first START_TAG (2) or END_DOCUMENT (1), so a document with no elements
        // reaches the exception below.
        do {
            next = xmlPullParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontAttrs.FAMILY);
            String authority = familyAttributes.getString(0);
            String providerPackage = familyAttributes.getString(5);
            String query = familyAttributes.getString(6);
            String italicQuery = familyAttributes.getString(2);
            int certificatesId = familyAttributes.getResourceId(1, 0);
            int style = familyAttributes.getInteger(3, 1);
            int weight = familyAttributes.getInteger(4, 500);
            String variationSettings = familyAttributes.getString(7);
            // All family values are copied out before recycling, so both branches can use them
            // afterward.
            familyAttributes.recycle();
            // If any of authority, package or query is missing, the children are read as inline
            // font elements.
            if (authority == null || providerPackage == null || query == null) {
                ArrayList fonts = new ArrayList();
                // Each child is consumed in full, so the next END_TAG seen belongs to font-family;
                // text events are passed over because only start tags are handled.
                while (xmlPullParser.next() != 3) {
                    if (xmlPullParser.getEventType() == 2) {
                        if (xmlPullParser.getName().equals("font")) {
                            TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontAttrs.FONT);
                            // Each property has two attribute slots: the higher index wins when it
                            // has a value, otherwise the lower one is read. Weight, for example,
                            // uses slot 8 if set, else slot 1, defaulting to 400.
                            int weightIndex = fontAttributes.hasValue(8) ? 8 : 1;
                            int fontWeight = fontAttributes.getInt(weightIndex, 400);
                            int italicIndex = fontAttributes.hasValue(6) ? 6 : 2;
                            // The font is italic only when the value is exactly 1; the default 0
                            // and any other value mean upright.
                            boolean italic = 1 == fontAttributes.getInt(italicIndex, 0);
                            int ttcIndexIndex = fontAttributes.hasValue(9) ? 9 : 3;
                            int settingsIndex = fontAttributes.hasValue(7) ? 7 : 4;
                            String fontVariationSettings = fontAttributes.getString(settingsIndex);
                            int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                            // One slot supplies both the resource id (0 when the value is not a
                            // reference) and the raw string stored as the path.
                            int fontIndex = fontAttributes.hasValue(5) ? 5 : 0;
                            int resourceId = fontAttributes.getResourceId(fontIndex, 0);
                            String path = fontAttributes.getString(fontIndex);
                            fontAttributes.recycle();
                            // Consumes the font element's contents up to its end tag, so the outer
                            // loop resumes at the next sibling.
                            while (xmlPullParser.next() != 3) {
                                skip(xmlPullParser);
                            }
                            fonts.add(new FontEntry(path, fontVariationSettings, italic, fontWeight, ttcIndex, resourceId));
                        } else {
                            skip(xmlPullParser);
                        }
                    }
                }
                if (fonts.isEmpty()) {
                    return null;
                }
                return new FontEntryList((FontEntry[]) fonts.toArray(new FontEntry[0]));
            } else {
                // Provider families skip their child elements entirely.
                while (xmlPullParser.next() != 3) {
                    skip(xmlPullParser);
                }
                certificates = readCertificates(resources, certificatesId);
                ProviderFont primaryFont = new ProviderFont(authority, providerPackage, query, certificates);
                // The italic font shares authority, package and certificates with the primary and
                // differs only in its query.
                if (italicQuery != null) {
                    italicFont = new ProviderFont(authority, providerPackage, italicQuery, certificates);
                } else {
                    italicFont = null;
                }
                return new FontFamilyResult(primaryFont, italicFont, style, weight, variationSettings);
            }
        } else {
            skip(xmlPullParser);
            return null;
        }
    }
}
