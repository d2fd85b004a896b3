/*
 * DOM text node that writes its escaped text when serialised. When pretty printing outside
 * whitespace-preserving parents, it normalises and trims whitespace, drops blank text beside
 * indented or block content, and indents text that starts a block-formatted parent or follows a
 * br. Clone methods return TextNode, and nothing is written after the text.
 */
package com;

import java.io.IOException;

public class TextNode extends ContentNode {
    public TextNode(String str) {
        this.text = str;
    }

    /**
     * An empty builder yields false; "a " yields true.
     */
    public static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    public TextNode cloneTextNode() {
        return (TextNode) super.shallowClone();
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return cloneTextNode();
    }

    @Override // com.DomNode
    public DomNode shallowClone() {
        return cloneTextNode();
    }

    @Override // com.DomNode
    public String nodeName() {
        return "#text";
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override // com.DomNode
    public void outerHtmlTail(Appendable appendable, int i, HtmlDocument.Settings settings) throws IOException {
    }

    @Override // com.DomNode
    public void outerHtmlHead(Appendable appendable, int i, HtmlDocument.Settings settings) throws IOException {
        boolean prettyPrint = settings.prettyPrint;
        DomNode parent = this.parentNode;
        ElementNode parentElement = parent instanceof ElementNode ? (ElementNode) parent : null;
        boolean trimLeading = false;
        boolean trimTrailing = false;
        boolean normaliseWhite = prettyPrint && !ElementNode.preserveWhitespace(parent);
        // True only when the parent is an element whose tag is block or formatted as block.
        boolean hasChildNodes = parentElement != null ? parentElement.tag.isBlock || parentElement.tag.formatAsBlock : false;
        if (normaliseWhite) {
            // Leading whitespace is trimmed for the first child of such a parent or for a direct
            // child of the document, and trailing whitespace for its last child.
            trimLeading = (hasChildNodes && this.siblingIndex == 0) || (this.parentNode instanceof HtmlDocument);
            trimTrailing = hasChildNodes && nextSibling() == null;
            DomNode next = nextSibling();
            DomNode owner = this.parentNode;
            DomNode previous = (owner == null || this.siblingIndex <= 0) ? null : (DomNode) owner.childNodes().get(this.siblingIndex - 1);
            boolean isBlank = StringChecks.isBlank(coreValue());
            // Blank text is not written when the next sibling indents or is blank text, or when
            // the previous sibling is a block element or a br element.
            if (((next instanceof ElementNode) && ((ElementNode) next).shouldIndent(settings)) || (((next instanceof TextNode) && StringChecks.isBlank(((TextNode) next).coreValue())) || ((previous instanceof ElementNode) && (((ElementNode) previous).tag.isBlock || previous.normalName().equals("br"))))) {
                if (isBlank) {
                    return;
                }
            }
            int index = this.siblingIndex;
            // Indentation goes before non-blank text that is first in a block-formatted parent, or
            // before text right after a br.
            if ((index == 0 && parentElement != null && parentElement.tag.formatAsBlock && !isBlank) || (index > 0 && previous != null && previous.normalName().equals("br"))) {
                DomNode.indent(appendable, i, settings);
            }
        }
        // Without normalising, both trim flags stay false and the text is only escaped.
        EntityEscaper.escape(appendable, coreValue(), settings, false, normaliseWhite, trimLeading, trimTrailing);
    }
}
