package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import kotlin.reflect.KClass

/**
 * The UI contracts that a screen's view model hands to its composables, by contract type
 * (`LocalUiContracts.current[AppUiContract::class]`).
 */
@JvmField
val LocalUiContracts: ProvidableCompositionLocal<Map<KClass<*>, Any>> = compositionLocalOf { emptyMap() }

/** Adds [contract] to the contracts of [content], under each interface it implements. */
@Composable
fun ProvideLocalUiContracts(contract: Any, content: @Composable () -> Unit) {
    val contracts = LocalUiContracts.current + contract::class.java.interfaces.map { it.kotlin to contract } +
        (contract::class to contract)
    CompositionLocalProvider(LocalUiContracts provides contracts, content = content)
}

/** The contract of type [T] provided above; fails when none is. */
@Composable
inline fun <reified T : Any> get(): T =
    LocalUiContracts.current[T::class] as? T
        ?: throw IllegalStateException("UiContract ${T::class.java.simpleName} not found")
