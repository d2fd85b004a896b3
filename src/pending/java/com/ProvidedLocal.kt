/*
 * Supplies the consumed-insets local as this modifier's padding combined with whatever consumed
 * insets are already provided above it. installProvider must run before getCurrent returns a
 * meaningful value, and settings must be set through the secondary constructor before either is
 * called. Equality depends only on settings.
 */
package com

internal class ProvidedLocal() : ValueHolder<EdgeInsets>, ScopeLinked {

    /**
     * Holds the insets made of this modifier's padding combined with the insets already consumed.
     */
    @JvmField
    val providerState = androidx.compose.runtime.mutableStateOf<EdgeInsets>(FixedInsets(0))

    lateinit var settings: InsetPadding

    constructor(settings: InsetPadding) : this() {
        this.settings = settings
    }

    override fun getCurrent(): EdgeInsets =
        providerState.value as EdgeInsets

    override val key: LocalKey
        get() = InsetsLocals.ConsumedInsets

    override fun installProvider(scope: LocalReadScope) {
        // The value read here is the same local this class provides, so each level adds its
        // padding to the one above.
        val consumed = scope.current(InsetsLocals.ConsumedInsets) as EdgeInsets
        val state = UnionInsets(PaddingInsets(settings), consumed)
        providerState.value = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProvidedLocal) {
            return false
        }
        return other.settings == settings
    }

    override fun hashCode(): Int = settings.hashCode()
}
