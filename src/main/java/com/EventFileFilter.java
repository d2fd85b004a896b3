/*
 * Accepts only file names that begin with "event", whatever the directory.
 */
package com;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith("event");
    }
}
