package com;

/**
 * Access to the system clipboard (ClipboardHelper2 holds the platform's clipboard manager).
 */
public interface ClipboardAccess {
}
