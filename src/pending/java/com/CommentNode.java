/*
 * Renders a comment node as "<!--" followed by its data and "-->", and writes nothing as a closing
 * tail.
 */
package com;

import java.io.IOException;

public final class CommentNode extends LeafNode {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Both clone and copy go through LeafNode's copy and cast the result back to CommentNode.
        return (CommentNode) super.copy();
    }

    @Override
    public final Node copy() {
        return (CommentNode) super.copy();
    }

    @Override
    public final String nodeName() {
        return "#comment";
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public final void outerHtmlHead(Appendable appendable, int i, Document.OutputSettings outputSettings)
            throws IOException {
        // With pretty printing on, a comment gets indented only when it is the first child of an
        // element whose tag is formatted as a block.
        if (outputSettings.prettyPrint && this.siblingIndex == 0) {
            Node parent = this.parentNode;
            if (parent instanceof Element) {
                Element element = (Element) parent;
                if (element.tag.formatAsBlock) {
                    Node.indent(appendable, i, outputSettings);
                }
            }
        }
        // The data from getData goes between the markers with no further processing in this
        // method.
        appendable.append("<!--").append(getData()).append("-->");
    }

    @Override
    public final void outerHtmlTail(Appendable appendable, int i, Document.OutputSettings outputSettings) {
    }
}
