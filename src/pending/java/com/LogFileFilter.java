/*
 * A filename filter with two modes chosen by the type passed to the constructor. Type 0 tests each
 * name against a pattern for numbered analysis log JSON files, and any other type accepts names
 * that end in ".envelope".
 */
package com;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import kotlin.text.Regex;

public final class LogFileFilter implements FilenameFilter {
    public final int type;

    public LogFileFilter(int i) {
        this.type = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.type) {
            case 0:
                // The format call builds the pattern ^analysis_log_[0-9]+.json$. Because a new
                // Regex is compiled on every call, the pattern is built once per file name.
                String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"analysis_log_"}, 1));
                return new Regex(format).d(str);
            default:
                // The check is case-sensitive, so "a.ENVELOPE" is rejected.
                return str.endsWith(".envelope");
        }
    }
}
