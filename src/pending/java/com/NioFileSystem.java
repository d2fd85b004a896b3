/*
 * Implements file operations on the platform file system through java.nio.file and converts
 * Path2's UTF-8 bytes into NIO paths. atomicMove maps NIO failures to classic IOException types.
 * metadataOrNull reads basic attributes without following links and gives times as epoch
 * milliseconds, or null when absent.
 */
package com;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

import org.jetbrains.annotations.NotNull;

public final class NioFileSystem extends SystemFileSystemBase {

    /**
     * A FileTime of exactly 0 ms, the epoch, counts as no time recorded and becomes null; 1500 ms
     * stays 1500.
     */
    public static final Long toEpochMillisOrNull(FileTime fileTime) {
        long jToMillis = fileTime.toMillis();
        if (jToMillis == 0) {
            return null;
        }
        return Long.valueOf(jToMillis);
    }

    @Override
    public void atomicMove(@NotNull Path2 path2, @NotNull Path2 path22) throws IOException {
        try {
            // Requests an atomic move that may replace an existing target.
            Files.move(Paths.get(path2.bytes.utf8(), new String[0]), Paths.get(path22.bytes.utf8(), new String[0]), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            // A missing source surfaces as FileNotFoundException instead of the NIO type.
            throw new FileNotFoundException(e.getMessage());
        } catch (UnsupportedOperationException e2) {
            // Unsupported move options are reported as a plain IOException.
            throw new IOException("atomic move not supported");
        }
    }

    @Override
    public PathMetadata metadataOrNull(@NotNull Path2 path2) throws IOException {
        BasicFileAttributes basicFileAttributes;
        Path pathSymbolicLink;
        Path pathPath = Paths.get(path2.bytes.utf8(), new String[0]);
        try {
            // NOFOLLOW_LINKS reads the link itself, so a symbolic link is reported as a link, not
            // as its target.
            basicFileAttributes = Files.readAttributes(pathPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        } catch (FileSystemException fileSystemException) {
            // Any file-system failure, including a missing path, yields null; other IOExceptions
            // still propagate.
            return null;
        }
        if (basicFileAttributes.isSymbolicLink()) {
            pathSymbolicLink = Files.readSymbolicLink(pathPath);
        } else {
            pathSymbolicLink = null;
        }
        boolean zIsRegularFile = basicFileAttributes.isRegularFile();
        boolean zIsDirectory = basicFileAttributes.isDirectory();
        if (pathSymbolicLink != null) {
            String str = Path2.DIRECTORY_SEPARATOR;
            Path2.Companion.toPath(pathSymbolicLink.toString(), false);
        }
        Long lSize = basicFileAttributes.size();
        FileTime fileTimeCreationTime = basicFileAttributes.creationTime();
        Long epochMillisOrNull = null;
        // Each timestamp is converted on its own, and both a missing FileTime and a zero one end
        // up null.
        Long epochMillisOrNull2 = fileTimeCreationTime != null ? toEpochMillisOrNull(fileTimeCreationTime) : null;
        FileTime fileTimeLastModifiedTime = basicFileAttributes.lastModifiedTime();
        Long epochMillisOrNull3 = fileTimeLastModifiedTime != null ? toEpochMillisOrNull(fileTimeLastModifiedTime) : null;
        FileTime fileTimeLastAccessTime = basicFileAttributes.lastAccessTime();
        if (fileTimeLastAccessTime != null) {
            epochMillisOrNull = toEpochMillisOrNull(fileTimeLastAccessTime);
        }
        // Arguments go in the order: regular-file flag, directory flag, size, then creation,
        // last-modified and last-access millis.
        return new PathMetadata(zIsRegularFile, zIsDirectory, lSize, epochMillisOrNull2, epochMillisOrNull3, epochMillisOrNull);
    }

    @Override
    @NotNull
    public String toString() {
        return "NioSystemFileSystem";
    }
}
