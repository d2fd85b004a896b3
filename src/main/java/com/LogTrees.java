/*
 * Keeps a static array of logging trees and a Forest that passes each logging call on to every
 * tree in it. The array starts empty and is read through a volatile field, so a Forest call sees
 * whichever array was last assigned; with no trees, a call does nothing.
 */
package com;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class LogTrees {
    @NotNull
    public static final Forest FOREST = new Forest();
    @NotNull
    public static volatile Tree[] trees;

    static {
        new ArrayList<>();
        trees = new Tree[0];
    }

    public abstract static class Tree {
        @NotNull
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void logFormatted(String message, @NotNull Object... args);

        public abstract void logThrowable(Throwable throwable);

        public abstract void logMessage(String message, @NotNull Object... args);
    }

    // Forwards every call to all planted trees.
    public static final class Forest extends Tree {
        @Override
        public final void logFormatted(String message, @NotNull Object... args) {
            Tree[] treeArr = LogTrees.trees;
            for (Tree tree : treeArr) {
                // Each tree gets its own copy of the arguments, so a tree that changes its array
                // cannot alter what the next tree receives.
                tree.logFormatted(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public final void logThrowable(Throwable throwable) {
            Tree[] treeArr = LogTrees.trees;
            for (Tree tree : treeArr) {
                tree.logThrowable(throwable);
            }
        }

        @Override
        public final void logMessage(String message, @NotNull Object... args) {
            Tree[] treeArr = LogTrees.trees;
            for (Tree tree : treeArr) {
                tree.logMessage(message, Arrays.copyOf(args, args.length));
            }
        }
    }
}
