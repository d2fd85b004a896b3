/*
 * Copies a file's bytes into an output stream and rethrows any failure unchecked, so callers need
 * no throws clause.
 */
package com;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileCopyUtils {

    public static void copyTo(Path path, OutputStream outputStream) {
        try {
            Files.copy(path, outputStream);
        } catch (Throwable e) {
            // Checked exceptions such as IOException escape as they are, not wrapped; sneakyThrow
            // never returns normally, so the outer throw is never reached.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
