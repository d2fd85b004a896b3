/*
 * File name filter that ignores the directory and accepts a name exactly when the wrapped matcher
 * matches it.
 */
package com;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public final NameMatcher delegate;

    public NameFilter(NameMatcher nameMatcher) {
        this.delegate = nameMatcher;
    }

    @Override
    public final boolean accept(File file, String str) {
        return this.delegate.matches(str);
    }
}
