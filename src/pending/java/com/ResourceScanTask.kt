/*
 * Runs one of three unrelated jobs picked by an integer code, casting the untyped target to the
 * type that job needs. Code 0 snapshots navigation host entries from the backstack and queues
 * entries no longer referenced for removal. Code 1 reads a dimension in pixels. Any other code
 * lists class path roots, opening each local jar as a read-only zip file system built from its
 * central directory.
 */
package com

import dev.olshevski.navigation.reimagined.NavId

import android.content.Context

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Runs one of several small tasks selected by [kind] against [target].
 */
class ResourceScanTask(private val kind: Int, private val target: Any) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val state = target as HostEntriesState
                val scopedEntries = state.scopedEntries
                val hostEntries = state.hostEntries
                // Each backstack entry becomes its host entry paired with one scoped entry per
                // scope in HostScopes.all, kept in backstack order.
                val items = state.backstack.entries.map { entry ->
                    val hostEntry = state.getHostEntry(entry)
                    HostEntryWithScopes(
                        hostEntry,
                        HostScopes.all.associateWith { scope -> state.getScopedEntry(NavId(0), scope) }
                    )
                }
                val snapshot = HostEntriesSnapshot(items, state.backstack.action)
                // The filter below copies stale keys into a list before any remove runs, so the
                // map is not changed while its key set is iterated; keys whose remove returns null
                // are dropped.
                val activeIds = items.mapTo(HashSet()) { it.hostEntry.id }
                // Host entries that are no longer on the backstack
                val removedHostEntries = hostEntries.keys
                    .filter { it !in activeIds }
                    .mapNotNull { hostEntries.remove(it) }
                // A scoped entry is kept if any snapshot item still holds its key, so the union of
                // every item's scope keys is built first.
                val activeScopeKeys = HashSet<Any?>()
                for (item in snapshot.items) {
                    activeScopeKeys.addAll(item.scopedEntries.keys)
                }
                // Scoped entries whose scope is no longer in use
                val removedScopedEntries = scopedEntries.keys
                    .filter { it !in activeScopeKeys }
                    .mapNotNull { scopedEntries.remove(it) }
                // Removed entries are not disposed here but queued at the tail with the snapshot,
                // scoped ones before host ones.
                state.pendingRemovals.addLast(PendingRemoval(snapshot, removedScopedEntries + removedHostEntries))
                return snapshot
            }
            1 -> return (target as Context).resources
                .getDimensionPixelSize(com.pellaza.pa.markets.R.dimen.ub_element_max_width)
            else -> {
                val fileSystem = target as ClasspathFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Only file URLs among the class path roots become pairs of the system file system
                // and that directory; other URLs are dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        systemFileSystem to FilePath.fromFile(File(url.toURI()))
                    }
                }
                // Every jar that carries a manifest is found through that entry, and each one
                // yields one zip file system or is skipped.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last ! separates the jar location from the entry path inside it; a URL
                    // without one is skipped.
                    val separatorIndex = urlString.lastIndexOf("!")
                    if (separatorIndex == -1) {
                        return@mapNotNull null
                    }
                    // Dropping the four-character jar: prefix,
                    // jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar, which is
                    // turned into a URI and then a path.
                    val zipPath = FilePath.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
                    val entryFilter = ResourceEntryFilter.INSTANCE
                    // The handle is closed once the entry index is built; the returned file system
                    // is given the zip path and the system file system, not this handle.
                    val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { handle ->
                        var scanOffset = handle.size() - 22
                        // Scanning starts 22 bytes before the end, the latest place the record can
                        // begin, and a smaller file is rejected; for a 100-byte file the first
                        // candidate is offset 78.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The comment length is an unsigned 16-bit field, so the search goes back
                        // at most 65536 bytes from the first candidate and never below 0; for a
                        // 100-byte file the stop is 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        lateinit var record: CentralDirectoryRecord
                        var commentByteCount = 0
                        // Scan backwards for the end of central directory record
                        while (true) {
                            // Each candidate offset gets a fresh source, closed in finally whether
                            // or not the four bytes there match.
                            val source = BufferedSourceReader(handle.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Masking with 0xffff reads the 16-bit fields as unsigned, so
                                    // a value above 32767 stays positive.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Archives split across disks are refused: both entry counts
                                    // must agree and both disk numbers must be zero.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                    source.readString(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // With no match the scan moves back one byte, and once it passes
                            // stopOffset the file is reported as not a zip.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, precedes the end of central directory record
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            BufferedSourceReader(handle.source(zip64LocatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64Record = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // When the locator signature matches, the record is replaced
                                    // with the zip64 record's 64-bit count and offset, while the
                                    // comment length still comes from the regular record.
                                    record = BufferedSourceReader(handle.source(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException("bad zip: expected "
                                                    + hexString(101075792) + " but was " + hexString(signature))
                                        }
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDir = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        CentralDirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }
                        // Exactly entryCount entries are read back to back, starting at the
                        // central directory offset.
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ZipEntryRecord>()
                        BufferedSourceReader(handle.source(centralDirectoryOffset)).use { source ->
                            for (index in 0L until record.entryCount) {
                                val entry = readCentralDirectoryEntry(source)
                                // Every local header must lie before the central directory; one
                                // that does not fails the whole jar.
                                if (entry.localHeaderOffset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Rejected entries are still read, which keeps the source
                                // positioned at the next entry.
                                if (entryFilter(entry)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        val index = buildEntryIndex(entries)
                        ZipArchiveFileSystem(zipPath, systemFileSystem, index)
                    }
                    zipFileSystem to ClasspathFileSystem.rootPath
                }
                // Jar roots come before directory roots, and an IOException from any jar escapes
                // mapNotNull and ends the whole scan.
                return jarRoots + fileRoots
            }
        }
    }
}
