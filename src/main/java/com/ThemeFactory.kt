package com

/**
 * The theme helper the activity component injects into the main activity.
 */
interface ThemeFactory
