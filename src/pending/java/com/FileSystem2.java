/*
 * Abstract file-system API. Subclasses supply metadata lookup, reading, writing, appending,
 * directory creation, atomic moves and deletion, while exists is built on metadataOrNull. A static
 * initializer chooses the process-wide SYSTEM instance once, at class load.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class FileSystem2 {

    /**
     * Implementations return null when nothing exists at the path, and exists depends on that.
     */
    public abstract FileStatus metadataOrNull(@NotNull FilePath path) throws IOException;

    /**
     * True whenever metadata is found; an IOException from the lookup propagates instead of
     * meaning false.
     */
    public final boolean exists(@NotNull FilePath path) throws IOException {
        return metadataOrNull(path) != null;
    }

    @NotNull
    public abstract StreamHandle source(@NotNull FilePath path) throws IOException;

    @NotNull
    public abstract DataSink sink(@NotNull FilePath path) throws IOException;

    @NotNull
    public abstract StreamHandle appendingSink(@NotNull FilePath path) throws IOException;

    public abstract void createDirectory(@NotNull FilePath path) throws IOException;

    public abstract void atomicMove(@NotNull FilePath from, @NotNull FilePath to) throws IOException;

    public abstract void delete(@NotNull FilePath path) throws IOException;

    static {
        FileSystemBase fileSystemBase;
        try {
            // Probing for java.nio.file.Files selects NioFileSystem where that class loads;
            // otherwise the ClassNotFoundException path falls back to FileSystemBase.
            Class.forName("java.nio.file.Files");
            fileSystemBase = new NioFileSystem();
        } catch (ClassNotFoundException ignore) {
            fileSystemBase = new FileSystemBase();
        }
        SYSTEM = fileSystemBase;
        String separator = FilePath.separator;
        FilePath.Companion.parse(System.getProperty("java.io.tmpdir"), false);
        new ClassLoaderFileSystem(ClassLoaderFileSystem.class.getClassLoader());
    }

    @NotNull
    public static final FileSystemBase SYSTEM;
}
