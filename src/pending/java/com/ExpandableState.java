/*
 * NodeProvider that also reports expanded and dismissed status.
 */
package com;

public interface ExpandableState extends NodeProvider {
    public boolean isExpanded();

    public boolean isDismissed();
}
