/*
 * Holds gradient color stops as two parallel objects, colors and offsets, both typed Object so
 * that each constructor can choose what to store. Three constructors fill an int array of colors
 * and a float array of offsets of equal length. The list-and-map constructor stores its two
 * arguments unchanged, so readers must cast the fields to whatever the chosen constructor put
 * there.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GradientStops {
    public final Object colors;
    public final Object positions;

    /**
     * Copies element i of both lists for each index of colorList; positionList needs at least as
     * many Float entries, or get throws, and a null element fails on unboxing.
     */
    public GradientStops(@NonNull ArrayList colorList, @NonNull ArrayList positionList) {
        int size = colorList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        int i = 0;
        while (true) {
            int[] colorArray = (int[]) this.colors;
            if (i < colorArray.length) {
                colorArray[i] = ((Integer) colorList.get(i)).intValue();
                ((float[]) this.positions)[i] = ((Float) positionList.get(i)).floatValue();
                i++;
            } else {
                return;
            }
        }
    }

    public GradientStops(List list, Map map) {
        this.colors = list;
        this.positions = map;
    }

    /**
     * Two stops sit at offsets 0 and 1; the three-color form below adds a center stop at 0.5.
     */
    public GradientStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0f, 1.0f};
    }

    public GradientStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }
}
