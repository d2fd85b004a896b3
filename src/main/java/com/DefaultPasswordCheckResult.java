/*
 * Stateless singleton PasswordCheckResult with no members; callers share INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPasswordCheckResult implements PasswordCheckResult {
    @NotNull
    public static final DefaultPasswordCheckResult INSTANCE = new DefaultPasswordCheckResult();
}
