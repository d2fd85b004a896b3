/*
 * Screen node that owns a growable array of child nodes. It adds each child to a widget collection
 * before any child is linked.
 */
package com;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetGroup extends ScreenNode {
  public ScreenNode[] children = new ScreenNode[4];
  
  public int childCount = 0;
  
  public final void addChild(ScreenNode paramScreenNode) {
    // addChild ignores the group itself and null.
    if (paramScreenNode != this && paramScreenNode != null) {
      int j = this.childCount;
      int i = j + 1;
      ScreenNode[] arrayOfScreenNode = this.children;
      // Capacity doubles when the array is full: the fifth child grows it from 4 slots to 8.
      if (i > arrayOfScreenNode.length)
        this.children = (ScreenNode[])Arrays.copyOf(arrayOfScreenNode, arrayOfScreenNode.length * 2); 
      this.children[j] = paramScreenNode;
      this.childCount++;
    } 
  }
  
  public final void collectWidgets(int paramInt, WidgetCollection paramWidgetCollection, ArrayList paramArrayList) {
    int i;
    for (i = 0; i < this.childCount; i++) {
      ScreenNode screenNode = this.children[i];
      // A node already in the collection is not added again, so each appears only once.
      if (!paramWidgetCollection.nodes.contains(screenNode))
        paramWidgetCollection.nodes.add(screenNode); 
    } 
    // Every child is registered before any link call runs.
    for (i = 0; i < this.childCount; i++)
      WidgetLinker.link(this.children[i], paramInt, paramArrayList, paramWidgetCollection); 
  }
  
  /**
   * Does nothing in this class; subclasses may override it.
   */
  public void reset() {}
}
