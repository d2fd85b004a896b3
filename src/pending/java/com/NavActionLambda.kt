/*
 * Function object whose kind picks one of three behaviors: choosing a navigation content
 * transform, cancelling a signal on failure, or setting a semantics text from the captured string.
 */
package com

import android.os.CancellationSignal
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

internal class NavActionLambda(
    val kind: Int,
	val captured: Any?,
) : Function1<Any?, Any> {

	override fun invoke(v: Any?): Any = when (kind) {
		0 -> {
			val scope = v as ContentScope2
			val provider = captured as TransitionProvider
			val action = (scope.targetState as BackstackState).action
			val from = ((scope.initialState as BackstackState).entries.lastOrNull() as BackstackItem?)?.entry
			val to = ((scope.targetState as BackstackState).entries.lastOrNull() as BackstackItem?)?.entry
			// the same top entry on both sides switches without animation
			if (from?.id != to?.id) {
				val transitionScope = TransitionScopeWrapper<Any?>(scope)
				// For example, going from an empty backstack to one entry takes this branch with
				// the new top entry's destination; to is non-null here because the ids differ.
				if (from == null) {
					provider.fromEmptyBackstack(transitionScope, action, to!!.destination)
				} else if (to == null) {
					provider.toEmptyBackstack(transitionScope, action, from.destination)
				} else {
					provider.transition(transitionScope, from.destination, to.destination)
				}
			} else {
				ContentTransform(EnterTransition.None, ExitTransition.None)
			}
		}

		1 -> {
			// Only a non-null throwable cancels the captured signal; both branches return Unit.
			if (v as Throwable? != null) {
				(captured as CancellationSignal).cancel()
			}
			Unit
		}

		else -> {
			(v as AccessibilityScope).set(SemanticsKeys.textKey, captured as String)
			Unit
		}
	}
}
