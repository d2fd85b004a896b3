/*
 * Extends the Android Menu type without adding any members.
 */
package com;

import android.view.Menu;

public interface ActionMenu extends Menu {}
