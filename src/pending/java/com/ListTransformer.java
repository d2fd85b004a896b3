/*
 * Transformer source whose converter is an OptionListConverter built from the transformable value
 * cast to a List.
 */
package com;

import java.util.List;

public final class ListTransformer extends TransformerSource {
    @Override
    public final Converter<OptionItem, OptionItem> createTransformer() {
        return new OptionListConverter((List) this.transformable);
    }

    public ListTransformer(int i, Object o) {
        super(i, o);
    }
}
