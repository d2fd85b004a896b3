/*
 * Fills a toolbar builder with the items for the current selection. It first maps the selection
 * into transformed-text offsets. On API 28 and later with a classifying controller, it reuses the
 * controller's cached classification only when that classification matches the current text and
 * range. With a match, the first classification entry goes first, then the standard text action
 * items, then the remaining classification actions. Otherwise only the standard items are added.
 * Text attribution items come last whenever text and a range exist.
 */
package com

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

/**
 * Adds the toolbar items for the current selection, including text classification actions
 * when a matching classification is available.
 */
class TextClassificationContent(
    private val selectionState: SelectionState,
    private val actionScope: ActionScope,
) : (ToolbarBuilder, Context) -> Unit {

    override fun invoke(builder: ToolbarBuilder, context: Context) {
        val isEditable = selectionState.isEditable
        val text = selectionState.displayedText()?.text
        // The selection is packed into one Long: the high 32 bits hold the first offset and the
        // low 32 bits the second. For example, offsets 3 and 7 pack to (3 shl 32) or 7. Each
        // offset is mapped from original to transformed text before the range is built.
        val transformedRange = selectionState.selection?.let { range ->
            val packed = range.packedValue
            val offsetMapping = selectionState.offsetMapping
            offsetRangeOf(
                offsetMapping.originalToTransformed((packed shr 32).toInt()),
                offsetMapping.originalToTransformed((packed and 0xffffffffL).toInt()),
            )
        }
        val controller = selectionState.controller
        val textActionItems = TextActionItems(selectionState, actionScope, context)

        if (Build.VERSION.SDK_INT >= 28 && text != null && transformedRange != null &&
            controller != null && controller is ClassifyingController
        ) {
            val actionTarget = controller.actionTarget
            val lock = controller.lock
            // Stays null when the lock is held elsewhere, so a busy controller yields only the
            // standard items instead of waiting.
            var classification: TextClassification? = null
            // Reuse the last classification only if it was made for this text and range
            if (lock.tryLock()) {
                val lastResult = controller.lastResult
                classification =
                    if (lastResult != null && transformedRange == lastResult.range && text == lastResult.text) {
                        lastResult.classification
                    } else {
                        null
                    }
                // Unlocked inside the tryLock branch, so the lock is released only when it was
                // actually acquired.
                lock.unlock(null)
            }

            if (classification == null) {
                textActionItems(builder)
            } else {
                // A non-empty action list puts action index 0 first. Without actions, an entry
                // with index -1 is added only if there is something to show (icon or label) and
                // something to run (intent or click listener).
                if (!classification.actions.isEmpty()) {
                    builder.items.add(TextActionItem(actionTarget, classification, 0))
                } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                    (classification.intent != null || classification.onClickListener != null)
                ) {
                    builder.items.add(TextActionItem(actionTarget, classification, -1))
                }

                // Standard items sit between the first classification entry and the remaining
                // classification actions.
                textActionItems(builder)

                val actions = classification.actions
                // Index 0 was already added above, so the loop adds indices 1 onward; with three
                // actions it adds 1 and 2 here.
                for (index in actions.indices) {
                    if (index > 0) {
                        builder.items.add(TextActionItem(actionTarget, classification, index))
                    }
                }
            }

            addTextAttributionItems(builder, context, isEditable, text, transformedRange)
        } else {
            textActionItems(builder)
            if (text != null && transformedRange != null) {
                addTextAttributionItems(builder, context, isEditable, text, transformedRange)
            }
        }
    }
}
