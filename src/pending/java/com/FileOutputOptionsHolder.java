/*
 * Wraps file-based output options so that equality, hashing and the printed form all come from the
 * wrapped Options object. Options subclasses add the file to write.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;

public final class FileOutputOptionsHolder extends OutputOptions {
    public final Options mOptions;

    public FileOutputOptionsHolder(@NonNull Options options) {
        super(options);
        this.mOptions = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileOutputOptionsHolder)) {
            return false;
        }
        // Two holders are equal exactly when their options are equal, which keeps equals in step
        // with hashCode.
        return this.mOptions.equals(((FileOutputOptionsHolder) obj).mOptions);
    }

    @Override
    public final int hashCode() {
        return this.mOptions.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        // Only the first match is replaced, so the printed class name reads FileOutputOptions
        // instead of the internal name.
        return this.mOptions.toString().replaceFirst("FileOutputOptionsInternal", "FileOutputOptions");
    }

    public static abstract class Options extends OutputOptions.Internal {

        public static abstract class Builder extends OutputOptions.Internal.Builder<Options.Builder> {
        }

        @NonNull
        public abstract File getOutputFile();
    }
}
