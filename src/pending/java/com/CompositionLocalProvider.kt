/*
 * Provides one or several composition-local values to a composable content lambda, so that content
 * sees the current scope extended with those values. Both provider functions follow the same
 * sequence: open group 201, work out the new scope and whether it differs from the stored one,
 * push the outer composerImpl.w onto providerStack, set w and K for the content, and run content
 * inside group 202 keyed by the scope. They then close both groups, pop w back and clear K. Each
 * registers a restart lambda that re-invokes itself, and createLazyValue hands an initializer to
 * CachedValue.
 */
package com

import androidx.compose.runtime.a
import androidx.compose.runtime.c

public fun rememberProvidedValue(
    value: ProvidedValue<*>,
    content: (a, Int) -> Unit,
    composer: a,
    changed: Int
): Unit {
    val composerImpl = composer.i(-149765515)
    val providerStack = composerImpl.x_2
    var scope = composerImpl.P()
    composerImpl.w0(201, c.b)
    val remembered = composerImpl.x()
    // Getting back the sentinel a.a_2.a means nothing was remembered yet, so on first composition
    // the previous holder is null.
    val previousHolder: ModelValue? = if (remembered == a.a_2.a) null else remembered as ModelValue
    val local = value.compositionLocal
    val holder = local.c(value, previousHolder)
    // Whether the holder equals the previous one decides both whether the slot is rewritten and
    // whether the old scope may be reused below.
    val unchanged = holder == previousHolder
    if (!unchanged) composerImpl.q(holder)
    val inserting = composerImpl.S
    val invalid: Boolean
    if (inserting) {
        // When inserting, the scope is extended only if the value is dirty or the local is absent,
        // so a non-dirty value never overrides an entry already in scope.
        if (value.isDirty || !scope.containsKey(local)) scope = scope.withValue(local, holder)
        composerImpl.J_2 = true
        invalid = false
    } else {
        val reader = composerImpl.G_2
        val oldScope = reader.b(reader.g, reader.b) as ValueBuilderFactory
        // The scope is reused when j() holds and the holder is unchanged, or when the value is not
        // dirty and the local is already present; otherwise a new scope carrying the holder is
        // built.
        scope = if (composerImpl.j() && unchanged || !value.isDirty && scope.containsKey(local)) {
            // The condition reduces to !composerImpl.w: oldScope is taken whenever w is false, and
            // the current scope is kept when w is true.
            if (unchanged && !composerImpl.w || !composerImpl.w) oldScope else scope
        } else scope.withValue(local, holder)
        // Identity comparison: a scope rebuilt with equal contents still counts as invalid here.
        invalid = composerImpl.y || oldScope !== scope
    }
    if (invalid && !composerImpl.S) composerImpl.m0(scope)
    // Saving the outer w lets nested providers restore it after content runs; this push and the
    // pop below must stay paired.
    providerStack.push(if (composerImpl.w) 1 else 0)
    composerImpl.w = invalid
    composerImpl.K = scope
    composerImpl.u0(202, 0, c.c, scope)
    // The caller's flags are shifted down by three and masked with 0xe; for example changed = 0x12
    // gives 0x2.
    content(composerImpl, changed shr 3 and 0xe)
    // Two group ends close group 202 and then group 201, matching the two group starts above.
    composerImpl.U(false)
    composerImpl.U(false)
    // Restoring the saved w keeps the flag set for this content from leaking to siblings.
    composerImpl.w = providerStack.pop() != 0
    composerImpl.K = null
    val restartScope = composerImpl.W()
    if (restartScope != null) {
        // The restart lambda re-runs the whole function with the captured value and content,
        // passing changed or 1 through w.a.
        restartScope.d = { nextComposer: a, _: Int ->
            rememberProvidedValue(value, content, nextComposer, androidx.compose.runtime.w.a(changed or 1))
        }
    }
}

public fun rememberProvidedValues(
    values: Array<ProvidedValue<*>>,
    content: (a, Int) -> Unit,
    composer: a,
    changed: Int
): Unit {
    val composerImpl = composer.i(415205898)
    val providerStack = composerImpl.x_2
    val scope = composerImpl.P()
    composerImpl.w0(201, c.b)
    val inserting = composerImpl.S
    val invalid: Boolean
    val newScope: ValueBuilderFactory
    if (inserting) {
        // On insert there are no stored values yet, so the values are merged against
        // ValueBuilder.EMPTY.
        val provided = ProvidedValueMerger.merge(values, scope, ValueBuilder.EMPTY)
        val builder = scope.builder()
        builder.putAll(provided)
        newScope = builder.build()
        // Group 204 stores the full new scope and then the merged values; the update path reads
        // them back at slot indexes 0 and 1, so this order must match.
        composerImpl.w0(204, c.d)
        composerImpl.g0()
        composerImpl.D0(newScope)
        composerImpl.g0()
        composerImpl.D0(provided)
        composerImpl.U(false)
        composerImpl.J_2 = true
        invalid = false
    } else {
        val reader = composerImpl.G_2
        val oldScope = reader.h(reader.g, 0) as ValueBuilderFactory
        val valuesReader = composerImpl.G_2
        val oldValues = valuesReader.h(valuesReader.g, 1) as ValueBuilderFactory
        val provided = ProvidedValueMerger.merge(values, scope, oldValues)
        // When the merged values equal the stored ones, group 204 is not rewritten: l_2 is
        // advanced by G_2.s() and the stored scope is reused without invalidating content.
        if (composerImpl.j() && !composerImpl.y && oldValues == provided) {
            val groupIndex = composerImpl.l_2
            composerImpl.l_2 = composerImpl.G_2.s() + groupIndex
            newScope = oldScope
            invalid = false
        } else {
            val builder = scope.builder()
            builder.putAll(provided)
            newScope = builder.build()
            composerImpl.w0(204, c.d)
            composerImpl.g0()
            composerImpl.D0(newScope)
            composerImpl.g0()
            composerImpl.D0(provided)
            composerImpl.U(false)
            // This branch uses structural inequality, unlike the identity check in the
            // single-value version.
            invalid = composerImpl.y || newScope != oldScope
        }
    }
    if (invalid && !composerImpl.S) composerImpl.m0(newScope)
    providerStack.push(if (composerImpl.w) 1 else 0)
    composerImpl.w = invalid
    composerImpl.K = newScope
    composerImpl.u0(202, 0, c.c, newScope)
    content(composerImpl, changed shr 3 and 0xe)
    composerImpl.U(false)
    composerImpl.U(false)
    composerImpl.w = providerStack.pop() != 0
    composerImpl.K = null
    val restartScope = composerImpl.W()
    if (restartScope != null) {
        restartScope.d = { nextComposer: a, _: Int ->
            rememberProvidedValues(values, content, nextComposer, androidx.compose.runtime.w.a(changed or 1))
        }
    }
}

/**
 * createLazyValue does not call init itself; it only passes it to CachedValue.
 */
public fun <T> createLazyValue(init: () -> T): CachedValue<T> {
    return CachedValue(init)
}
