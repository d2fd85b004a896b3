/*
 * Field-less AdvancedVerificationMessage, reached through its single shared INSTANCE.
 */
package com;

import com.dorledor.verification.full.advanced.mvu.AdvancedVerificationMessage;

import org.jetbrains.annotations.NotNull;

public final class DefaultMvuComponent implements AdvancedVerificationMessage {
    @NotNull
    public final static DefaultMvuComponent INSTANCE = new DefaultMvuComponent();
}
