/*
 * Immutable pair of width and height, each a float value with a unit string, plus readable
 * toString forms.
 */
package com;

public final class ImageSize {
    public final Dimension width;
    public final Dimension height;

    public static final class Dimension {
        public final float value;
        public final String unit;

        public Dimension(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Dimension{value=").append(value).append(", unit='");
            return DescriptorHasher.appendAndClose(unit, "'}", sb);
        }
    }

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }
    public String toString() {
        // Each Dimension is rendered through its own toString, and a null width or height prints
        // as "null".
        return "ImageSize{width=" + width + ", height=" + height + "}";
    }
}
