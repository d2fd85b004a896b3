/*
 * Walks a file tree lazily as a Sequence, with a stack of per-directory states inside the
 * iterator. Each state hands out its entries one by one, and gotoNext either returns a file or
 * pushes a new state when a child directory must be entered. TOP_DOWN yields a directory before
 * its contents and BOTTOM_UP yields it after them. enterFilter can skip a directory, failAction is
 * told when a listing fails, and leaveAction runs once a directory's entries run out. maxDepth
 * caps how many directory states can be stacked.
 */
package com

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

class FileTreeWalk(
    private val root: File, private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val enterFilter: ((File) -> Boolean)?,
    private val leaveAction: ((File) -> Unit)?,
    private val failAction: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) :
    Sequence<File> {
    /**
     * Each call builds a fresh iterator, so the sequence can be walked more than once, and each
     * walk lists the directories anew.
     */
    override fun iterator(): Iterator<File> = FileTreeWalkIterator()

    private abstract class WalkState(val root: File) {
        abstract fun nextFile(): File?
    }

    private abstract class DirectoryState(root: File) : WalkState(root)

    private inner class FileTreeWalkIterator : m0<File>(0) {
        private val stack = ArrayDeque<WalkState>()

        /**
         * A root that is neither a directory nor a file, such as a missing path, gives an empty
         * walk.
         */
        init {
            if (root.isDirectory) {
                stack.push(directoryState(root))
            } else if (root.isFile) {
                stack.push(SingleFileState(root))
            } else {
                // no more elements
                a = 2
            }
        }

        override fun a() {
            val nextFile = gotoNext()
            if (nextFile != null) {
                // next element is ready
                b = nextFile
                a = 1
            } else {
                // no more elements
                a = 2
            }
        }

        private fun gotoNext(): File? {
            while (true) {
                // An empty stack ends the walk.
                val state = stack.peek() ?: return null

                val file = state.nextFile()
                if (file == null) {
                    // An exhausted state is popped, and the loop goes on with its parent's next
                    // entry.
                    stack.pop()
                } else if (file == state.root || !file.isDirectory || stack.size >= maxDepth) {
                    return file
                } else {
                    stack.push(directoryState(file))
                }
            }
        }

        private fun directoryState(root: File): DirectoryState = when(direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
        }

        private inner class SingleFileState(root: File) : WalkState(root) {
            var visited = false
            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }

        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0
            private var failed = false
            override fun nextFile(): File? {
                if (!failed && fileList == null) {
                    // A directory that is filtered out yields nothing, not even itself, and
                    // leaveAction is not called for it.
                    if (enterFilter?.invoke(root) == false) {
                        return null
                    }
                    fileList = root.listFiles()

                    if (fileList == null) {
                        failAction?.invoke(root, FileSourceWithDefaults(root, reason = "Cannot list files in a directory"))
                        failed = true
                    }
                }
                // Children come first; after a listing failure fileList stays null, so only the
                // root is returned.
                fileList?.let {
                    if (fileIndex < it.size)
                        return it[fileIndex++]
                }
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                leaveAction?.invoke(root)
                return null
            }
        }

        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0
            override fun nextFile(): File? {
                if (!rootVisited) {
                    // If enterFilter rejects the root, rootVisited stays false and null is
                    // returned, so the state is popped with no listing and no leaveAction.
                    if (enterFilter == null || enterFilter.invoke(root)) {
                        rootVisited = true
                        return root
                    }
                } else {
                    // The listing is made lazily, on the first call after the root has been
                    // returned.
                    if (fileList == null || fileIndex < fileList!!.size) {
                        if (fileList == null) {
                            fileList = root.listFiles()

                            if (fileList == null) {
                                failAction?.invoke(root, FileSourceWithDefaults(root, reason = "Cannot list files in a directory"))
                            }
                            // A failed or empty listing ends this state at once: failAction runs
                            // first in the failure case, and leaveAction runs in both cases.
                            if (fileList == null || fileList!!.isEmpty()) {
                                leaveAction?.invoke(root)
                                return null
                            }
                        }

                        return fileList!![fileIndex++]
                    } else {
                        // This is reached once every entry has been returned; the state is then
                        // popped, so leaveAction runs only once.
                        leaveAction?.invoke(root)
                    }
                }
                return null
            }
        }
    }
}
