/*
 * Decodes an SVG stream and sizes its root element to requested dimensions. A document with no
 * view box first gets one spanning its declared width and height. The view box is scaled by the
 * larger of the two requested-to-intrinsic ratios, so the result covers both requested sizes, and
 * the aspect ratio is set to stretch. Parse errors come out as IOException.
 */
package com;

import java.io.IOException;
import java.io.InputStream;

public final class SvgDecoder implements ResourceDecoder {
    @Override // com.ResourceDecoder
    public final ResourceHolder2 decode(Object obj, int i, int i2, EncodeOptions encodeOptions) throws IOException {
        try {
            Svg svg = Svg.fromStream((InputStream) obj);
            // Without a view box the document cannot be scaled, so one covering the document is set
            if (svg.getViewBox() == null) {
                float documentWidth = svg.getWidth();
                float documentHeight = svg.getHeight();
                Svg.Root root = svg.root;
                if (root != null) {
                    root.viewBox = new Svg.Box(0.0f, 0.0f, documentWidth, documentHeight);
                } else {
                    // With no root element there is nothing to attach a view box to, so the
                    // document is rejected.
                    throw new IllegalArgumentException("SVG document is empty");
                }
            }
            float width = svg.getViewBox().width();
            float height = svg.getViewBox().height();
            // A zero or negative requested size means none was given, and the view box size is
            // used in its place.
            Float valueOf = i > 0 ? Float.valueOf(i) : null;
            Float valueOf2 = i2 > 0 ? Float.valueOf(i2) : null;
            // Example: a 100 by 50 view box with a request of 200 by 0 gives ratios 2 and 1, so
            // the scale is 2 and the output is 200 by 100.
            float max = Math.max((valueOf != null ? valueOf.floatValue() : width) / width, (valueOf2 != null ? valueOf2.floatValue() : height) / height);
            float f2 = width * max;
            float f3 = height * max;
            Svg.SizedElement element = svg.root;
            if (element != null) {
                element.width = new Svg.Length(f2);
                element.height = new Svg.Length(f3);
                // Stretch makes the content fill the new width and height exactly.
                element.aspectRatio = AspectRatio.STRETCH;
                return new SimpleResource<>(svg);
            }
            throw new IllegalArgumentException("SVG document is empty");
        } catch (SvgParseException e2) {
            throw new IOException("Cannot load SVG from stream", e2);
        }
    }

    @Override // com.ResourceDecoder
    public final boolean handles(Object obj, EncodeOptions encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        // Every input stream is accepted here; unreadable data only fails later in decode.
        return true;
    }
}
