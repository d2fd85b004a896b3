/*
 * Defines attaching a view into a parent group and setting its visibility.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

public interface ViewHost {
    void attachView(View view, ViewGroup viewGroup);

    void setVisibility(int i);
}
