/*
 * Runs one of three no-argument tasks chosen by kind, casting first and second to the inputs each
 * branch needs: kind 0 builds a serial descriptor for a singleton serializer, kind 1 detaches a
 * preferences listener, and any other kind formats a state-change log line.
 */
package com

import com.ixrevan.sns.core.data.model.SNSSDKState

class SwitchSupplier3(val kind: Int, val first: Any?, val second: Any?) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val serialName = first as String
                val serializer = second as SingletonSerializer<*>
                val descriptorKind: LoadState4 = LoadState4.Failure
                val typeParameters = arrayOf<SerialDescriptor>()
                // A blank name throws IllegalArgumentException; the next check always passes
                // because the kind is fixed to Failure.
                require(!serialName.isBlank()) { "Blank serial names are prohibited" }
                require(descriptorKind != LoadState4.ClassKind) {
                    "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
                }
                val builder = ElementRegistry(serialName)
                builder.annotations = serializer.classAnnotations
                return BuiltSerialDescriptor(
                    serialName,
                    descriptorKind,
                    builder.elementNames.size,
                    typeParameters.toList(),
                    builder
                )
            }

            1 -> return (first as PrefsHolder).preferences.unregisterOnSharedPreferenceChangeListener(second as PrefsListener)

            else -> {
                val state = first as SNSSDKState
                val newState = second as SNSSDKState
                // E.g. states named A with message x and B with message y give "onStateChanged:
                // [A:x] -> [B:y]".
                return "onStateChanged: [${state.name}:${state.message}] -> [${newState.name}:${newState.message}]"
            }
        }
    }

}
