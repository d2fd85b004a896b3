/*
 * Packs several unrelated callbacks into one Function1, choosing the behaviour by the integer kind
 * and casting target and argument to the types that branch expects. A target or argument of the
 * wrong type throws ClassCastException at the cast. The branches install a position editor,
 * forward email edits, configure serialization settings with a merged module, set a state value,
 * fill a TextView, run a factory, and swap displayed text with layout invalidation.
 */
package com

import android.widget.TextView
import com.dorledor.auth.checkEmail.CheckEmailFunctionAdapter

class CallbackRouter(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(budget: Any?): Any? {
        // Any kind other than 0 to 5, negatives included, falls through to the text substitution
        // branch.
        when (this.kind) {
            0 -> {
                val viewModel = this.target as ProfileViewModel
                // The argument is only type-checked here; its value is never used.
                budget as ScreenState3
                val decision = viewModel.postByDecision
                decision.editor = PositionEditorFactoryBuilder.create(decision.settings)
                return ActionModeDestroyListener(viewModel)
            }
            1 -> {
                val adapter = this.target as CheckEmailFunctionAdapter
                adapter.onAction(EmailTextChanged(budget as String))
                return Unit
            }
            2 -> {
                // Unchecked generic cast: element types are not verified until each module's
                // register is called.
                val modules = this.target as Set<MusicServicePopularityRepository>
                val settings = budget as SettingsState
                settings.ignoreUnknownKeys = true
                settings.isLenient = true
                settings.allowSpecialFloatingPointValues = true
                settings.coerceInputValues = true
                settings.explicitNulls = false
                settings.encodeDefaults = true
                // Every contributed module registers itself into one shared builder
                val builder = ModuleBuilder()
                // The set's iteration order decides registration order; an empty set registers
                // nothing before build().
                for (module in modules) {
                    module.register(builder)
                }
                settings.module = builder.build()
                return Unit
            }
            3 -> {
                (this.target as ValueState<ColorUtils2>).setValue(budget as ColorUtils2)
                return Unit
            }
            4 -> {
                val holder = this.target as ListItemHolder
                (budget as TextView).setText(holder.label)
                return Unit
            }
            5 -> {
                val factory = this.target as Function0<*>
                // The argument is only type-checked; the factory's result must be an EffectResult
                // or the cast throws.
                budget as CategoryLabeler
                return factory.invoke() as EffectResult
            }
            else -> {
                val viewModel = this.target as PositionDestinationViewModel
                val text = (budget as DateBound).text
                val substitution = viewModel.substitution
                if (substitution != null) {
                    // Unchanged text skips every update here but still reaches the invalidations
                    // below.
                    if (text != substitution.current) {
                        substitution.current = text
                        val cache = substitution.layoutCache
                        // Without a layout cache only the current text is recorded.
                        if (cache != null) {
                            val style = viewModel.style
                            val fontResolver = viewModel.fontResolver
                            val overflow = viewModel.overflow
                            val softWrap = viewModel.softWrap
                            val maxLines = viewModel.maxLines
                            val minLines = viewModel.minLines
                            cache.text = text
                            cache.style = style
                            cache.fontResolver = fontResolver
                            cache.overflow = overflow
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.minLines = minLines
                            // Shifts the existing flags left two bits, then sets bit 1, e.g. 1
                            // becomes 4, then 4 or 2 = 6.
                            cache.flags = cache.flags shl 2 or 2L
                            cache.markDirty()
                        }
                    }
                } else {
                    // The first substitution keeps the original text alongside the new one and
                    // gets a fresh layout cache.
                    val newSubstitution = PositionDestinationViewModel.Substitution(viewModel.original, text)
                    val cache = TextLayoutCache(
                        text,
                        viewModel.style,
                        viewModel.fontResolver,
                        viewModel.overflow,
                        viewModel.softWrap,
                        viewModel.maxLines,
                        viewModel.minLines,
                    )
                    cache.setDensity(viewModel.layoutState().density)
                    newSubstitution.layoutCache = cache
                    viewModel.substitution = newSubstitution
                }
                // Runs on every path through this branch, which then always reports true.
                requireNode(viewModel).invalidateSemantics()
                requireNode(viewModel).invalidateMeasurements()
                invalidateDraw(viewModel)
                return true
            }
        }
    }
}
