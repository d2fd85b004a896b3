/*
 * A NamedNode that also hands out an android.graphics.Path through getPath.
 */
package com;

import android.graphics.Path;

public interface PathProvider extends NamedNode {
    Path getPath();
}
