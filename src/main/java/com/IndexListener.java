/*
 * Callback interface that receives an integer index when one is selected.
 */
package com;

public interface IndexListener {
    void onIndexSelected(int index);
}
