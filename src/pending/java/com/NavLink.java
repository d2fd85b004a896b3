/*
 * Link node in a markup tree with a destination and a title. Visitors reach it through accept, and
 * both fields appear in toStringAttributes.
 */
package com;

public final class NavLink extends MarkupNode {
    public String destination;
    public String title;
    public NavLink() {}
    public NavLink(int i) {}
    public final void accept(NodeRenderer visitor) { visitor.visit(this); }
    public final String toStringAttributes() { return "destination=" + destination + ", title=" + title; }
}
