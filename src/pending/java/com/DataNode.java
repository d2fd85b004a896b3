/*
 * Leaf node holding raw text that goes into HTML output unchanged. The head step appends the
 * stored value as is, the tail step writes nothing, and the node reports its name as "#data".
 */
package com;

import java.io.IOException;

public final class DataNode extends LeafNodeBase {
    public DataNode(String data) { value = data; }
    public final HtmlNode copyNode() { return (DataNode) super.copyNode(); }
    /**
     * Cloning goes through copyNode rather than Object.clone.
     */
    public final Object clone() throws CloneNotSupportedException { return (DataNode) super.copyNode(); }
    public final void outerHtmlHead(Appendable accum, int depth, HtmlDocument.Settings out) throws IOException { accum.append(coreValue()); }
    public final void outerHtmlTail(Appendable accum, int depth, HtmlDocument.Settings out) {}
    public final String nodeName() { return "#data"; }
    public final String toString() { return outerHtml(); }
}
