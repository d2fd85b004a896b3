/*
 * Renders one toast whose appearance follows the visible flag: when the flag changes,
 * AnimatedVisibility animates the toast body in or out using transitions built from remembered
 * specs.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class ToastContentLambda(
	private val visible: MutableState<Boolean>,
	private val toaster: CustomToasterImpl,
	private val toastState: State<CustomToasterImpl.ToastState>,
	private val toast: CustomToasterImpl.ToastRequest
) {

	@Composable
	@Suppress("ComposableNaming")
	operator fun invoke() {
		// Remembered so both specs stay the same objects across recompositions instead of being
		// rebuilt each time.
		val enterSpec = remember { EnterTransitionLambda(1) }
		val exitSpec = remember { ExitTransitionLambda(3) }
		AnimatedVisibility(
			visible = visible.value,
			enter = enterTransitionFrom(enterSpec),
			exit = exitTransitionFrom(exitSpec)
		) {
			ToastBody(toaster, toastState, toast)
		}
	}
}
