/*
 * Deprecated callback contract with two no-argument notifications, one for collapse and one for
 * expansion.
 */
package com;

@Deprecated
public interface ActionViewExpandListener {

    void onActionViewCollapsed();

    void onActionViewExpanded();
}
