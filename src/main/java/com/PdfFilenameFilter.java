/*
 * Filters a directory listing down to names ending in ".pdf", leaving out the one exact name given
 * at construction.
 */
package com;

import java.io.File;
import java.io.FilenameFilter;

public final class PdfFilenameFilter implements FilenameFilter {
    public final String excludedName;

    public PdfFilenameFilter(String str) {
        this.excludedName = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // The suffix match is case-sensitive, so "a.PDF" is rejected; a null excludedName excludes
        // nothing, since equals(null) is false.
        return str.endsWith(".pdf") && !str.equals(this.excludedName);
    }
}
