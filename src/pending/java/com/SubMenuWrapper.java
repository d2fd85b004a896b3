/*
 * Combines the ExtendedMenu contract with Android's SubMenu in a single type and adds no members.
 */
package com;

import android.view.SubMenu;

public interface SubMenuWrapper extends ExtendedMenu, SubMenu {
}
