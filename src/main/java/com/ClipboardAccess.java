package com;

/**
 * Access to the system clipboard (SystemClipboardAccess holds the platform's clipboard manager).
 */
public interface ClipboardAccess {
}
