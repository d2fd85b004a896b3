/*
 * Contract for nodes that expose a name and can be linked to parent and child nodes.
 */
package com;

import java.util.List;

public interface NamedNode {
  void linkNodes(List<NamedNode> parents, List<NamedNode> children);
  
  String getName();
}
