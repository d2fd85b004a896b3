package com;

/**
 * The rules that decide when the app asks for a rating (one scoped instance).
 */
public final class RatingRules {
}
