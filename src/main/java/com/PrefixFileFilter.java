/*
 * Accepts a directory entry only when its name starts with the stored prefix.
 */
package com;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String filePrefix;

    public PrefixFileFilter(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        // The match is case-sensitive, and the directory argument is ignored.
        return name.startsWith(this.filePrefix);
    }
}
