package com

/**
 * The theme helper the activity component injects into the main activity.
 */
interface ThemeFactory {
    /** The helper each injection gets (a new instance each time). */
    class Impl : ThemeFactory
}
