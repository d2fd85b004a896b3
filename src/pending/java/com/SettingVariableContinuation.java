/*
 * Continuation that holds the suspended state of a variable-resolving call, with fields for the
 * repository, variable name, a saved argument, the label and the result.
 */
package com;

import com.usabilla.sdk.ubform.sdk.form.model.VariableName;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.usabilla.sdk.ubform.sdk.featurebilla.FeaturebillaManagerImpl", f = "FeaturebillaManager.kt", l = {37}, m = "getSettingVariable")
public final class SettingVariableContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VariableResolver repository;
    public VariableName variableName;
    public Object savedArg;
    public int labelState;
    public Object result;
    public final VariableResolver owner;
    public SettingVariableContinuation(VariableResolver resolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of the label flags this frame as resumed before resolveVariable is
        // re-entered with null arguments and this continuation.
        this.labelState |= Integer.MIN_VALUE;
        return owner.resolveVariable(null, null, null, this);
    }
}
