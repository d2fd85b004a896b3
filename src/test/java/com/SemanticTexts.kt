package com

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts (and field contents) that the Compose views under [view] show, in tree order, added to [into]. */
fun texts(view: View, into: MutableList<String>) {
    if (view is ViewRootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode, into)
    if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
}

private fun texts(node: SemanticsNode, into: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
    node.config.getOrNull(SemanticsProperties.EditableText)?.let { into += it.text }
    node.children.forEach { texts(it, into) }
}
