/*
 * Stateless ProcessingRule shared through its single instance field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PassthroughRule implements ProcessingRule {
    @NotNull
    public static final PassthroughRule instance = new PassthroughRule();
}
