/*
 * A single function object whose behavior is chosen by an integer kind, with payload cast to
 * whatever type that kind expects. Depending on kind, invoking it forwards an event to a callback,
 * builds a message string, looks up a system service, or updates a clickable or toggleable node.
 * The secondary constructor fixes kind 4 with the Context as payload.
 */
package com

import android.content.Context
import android.os.VibratorManager
import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.feature.aiAnalytics.chartAnalysis.ChartAnalysisContract.ObserverFunctionAdapter

class DeferredNavigation(
    val kind: Int,
    val payload: Any
) : () -> Any? {

    constructor(
        data: InputCallbacks,
        context: Context
    ) : this(
        4, context
    ) {}
    /**
     * A payload of the wrong type for its kind fails with ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (kind) {
        5 -> {
            (payload as FunctionCallback).accept(ToggleEvent(true))
            Unit
        }

        // For example, a payload of "en" gives "Language: en".
        3 -> "Language: " + (payload as String)

        2 -> "Destination with unknown type: " + (payload as BaseDestination)

        1 -> {
            (payload as ObserverFunctionAdapter).onChanged(ChartAnalysisEvent)
            Unit
        }

        0 -> {
            val clickableNode = payload as ClickableNode
            // Handle indication
            val indication = NodeLocals.currentValueOf(clickableNode, androidx.compose.foundation.LocalIndication)
            // Anything other than a KeyedProvider is reported through Errors.fail, with the
            // provided indication appended to the message.
            if (indication !is KeyedProvider) {
                Errors.fail(
                    "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                            + indication
                )
            }

            // The old node is read before it is overwritten so the check below can tell whether
            // the indication changed; when there was none before, nothing is reset.
            val oldIndicationNode = clickableNode.indicationNode
            val newIndicationNode = indication as KeyedProvider
            clickableNode.indicationNode = newIndicationNode

            // now update the delegation
            if (oldIndicationNode != null && newIndicationNode != oldIndicationNode) {
                // drop the old pointer input node, or reset it when the node is not attached
                val pointerNode = clickableNode.pointerNode
                // Resets when a pointer node exists, or when the node is detached so a later
                // attach starts with fresh pointer input; an attached node without a pointer node
                // is left as is.
                if (pointerNode != null || !clickableNode.isAttached) {
                    if (pointerNode != null) {
                        clickableNode.detach(pointerNode)
                    }

                    clickableNode.pointerNode = null
                    clickableNode.resetPointerInput()
                }
            }
            Unit
        }

        4 -> {

            val context = payload as Context

            // runCatching turns a failed lookup or cast into null, so kind 4 returns a
            // VibratorManager or null.
            runCatching {
                context.getSystemService("vibrator_manager") as VibratorManager?
            }.getOrNull()
        }

        else -> {
            // Any kind not matched above, including negatives and values over 5, flips the checked
            // value through onCheckedChange.
            val toggleableNode = payload as ToggleableNode
            toggleableNode.onCheckedChange(!toggleableNode.checked)
            Unit
        }
    }
}
