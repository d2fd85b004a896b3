/*
 * A listener for CodeBlockNode whose a method only calls the visitor's b.
 */
package com;

import androidx.annotation.NonNull;

public final class ResultListener implements PK1.b<CodeBlockNode> {
    @Override
    public final void a(@NonNull SK1 visitor, @NonNull AX1 node) {
        visitor.b();
    }
}
