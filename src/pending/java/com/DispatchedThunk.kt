/*
 * A no-argument function whose invoke picks one of sixteen behaviours by kind. It casts target to
 * the type that behaviour needs, and a mismatched target throws ClassCastException. Some kinds run
 * a side effect and return Unit, and others return a log-style message string. Kind 1 resolves
 * which stage description to use from stored overrides. Any kind outside 0 to 14 falls through to
 * the country region lookup.
 */
package com

import android.net.Uri
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.skydoves.landscapist.DrawablePainter
import com.skydoves.landscapist.`DrawablePainter$a`
import java.util.Locale

class DispatchedThunk(
    val kind: Int,
    val target: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (Any?) -> Any?).invoke(SubmitMsg)
                return Unit
            }
            1 -> {
                val selector = target as StageSelector
                val keyValueStore = selector.keyValueStore
                val predefinedCode = keyValueStore.getString("KEY_STAGE_OVERRIDE_PREDEFINED", null)
                val stageSource = selector.stageSource
                val defaultStage = stageSource.getStages().firstOrNull { it.isDefault }
                var stage: StageDescription?
                if (!predefinedCode.isNullOrEmpty()) {
                    stage = stageSource.getStages().firstOrNull { it.code == predefinedCode }
                        ?: stageSource.getStages().firstOrNull()
                } else {
                    // The stored override is kept only if its endpoints expose the same service
                    // values, in the same order, as the default stage's endpoints. An endpoint
                    // that is neither gRPC nor REST throws.
                    stage = keyValueStore.getObject(StageDescription::class, "KEY_STAGE_OVERRIDE") as StageDescription?
                    if (stage != null && defaultStage != null) {
                        val storedServices = stage.endpoints.map { endpoint ->
                            when (endpoint) {
                                is GrpcEndpoint -> endpoint.services.values
                                is RestEndpoint -> endpoint.services.values
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        val defaultServices = defaultStage.endpoints.map { endpoint ->
                            when (endpoint) {
                                is GrpcEndpoint -> endpoint.services.values
                                is RestEndpoint -> endpoint.services.values
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        // the stored override no longer matches the default stage's services
                        if (storedServices != defaultServices) {
                            keyValueStore.setBoolean("KEY_STAGE_OVERRIDE", true)
                            stage = defaultStage
                        }
                    }
                }
                // A null stage falls back to the default stage. This happens with no stored
                // override, or with a predefined code and no stages. If there is no default
                // either, invoke throws.
                return stage ?: defaultStage ?: throw IllegalArgumentException("isDefault Stage is not set")
            }
            2 -> return "Login. Token stored: " + (target as LoginUseCase).sessionValidator.hasToken()
            3 -> {
                (target as FlagStateHolder).flagState.value = true
                return Unit
            }
            4 -> return "Compressed document image. Final quality = " + (target as QualityHolder).quality
            5 -> {
                val host = target as InputFieldState
                val keyboard = host.keyboard
                val focusTarget = host.focusTarget
                // Without focus, focus is requested on the target. With focus already held, the
                // keyboard is shown, if a controller exists. Both paths return true.
                if (!keyboard.hasFocus()) {
                    FocusTarget.requestFocus(focusTarget)
                } else {
                    keyboard.controller?.show()
                }
                return true
            }
            6 -> return `DrawablePainter$a`(target as DrawablePainter)
            7 -> return "handleDeeplink: " + (target as Uri)
            8 -> return "Unknown calculation mode for instrument " +
                InstrumentSymbol.formatValue((target as InstrumentResponse).symbol)
            9 -> return "Found incorrect locale " + (target as Locale)
            10 -> {
                (target as EventDispatcher.FunctionAdapter).accept(EmptyEvent)
                return Unit
            }
            11 -> return "Evaluated JS:\n" + (target as String)
            // Reads only the first element, so an empty list throws.
            12 -> return ((target as List<*>)[0] as LabeledItem).label()
            13 -> {
                (target as PrimaryActionState).onPrimaryActionClick?.invoke()
                return Unit
            }
            14 -> return (target as LazyValueSource).compute()
            else -> return getCurrentRegion(target as CountrySelectionStore)
        }
    }
}
