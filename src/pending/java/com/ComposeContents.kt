/*
 * Holds two shared ContentLambda instances that wrap the placeholder and full-screen fill bodies,
 * so callers reuse one object each.
 */
package com

object ComposeContents {
    @JvmField
    val placeholderContent =
        ContentLambda(
            false,
            1853548177,
            PlaceholderContent,
        )

    @JvmField
    val fillContent =
        ContentLambda(
            false,
            -372348447,
            FillLayoutContent,
        )
}
