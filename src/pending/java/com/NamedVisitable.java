/*
 * Visitable node with a mutable name that dispatches to visitor.visit(this).
 */
package com;

public final class NamedVisitable extends VisitableNode {
    public String name;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
