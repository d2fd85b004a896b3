/*
 * Contract for anything that can hide and show a bottom sheet.
 */
package com;

public interface BottomSheetController {
    void hide();
    void show();
}
