/*
 * Fills an autofill ViewStructure from one semantics node. A first pass over the node's own
 * configuration collects properties and actions into locals and sets click, focus and description
 * flags directly. A second pass reads disabled state and text from a configuration merged with
 * qualifying descendants. The collected locals then decide autofill type, hints, check state,
 * sensitivity, visibility, text and class name, where later class name assignments override
 * earlier ones. Bounds are applied through a callback handed to the registry's bounds tracker.
 */
package com

import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillNodeFiller {
    @JvmStatic
    fun populateAutofillNode(
        structure: ViewStructure,
        node: SemanticsOwnerNode,
        id: AutofillId,
        idEntryName: String?,
        callbacks: ViewCallbackRegistry
    ) {
        // Each local stays null or false when its key is absent, so every later branch checks it
        // before use.
        var dataKind: AutofillDataKind? = null
        var editable = false
        var toggleableState: ToggleState? = null
        var contentHints: ContentHints? = null
        var selected: Boolean? = null
        var role: NodeRole? = null
        var isPassword = false
        var maxTextLength: Int? = null
        var editableText: StyledText? = null
        // Keys not matched below have no effect, and a null configuration skips this pass
        // entirely.
        node.semanticsConfiguration?.a?.forEach { key, value ->
            when (key) {
                SemanticsPropertyKeys.contentDataType -> {
                    dataKind = value as AutofillDataKind
                }

                SemanticsPropertyKeys.contentDescription -> {
                    // Only the first description is used, and an empty list sets nothing.
                    val first = (value as List<String>).firstOrNull()
                    if (first != null) {
                        structure.setContentDescription(first)
                    }
                }

                SemanticsPropertyKeys.contentType -> {
                    contentHints = value as ContentHints
                }

                SemanticsPropertyKeys.editableText -> {
                    editableText = value as StyledText
                }

                SemanticsPropertyKeys.focused -> {
                    structure.setFocused(value as Boolean)
                }

                SemanticsPropertyKeys.maxTextLength -> {
                    maxTextLength = value as Int
                }

                SemanticsPropertyKeys.password -> {
                    // The key's presence alone marks the node, and its value is ignored.
                    isPassword = true
                }

                SemanticsPropertyKeys.role -> {
                    role = value as NodeRole
                }

                SemanticsPropertyKeys.selected -> {
                    selected = value as Boolean
                }

                SemanticsPropertyKeys.toggleableState -> {
                    toggleableState = value as ToggleState
                }

                SemanticsActionKeys.onClick -> {
                    structure.setClickable(true)
                }

                SemanticsActionKeys.onLongClick -> {
                    structure.setLongClickable(true)
                }

                SemanticsActionKeys.requestFocus -> {
                    structure.setFocusable(true)
                }

                SemanticsActionKeys.setText -> {
                    editable = true
                }
            }
        }
        // Merge the configurations of descendants that do not merge on their own
        var mergedConfig = node.semanticsConfiguration
        // The walk runs only when this configuration has c set and d unset; otherwise mergedConfig
        // stays the node's own configuration, possibly null.
        if (mergedConfig != null && mergedConfig.c && !mergedConfig.d) {
            mergedConfig = mergedConfig.h()
            // Depth-first walk with an explicit stack popped from the end. A child with no
            // configuration or with c set is skipped along with its subtree, and a child with d
            // set contributes its configuration but its children are not pushed.
            val stack = GrowableVector<SemanticsOwnerNode>(node.children.size)
            stack.addAll(node.children)
            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1)
                val childConfig = child.semanticsConfiguration
                if (childConfig != null && !childConfig.c) {
                    mergedConfig.n(childConfig)
                    if (!childConfig.d) {
                        stack.addAll(child.children)
                    }
                }
            }
        }
        var textList: List<StyledText>? = null
        mergedConfig?.a?.forEach { key, value ->
            when (key) {
                SemanticsPropertyKeys.disabled -> {
                    structure.setEnabled(false)
                }

                SemanticsPropertyKeys.text -> {
                    textList = value as List<StyledText>
                }
            }
        }
        // A root node (no parent) uses -1 as its child id, and every other node uses its semantics
        // id.
        val childId = if (node.parent != null) node.id else -1
        structure.setAutofillId(id, childId)
        structure.setId(childId, idEntryName, null, null)
        // Autofill type 1 is text and 2 is toggle, so a data kind or a setText action takes
        // precedence over a toggle state.
        if (dataKind != null) {
            dataKind as AndroidAutofillDataKind
            structure.setAutofillType(1)
        } else if (editable) {
            structure.setAutofillType(1)
        } else if (toggleableState != null) {
            structure.setAutofillType(2)
        }
        if (contentHints != null) {
            structure.setAutofillHints((contentHints as AndroidContentHints).hints.toTypedArray())
        }
        // Dimensions are set inside the tracker's callback, so they are applied only if and when
        // it invokes it.
        callbacks.boundsTracker.onBounds(node.id) { top, left, right, bottom ->
            structure.setDimens(top, left, 0, 0, right - top, bottom - left)
        }
        if (selected != null) {
            structure.setSelected(selected as Boolean)
        }
        // Toggle state wins; otherwise selected makes the node checkable only when role is absent
        // or its value is not 4, e.g. selected = true with no role gives checkable and checked.
        if (toggleableState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleableState == ToggleState.On)
        } else if (selected != null && (role == null || (role as NodeRole).value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected as Boolean)
        }
        // Password fields and fields hinted as passwords are treated as sensitive
        val passwordString = ContentHints.password.hints.toTypedArray().first()
        val hasPasswordHint = contentHints != null &&
            (contentHints as AndroidContentHints).hints.toTypedArray().indexOf(passwordString) >= 0
        val isSensitive = isPassword || hasPasswordHint
        if (isSensitive) {
            SensitiveDataMarker.markSensitive(structure)
        }
        // In View constants 4 is INVISIBLE and 0 is VISIBLE, so merged nodes are reported but
        // hidden.
        if (node.isMerged) {
            structure.setVisibility(4)
        } else {
            structure.setVisibility(0)
        }
        if (textList != null) {
            // Every item is followed by a newline, so items "a" and "b" yield "a\nb\n".
            val sb = kotlin.text.StringBuilder()
            for (item in textList as List<StyledText>) {
                sb.append(item.text)
                sb.append('\n')
            }
            structure.setText(sb.toString())
            structure.setClassName("android.widget.TextView")
        }
        // Only leaf nodes get a role-based class name, which replaces the TextView name set above;
        // a null lookup leaves the class name as it was.
        if (node.children.isEmpty() && role != null) {
            val className = RoleClassNames.forRole((role as NodeRole).value)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        // EditText overrides any earlier class name for editable nodes.
        if (editable) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                structure.setMaxTextLength(maxTextLength as Int)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText((editableText as StyledText).text))
            }
            if (isSensitive) {
                InputTypeHelper.setNumberInputType(structure)
            }
        }
    }
}
