/*
 * Suspend lambda that merges two sets into a new one: invoke stores both sets on a fresh instance
 * and runs invokeSuspend at once, which returns the union without modifying either input.
 */
package com;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.dorledor.positions.main.mvu.commandHandler.ListenTradeStatusesCommandHandler$handleCommand$2$1", f = "ListenTradeStatusesCommandHandler.kt", l = {}, m = "invokeSuspend")
public final class CombineSetsFunction extends SuspendLambdaBase implements TriFunction {
    public Set first;
    public Set second;

    public CombineSetsFunction(int i, CoroutineContinuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps the sets of one call from being overwritten by another
        // call.
        CombineSetsFunction created = new CombineSetsFunction(3, (CoroutineContinuation) obj3);
        created.first = (Set) obj;
        created.second = (Set) obj2;
        return created.invokeSuspend(Unit.INSTANCE);
    }

    // Returns the union of both sets.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Set set = this.first;
        Set set2 = this.second;
        Set linkedHashSet = new LinkedHashSet<>();
        // The result lists first's elements, then second's unseen ones: {a,b} with {b,c} gives
        // {a,b,c}.
        linkedHashSet.addAll((Collection) set);
        linkedHashSet.addAll((Collection) set2);
        return linkedHashSet;
    }
}
