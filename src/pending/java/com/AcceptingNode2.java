/*
 * A node that dispatches itself to the renderer's matching visit overload.
 */
package com;

public final class AcceptingNode2 extends VisitableNode {
  public AcceptingNode2() {}

  @Override
  public final void accept(NodeRenderer renderer) {
    renderer.visit(this);
  }

  /**
   * The int argument is ignored. This constructor behaves the same as the no-argument one.
   */
  public AcceptingNode2(int i) {}
}
