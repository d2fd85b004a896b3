/*
 * Turns Compose semantics and focus changes into Android autofill notifications for a single
 * AndroidComposeView. When a node's semantics change, it compares the old and new text to report
 * visibility or value changes, and it tracks which semantics ids are focused. When focus moves, it
 * reports the view exit for the node losing focus and registers a ViewEnteredCallback for the node
 * gaining it. Only nodes that expose the OnAutofill action take part in the focus path.
 */
package com

import android.graphics.Rect
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration

internal class AndroidAutofillDelegate(
    val autofillManager: AutofillNotifier,
    val semanticsOwner: SemanticsOwnerWrapper,
    val view: AndroidComposeView,
    val autofillCallbacks: ViewCallbackRegistry,
    val sessionName: String,
) : BaseMarker(), SemanticsListener, FocusListener {

    init {
        // Init blocks and property initializers run in declaration order, so the view is marked
        // for autofill before autofillId is read below.
        PlatformCompat.setImportantForAutofill(view)
    }

    /**
     * Construction fails with an exception if the view yields no autofill id, or if its wrapped
     * value is null.
     */
    val autofillId: AutofillId =
        AutofillIdSource.of(view)?.wrapped as AutofillId?
            ?: throw Exceptions.create("Required value was null.")

    val tempRect = Rect()
    val focusedIds = IntHashSet(null)

    var hasPendingUpdate = false


    override fun onSemanticsChange(
        layoutNode: LayoutNode,
        oldSemanticsConfiguration: SemanticsConfiguration?
    ) {

        val newConfig = layoutNode.semanticsConfiguration
        val id = layoutNode.semanticsId

        val visitedOld =
            oldSemanticsConfiguration?.getOrNull(SemanticsKeys.Text)
                ?.value
        val visitedNew = newConfig?.getOrNull(SemanticsKeys.Text)
            ?.value
        // The comparison is by reference, so two equal strings held in different objects still
        // count as a change; if both are null, nothing is reported.
        if (visitedOld !== visitedNew) {
            when {
                // Text appearing where there was none reports the node as visible, and text
                // vanishing reports it as hidden; both checks come before the value branch.
                visitedOld == null -> autofillManager.notifyVisibilityChanged(
                    view,
                    id,
                    true
                )

                visitedNew == null -> autofillManager.notifyVisibilityChanged(
                    view,
                    id,
                    false
                )

                // This branch is reached only when both old and new text are non-null, for example
                // "ab" becoming "abc", which sends "abc" as the value when the data type matches.
                newConfig?.getOrNull(SemanticsKeys.DataType) == Constants5.DefaultHolder.INSTANCE -> {
                    val autofillValue = AutofillValue.forText(visitedNew.toString())
                    autofillManager.autofillManager.notifyValueChanged(
                        view,
                        id,
                        autofillValue
                    )
                }
            }
        }
        // A missing configuration or a missing Focused flag counts as unfocused.
        val clearFocus = oldSemanticsConfiguration?.a?.a(SemanticsKeys.Focused) ?: false
        val receiveFocus = newConfig?.a?.a(SemanticsKeys.Focused) ?: false
        // Only a change in focus updates focusedIds, so repeated updates with the same focus state
        // leave the set unchanged.
        if (clearFocus != receiveFocus) {
            if (receiveFocus) {
                focusedIds.add(id)
            } else {
                focusedIds.removeValue(id)
            }
        }
    }

    override fun onFocusChanged(
        previouslyFocusedDestination: CapabilityProvider?,
        newFocusedDestination: FocusTargetNode?
    ) {
        // If the previous destination is null or has no layout node, no exit is reported.
        with(previouslyFocusedDestination) clearFocus@{
            this?.findLayoutNode()?.let { focusedNode ->
                if (focusedNode.semanticsConfiguration?.a?.a(SemanticsActionKeys.OnAutofill) == true) {
                    autofillManager.autofillManager.notifyViewExited(
                        view,
                        focusedNode.semanticsId
                    )
                }
            }
        }

        with(newFocusedDestination) focus@{
            this?.findLayoutNode()?.let { newFocusedNode ->
                if (newFocusedNode.semanticsConfiguration?.a?.a(SemanticsActionKeys.OnAutofill) == true) {
                    val id = newFocusedNode.semanticsId
                    // put is keyed by semantics id, so focusing the same node again replaces its
                    // earlier callback.
                    autofillCallbacks.callbacks.put(
                        id,
                        ViewEnteredCallback(
                            autofillDelegate = this@AndroidAutofillDelegate,
                            semanticsId = id
                        )
                    )
                }
            }
        }
    }

}
