/*
 * Builds a text paragraph from a string, colours, density and position builder, wrapping them in
 * text intrinsics with two lists.
 */
package com;

public final class StreamFactory {
    public static TextParagraph create(String str, TextFieldColors textFieldColors, long j, DensityScope densityScope, PositionMapper.PositionMapperBuilder positionMapperBuilder, EmptyList emptyList, int i, int i2) {
        // Bit 5 of the mask selects the default list.
        if ((i2 & 32) != 0) {
            emptyList = EmptyList.INSTANCE;
        }
        // The second list is always the empty list, whatever the caller passes.
        EmptyList emptyList2 = EmptyList.INSTANCE;
        return new TextParagraph(new TextIntrinsics(str, textFieldColors, emptyList, emptyList2, positionMapperBuilder, densityScope), i, 1, j);
    }
}
