/*
 * Parses, joins and normalizes paths held as bytes, accepting both '/' and '\' separators, Windows
 * drive letters and double-backslash UNC roots. resolve joins two paths with a separator picked
 * from their contents, then hands the buffer to normalize. normalize consumes that buffer,
 * rebuilds the root, drops '.' and empty segments and can collapse '..'. The separator constants
 * carry preset utf8 text alongside their bytes.
 */
package com

import kotlin.text.Charsets

object PathUtils2 {

    val slash = ByteString("/".toByteArray(Charsets.UTF_8)).also { it.utf8 = "/" }
    val backslash = ByteString("\\".toByteArray(Charsets.UTF_8)).also { it.utf8 = "\\" }
    val slashBackslash = ByteString("/\\".toByteArray(Charsets.UTF_8)).also { it.utf8 = "/\\" }
    val dot = ByteString(".".toByteArray(Charsets.UTF_8)).also { it.utf8 = "." }
    val dotDot = ByteString("..".toByteArray(Charsets.UTF_8)).also { it.utf8 = ".." }

    /**
     * Returns the length of the root of [path], or -1 if the path has no root.
     */
    fun getVolumeNameIndex(path: Path2): Int {
        val byteString = path.bytes

        if (byteString.size == 0) return -1
        // For example, '/usr' returns 1. For '\\srv\share' the search from position 2 finds the
        // backslash at index 5, so it returns 5, while '\\srv' has no further backslash and
        // returns its full size 5.
        if (byteString.get(0) == '/'.code.toByte()) return 1
        if (byteString.get(0) == '\\'.code.toByte()) {
            // A path starting with two backslashes has a root that reaches up to the next backslash.
            return if (byteString.size > 2 && byteString.get(1) == '\\'.code.toByte()) {
                val index = byteString.indexOf(backslash.internalArray(), 2)
                if (index == -1) byteString.size else index
            } else {
                1
            }
        }
        // A drive root needs all three bytes, so 'C:' alone or 'C:x' returns -1.
        if (byteString.size > 2 && byteString.get(1) == ':'.code.toByte() && byteString[2] == '\\'.code.toByte()) {
            val c = byteString.get(0).toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                // The path starts with a drive letter, a colon and a backslash, like 'C:\'.
                return 3
            }
        }

        return -1
    }

    /**
     * Resolves [child] against [path]; a child with a root or a volume letter is returned as is.
     */
    fun resolve(path: Path2, child: Path2, normalize: Boolean): Path2 {
        if (getVolumeNameIndex(child) != -1) return child
        if (child.root() != null) return child
        // The separator comes from path first, preferring '/' over '\', then from child, and only
        // then from the platform default.
        var separator = getDirectorySeparator(path)
        if (separator == null) {
            separator = getDirectorySeparator(child)
            if (separator == null) separator = separatorOf(Path2.DIRECTORY_SEPARATOR)
        }
        val buffer = Buffer2()
        buffer.write(path.bytes)
        // No separator follows an empty base, so resolving 'c' against '' gives 'c', while 'a/b'
        // and 'c' give 'a/b/c'.
        if (buffer.size > 0L) buffer.write(separator)
        buffer.write(child.bytes)
        return this.normalize(buffer, normalize)
    }

    fun getDirectorySeparator(path: Path2): ByteString? {
        return if (path.bytes.indexOf(slash) != -1) slash
        else if (path.bytes.indexOf(backslash) != -1) backslash
        else null
    }

    /**
     * Reads a path from [buffer], dropping '.' and empty segments and, if [normalize] is set, resolving '..'.
     */
    fun normalize(buffer: Buffer2, normalize: Boolean): Path2 {
        val result = Buffer2()
        var selectedSeparator: ByteString? = null
        var sepCount = 0

        // Consume the leading separators.
        while (buffer.rangeEquals(0L, slash) || buffer.rangeEquals(0L, backslash)) {
            val b = buffer.readByte()
            if (selectedSeparator == null) selectedSeparator = separatorOf(b)
            sepCount++
        }

        // Two or more leading backslashes mark a UNC path and keep two; any other run of leading
        // separators, such as '//x', collapses to one.
        val windowsUncPath = sepCount >= 2 && selectedSeparator == backslash
        if (windowsUncPath) {
            selectedSeparator!!.write(result, selectedSeparator.size)
            selectedSeparator.write(result, selectedSeparator.size)
        } else if (sepCount > 0) {
            selectedSeparator!!.write(result, selectedSeparator.size)
        } else {
            val limit = buffer.indexOfElement(0L, slashBackslash)
            if (selectedSeparator == null) {
                selectedSeparator = if (limit == -1L) {
                    separatorOf(Path2.DIRECTORY_SEPARATOR)
                } else {
                    separatorOf(buffer[limit])
                }
            }
            // With the backslash at index 2, three bytes are kept, so 'C:\a' gets the root 'C:\';
            // 'C:a' keeps only 'C:' when the chosen separator is a backslash.
            if (selectedSeparator == backslash && buffer.size >= 2L && buffer[1L] == ':'.code.toByte()) {
                val c = buffer[0L].toInt().toChar()
                if (c in 'a'..'z' || c in 'A'..'Z') {
                    // Keep the drive letter and colon, plus the separator right after them.
                    if (limit == 2L) result.write(buffer, 3L) else result.write(buffer, 2L)
                }
            }
        }

        val absolute = result.size > 0L
        val canonicalParts = ArrayList<ByteString>()
        while (!buffer.exhausted()) {
            val limit = buffer.indexOfElement(0L, slashBackslash)
            val part: ByteString
            if (limit == -1L) {
                part = buffer.readByteString(buffer.size)
            } else {
                part = buffer.readByteString(limit)
                buffer.readByte()
            }
            if (part == dotDot) {
                // A '..' directly under a root is dropped, so '/../a' becomes '/a'.
                if (absolute && canonicalParts.isEmpty()) continue
                // For a relative path with normalize set, 'a/../b' becomes 'b'. '../x' and
                // '../../x' keep their '..', since there is nothing to cancel or only another
                // '..'. Without normalize every '..' is kept.
                if (normalize && (absolute || canonicalParts.isNotEmpty() && canonicalParts.last() != dotDot)) {
                    // The first segment of a UNC path is never removed.
                    if (windowsUncPath && canonicalParts.size == 1) continue
                    // For '\\srv\share\..\x' this removes 'share' and yields '\\srv\x'.
                    canonicalParts.removeLastOrNull()
                    continue
                }
                canonicalParts.add(part)
                continue
            }
            if (part != dot && part != ByteString.EMPTY) canonicalParts.add(part)
        }

        for (i in 0 until canonicalParts.size) {
            // Segments are rejoined with a single separator, so mixed input such as 'a\b/c' comes
            // out as 'a\b\c', using the first separator found.
            if (i > 0) result.write(selectedSeparator)
            result.write(canonicalParts[i])
        }
        // A result with no root and no segments, such as 'a/..' with normalize set, becomes '.'.
        if (result.size == 0L) result.write(dot)
        return Path2(result.readByteString(result.size))
    }

    /**
     * Throws IllegalArgumentException for any byte but '/' or '\'. normalize calls it only with
     * bytes it has just matched as separators.
     */
    fun separatorOf(b: Byte): ByteString {
        return when (b.toChar()) {
            '/' -> slash
            '\\' -> backslash
            else -> throw IllegalArgumentException("not a directory separator: $b")
        }
    }

    fun separatorOf(s: String): ByteString {
        return when (s) {
            "/" -> slash
            "\\" -> backslash
            else -> throw IllegalArgumentException("not a directory separator: $s")
        }
    }
}
