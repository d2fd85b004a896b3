/*
 * Splits character sequences on a single character. on builds a splitter whose matcher holds that
 * character. splitToList passes the matcher, this splitter and the input to a PatternSplitIterator
 * and drains every piece it yields into a list.
 */
package com;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CharSplitter {

    @NotNull
    public final CharMatcher matcher;

    @NotNull
    public final Delimiter strategy;

    public CharSplitter(@NotNull CharMatcher matcher, @NotNull Delimiter strategy) {
        this.matcher = matcher;
        this.strategy = strategy;
    }

    @NotNull
    public static CharSplitter on(char c) {
        return new CharSplitter(
                new CharMatcher(
                        new Delimiter.CharDelimiter(c)
                ),
                Delimiter.NoneDelimiter.INSTANCE
        );
    }

    @NotNull
    public final List<String> splitToList(@NotNull CharSequence sequence) {
        BaseIterator<String> flow = new PatternSplitIterator(
                this.matcher,
                this,
                sequence
        );
        ArrayList<String> buffer = new ArrayList<>();
        while (flow.hasNext()) {
            buffer.add(flow.next());
        }
        // The result is read-only, so add or remove on it throws UnsupportedOperationException.
        return Collections.unmodifiableList(buffer);
    }

    public abstract static class SplitItr extends BaseIterator<String> {
        @NotNull
        public final Delimiter strategy;

        public int limit;

        public int offset = 0;

        @NotNull
        public final CharSequence toSplit;

        public SplitItr(@NotNull CharSplitter splitter, @NotNull CharSequence toSplit) {
            // Each iterator starts NOT_READY, at offset zero, with no practical piece limit, and
            // uses the splitter's strategy.
            state = BaseIterator.State.NOT_READY;
            this.strategy = splitter.strategy;
            this.limit = Integer.MAX_VALUE;
            this.toSplit = toSplit;
        }
    }

}
