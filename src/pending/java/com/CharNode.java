/*
 * A syntax node that holds a character and a count, and renders itself by calling
 * NodeRenderer.visit with itself.
 */
package com;

public final class CharNode extends SyntaxNode {
    public int count;
    public char character;

    @Override // com.SyntaxNode
    public final void accept(NodeRenderer r) {
        r.visit(this);
    }
}
