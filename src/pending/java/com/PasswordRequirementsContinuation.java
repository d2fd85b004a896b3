/*
 * Suspension state for the repository's getPasswordRequirements: it keeps locals across suspension
 * points and resumes by calling that method again with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "com.dorledor.data.password.repository.PasswordRepo", f = "PasswordRepo.kt", l = {28, 70, 28, 70, 28}, m = "getPasswordRequirements")
public final class PasswordRequirementsContinuation extends SuspendContinuationImpl {
    // Values kept across suspension points
    public String savedKey;
    public RequirementsCache.Entry savedEntry;
    public RequirementsLock savedLock;
    public Object result;
    public int label;
    public final PasswordRepository repository;

    public PasswordRequirementsContinuation(PasswordRepository passwordRepository, SuspendContinuationImpl continuation) {
        super(continuation);
        this.repository = passwordRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so getPasswordRequirements can tell this
        // call apart from a fresh one and continue at the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPasswordRequirements(this);
    }
}
