package com;

/**
 * The instrument search history kept for the session (one scoped instance).
 */
public final class SearchHistory {
}
