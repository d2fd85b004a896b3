/*
 * Handles img tags by working out the image source and size and handing them to the renderer
 * registered for NavLink. Width and height come first from the inline style attribute, then
 * separately from the width and height attributes. The results are stored under AbstractEncoder
 * keys on the given object before rendering.
 */
package com;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ImageTagHandler extends TagHandler {

    public final NumberSuffixParser dimensionParser;

    public ImageTagHandler(@NonNull NumberSuffixParser dimensionParser) {
        this.dimensionParser = dimensionParser;
    }

    @NonNull
    @Override
    public final Collection<String> supportedTags() {
        return Collections.singleton("img");
    }

    @Override
    public final Object getSpans(@NonNull RenderContext renderContext, @NonNull CrashlyticsRequestHelper folder, @NonNull Tag tag) {
        String src = tag.attributes().get("src");
        // An empty or missing src yields null, so the tag produces no span.
        if (TextUtils.isEmpty(src)) {
            return null;
        }

        final LinkRenderer renderer;
        // If the factory map has no renderer, the whole tag produces no span.
        if ((renderer = renderContext.spanFactories.get(NavLink.class)) == null) {
            return null;
        }

        Map<String, String> attributes = tag.attributes();

        ImageSize.Dimension width, height;
        ImageSize size = null;

        String style = attributes.get("style");
        width = null;
        height = null;
        if (!TextUtils.isEmpty(style)) {
            final InlineStyleParser.Impl.Parser parser = new InlineStyleParser.Impl.Parser(style);
            InlineStyleParser.Impl.Parser.Iterator iterator = parser.new Iterator();
            while (iterator.hasNext()) {
                StyleDeclaration declaration = (StyleDeclaration) iterator.next();
                final String name = declaration.name;

                if ("width".equals(name)) {
                    width = NumberSuffixParser.parse(declaration.value);
                } else if ("height".equals(name)) {
                    height = NumberSuffixParser.parse(declaration.value);
                }

                // Scanning stops once both values are known, so any later duplicate declarations
                // are ignored. Until then, a later width or height replaces an earlier one.
                if (width != null && height != null) {
                    break;
                }
            }
        }

        // Example: a style of "width: 50%" with a height attribute of "20" takes the width from
        // the style and the height from the attribute. If neither dimension parses, size stays
        // null.
        if (width != null && height != null) {
            size = new ImageSize(width, height);
        } else {
            // fallback on HTML5 image dimension attributes on a per-dimension basis
            if (width == null) {
                width = NumberSuffixParser.parse(attributes.get("width"));
            }
            if (height == null) {
                height = NumberSuffixParser.parse(attributes.get("height"));
            }
            if (width != null || height != null) {
                size = new ImageSize(width, height);
            }
        }

        // The source, the size (which may be null) and a false replacement-text flag are stored on
        // this same object before render is called with it.
        AbstractEncoder.imageDestinationKey.set(folder, src);
        AbstractEncoder.imageSizeKey.set(folder, size);
        AbstractEncoder.imageReplacementTextIsLinkKey.set(folder, Boolean.FALSE);

        return renderer.render(renderContext, folder);
    }

}
