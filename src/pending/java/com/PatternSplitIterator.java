/*
 * TextSplitter splitting iterator that also keeps the PatternStrategy it was created with.
 */
package com;

public final class PatternSplitIterator extends TextSplitter.SplittingIterator {

    public final PatternStrategy input;

    public PatternSplitIterator(PatternStrategy input, TextSplitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.input = input;
    }

}
