/*
 * Subtitle built from a parsed node tree together with style, region and image maps. The
 * constructor gathers the tree's event times into a sorted array, which the event-time methods
 * index and search. For a given time, getCues walks the tree, turns image references into bitmap
 * cues positioned by their region, and turns per-region text into text cues after deleting marked
 * spans and tidying whitespace.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CueTimeline implements Subtitle {
    public final SubtitleNode root;
    public final HashMap regionMap;
    public final HashMap imageMap;
    /**
     * Read-only view of the styles passed to the constructor.
     */
    public final Map<String, SubtitleStyle> globalStyles;
    public final long[] eventTimes;

    public CueTimeline(SubtitleNode root, HashMap styles, HashMap regionMap, HashMap imageMap) {
        this.root = root;
        this.regionMap = regionMap;
        this.imageMap = imageMap;
        this.globalStyles = Collections.unmodifiableMap(styles);
        // The TreeSet sorts the times and drops duplicates, so eventTimes is strictly ascending;
        // for example, node times 5, 2, 5 become [2, 5].
        TreeSet treeSet = new TreeSet();
        root.getEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            times[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.eventTimes = times;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        long[] times = this.eventTimes;
        // An index at or past the end of the array means there is no next event, and that case is
        // reported as -1.
        int index = ArraySearch.binarySearchCeil(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public final List<SubtitleCue> getCues(long timeUs) {
        ArrayList<Pair> imageOutputs = new ArrayList<>();
        SubtitleNode node = this.root;
        // Image references for this time are collected as pairs: first is a region key and second
        // is an image key.
        node.getImageData(timeUs, node.regionId, imageOutputs);
        // Maps a region key to that region's cue builder; the text pass fills it first and the
        // style pass then works on the same builders.
        TreeMap treeMap = new TreeMap();
        node.traverseForText(timeUs, false, node.regionId, treeMap);
        node.traverseForStyle(timeUs, this.globalStyles, this.regionMap, node.regionId, treeMap);
        ArrayList<SubtitleCue> cues = new ArrayList<>();
        for (Pair pair : imageOutputs) {
            String encoded = (String) this.imageMap.get(pair.second);
            // Image keys that are missing from imageMap are skipped.
            if (encoded != null) {
                // Image data is stored as Base64, and flag 0 is Base64.DEFAULT.
                byte[] bitmapData = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                SubtitleRegion region = (SubtitleRegion) this.regionMap.get(pair.first);
                // Acts as a null check, so a pair that names an unknown region throws
                // NullPointerException here.
                region.getClass();
                SubtitleCue.Builder cueBuilder = new SubtitleCue.Builder();
                cueBuilder.bitmap = bitmap;
                cueBuilder.position = region.position;
                cueBuilder.positionAnchor = 0;
                cueBuilder.line = region.line;
                cueBuilder.lineType = 0;
                cueBuilder.lineAnchor = region.lineAnchor;
                cueBuilder.size = region.width;
                cueBuilder.bitmapHeight = region.height;
                cueBuilder.verticalType = region.verticalType;
                cues.add(cueBuilder.build());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            SubtitleRegion region = (SubtitleRegion) this.regionMap.get(entry.getKey());
            region.getClass();
            // Each builder's text must be a SpannableStringBuilder: null text throws at getClass,
            // and any other type fails the cast.
            SubtitleCue.Builder cueBuilder = (SubtitleCue.Builder) entry.getValue();
            CharSequence text = cueBuilder.text;
            text.getClass();
            SpannableStringBuilder builder = (SpannableStringBuilder) text;
            for (DeleteTextSpan span : builder.getSpans(0, builder.length(), DeleteTextSpan.class)) {
                // Span bounds are read again for each span because every deletion shifts the text
                // that follows it.
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < builder.length(); i++) {
                if (builder.charAt(i) == ' ') {
                    // For "a   b", i=1 finds end=4, so extra=2 and the range [1,3) is deleted,
                    // leaving "a b".
                    int start = i + 1;
                    int end = start;
                    while (end < builder.length() && builder.charAt(end) == ' ') {
                        end++;
                    }
                    int extra = end - start;
                    if (extra > 0) {
                        builder.delete(i, i + extra);
                    }
                }
            }
            // Trimming then removes a leading space, a space after each newline, a trailing space,
            // a space before each newline and a final newline, in that order; because runs were
            // already collapsed, removing one space at each spot is enough.
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == '\n') {
                    int next = i + 1;
                    if (builder.charAt(next) == ' ') {
                        builder.delete(next, i + 2);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == ' ') {
                    int next = i + 1;
                    if (builder.charAt(next) == '\n') {
                        builder.delete(i, next);
                    }
                }
            }
            // Only one trailing newline is dropped: "a\n\n" becomes "a\n".
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Line, position, size and text-size fields come from the region and replace any
            // values already set on the builder.
            float line = region.line;
            int lineType = region.lineType;
            cueBuilder.line = line;
            cueBuilder.lineType = lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            cueBuilder.textSize = textSize;
            cueBuilder.textSizeType = textSizeType;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }
        return cues;
    }

    @Override
    public final long getEventTime(int index) {
        // Indices outside 0 to count-1 throw ArrayIndexOutOfBoundsException.
        return this.eventTimes[index];
    }

    @Override
    public final int getEventTimeCount() {
        return this.eventTimes.length;
    }
}
