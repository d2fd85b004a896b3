/*
 * Node that prints its whole data inside a CDATA section: the head writes the opening marker plus
 * the text, the tail the closing marker. Copies go through BaseNode's copy and are cast back to
 * this type.
 */
package com;

import java.io.IOException;

public final class CDataNode
  extends BaseNode
{
  @Override
  public final String nodeName()
  {
    return "#cdata";
  }
  
  @Override
  public final BaseNode copy()
  {
    return (CDataNode)super.copy();
  }
  
  @Override
  public final Object clone()
    throws CloneNotSupportedException
  {
    return (CDataNode)super.copy();
  }
  
  @Override
  public final DocumentNode copyDeep()
  {
    return (BaseNode)copy();
  }
  
  @Override
  public final void outerHtmlHead(Appendable accum, int depth, Printer.Settings out)
    throws IOException
  {
    // The data is appended exactly as it is, with no escaping.
    accum.append("<![CDATA[").append(getWholeData());
  }
  
  @Override
  public final void outerHtmlTail(Appendable accum, int depth, Printer.Settings out)
    throws IOException
  {
    accum.append("]]>");
  }
  
  public CDataNode(String text)
  {
    super(text);
  }
}
