/*
 * Packs several unrelated actions into one function object: kind picks the branch, and first and
 * second are cast to the types that branch needs, so a mismatched pair throws ClassCastException
 * on invoke. Kinds 0 to 4 return Unit, and any other kind returns a log string.
 */
package com

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

public class ActionRunner5(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
) : () -> Any? {
  // Each kind runs a different action on the two captured values
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(): Any? = when (kind) {
    0 -> run {
      val newValue = first as InputValue
      val holder = second as ValueHolder<InputValue>
      // The holder is written only when the range or the mark differs, so an equal value leaves it
      // untouched.
      if (!RangeUtils.sameRange(newValue.range, holder.value.range) || newValue.mark != holder.value.mark) {
        holder.value = newValue
      }
      Unit
    }
    1 -> run {
      val session = first as InputSession
      val controller = second as DisplayController?
      InputSession.restart(session)
      controller?.show()
      Unit
    }
    2 -> run {
      val action = first as () -> Any?
      val flag = second as FlagHolder
      action()
      // This line is reached only if action returns normally, and a throw leaves the flag set.
      flag.setFlag(false)
      Unit
    }
    3 -> run {
      val handler = first as ActionHandler
      val dismissHandler = second as DismissHandler
      handler.onAction(FundsAction.Resume)
      dismissHandler.onDismiss()
      Unit
    }
    4 -> run {
      val handler = first as ActionHandler
      val entry = second as MarketsList.Entry
      handler.onAction(MarketsPinAction(entry))
      Unit
    }
    else -> run {
      val result = first as SNSCompletionResult
      val state = second as SNSSDKState
      "onComplete: result=$result, state=[${state.name}:${state.message}]"
    }
  }
}
